/*
 * Passes the renderer's four calls to seven ring objects, always in ring order 1 to 7, and creates
 * the Preferences that they read. Rebuild must run on each new GL surface before any drawing,
 * ScreenChanged on each resize, then Update and Draw once per frame. All of them run on the GL
 * thread, because every GL call goes through Exe.GL.
 */
package net.zalvitia.ringwallpaper;

import javax.microedition.khronos.opengles.GL10;

import android.content.Context;

import com.fusfring.wallpaper.Exe;

import net.zalvitia.ringwallpaper.rings.Ring1;
import net.zalvitia.ringwallpaper.rings.Ring2;
import net.zalvitia.ringwallpaper.rings.Ring3;
import net.zalvitia.ringwallpaper.rings.Ring4;
import net.zalvitia.ringwallpaper.rings.Ring5;
import net.zalvitia.ringwallpaper.rings.Ring6;
import net.zalvitia.ringwallpaper.rings.Ring7;

/**
 * The seven rings, driven by the wallpaper's renderer.
 */
public class Engine {

    /**
     * Read by every ring each frame.
     */
    public static Preferences Preferences;
    /**
     * Kept so that Rebuild can reach the resources for the atlas again on each new surface.
     */
    private Context m_Context;
    private Ring1 m_Ring1 = new Ring1();
    private Ring2 m_Ring2 = new Ring2();
    private Ring3 m_Ring3 = new Ring3();
    private Ring4 m_Ring4 = new Ring4();
    private Ring5 m_Ring5 = new Ring5();
    private Ring6 m_Ring6 = new Ring6();
    private Ring7 m_Ring7 = new Ring7();

    public Engine(Context context) {
        m_Context = context;
        // Each new Engine replaces this static, so the rings read their settings through the
        // latest engine's Context.
        Preferences = new Preferences(context);
    }

    /**
     * Runs on each new GL surface: the texture, the vertices, then each ring's UVs.
     */
    public void Rebuild() {
        Texture.Rebuild(m_Context.getResources());
        Verts.Rebuild();
        m_Ring1.Rebuild();
        m_Ring2.Rebuild();
        m_Ring3.Rebuild();
        m_Ring4.Rebuild();
        m_Ring5.Rebuild();
        m_Ring6.Rebuild();
        m_Ring7.Rebuild();
    }

    public void ScreenChanged(int width, int height) {
        // The viewport and the camera take the new size before any ring sees it, and
        // Camera.ApplyCamera later builds its projection from that size.
        Exe.GL.glViewport(0, 0, width, height);
        Camera.MainCamera.UseSize(width, height);
        m_Ring1.ScreenChanged(width, height);
        m_Ring2.ScreenChanged(width, height);
        m_Ring3.ScreenChanged(width, height);
        m_Ring4.ScreenChanged(width, height);
        m_Ring5.ScreenChanged(width, height);
        m_Ring6.ScreenChanged(width, height);
        m_Ring7.ScreenChanged(width, height);
    }

    public void Update(double seconds) {
        m_Ring1.Update(seconds);
        m_Ring2.Update(seconds);
        m_Ring3.Update(seconds);
        m_Ring4.Update(seconds);
        m_Ring5.Update(seconds);
        m_Ring6.Update(seconds);
        m_Ring7.Update(seconds);
    }

    public void Draw() {
        // The screen is cleared once per frame, and quads drawn later lie over earlier ones; the
        // tests read the quads in this drawing order.
        Exe.GL.glClear(GL10.GL_COLOR_BUFFER_BIT);
        m_Ring1.Draw();
        m_Ring2.Draw();
        m_Ring3.Draw();
        m_Ring4.Draw();
        m_Ring5.Draw();
        m_Ring6.Draw();
        m_Ring7.Draw();
    }

}
