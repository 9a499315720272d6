/*
 * Holds texture coordinates for Ring3.Draw; its size arguments match Ring3's sprite scale.
 */
package net.zalvitia.ringwallpaper.rings;

import java.nio.FloatBuffer;

import net.zalvitia.Misc;

class Ring3UV {
	
	public static FloatBuffer UV;

	public static void Rebuild() {
            UV = Misc.CreateUVBuffer ( 633, 949, 297, 269, 2048, 2048 );
	}
	
}
