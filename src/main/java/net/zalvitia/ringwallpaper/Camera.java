package net.zalvitia.ringwallpaper;

import javax.microedition.khronos.opengles.GL10;

import com.fusfring.wallpaper.Exe;

public class Camera {

    /**
     * The camera that every ring draws through.
     */
    public static Camera MainCamera = new Camera();
    /**
     * Surface size in pixels.
     */
    private float m_Width, m_Height;

    public void UseSize(int width, int height) {
        m_Width = width;
        m_Height = height;
    }

    public float CameraWidth() {
        return m_Width;
    }

    public float CameraHeight() {
        return m_Height;
    }

    /**
     * Orthographic projection over the camera in pixels, y down, and a fresh modelview.
     */
    public static void ApplyCamera(Camera camera) {
        Exe.GL.glMatrixMode(GL10.GL_PROJECTION);
        Exe.GL.glLoadIdentity();
        Exe.GL.glOrthof(0, camera.m_Width, camera.m_Height, 0, -1, 1);
        Exe.GL.glMatrixMode(GL10.GL_MODELVIEW);
        Exe.GL.glLoadIdentity();
    }

}
