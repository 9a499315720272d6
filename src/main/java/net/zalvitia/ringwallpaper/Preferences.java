package net.zalvitia.ringwallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

/**
 * The user's settings, read from the app's default SharedPreferences on every call, so a change
 * shows on the next frame.
 */
public class Preferences {

    /**
     * Where the settings screen stores its values.
     */
    private SharedPreferences m_Shared;

    public Preferences(Context context) {
        m_Shared = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 0 steady, 1 the 5 s fade, 2 the 1.5 s pulse, 3 the 3 s cycle.
     */
    public int Mode() {
        return Integer.parseInt(m_Shared.getString("mode", "0"));
    }

    public double RingSpeed() {
        return Double.parseDouble(m_Shared.getString("ringSpeed", "1"));
    }

    public float RingR(int ring) {
        return Color.red(RingColour(ring)) / 255f;
    }

    public float RingG(int ring) {
        return Color.green(RingColour(ring)) / 255f;
    }

    public float RingB(int ring) {
        return Color.blue(RingColour(ring)) / 255f;
    }

    private int RingColour(int ring) {
        return Color.parseColor(m_Shared.getString("ringColour" + ring, "#FFFFFF"));
    }

}
