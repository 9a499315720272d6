package net.zalvitia.ringwallpaper;

import javax.microedition.khronos.opengles.GL10;

import com.fusfring.wallpaper.Exe;

public class DrawSettings {

    /**
     * Textured, alpha-blended quads from vertex and texture-coordinate arrays, tinted (r, g, b, a).
     */
    public static void SetTintedTextured(float r, float g, float b, float a) {
        Exe.GL.glEnable(GL10.GL_TEXTURE_2D);
        Exe.GL.glEnable(GL10.GL_BLEND);
        Exe.GL.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        Exe.GL.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        Exe.GL.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        Exe.GL.glColor4f(r, g, b, a);
    }

}
