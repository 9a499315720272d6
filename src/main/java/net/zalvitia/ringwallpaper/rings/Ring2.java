/*
 * Animates and draws the ring at colour index 1 the same way as Ring1, turning at 78.75 degrees
 * per second times RingSpeed, in the opposite sense to Ring1. Its alpha timer advances and wraps
 * according to Mode. Every Lerp call here is given 1.0 as both its start and its end value. Modes
 * 2 and 3 run identical branches. Draw reads Ring2UV.UV, which only Rebuild assigns.
 */
package net.zalvitia.ringwallpaper.rings;

import javax.microedition.khronos.opengles.GL10;

import com.fusfring.wallpaper.Exe;

import net.zalvitia.Misc;
import net.zalvitia.PSRMatrix;
import net.zalvitia.ringwallpaper.Camera;
import net.zalvitia.ringwallpaper.DrawSettings;
import net.zalvitia.ringwallpaper.Engine;
import net.zalvitia.ringwallpaper.Texture;
import net.zalvitia.ringwallpaper.Verts;

public class Ring2 {

    private static final double RotationSpeed = 78.75;
	private PSRMatrix m_Matrix;
	private double m_Timer;
        private float m_Alpha;
                
    public Ring2() {
        m_Matrix = new PSRMatrix();
        m_Matrix.UseSpriteScale(350, 350);
        m_Matrix.SetRotationOffset(175.5f, 175.5f);
        m_Timer = 0;
        m_Alpha = 1.0f;
    }
    
    /**
     * The width and height parameters are unused; the position comes from the main camera, minus
     * the values given to SetRotationOffset. For a 480-wide camera, x is 240 - 175.5 = 64.5.
     */
    public void ScreenChanged(int width, int height) {
    	m_Matrix.UsePosition(Camera.MainCamera.CameraWidth() / 2 - 175.5f, Camera.MainCamera.CameraHeight() / 2 - 175.5f);
    }
    
    public void Update(double seconds) {
        m_Matrix.UseRotation(m_Matrix.Rotation() + (float)((RotationSpeed * seconds) * Engine.Preferences.RingSpeed( )));
        if (m_Matrix.Rotation() >= 180) { m_Matrix.UseRotation(m_Matrix.Rotation() - 360); }
        if (m_Matrix.Rotation() < -180) { m_Matrix.UseRotation(m_Matrix.Rotation() + 360); }
        if (Engine.Preferences.Mode() == 1) {
            m_Timer += seconds;
            if (m_Timer >= 5) { m_Timer -= 5; }
                
            if (m_Timer <= 2.5) {
                m_Alpha = (float)Misc.Lerp(0.0,2.5,1.0,1.0,m_Timer);
            }
            else {
                m_Alpha = (float)Misc.Lerp(2.5,5.0,1.0,1.0,m_Timer);
            }
        }
        else if (Engine.Preferences.Mode() == 2) {
            m_Timer += seconds;
            // Only one 1.5 is subtracted per frame, so a timer carried over from mode 1, such as
            // 4.0, takes two frames to fall below 1.5, and the first of those frames takes the
            // else branch.
            if (m_Timer >= 1.5) { m_Timer -= 1.5; }
                
            if (m_Timer <= 1.25) {
                m_Alpha = (float)Misc.Lerp(0.0,1.0,1.0,1.0,m_Timer);
            }
            else {
                m_Alpha = (float)Misc.Lerp(1.25,1.5,1.0,1.0,m_Timer);
            }
        }
        else if (Engine.Preferences.Mode() == 3) {
            m_Timer += seconds;
            if (m_Timer >= 1.5) { m_Timer -= 1.5; }
                
            if (m_Timer <= 1.25) {
                m_Alpha = (float)Misc.Lerp(0.0,1.0,1.0,1.0,m_Timer);
            }
            else {
                m_Alpha = (float)Misc.Lerp(1.25,1.5,1.0,1.0,m_Timer);
            }
        }
        else {
            m_Alpha = 1.0f;
        }
    }
    
    public void Draw() {
            DrawSettings.SetTintedTextured(Engine.Preferences.RingR(1), Engine.Preferences.RingG(1), Engine.Preferences.RingB(1), m_Alpha);
            Verts.SetVerts(Verts.TopLeft);
            Camera.ApplyCamera(Camera.MainCamera);
            Texture.SetTexture((byte)0);
            m_Matrix.Apply(Exe.GL);
            // Two floats per vertex, tightly packed, for the four vertices of the triangle strip
            // drawn next.
            Exe.GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Ring2UV.UV);
            Exe.GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
    }
    
    public void Rebuild() {
            Ring2UV.Rebuild();
    }

}
