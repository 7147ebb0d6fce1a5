// Stand-in for the maker's screen library (velranor.api.betterscreens): small working replacement, see README.
package velranor.api.betterscreens;

import net.minecraft.client.renderer.GlStateManager;

/**
 * How a button or thumb is tinted: pushed darker, hovered lighter, disabled grey.
 */
public enum ButtonState
{
	PUSH(0.75F), HOVER(1.25F), NONE(1F), DISABLED(0.5F);

	public final float tint;

	private ButtonState(float tint)
	{
		this.tint = tint;
	}

	public void applyButtonEffects(float alpha)
	{
		float c = Math.min(this.tint, 1F);
		GlStateManager.func_179131_c(c, c, this == HOVER ? 1F : c, alpha);
	}

	public void removeButtonEffects(float alpha)
	{
		GlStateManager.func_179131_c(1F, 1F, 1F, alpha);
	}
}
