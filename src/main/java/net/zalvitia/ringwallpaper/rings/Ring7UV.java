/*
 * Holds the texture-coordinate buffer Ring7 draws with; Rebuild replaces it via Misc.
 */
package net.zalvitia.ringwallpaper.rings;

import java.nio.FloatBuffer;

import net.zalvitia.Misc;

class Ring7UV
{
	public static FloatBuffer UV;
	
	
	public static void Rebuild()
	{
		UV = Misc.CreateUVBuffer(20, 21, 603, 603, 2048, 2048);
	}
}
