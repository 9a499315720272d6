package net.zalvitia.ringwallpaper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.fusfring.wallpaper.Exe;

public class Verts {

    /**
     * The unit quad from (0, 0) to (1, 1), origin at the top left, as a triangle strip: top left,
     * bottom left, top right, bottom right. Replaced on each Rebuild.
     */
    public static FloatBuffer TopLeft;

    public static void Rebuild() {
        TopLeft = ByteBuffer.allocateDirect(8 * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
        TopLeft.put(new float[] { 0, 0, 0, 1, 1, 0, 1, 1 }).position(0);
    }

    public static void SetVerts(FloatBuffer verts) {
        Exe.GL.glVertexPointer(2, GL10.GL_FLOAT, 0, verts);
    }

}
