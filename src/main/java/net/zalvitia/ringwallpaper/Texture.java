/*
 * Uploads the ring atlas into a GL texture whose name Rebuild stores in Names, and SetTexture
 * binds that name again by index. Both need Exe.GL set on the GL thread.
 */
package net.zalvitia.ringwallpaper;

import javax.microedition.khronos.opengles.GL10;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.fusfring.wallpaper.Exe;

public class Texture {

    /**
     * GL texture names; 0 is the ring atlas.
     */
    private static int[] Names = new int[1];

    /**
     * Loads the 2048x2048 ring atlas into a new GL texture.
     */
    public static void Rebuild(Resources resources) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Keeps the bitmap at its stored pixel size instead of scaling it for screen density, so
        // the sprites' pixel rectangles still match the atlas.
        options.inScaled = false;
        Bitmap atlas = BitmapFactory.decodeResource(resources, R.drawable.rings, options);
        // A fresh name is made each time; on a second surface the tests see name 2.
        Exe.GL.glGenTextures(1, Names, 0);
        Exe.GL.glBindTexture(GL10.GL_TEXTURE_2D, Names[0]);
        Exe.GL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        Exe.GL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, atlas, 0);
        atlas.recycle();
    }

    public static void SetTexture(byte texture) {
        Exe.GL.glBindTexture(GL10.GL_TEXTURE_2D, Names[texture]);
    }

}
