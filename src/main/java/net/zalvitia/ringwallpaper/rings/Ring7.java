/*
 * Draws one ring as a textured quad that spins about its centre and, in some modes, pulses its
 * alpha. ScreenChanged centres the quad in the camera view. Update advances rotation and alpha
 * from elapsed time. Draw tints the quad, binds texture 0, applies the matrix and draws a
 * four-vertex strip using Ring7UV's shared buffer, which Rebuild refreshes.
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

public class Ring7
{
	/**
	 * The negative value makes rotation decrease; each Update scales it by elapsed time and the
	 * ring-speed preference.
	 */
	private static final double RotationSpeed = -11.25d;
	
	private PSRMatrix m_Matrix;
	private double m_Timer;
	private float m_Alpha;
	
	
	public Ring7()
	{
		m_Matrix = new PSRMatrix();
		
		m_Matrix.UseSpriteScale(603, 603);
		m_Matrix.SetRotationOffset(302, 302);
		
		m_Timer = 0;
		m_Alpha = 1.0f;
	}
	
	
	public void ScreenChanged(int width, int height)
	{
		m_Matrix.UsePosition((Camera.MainCamera.CameraWidth() / 2.0f) - 302, (Camera.MainCamera.CameraHeight() / 2.0f) - 302);
	}
	
	
	public void Update(double time)
	{
		m_Matrix.UseRotation(m_Matrix.Rotation() + (float)(RotationSpeed * time * Engine.Preferences.RingSpeed()));
		
		// Wraps rotation into [-180, 180): for example, -175 minus 11.25 gives -186.25, and adding
		// 360 brings it to 173.75.
		if(m_Matrix.Rotation() >= 180.0f)
		{
			m_Matrix.UseRotation(m_Matrix.Rotation() - 360.0f);
		}
		if(m_Matrix.Rotation() < -180.0f)
		{
			m_Matrix.UseRotation(m_Matrix.Rotation() + 360.0f);
		}
		
		if(Engine.Preferences.Mode() == 1)
		{
			m_Timer += time;
			if(m_Timer >= 5.0d)
			{
				m_Timer -= 5.0d;
			}
			// In mode 1, alpha fades from 1.0 to 0.2 over the first 2.5 units of a 5-unit cycle,
			// then rises back to 1.0.
			if(m_Timer <= 2.5d)
			{
				m_Alpha = (float)Misc.Lerp(0, 2.5d, 1.0d, 0.2d, m_Timer);
			}
			else
			{
				m_Alpha = (float)Misc.Lerp(2.5d, 5.0d, 0.2d, 1.0d, m_Timer);
			}
		}
		else if(Engine.Preferences.Mode() == 2)
		{
			m_Timer += time;
			if(m_Timer >= 1.5d)
			{
				m_Timer -= 1.5d;
			}
			if(m_Timer <= 1.25d)
			{
				m_Alpha = (float)Misc.Lerp(0, 1.0d, 1.0d, 0.5d, m_Timer);
			}
			else
			{
				m_Alpha = (float)Misc.Lerp(1.25d, 1.5d, 1.0d, 0.8d, m_Timer);
			}
		}
		else if(Engine.Preferences.Mode() == 3)
		{
			m_Alpha = 0.75f;
		}
		else
		{
			m_Alpha = 1.0f;
		}	
	}
	
	
	public void Draw()
	{
		DrawSettings.SetTintedTextured(Engine.Preferences.RingR(6), Engine.Preferences.RingG(6), Engine.Preferences.RingB(6), m_Alpha);
		Verts.SetVerts(Verts.TopLeft);
		
		Camera.ApplyCamera(Camera.MainCamera);

		Texture.SetTexture((byte) 0);
		
		m_Matrix.Apply(Exe.GL);
		
		// Draw reads Ring7UV.UV here, so Rebuild must have filled it before the first Draw.
		Exe.GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Ring7UV.UV);
		Exe.GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
	
	
	public void Rebuild()
	{
		Ring7UV.Rebuild();
	}
}
