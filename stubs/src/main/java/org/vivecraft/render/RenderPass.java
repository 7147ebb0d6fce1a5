// Stand-in for Vivecraft's render pass (org.vivecraft.render.RenderPass): plain, see README.
package org.vivecraft.render;

public enum RenderPass
{
	/**
	 * Only CENTER here; Vivecraft also has LEFT and RIGHT.
	 */
	CENTER;
}
