package velranor.mc4.api.enums;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * How a scannable thing is highlighted under the scan visor: critical while its logbook entry is
 * unread, read afterwards.
 */
public enum EnumScanType
{
	CRITICAL(new ResourceLocation("mc4", "textures/gui/scan/critical.png")),
	READ(new ResourceLocation("mc4", "textures/gui/scan/read.png"));
	public final ResourceLocation texture;
	private EnumScanType(ResourceLocation texture)
	{
		this.texture = texture;
	}

	/**
	 * Binds this type's tint on the given texture unit, so it modulates what is drawn next, and
	 * goes back to the default unit.
	 */
	@SideOnly(Side.CLIENT)
	public void applyTexEffects(int texUnit)
	{
		// The unit is selected first so that the enable and bind below act on texUnit, not on
		// whichever unit was active.
		GlStateManager.func_179138_g(texUnit);
		GlStateManager.func_179098_w();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Switching back to the default unit leaves later binds on the main texture. Pair each
		// call with removeTexEffects on the same unit.
		GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
	}

	/**
	 * Undoes applyTexEffects for the same unit and selects the default unit again.
	 */
	@SideOnly(Side.CLIENT)
	public void removeTexEffects(int texUnit)
	{
		GlStateManager.func_179138_g(texUnit);
		GlStateManager.func_179090_x();
		GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
	}
}
