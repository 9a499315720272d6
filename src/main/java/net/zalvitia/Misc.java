package net.zalvitia;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Misc {

    /**
     * Maps x linearly from [x0, x1] onto [y0, y1].
     */
    public static double Lerp(double x0, double x1, double y0, double y1, double x) {
        return y0 + (y1 - y0) * (x - x0) / (x1 - x0);
    }

    /**
     * Texture coordinates of the w x h sprite whose top-left pixel is (x, y) in a texW x texH
     * atlas, in the vertex order of Verts.TopLeft: top left, bottom left, top right, bottom right.
     */
    public static FloatBuffer CreateUVBuffer(int x, int y, int w, int h, int texW, int texH) {
        float left = (float)x / texW;
        float top = (float)y / texH;
        float right = (float)(x + w) / texW;
        float bottom = (float)(y + h) / texH;
        FloatBuffer uv = ByteBuffer.allocateDirect(8 * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
        uv.put(new float[] { left, top, left, bottom, right, top, right, bottom }).position(0);
        return uv;
    }

}
