package com.fusfring.wallpaper;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper service: each engine renders the rings with OpenGL ES 1.x on the
 * wallpaper's surface.
 */
public class Exe extends WallpaperService {

    /**
     * The GL10 of the frame being drawn, set by the renderer on each call.
     */
    public static GL10 GL;

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new RingEngine();
    }

    class RingEngine extends WallpaperService.Engine {

        /**
         * Renders on this engine's surface, on its own GL thread.
         */
        private RingView m_View;
        /**
         * Handed to m_View; the GL thread (or the host stand-in) calls it.
         */
        Renderer m_Renderer;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            m_Renderer = new Renderer();
            m_View = new RingView();
            m_View.setRenderer(m_Renderer);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) { m_View.onResume(); }
            else { m_View.onPause(); }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            m_View.Destroy();
        }

        /**
         * A GLSurfaceView that draws on the wallpaper's surface instead of a window's.
         */
        private class RingView extends GLSurfaceView {

            RingView() {
                super(Exe.this);
            }

            @Override
            public SurfaceHolder getHolder() {
                return getSurfaceHolder();
            }

            void Destroy() {
                onDetachedFromWindow();
            }
        }
    }

    /**
     * Drives one ring engine from the GL thread.
     */
    class Renderer implements GLSurfaceView.Renderer {

        private net.zalvitia.ringwallpaper.Engine m_Engine = new net.zalvitia.ringwallpaper.Engine(Exe.this);
        /**
         * System clock at the last frame, in nanoseconds.
         */
        private long m_LastFrame;

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            GL = gl;
            m_Engine.Rebuild();
            m_LastFrame = SystemClock.elapsedRealtimeNanos();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GL = gl;
            m_Engine.ScreenChanged(width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            GL = gl;
            long now = SystemClock.elapsedRealtimeNanos();
            m_Engine.Update((now - m_LastFrame) / 1e9);
            m_LastFrame = now;
            m_Engine.Draw();
        }
    }

}
