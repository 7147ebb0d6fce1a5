/*
 * Draws a shape from vertices listed in the HUD data, positioned relative to the HUD centre and
 * pulled toward the crosshair. The constructor reads every "vertex" child into a list and rejects
 * the element if the count does not suit the chosen draw mode. render then emits the vertices in
 * list order with one draw mode, each with its own colour resolved against the component's colour.
 */
package velranor.mc4.api.client.renderer.hud.components.misc;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.lang3.tuple.Triple;
import org.joml.Vector4d;

public class HudComponentCursorGeometry implements IHudComponent
{
	public final IColorProvider color;
	public final EnumDrawMode drawMode;
	public final ResourceLocation texture;
	/**
	 * Each entry holds the vertex colour provider, its lerp factor, and x, y, u, v packed into the
	 * x, y, z, w of one vector.
	 */
	public final List<Triple<IColorProvider, Float, Vector4d>> vertices = new ArrayList<>();
	
	public HudComponentCursorGeometry(AbstractElement el) throws Exception
	{
		this.drawMode = el.getEnum("drawMode", EnumDrawMode.values());
		this.color = IColorProvider.getColor(el);
		this.texture = IHudComponent.getResourceLocationFromValue(el);
		// Children with any other name are skipped, and vertex order is kept as written, which the
		// linked draw modes depend on.
		for (AbstractElement child : el.getChildren()) if (child.getName().equals("vertex"))
		{
			double x = child.getDouble("x"), y = child.getDouble("y");
			double u = child.getDouble("u", 0), v = child.getDouble("v", 0);
			// Texture coordinates default to 0. A lerpFactor of 1, the default, makes the vertex
			// move fully with the crosshair, and 0 leaves it fixed.
			float lerpFactor = child.getFloat("lerpFactor", 1);
			IColorProvider color = IColorProvider.getColor(child);
			this.vertices.add(Triple.of(color, lerpFactor, new Vector4d(x, y, u, v)));
		}
		// Checked at load time so that a bad shape fails while the HUD data is read; for example,
		// QUADS with 6 vertices throws here.
		if (!this.drawMode.isValidVertexCount(this.vertices.size())) throw new Exception("Invalid vertex count for draw mode! mode: " + drawMode + ", count: " + this.vertices.size());
	}
	
	@Override
	public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
	{
		double centerX = hudInformation.getAttribute(HUDAttributes.HUD_SIZE).x * 0.5;
		double centerY = hudInformation.getAttribute(HUDAttributes.HUD_SIZE).y * 0.5;
		double cursorX = hudInformation.getAttribute(HUDAttributes.CROSSHAIR_POS).x;
		double cursorY = hudInformation.getAttribute(HUDAttributes.CROSSHAIR_POS).y;
		Color baseColor = this.color.getColor(colorIn);
		if (this.texture == null) GlStateManager.func_179090_x();
		else mc.func_110434_K().func_110577_a(this.texture);
		buf.func_181668_a(this.drawMode.drawMode, DefaultVertexFormats.field_181709_i);
		this.vertices.forEach(triple -> {
			Color color = triple.getLeft().getColor(baseColor);
			// Example: a HUD of 320 by 240, the crosshair at (10, -4), and a vertex at (5, 0) with
			// lerpFactor 0.5 give (160 + 5 + 5, 120 + 0 - 2) = (170, 118).
			double x = centerX + triple.getRight().x + cursorX * triple.getMiddle();
			double y = centerY + triple.getRight().y + cursorY * triple.getMiddle();
			double u = triple.getRight().z;
			double v = triple.getRight().w;
			buf.func_181662_b(x, y, 0).func_187315_a(u, v).func_181666_a(color.r, color.g, color.b, color.a).func_181675_d();
		});
		t.func_78381_a();
		if (this.texture == null) GlStateManager.func_179098_w();
	}
}
