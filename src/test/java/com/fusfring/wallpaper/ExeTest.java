/*
 * Starts Exe under Robolectric through WallpaperHost and checks what its renderer draws on a
 * RecordingGL. Each test builds a fresh host, which means a new service, engine and set of rings.
 * It then creates and sizes the surface, advances the clock for each frame, and inspects the quads
 * rebuilt from the recorded calls. Settings are written with Store to the default
 * SharedPreferences, which Preferences reads on each call.
 */
package com.fusfring.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import com.fusfring.wallpaper.WallpaperHost.Quad;

@RunWith(RobolectricTestRunner.class)
public class ExeTest {

    /**
     * The atlas rectangle of each ring's sprite as x, y, width and height in pixels; row i belongs
     * to the quad drawn i-th.
     */
    private static final int[][] Sprites = { { 1613, 1033, 170, 167 }, { 1064, 945, 350, 350 }, { 633, 949, 297, 269 },
        { 174, 955, 260, 260 }, { 1320, 33, 599, 601 }, { 668, 21, 577, 570 }, { 20, 21, 603, 603 } };

    /**
     * commit writes at once, so the next frame already reads the value.
     */
    private static void Store(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    /**
     * Follows the GL thread's order: the surface is created, then sized, before any frame is
     * drawn.
     */
    private static WallpaperHost Started(int width, int height) {
        WallpaperHost host = new WallpaperHost().Start();
        host.SurfaceCreated();
        host.SurfaceChanged(width, height);
        return host;
    }

    /**
     * The alpha is the fourth glColor4f argument of each of the seven quads.
     */
    private static float[] Alphas(String mode, long milliseconds) {
        Store("mode", mode);
        List<Quad> quads = Started(1080, 1920).Frame(milliseconds);
        float[] alphas = new float[7];
        for (int i = 0; i < 7; i++) { alphas[i] = quads.get(i).Colour[3]; }
        return alphas;
    }

    @Test
    public void StartsAsWallpaperServiceAndDrawsThroughTheRenderer() {
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager()
            .queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
        // The manifest must list Exe as the first wallpaper service, guarded by BIND_WALLPAPER and
        // pointing at the wallpaper XML.
        assertEquals(Exe.class.getName(), services.get(0).serviceInfo.name);
        assertEquals(Manifest.permission.BIND_WALLPAPER, services.get(0).serviceInfo.permission);
        assertEquals(net.zalvitia.ringwallpaper.R.xml.wallpaper, services.get(0).serviceInfo.metaData.getInt(WallpaperService.SERVICE_META_DATA));

        WallpaperHost host = Started(1080, 1920);
        assertEquals(7, host.Frame(16).size());
        assertSame(host.GL.Gl, Exe.GL);
    }

    @Test
    public void DrawsSevenTintedQuadsCutFromTheAtlasAroundTheCentre() {
        List<Quad> quads = Started(1080, 1920).Frame(16);
        for (int i = 0; i < 7; i++) {
            Quad quad = quads.get(i);
            assertArrayEquals(new float[] { 1, 1, 1, 1 }, quad.Colour, 0);
            // This is half of 1080 x 1920, so each ring turns about the screen centre; the tint
            // stays white while no colour is stored.
            assertArrayEquals(new float[] { 540, 960 }, quad.Pivot, 0);
            assertArrayEquals(new float[] { Sprites[i][2], Sprites[i][3] }, quad.Size, 0);
            // RecordingGL numbers textures from 1, so 1 means the first generated name is bound.
            assertEquals(1, quad.Texture);
            assertEquals(Sprites[i][0] / 2048f, quad.UV.get(0), 1e-6f);
            // Index 3 is the bottom-left v, (y + h) / 2048, following CreateUVBuffer's order of
            // top left, then bottom left.
            assertEquals((Sprites[i][1] + Sprites[i][3]) / 2048f, quad.UV.get(3), 1e-6f);
        }
    }

    @Test
    public void RotatesEachRingAtItsRateTimesRingSpeedAndWraps() {
        WallpaperHost host = Started(1080, 1920);
        // These are the angles at the default speed 1 after one second. At speed 2 the next second
        // adds twice that: ring 1 goes -90 - 180 = -270, reported as 90, and ring 2 goes 78.75 +
        // 157.5 = 236.25, reported as -123.75, so angles wrap by 360.
        float[] expected = { -90, 78.75f, -56.25f, 45, -33.75f, 22.5f, -11.25f };
        List<Quad> quads = host.Frame(1000);
        for (int i = 0; i < 7; i++) { assertEquals(expected[i], quads.get(i).Rotation, 1e-3f); }

        Store("ringSpeed", "2");
        quads = host.Frame(1000);
        assertEquals(90, quads.get(0).Rotation, 1e-3f);
        assertEquals(-123.75f, quads.get(1).Rotation, 1e-3f);
        assertEquals(-33.75f, quads.get(6).Rotation, 1e-3f);
    }

    @Test
    public void ModeSetsEachRingsAlphaCycle() {
        assertArrayEquals(new float[] { 1, 1, 1, 1, 1, 1, 1 }, Alphas("0", 2500), 1e-5f);
        assertArrayEquals(new float[] { 1, 1, 0.2f, 0.2f, 0.2f, 0.2f, 0.2f }, Alphas("1", 2500), 1e-5f);
        assertArrayEquals(new float[] { 0.5f, 1, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f }, Alphas("2", 1000), 1e-5f);
        assertArrayEquals(new float[] { 0.75f, 1, 0.5f, 0.5f, 1, 0.75f, 0.75f }, Alphas("3", 1000), 1e-5f);
    }

    @Test
    public void TintsEachRingWithItsOwnColour() {
        Store("ringColour2", "#FF8000");
        List<Quad> quads = Started(1080, 1920).Frame(16);
        // 0x80 is 128, so green is 128 / 255. The key ringColour2 tints the quad at index 2, while
        // quad 3 stays white.
        assertArrayEquals(new float[] { 1, 128 / 255f, 0, 1 }, quads.get(2).Colour, 1e-6f);
        assertArrayEquals(new float[] { 1, 1, 1, 1 }, quads.get(3).Colour, 0);
    }

    @Test
    public void NewSurfaceSizeSetsTheCameraAndRecentresTheRings() {
        WallpaperHost host = Started(1080, 1920);
        host.SurfaceChanged(480, 800);
        int first = host.GL.Calls.size();
        List<Quad> quads = host.Frame(16);
        for (Quad quad : quads) { assertArrayEquals(new float[] { 240, 400 }, quad.Pivot, 0); }
        RecordingGL.Call ortho = host.GL.Calls.stream().skip(first).filter(c -> c.Name.equals("glOrthof")).findFirst().get();
        // Top 0 and bottom 800 flip y, so pixel rows run downward.
        assertArrayEquals(new Object[] { 0f, 480f, 800f, 0f, -1f, 1f }, ortho.Args);
    }

    @Test
    public void NewGlSurfaceReloadsTheAtlasAndBuffers() {
        WallpaperHost host = Started(1080, 1920);
        List<Quad> before = host.Frame(16);
        host.SurfaceCreated();
        List<Quad> after = host.Frame(16);
        assertEquals(7, after.size());
        // The second surface generates name 2, and the UV buffer is rebuilt as a new object with
        // equal contents.
        assertEquals(2, after.get(0).Texture);
        assertNotSame(before.get(0).UV, after.get(0).UV);
        assertEquals(before.get(0).UV, after.get(0).UV);
    }

}
