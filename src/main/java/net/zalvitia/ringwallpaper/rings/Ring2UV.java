/*
 * Holds texture coordinates that Ring2.Draw binds; only Rebuild assigns the static field.
 */
package net.zalvitia.ringwallpaper.rings;

import java.nio.FloatBuffer;

import net.zalvitia.Misc;

class Ring2UV {
	
	public static FloatBuffer UV;

	public static void Rebuild() {
	    UV = Misc.CreateUVBuffer ( 1064, 945, 350, 350, 2048, 2048 );
	}
	
}
