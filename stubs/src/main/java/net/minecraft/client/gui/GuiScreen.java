// Stand-in for the game's screen base (net.minecraft.client.gui.GuiScreen): keeps its buttons and passes input to the overrides; see README.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.lwjgl.input.Keyboard;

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

	/** The device gives no button events here: input comes through the stand-in methods below. */
	public void func_146274_d() throws IOException
	{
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

	/** Stand-in only: the host's and tests' mouse press. */
	public void mousePress(int mouseX, int mouseY, int button) throws IOException
	{
		this.func_73864_a(mouseX, mouseY, button);
	}

	/** Stand-in only: the host's and tests' key press. */
	public void keyPress(char typedChar, int keyCode) throws IOException
	{
		this.func_73869_a(typedChar, keyCode);
	}
}
