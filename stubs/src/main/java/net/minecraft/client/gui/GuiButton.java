// Stand-in for the game's button (net.minecraft.client.gui.GuiButton): keeps its place, text and state; see README.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui
{
	public int field_146120_f;
	public int field_146121_g;
	public int field_146128_h;
	public int field_146129_i;
	public String field_146126_j;
	public int field_146127_k;
	public boolean field_146124_l = true;
	public boolean field_146125_m = true;
	protected boolean field_146123_n;
	public int packedFGColour;

	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		this.field_146127_k = id;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.field_146120_f = width;
		this.field_146121_g = height;
		this.field_146126_j = text;
	}

	/** 0 disabled, 1 normal, 2 under the mouse. */
	protected int func_146114_a(boolean mouseOver)
	{
		return !this.field_146124_l ? 0 : mouseOver ? 2 : 1;
	}

	public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
	{
		if (this.field_146125_m)
		{
			this.field_146123_n = this.isUnder(mouseX, mouseY);
			this.func_146119_b(mc, mouseX, mouseY);
			// The label always gets this one color, and no button texture is drawn. In the game,
			// packedFGColour is used when it is not zero, and a different color when the button is
			// disabled or under the mouse.
			this.func_73732_a(mc.field_71466_p, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, 14737632);
		}
	}

	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY)
	{
	}

	public void func_146118_a(int mouseX, int mouseY)
	{
	}

	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
		return this.field_146124_l && this.field_146125_m && this.isUnder(mouseX, mouseY);
	}

	private boolean isUnder(int mouseX, int mouseY)
	{
		return mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
	}
}
