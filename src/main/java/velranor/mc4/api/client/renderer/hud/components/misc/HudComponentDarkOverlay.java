/*
 * Covers the whole HUD, plus an extra border on each side, with a required texture tinted by the
 * component's colour. The texture drifts with the crosshair by lerpFactor. The quad is drawn at
 * depth -290. Texture wrapping is switched to clamp for the draw and set back to repeat
 * afterwards.
 */
package velranor.mc4.api.client.renderer.hud.components.misc;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.joml.Vector2f;
import org.joml.Vector2i;
import org.joml.Vector4f;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class HudComponentDarkOverlay implements IHudComponent
{
	public final IColorProvider color;
	public final float lerpFactor;
	public final ResourceLocation texture;
	
	public HudComponentDarkOverlay(AbstractElement el) throws Exception
	{
		this.color = IColorProvider.getColor(el);
		this.lerpFactor = el.getFloat("lerpFactor");
		this.texture = IHudComponent.getResourceLocationFromValue(el);
		// A texture is required, so a missing one fails while the HUD data is loaded rather than
		// at draw time.
		if (this.texture == null) throw new Exception("Dark overlay missing texture");
	}
	
	/**
	 * Overridable hook; here it ignores the player arguments and resolves the configured provider
	 * against the incoming colour.
	 */
	public Color getColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation)
	{
		return this.color.getColor(colorIn);
	}
	
	@Override
	public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
	{
		Color color = getColor(player, mc4Player, partial, colorIn, hudInformation);
		GlStateManager.func_179131_c(color.r, color.g, color.b, color.a);
		Vector2i size = hudInformation.getAttribute(HUDAttributes.HUD_SIZE);
		Vector4f rawDimensions = hudInformation.getAttribute(HUDAttributes.HUD_RAW_DIMENSIONS);
		float w = size.x;
		float h = size.y;
		// The raw border (z, w) is converted to HUD units by the ratio of HUD size to raw size. A
		// HUD 320 wide with raw width 1280 and raw border 160 gives offX 40.
		float offX = rawDimensions.z * size.x / rawDimensions.x;
		float offY = rawDimensions.w * size.y / rawDimensions.y;
		Vector2f crosshairPos = hudInformation.getAttribute(HUDAttributes.CROSSHAIR_POS);
		float dX = crosshairPos.x / size.x * lerpFactor;
		float dY = crosshairPos.y / size.y * lerpFactor;
		// The texture spans 0 to 1 over the HUD itself, and the border samples outside that range.
		// With the numbers above, u runs from -dX - 0.125 to -dX + 1.125. A crosshair x of 32 and
		// lerpFactor 0.5 give dX 0.05, which moves the texture origin 16 units right.
		float u1 = -dX - offX / w, v1 = -dY - offY / h, u2 = -dX + 1 + offX / w, v2 =  -dY + 1 + offY / h;
		mc.func_110434_K().func_110577_a(this.texture);
		// The texture is bound first because these parameters apply to the texture currently
		// bound. Clamping stretches the edge texels over the border instead of tiling the image.
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		buf.func_181662_b(-offX, h + offY, -290).func_187315_a(u1, v2).func_181675_d();
		buf.func_181662_b(w + offX, h + offY, -290).func_187315_a(u2, v2).func_181675_d();
		buf.func_181662_b(w + offX, -offY, -290).func_187315_a(u2, v1).func_181675_d();
		buf.func_181662_b(-offX, -offY, -290).func_187315_a(u1, v1).func_181675_d();
		t.func_78381_a();
		// Set back to repeat once drawing is done, so that other draws using this texture tile it
		// again.
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
	}
}
