/*
 * Abstract popup screen drawn over whichever screen was showing when it was activated. activate
 * stores that screen in under and shows the popup, and deactivate shows under again. Sizing and
 * init calls go to under before the superclass, so activate must run before them or under is null.
 */
package mc4.api.client.gui;

import java.io.IOException;

import velranor.api.betterscreens.GuiBetterContainer;
import velranor.api.betterscreens.GuiBetterScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;

public abstract class GuiPopup extends GuiBetterScreen
{
	public GuiScreen under;
	
	public boolean active = false;
	
	
	public GuiPopup()
	{
		
	}
	
	public void activate()
	{
		active = true;
		under = Minecraft.func_71410_x().field_71462_r;
		Minecraft.func_71410_x().func_147108_a(this);
	}
	
	@Override
	public void func_146280_a(Minecraft mc, int width, int height)
	{
		this.under.func_146280_a(mc, width, height);
		super.func_146280_a(mc, width, height);
	}
	
	@Override
	public void func_73866_w_()
	{
		this.under.func_73866_w_();
		super.func_73866_w_();
	}
	
	public void deactivate()
	{
		active = false;
		this.field_146297_k.func_147108_a(under);
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
    {
        // Key code 1 closes the popup and returns to under; every other key goes to the superclass
        // handler.
        if (keyCode == 1)
        {
            deactivate();
        }
        else
        {
        	super.func_73869_a(typedChar, keyCode);
        }
    }
	
	@Override
	public void render(Minecraft mc, int mx, int my, float partialTicks, boolean canHover)
	{
		// The screen below is drawn first, with canHover false for the two better-screen types, so
		// it shows no hover state under the popup.
		if(under instanceof GuiBetterScreen)
			((GuiBetterScreen)under).drawScreen(mx, my, partialTicks, false);
		else if(under instanceof GuiBetterContainer)
			((GuiBetterContainer)under).drawScreen(mx, my, partialTicks, false);
		else
			under.func_73863_a(mx, my, partialTicks);
		// The popup's drawing sits between paired GlStateManager calls with offset (0, 0, 300),
		// which layers it in front of the screen below.
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(0, 0, 300);
		doRender(mc, mx, my, partialTicks, canHover);
		super.render(mc, mx, my, partialTicks, canHover);
		GlStateManager.func_179121_F();
	}
	
	public abstract void doRender(Minecraft mc, int mx, int my, float partialTicks, boolean canHover);
}
