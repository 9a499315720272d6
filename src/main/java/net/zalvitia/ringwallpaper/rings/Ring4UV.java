/*
 * Holds texture coordinates for Ring4.Draw; Rebuild replaces the buffer each time it runs.
 */
package net.zalvitia.ringwallpaper.rings;

import java.nio.FloatBuffer;

import net.zalvitia.Misc;

class Ring4UV {
	
        public static FloatBuffer UV;

	public static void Rebuild() {
            UV = Misc.CreateUVBuffer ( 174, 955, 260, 260, 2048, 2048 );
	}
	
}
