// Stand-in for the loader's mod GUI factory (net.minecraftforge.fml.client.IModGuiFactory): plain, see README.
package net.minecraftforge.fml.client;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

/** Named by a mod container's getGuiClassName: builds the mod's options screen. */
public interface IModGuiFactory
{
	void initialize(Minecraft minecraftInstance);

	boolean hasConfigGui();

	GuiScreen createConfigGui(GuiScreen parentScreen);

	Set<RuntimeOptionCategoryElement> runtimeGuiCategories();

	public static class RuntimeOptionCategoryElement
	{
		/**
		 * Ignores both names; Forge's class keeps them.
		 */
		public RuntimeOptionCategoryElement(String parent, String child)
		{
		}
	}
}
