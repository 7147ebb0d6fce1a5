/*
 * A row button that GuiScrollButtons sizes, positions and forwards clicks to. drawButton receives
 * the draw origin and mouse coordinates relative to the button. It picks a texture row by hover
 * state and draws the label centred. onClick only plays a click sound.
 */
package velranor.mc4.client.gui.components;

import velranor.mc4.client.ClientConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.init.SoundEvents;

public class ScrollButton extends Gui
{
	public int height, width;
	public String displayString;
	/**
	 * Defaults to false, so an unmodified button uses hover state 0 and text colour 0xA0A0A0.
	 */
	public boolean enabled;
	protected boolean hovered;
	/**
	 * Zero means no override. Any other value replaces the enabled and hover colours.
	 */
	public int packedFGColour;
	public final GuiScrollButtons scroll;
	
	public ScrollButton(GuiScrollButtons scroll, String displayString)
	{
		this.scroll = scroll;
		this.displayString = displayString;
	}

	public void setSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public int getHoverState(boolean hovered)
	{
		// Returns 0 when disabled, 1 when enabled and 2 when enabled and hovered. drawButton uses
		// it to choose texture row 46 + k * 20.
		return this.enabled ? (hovered ? 2 : 1) : 0;
	}

	public void drawButton(Minecraft mc, int oX, int oY, int mx, int my, float partial, boolean canHover)
	{
		FontRenderer fontrenderer = mc.field_71466_p;
		mc.func_110434_K().func_110577_a(ClientConstants.BUTTON_TEXTURES);
		GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
		// mx and my are already relative to the button's top-left corner, so the test is against
		// 0..width and 0..height.
		this.hovered = canHover && (mx >= 0 && my >= 0 && mx < this.width && my < this.height);
		int k = this.getHoverState(this.hovered);
		GlStateManager.func_179147_l();
		GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
		// Draws the left half from texture x 0 and the right half ending at texture x 200. A width
		// of 120 uses columns 0..60 and 140..200.
		this.func_73729_b(oX, oY, 0, 46 + k * 20, this.width / 2, this.height);
		this.func_73729_b(oX + this.width / 2, oY, 200 - this.width / 2, 46 + k * 20, this.width / 2, this.height);
		int l = this.packedFGColour != 0 ? this.packedFGColour : (this.enabled ? (this.hovered ? 16777120 : 0xE0E0E0) : 0xA0A0A0);
		this.func_73732_a(fontrenderer, this.displayString, oX + this.width / 2, oY + (this.height - 8) / 2, l);
	}
	
	/**
	 * Fires when the mouse button is pressed. Args : mouseX, mouseY
	 */
	public void onClick(Minecraft mc, int mx, int my)
	{
        this.playClick(mc.func_147118_V());
	}

	public void playClick(SoundHandler handler)
	{
		handler.func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
	}
}
