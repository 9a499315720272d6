package com.fusfring.wallpaper;

import javax.microedition.khronos.opengles.GL10;

public class Exe {

    /**
     * The GL10 of the frame being drawn.
     */
    public static GL10 GL;

}
