// Stand-in for LWJGL's OpenGL 1.2 constants (org.lwjgl.opengl.GL12): no GPU, see README.
package org.lwjgl.opengl;

public final class GL12
{
	public static final int GL_CLAMP_TO_EDGE = 0x812F;

	private GL12()
	{
	}
}
