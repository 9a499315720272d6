package net.zalvitia;

import static org.junit.Assert.assertEquals;

import java.nio.FloatBuffer;

import org.junit.Test;

import net.zalvitia.ringwallpaper.Verts;

public class MiscTest {

    /**
     * Each UV vertex must be the atlas point under the same vertex of Verts.TopLeft, or the
     * sprite is drawn flipped or turned.
     */
    @Test
    public void CreateUVBufferFollowsTopLeftVertexOrder() {
        Verts.Rebuild();
        FloatBuffer uv = Misc.CreateUVBuffer(20, 40, 600, 300, 2048, 1024);
        for (int i = 0; i < 4; i++) {
            assertEquals((20 + 600 * Verts.TopLeft.get(2 * i)) / 2048f, uv.get(2 * i), 1e-6f);
            assertEquals((40 + 300 * Verts.TopLeft.get(2 * i + 1)) / 1024f, uv.get(2 * i + 1), 1e-6f);
        }
    }

}
