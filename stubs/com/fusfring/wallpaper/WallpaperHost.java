package com.fusfring.wallpaper;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;

/**
 * Stand-in for the Android system's wallpaper host and its GL thread, which cannot run here.
 * Under Robolectric it starts Exe as the system would, takes its engine, and makes the calls that
 * the GL thread would make on its renderer, on a RecordingGL. Run, it creates the surface, sizes
 * it to host.width x host.height, then draws host.frames frames host.frameMs apart (advancing
 * Robolectric's clock) and prints what each frame drew.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHost {

    /**
     * One quad drawn: its tint, where it was moved (its pivot), its rotation, its size, the
     * texture bound and its texture coordinates.
     */
    public static class Quad {
        public float[] Colour;
        public float[] Pivot;
        public float Rotation;
        public float[] Size;
        public int Texture;
        public FloatBuffer UV;
    }

    /**
     * The GL that the renderer draws on.
     */
    public RecordingGL GL = new RecordingGL();
    private Exe.Renderer m_Renderer;

    public WallpaperHost Start() {
        Exe exe = Robolectric.buildService(Exe.class).create().get();
        WallpaperService.Engine engine = exe.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        m_Renderer = ((Exe.RingEngine)engine).m_Renderer;
        return this;
    }

    public void SurfaceCreated() {
        m_Renderer.onSurfaceCreated(GL.Gl, null);
    }

    public void SurfaceChanged(int width, int height) {
        m_Renderer.onSurfaceChanged(GL.Gl, width, height);
    }

    /**
     * Advances the clock by the given time, draws one frame and returns its quads in drawing order.
     */
    public List<Quad> Frame(long milliseconds) {
        SystemClock.sleep(milliseconds);
        int first = GL.Calls.size();
        m_Renderer.onDrawFrame(GL.Gl);
        List<Quad> quads = new ArrayList<>();
        Quad quad = new Quad();
        for (RecordingGL.Call call : GL.Calls.subList(first, GL.Calls.size())) {
            Object[] a = call.Args;
            switch (call.Name) {
                case "glColor4f": quad = new Quad(); quad.Colour = new float[] { (float)a[0], (float)a[1], (float)a[2], (float)a[3] }; break;
                case "glBindTexture": quad.Texture = (int)a[1]; break;
                case "glTranslatef": if (quad.Pivot == null) { quad.Pivot = new float[] { (float)a[0], (float)a[1] }; } break;
                case "glRotatef": quad.Rotation = (float)a[0]; break;
                case "glScalef": quad.Size = new float[] { (float)a[0], (float)a[1] }; break;
                case "glTexCoordPointer": quad.UV = (FloatBuffer)a[3]; break;
                case "glDrawArrays": quads.add(quad); break;
                default: break;
            }
        }
        return quads;
    }

    @Test
    public void Run() {
        Start();
        SurfaceCreated();
        SurfaceChanged(Integer.getInteger("host.width", 1080), Integer.getInteger("host.height", 1920));
        for (int frame = 1; frame <= Integer.getInteger("host.frames", 3); frame++) {
            List<Quad> quads = Frame(Integer.getInteger("host.frameMs", 16));
            for (int ring = 0; ring < quads.size(); ring++) {
                Quad q = quads.get(ring);
                System.out.printf(Locale.ROOT, "frame %d ring %d: colour (%.2f, %.2f, %.2f) alpha %.2f, moved to (%.1f, %.1f), rotation %.2f, size %.0fx%.0f%n",
                    frame, ring + 1, q.Colour[0], q.Colour[1], q.Colour[2], q.Colour[3], q.Pivot[0], q.Pivot[1], q.Rotation, q.Size[0], q.Size[1]);
            }
        }
    }

}
