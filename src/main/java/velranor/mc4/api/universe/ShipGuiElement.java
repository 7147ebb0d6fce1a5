/*
 * A textured rectangle on the ship map. Its bounds come from getX1 through getY2, which subclasses
 * override to animate it. render draws the texture quad and, when this is the hovered element, a
 * half-transparent white overlay over the same bounds. onGuiInit must run before getHoverText or
 * onClick, because both read gui. Clicking an element that is not focused makes it the focus.
 */
package velranor.mc4.api.universe;

import velranor.api.core.client.Translator;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ShipGuiElement {
	@SideOnly(Side.CLIENT)
	public ResourceLocation texture;
	@SideOnly(Side.CLIENT)
	public float x1, y1, x2, y2;
	@SideOnly(Side.CLIENT)
	public IShipGui gui;
	@SideOnly(Side.CLIENT)
	public String unlocalizedName;
	/**
	 * Chooses linear (true) or nearest (false) magnification in render.
	 */
	@SideOnly(Side.CLIENT)
	public boolean filter;
	@SideOnly(Side.CLIENT)
	public ShipGuiElement(ResourceLocation texture, float x1, float y1, float x2, float y2, String unlocalizedName, boolean filter) {
		this.texture = texture;
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.unlocalizedName = unlocalizedName;
		this.filter = filter;
	}

	@SideOnly(Side.SERVER)
	public ShipGuiElement() {}

	@SideOnly(Side.CLIENT)
	public void onGuiInit(IShipGui gui) {
		// Until this runs gui is null, so getHoverText and onClick throw a NullPointerException.
		this.gui = gui;
	}

	@SideOnly(Side.CLIENT)
	public ResourceLocation getTexture(float partial) {
		return texture;
	}

	@SideOnly(Side.CLIENT)
	public float getX1(float partial) {
		return x1;
	}

	@SideOnly(Side.CLIENT)
	public float getY1(float partial) {
		return y1;
	}

	@SideOnly(Side.CLIENT)
	public float getX2(float partial) {
		return x2;
	}

	@SideOnly(Side.CLIENT)
	public float getY2(float partial) {
		return y2;
	}

	@SideOnly(Side.CLIENT)
	public void onGuiUpdate() {}

	@SideOnly(Side.CLIENT)
	public List<String> getHoverText(float mx, float my, float partial) {
		// The first line is the translated name in white; the zoom hint is added only while this
		// element is not the focus.
		LinkedList<String> list = new LinkedList<String>();
		list.add(TextFormatting.WHITE + Translator.translate(unlocalizedName));
		if (gui.getFocus() != this) list.add(TextFormatting.YELLOW + Translator.translate("gui.mc4.ship.zoom"));
		return list;
	}
	
	@SideOnly(Side.CLIENT)
	public void onClick(float mx, float my) {
		// Clicking the element that already has focus does nothing.
		if (gui.getFocus() != this) gui.setFocus(this);
	}

	@SideOnly(Side.CLIENT)
	public boolean onRightClick(float mx, float my) {
		return false;
	}

	@SideOnly(Side.CLIENT)
	public boolean playerHere(EntityPlayer player) {
		return false;
	}

	@SideOnly(Side.CLIENT)
	public void onAdded(ShipGuiGalaxy parent) {}

	@SideOnly(Side.CLIENT)
	public boolean isFiltered(float partial) {
		return filter;
	}

	@SideOnly(Side.CLIENT)
	public void render(Tessellator tessellator, BufferBuilder buffer, TextureManager manager, HoverData hovered, float zLevel, float partial) {
		// The texture is drawn first so that the hover overlay lands on top of it.
		render(tessellator, buffer, manager, zLevel, partial);
		if (hovered != null && hovered.element == this) renderHoverEffect(tessellator, buffer, manager, hovered, zLevel, partial);
	}

	@SideOnly(Side.CLIENT)
	public void render(Tessellator tessellator, BufferBuilder buffer, TextureManager manager, float zLevel, float partial) {
		manager.func_110577_a(texture);
		// These settings apply to the texture just bound. Minification is always linear,
		// magnification follows isFiltered, and clamping stops the edges from sampling the
		// opposite side.
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, isFiltered(partial) ? GL11.GL_LINEAR : GL11.GL_NEAREST);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
		// The bounds are read once per draw, so animated subclasses compute each accessor once per
		// frame.
		float x1 = getX1(partial);
		float y1 = getY1(partial);
		float x2 = getX2(partial);
		float y2 = getY2(partial);
		buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		// The corners go (x1, y2), (x2, y2), (x2, y1), (x1, y1), each with its matching UV, so the
		// image keeps its orientation.
		buffer.func_181662_b(x1, y2, zLevel).func_187315_a(0, 1).func_181675_d();
		buffer.func_181662_b(x2, y2, zLevel).func_187315_a(1, 1).func_181675_d();
		buffer.func_181662_b(x2, y1, zLevel).func_187315_a(1, 0).func_181675_d();
		buffer.func_181662_b(x1, y1, zLevel).func_187315_a(0, 0).func_181675_d();
		tessellator.func_78381_a();
	}

	@SideOnly(Side.CLIENT)
	public void renderHoverEffect(Tessellator tessellator, BufferBuilder buffer, TextureManager manager, HoverData hovered, float zLevel, float partial) {
		float x1 = getX1(partial);
		float y1 = getY1(partial);
		float x2 = getX2(partial);
		float y2 = getY2(partial);
		// Sets the colour to white at 0.5 alpha and turns texturing off for a flat overlay. The
		// last two calls undo this, so later draws are not tinted.
		GlStateManager.func_179131_c(1, 1, 1, 0.5F);
		GlStateManager.func_179090_x();
		// A position-only format, since the overlay uses no texture.
		buffer.func_181668_a(7, DefaultVertexFormats.field_181705_e);
		buffer.func_181662_b(x1, y2, zLevel).func_181675_d();
		buffer.func_181662_b(x2, y2, zLevel).func_181675_d();
		buffer.func_181662_b(x2, y1, zLevel).func_181675_d();
		buffer.func_181662_b(x1, y1, zLevel).func_181675_d();
		tessellator.func_78381_a();
		GlStateManager.func_179098_w();
		GlStateManager.func_179131_c(1, 1, 1, 1);
	}
}
