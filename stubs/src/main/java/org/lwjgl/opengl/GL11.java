// Stand-in for LWJGL's OpenGL 1.1 binding (org.lwjgl.opengl.GL11): no GPU, every call does nothing, see README.
package org.lwjgl.opengl;

public final class GL11
{
	public static final int GL_POINTS = 0x0;
	public static final int GL_LINES = 0x1;
	public static final int GL_LINE_LOOP = 0x2;
	public static final int GL_LINE_STRIP = 0x3;
	public static final int GL_TRIANGLES = 0x4;
	public static final int GL_TRIANGLE_STRIP = 0x5;
	public static final int GL_TRIANGLE_FAN = 0x6;
	public static final int GL_QUADS = 0x7;
	public static final int GL_QUAD_STRIP = 0x8;
	public static final int GL_POLYGON = 0x9;
	public static final int GL_LEQUAL = 0x203;
	public static final int GL_GREATER = 0x204;
	public static final int GL_UNSIGNED_BYTE = 0x1401;
	public static final int GL_FLOAT = 0x1406;
	public static final int GL_MODELVIEW = 0x1700;
	public static final int GL_TEXTURE = 0x1702;
	public static final int GL_FLAT = 0x1D00;
	public static final int GL_SMOOTH = 0x1D01;
	public static final int GL_NEAREST = 0x2600;
	public static final int GL_LINEAR = 0x2601;
	public static final int GL_TEXTURE_MAG_FILTER = 0x2800;
	public static final int GL_TEXTURE_MIN_FILTER = 0x2801;
	public static final int GL_TEXTURE_WRAP_S = 0x2802;
	public static final int GL_TEXTURE_WRAP_T = 0x2803;
	public static final int GL_CLAMP = 0x2900;
	public static final int GL_REPEAT = 0x2901;
	public static final int GL_TEXTURE_2D = 0xDE1;
	public static final int GL_VERTEX_ARRAY = 0x8074;
	public static final int GL_NORMAL_ARRAY = 0x8075;
	public static final int GL_COLOR_ARRAY = 0x8076;
	public static final int GL_TEXTURE_COORD_ARRAY = 0x8078;

	private GL11()
	{
	}

	/**
	 * Every method body in this class is empty, so nothing is drawn or stored, while LWJGL passes
	 * each call to OpenGL and throws when the thread has no current context.
	 */
	public static void glTexParameteri(int target, int pname, int param)
	{
	}

	public static void glColor4d(double red, double green, double blue, double alpha)
	{
	}

	public static void glColor4f(float red, float green, float blue, float alpha)
	{
	}

	public static void glTranslatef(float x, float y, float z)
	{
	}

	/**
	 * No matrix stack is kept here, so a push without a pop, or a pop too many, goes unnoticed,
	 * unlike OpenGL, which reports stack overflow or underflow.
	 */
	public static void glPushMatrix()
	{
	}

	public static void glPopMatrix()
	{
	}

	public static void glNormalPointer(int type, int stride, long pointerOffset)
	{
	}
}
