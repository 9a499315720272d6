/*
 * Holds a static texture-coordinate buffer that Rebuild replaces with one made by Misc.
 */
package net.zalvitia.ringwallpaper.rings;

import java.nio.FloatBuffer;

import net.zalvitia.Misc;

class Ring6UV
{
	public static FloatBuffer UV;
	
	
	public static void Rebuild()
	{
		UV = Misc.CreateUVBuffer(668, 21, 577, 570, 2048, 2048);
	}
}
