// Stand-in for the game's screen base (net.minecraft.client.gui.GuiScreen): keeps its buttons and passes the device's input to the overrides; see README.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public abstract class GuiScreen extends Gui
{
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	protected List<GuiButton> field_146292_n = new ArrayList<>();
	protected FontRenderer field_146289_q;
	private GuiButton selectedButton;

	/** Whether the control key is down. */
	public static boolean func_146271_m()
	{
		// Left control only; the game also counts right control, and command on macOS.
		return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL);
	}

	public void func_146280_a(Minecraft mc, int width, int height)
	{
		this.field_146297_k = mc;
		this.field_146289_q = mc.field_71466_p;
		this.field_146294_l = width;
		this.field_146295_m = height;
		this.field_146292_n.clear();
		this.func_73866_w_();
	}

	public void func_73866_w_()
	{
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for (GuiButton button : this.field_146292_n)
		{
			button.func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
		}
	}

	public void func_73876_c()
	{
	}

	public void func_146281_b()
	{
	}

	public boolean func_73868_f()
	{
		return true;
	}

	protected <T extends GuiButton> T func_189646_b(T button)
	{
		this.field_146292_n.add(button);
		return button;
	}

	/** Escape (key 1) closes the screen. */
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		if (keyCode == 1)
		{
			this.field_146297_k.func_147108_a(null);
		}
	}

	/** A left click on a button presses it and calls func_146284_a. */
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		if (mouseButton == 0)
		{
			for (GuiButton button : new ArrayList<>(this.field_146292_n))
			{
				if (button.func_146116_c(this.field_146297_k, mouseX, mouseY))
				{
					this.selectedButton = button;
					this.func_146284_a(button);
					break;
				}
			}
		}
	}

	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		if (this.selectedButton != null && state == 0)
		{
			this.selectedButton.func_146118_a(mouseX, mouseY);
			this.selectedButton = null;
		}
	}

	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick)
	{
	}

	protected void func_146284_a(GuiButton button) throws IOException
	{
	}

	/** The device's events while the screen is open: each mouse event, then each key event. */
	public void func_146269_k() throws IOException
	{
		while (Mouse.next()) this.func_146274_d();
		while (Keyboard.next()) this.func_146282_l();
	}

	/** A mouse button going down clicks at the pointer (in the screen's scaled size, y down); going up releases it. */
	public void func_146274_d() throws IOException
	{
		int x = Mouse.getEventX() * this.field_146294_l / this.field_146297_k.field_71443_c;
		int y = this.field_146295_m - Mouse.getEventY() * this.field_146295_m / this.field_146297_k.field_71440_d - 1;
		// Drags never reach func_146273_a here, unlike the game, which reports them while a button
		// is held.
		if (Mouse.getEventButtonState()) this.func_73864_a(x, y, Mouse.getEventButton());
		else if (Mouse.getEventButton() != -1) this.func_146286_b(x, y, Mouse.getEventButton());
	}

	/** A key going down is typed, with its character. */
	public void func_146282_l() throws IOException
	{
		if (Keyboard.getEventKeyState()) this.func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
	}

	protected void drawHoveringText(List<String> lines, int x, int y, FontRenderer font)
	{
	}

	public void func_146276_q_()
	{
	}

	public void func_146278_c(int tint)
	{
	}
}
