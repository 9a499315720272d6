/*
 * Runs the real settings screen beside a running host and checks that choices made through its
 * list preferences reach the next frame drawn. It also checks that the screen holds nine
 * preferences and that the wallpaper's metadata names Settings as its settings activity.
 */
package net.zalvitia.ringwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;

import com.fusfring.wallpaper.WallpaperHost;
import com.fusfring.wallpaper.WallpaperHost.Quad;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @SuppressWarnings("deprecation")
    @Test
    public void ChoicesMadeOnTheSettingsScreenShowOnTheNextFrame() throws Exception {
        WallpaperHost host = new WallpaperHost().Start();
        host.SurfaceCreated();
        host.SurfaceChanged(1080, 1920);
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals(9, settings.getPreferenceScreen().getPreferenceCount());
        ResolveInfo wallpaper = settings.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
        assertEquals(Settings.class.getName(), new WallpaperInfo(settings, wallpaper).getSettingsActivity());
        // Ring 7's angle after a short frame, the baseline for the speed check.
        float before = host.Frame(16).get(6).Rotation;
        ((ListPreference)settings.findPreference("mode")).setValueIndex(1);
        ((ListPreference)settings.findPreference("ringSpeed")).setValueIndex(3);
        ((ListPreference)settings.findPreference("ringColour6")).setValueIndex(1);

        // Storing a choice advances Robolectric's clock by a few milliseconds, hence the margins.
        List<Quad> quads = host.Frame(1000);
        // At speed 1 ring 7 turns -11.25 degrees per second, so a change of -22.5 over one second
        // means the fourth speed entry doubles it.
        assertEquals(before - 22.5f, quads.get(6).Rotation, 0.5f);
        assertArrayEquals(new float[] { 1, 0, 0 }, Arrays.copyOf(quads.get(6).Colour, 3), 0);
        // In mode 1, ring 3's alpha falls from 1 by 0.8 over 2.5 s, so after about 1 s it is 0.68.
        assertEquals(1 - 0.8f * 1 / 2.5f, quads.get(2).Colour[3], 0.01f);
    }

}
