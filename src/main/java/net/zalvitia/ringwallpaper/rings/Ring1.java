/*
 * Animates and draws one textured ring quad. Update turns it by its speed times the RingSpeed
 * preference, and sets alpha from a looping timer chosen by the Mode preference. Draw renders it
 * with that alpha and the colour at ring index 0. ScreenChanged places it from the main camera's
 * size. Rebuild fills the static Ring1UV.UV that Draw binds, so Rebuild must run before the first
 * Draw.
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

public class Ring1 {

    /**
     * Degrees per second before scaling; the negative sign turns this ring opposite to Ring2.
     */
    private static final double RotationSpeed = -90.0;
    private PSRMatrix m_Matrix;
    private double m_Timer;
    private float m_Alpha;
    
    public Ring1() {
        m_Matrix = new PSRMatrix();
        m_Matrix.UseSpriteScale(170, 167);
        m_Matrix.SetRotationOffset(85.5f, 84f);
        m_Timer = 0;
        m_Alpha = 1f;
    }
    
    public void ScreenChanged(int width, int height) {
            m_Matrix.UsePosition(Camera.MainCamera.CameraWidth() / 2 - 85.5f, Camera.MainCamera.CameraHeight() / 2 - 84f);
    }
    
    public void Update(double seconds) {
        // Example: at 60 frames per second, seconds is about 0.0167, and with RingSpeed 1 the step
        // is -1.5 degrees.
        m_Matrix.UseRotation(m_Matrix.Rotation() + (float)((RotationSpeed * seconds) * Engine.Preferences.RingSpeed( )));
        
        // These two checks keep the angle in [-180, 180) with at most one correction each way:
        // -179 minus 1.5 gives -180.5, which becomes 179.5. This holds only while one frame's step
        // stays under 360 degrees.
        if (m_Matrix.Rotation() >= 180) { m_Matrix.UseRotation(m_Matrix.Rotation() - 360); }
        if (m_Matrix.Rotation() < -180) { m_Matrix.UseRotation(m_Matrix.Rotation() + 360); }
        
        // m_Timer is shared by modes 1 to 3 and is not reset when the mode changes.
        if (Engine.Preferences.Mode() == 1) {
            m_Timer += seconds;
            if (m_Timer >= 5) { m_Timer -= 5; }
                
            if (m_Timer <= 2.5) {
                m_Alpha = (float)Misc.Lerp(0.0,2.5,0.0,1.0,m_Timer);
            }
            else {
                m_Alpha = (float)Misc.Lerp(2.5,5.0,1.0,0.0,m_Timer);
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
            m_Timer += seconds;
            // On the frame the timer wraps, the else-if chain skips every branch, so alpha keeps
            // its previous value: 2.9 plus 0.2 gives 0.1 with no alpha set.
            if (m_Timer >= 3) {  m_Timer -=3; }
            else if (m_Timer <=  0.5) {
                m_Alpha = (float)Misc.Lerp(0.0,0.5,0.5,1.0,m_Timer);
            }
            else if (m_Timer <= 1.5) {
                m_Alpha = (float)Misc.Lerp(0.5,1.5,1.0,0.5,m_Timer);
            }
            else {
                m_Alpha = 0.5f;
            }
        }
        else {
            m_Alpha = 1.0f;
        }
    }

    
    public void Draw() {
        DrawSettings.SetTintedTextured(Engine.Preferences.RingR(0), Engine.Preferences.RingG(0), Engine.Preferences.RingB(0), m_Alpha);
        
        Verts.SetVerts(Verts.TopLeft);
        Camera.ApplyCamera(Camera.MainCamera);
        Texture.SetTexture((byte)0);
        
        m_Matrix.Apply(Exe.GL);
        
        Exe.GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Ring1UV.UV);
        
        Exe.GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        
    }
    
    public void Rebuild() {
        Ring1UV.Rebuild();
    }

}
