/*
 * Holds the texture coordinates Ring1.Draw passes to glTexCoordPointer, rebuilt on demand.
 */
package net.zalvitia.ringwallpaper.rings;

import java.nio.FloatBuffer;

import net.zalvitia.Misc;

class Ring1UV {

        public static FloatBuffer UV;

	public static void Rebuild() {
            UV = Misc.CreateUVBuffer ( 1613, 1033, 170, 167, 2048, 2048 );
	}
	
}
