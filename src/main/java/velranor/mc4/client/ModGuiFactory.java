/*
 * Lets Forge open the mod's options screen from the mod list: hasConfigGui reports that a screen
 * exists, and createConfigGui builds GuiModOptions over the given parent screen. No runtime option
 * categories are offered.
 */
package velranor.mc4.client;

import velranor.mc4.client.gui.GuiModOptions;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;

public class ModGuiFactory implements IModGuiFactory
{
    public Minecraft mc;

    @Override
    public void initialize(Minecraft minecraftInstance)
    {
    	this.mc = minecraftInstance;
    }

    @Override
    public boolean hasConfigGui()
    {
    	return true;
    }

    @Override
    public GuiScreen createConfigGui(GuiScreen parentScreen)
    {
    	return new GuiModOptions(Minecraft.func_71410_x(), parentScreen);
    }

	@Override
	public Set<RuntimeOptionCategoryElement> runtimeGuiCategories()
	{
		return null;
	}
}
