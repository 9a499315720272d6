/*
 * Holds texture coordinates for Ring5.Draw, sized by the same 599 by 601 values.
 */
package net.zalvitia.ringwallpaper.rings;

import java.nio.FloatBuffer;

import net.zalvitia.Misc;

class Ring5UV {
	
    public static FloatBuffer UV;

    public static void Rebuild() {
        UV = Misc.CreateUVBuffer ( 1320, 33, 599, 601, 2048, 2048 );
    }
	
}
