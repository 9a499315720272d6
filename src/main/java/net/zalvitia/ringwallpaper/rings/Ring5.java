/*
 * Animates and draws the ring at colour index 4, turning at -33.75 degrees per second times
 * RingSpeed. Modes 1 and 2 drive alpha from a looping timer. Mode 3 and every other mode set alpha
 * to 1.0 and leave the timer untouched. Draw applies tint, vertices, camera, texture 0 and the
 * matrix, then draws the quad textured by Ring5UV.UV.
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

public class Ring5 {
   
    private static final double RotationSpeed = -33.75;
    private PSRMatrix m_Matrix;
    private double m_Timer;
    private float m_Alpha;
        
    public Ring5() {
        m_Matrix = new PSRMatrix();
        m_Matrix.UseSpriteScale(599, 601);
        m_Matrix.SetRotationOffset(300f, 301f);
        m_Timer = 0;
        m_Alpha = 1.0f;
    }
    
    public void ScreenChanged(int width, int height) {
            // Example: an 800-tall camera gives y = 400 - 301 = 99; the width and height arguments
            // are not used.
            m_Matrix.UsePosition(Camera.MainCamera.CameraWidth() / 2 - 300f, Camera.MainCamera.CameraHeight() / 2 - 301f);
    }

    public void Update(double seconds) {
        m_Matrix.UseRotation(m_Matrix.Rotation() + (float)((RotationSpeed * seconds) * Engine.Preferences.RingSpeed( )));
        
        if (m_Matrix.Rotation() >= 180) { m_Matrix.UseRotation(m_Matrix.Rotation() - 360); }
        if (m_Matrix.Rotation() < -180) { m_Matrix.UseRotation(m_Matrix.Rotation() + 360); }
        
        if (Engine.Preferences.Mode() == 1) {
            m_Timer += seconds;
            // Mode 1 loop: 4.9 plus 0.2 becomes 0.1 after one subtraction, which lands in the
            // first half.
            if (m_Timer >= 5) { m_Timer -= 5; }
                
            if (m_Timer <= 2.5) {
                m_Alpha = (float)Misc.Lerp(0.0,2.5,1.0,0.2,m_Timer);
            }
            else {
                m_Alpha = (float)Misc.Lerp(2.5,5.0,0.2,1.0,m_Timer);
            }
        }
        else if (Engine.Preferences.Mode() == 2) {
            m_Timer += seconds;
            if (m_Timer >= 1.5) { m_Timer -= 1.5; }
                
            if (m_Timer <= 1.25) {
                m_Alpha = (float)Misc.Lerp(0.0,1.0,1.0,0.5,m_Timer);
            }
            else {
                m_Alpha = (float)Misc.Lerp(1.25,1.5,1.0,0.8,m_Timer);
            }
        }
        else if (Engine.Preferences.Mode() == 3) {
            // The timer keeps its value here, so returning to mode 1 or 2 resumes from where it
            // stopped.
            m_Alpha = 1.0f;
        }
        else {
            m_Alpha = 1.0f;
        }
    }
    
    /**
     * Draw must follow Rebuild, since Ring5UV.UV stays null until then.
     */
    public void Draw() {
        DrawSettings.SetTintedTextured(Engine.Preferences.RingR(4), Engine.Preferences.RingG(4), Engine.Preferences.RingB(4), m_Alpha);
        
        Verts.SetVerts(Verts.TopLeft);
        Camera.ApplyCamera(Camera.MainCamera);
        Texture.SetTexture((byte)0);
        
        m_Matrix.Apply(Exe.GL);
        
        Exe.GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Ring5UV.UV);
        
        // Four vertices in a triangle strip form the single textured quad.
        Exe.GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        
    }
    
    public void Rebuild() {
            Ring5UV.Rebuild();
    }

}
