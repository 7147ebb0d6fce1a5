// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.client.renderer;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.RayTraceResult;

/**
 * Draws a custom outline for the block under the cursor: implementations supply draw, render wraps
 * it in its own GL state (nothing is drawn by the game's stand-in).
 */
@FunctionalInterface
public interface IBlockHighlight
{
	public void draw(EntityPlayer player, RayTraceResult result, float partialTicks);

	public default void render(EntityPlayer player, RayTraceResult result, float partialTicks)
	{
		GlStateManager.func_179094_E();
		this.draw(player, result, partialTicks);
		GlStateManager.func_179121_F();
	}
}
