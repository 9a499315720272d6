package net.zalvitia;

import javax.microedition.khronos.opengles.GL10;

/**
 * One sprite's position, scale and rotation, applied to the unit quad.
 */
public class PSRMatrix {

    /**
     * Top left of the sprite, in screen pixels.
     */
    private float m_X, m_Y;
    /**
     * Sprite size in pixels.
     */
    private float m_ScaleX = 1, m_ScaleY = 1;
    /**
     * Rotation pivot, in sprite pixels from its top left.
     */
    private float m_OffsetX, m_OffsetY;
    /**
     * Degrees.
     */
    private float m_Rotation;

    public void UseSpriteScale(float width, float height) {
        m_ScaleX = width;
        m_ScaleY = height;
    }

    public void SetRotationOffset(float x, float y) {
        m_OffsetX = x;
        m_OffsetY = y;
    }

    public void UsePosition(float x, float y) {
        m_X = x;
        m_Y = y;
    }

    public void UseRotation(float degrees) {
        m_Rotation = degrees;
    }

    public float Rotation() {
        return m_Rotation;
    }

    /**
     * Multiplies the modelview so that the unit quad becomes the sprite at its position, turned
     * about its pivot.
     */
    public void Apply(GL10 gl) {
        gl.glTranslatef(m_X + m_OffsetX, m_Y + m_OffsetY, 0);
        gl.glRotatef(m_Rotation, 0, 0, 1);
        gl.glTranslatef(-m_OffsetX, -m_OffsetY, 0);
        gl.glScalef(m_ScaleX, m_ScaleY, 1);
    }

}
