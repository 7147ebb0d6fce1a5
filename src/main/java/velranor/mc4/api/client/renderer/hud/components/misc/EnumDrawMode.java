/*
 * Pairs each OpenGL primitive mode with the vertices one shape needs and whether shapes share
 * vertices, so vertex lists loaded from HUD data can be checked before drawing.
 */
package velranor.mc4.api.client.renderer.hud.components.misc;

import org.lwjgl.opengl.GL11;

public enum EnumDrawMode
{
	POINTS			(GL11.GL_POINTS,			1, 	true),
	LINES			(GL11.GL_LINES,				2, 	false),
	LINE_STRIP		(GL11.GL_LINE_STRIP,		2, 	true),
	LINE_LOOP		(GL11.GL_LINE_LOOP,			2, 	true),
	TRIANGLES		(GL11.GL_TRIANGLES,			3, 	false),
	TRIANGLE_STRIP	(GL11.GL_TRIANGLE_STRIP,	3, 	true),
	TRIANGLE_FAN	(GL11.GL_TRIANGLE_FAN,		3, 	true),
	QUADS			(GL11.GL_QUADS,				4, 	false),
	QUAD_STRIP		(GL11.GL_QUAD_STRIP,		4, 	true),
	POLYGON			(GL11.GL_POLYGON,			3, 	true);
	
	public final int drawMode, vertsPerShape;
	public final boolean isLinked;
	
	EnumDrawMode(int drawMode, int vertsPerShape, boolean isLinked)
	{
		this.drawMode = drawMode;
		this.vertsPerShape = vertsPerShape;
		this.isLinked = isLinked;
	}

	public boolean isValidVertexCount(int count)
	{
		// Linked modes need at least one shape's worth of vertices; unlinked modes need a whole
		// multiple. QUADS rejects 6 and accepts 0 or 8, while TRIANGLE_STRIP accepts any count
		// from 3.
		return isLinked ? (count >= vertsPerShape) : (count % vertsPerShape == 0);
	}
}
