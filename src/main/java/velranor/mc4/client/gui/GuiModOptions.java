/*
 * Each init builds one widget per client option value in grid order, with maps from each widget
 * back to its value, and then a pack download button and Done below the grid. A toggle changes its
 * value at once on each click. Slider positions are copied into their values only when the screen
 * closes, just before the options are saved and the parent screen is shown.
 */
package velranor.mc4.client.gui;

import velranor.api.config.Category;
import velranor.api.config.ConfigValue;
import velranor.api.config.ConfigValueBoolean;
import velranor.api.config.ConfigValueFloat;
import velranor.api.core.client.Translator;
import velranor.mc4.client.gui.components.GuiSliderFloat;
import velranor.mc4.config.ConfigClientOptions;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The mod's options screen, over the client options: a toggle for each on/off value and a slider
 * for each number, two to a row. Done or Escape saves them and goes back to the parent screen.
 */
@SideOnly(Side.CLIENT)
public class GuiModOptions extends GuiScreen
{
	/**
	 * The value widgets take ids from 0 upward, so these two ids stay apart from them while there
	 * are fewer than 100 values.
	 */
	public static final int ID_BGM_DOWNLOAD = 100, ID_DONE = 101;
	public final GuiScreen parent;
	/**
	 * Keyed by the widget instance, so a lookup finds the value behind exactly the button that was
	 * pressed.
	 */
	protected final Map<GuiButton, ConfigValueBoolean> toggles = new HashMap<>();
	protected final Map<GuiSliderFloat, ConfigValueFloat> sliders = new HashMap<>();

	public GuiModOptions(Minecraft mc, GuiScreen parent)
	{
		this.field_146297_k = mc;
		this.parent = parent;
	}

	@Override
	public void func_73866_w_()
	{
		// Init runs again whenever the screen is resized, so the old buttons and map entries are
		// dropped before the grid is rebuilt.
		this.field_146292_n.clear();
		this.toggles.clear();
		this.sliders.clear();
		int i = 0;
		for (Category category : ConfigClientOptions.INSTANCE.categories)
		{
			for (ConfigValue value : category.values)
			{
				// Two columns 160 apart and rows 24 apart; on a screen 400 wide, i=0 sits at
				// (45,30), i=1 at (205,30) and i=2 at (45,54).
				int x = this.field_146294_l / 2 - 155 + (i % 2) * 160, y = 30 + (i / 2) * 24;
				if (value instanceof ConfigValueBoolean)
				{
					ConfigValueBoolean bool = (ConfigValueBoolean) value;
					GuiButton button = this.func_189646_b(new GuiButton(i, x, y, 150, 20, label(bool)));
					this.toggles.put(button, bool);
				}
				else if (value instanceof ConfigValueFloat)
				{
					ConfigValueFloat val = (ConfigValueFloat) value;
					this.sliders.put(this.func_189646_b(new GuiSliderFloat("config.mc4." + val.name, i, x, y, val.min, val.max, val.val)), val);
				}
				else continue;
				++i;
			}
		}
		// Leaves room below the last row: with i=3, (3+1)/2=2 rows gives y=42+48=90, while the
		// second row starts at 54 and ends at 74.
		int y = 42 + ((i + 1) / 2) * 24;
		this.func_189646_b(new GuiButton(ID_BGM_DOWNLOAD, this.field_146294_l / 2 - 155, y, 150, 20, Translator.format("gui.mc4.options.bgm_download")));
		this.func_189646_b(new GuiButton(ID_DONE, this.field_146294_l / 2 + 5, y, 150, 20, Translator.format("gui.done")));
	}

	protected static String label(ConfigValueBoolean value)
	{
		return Translator.format("config.mc4." + value.name) + ": " + Translator.format(value.val ? "options.on" : "options.off");
	}

	@Override
	protected void func_146284_a(GuiButton button) throws IOException
	{
		ConfigValueBoolean toggle = this.toggles.get(button);
		if (toggle != null)
		{
			// The new value is kept in memory only; saving waits for close.
			toggle.val = !toggle.val;
			button.field_146126_j = label(toggle);
		}
		else if (button.field_146127_k == ID_BGM_DOWNLOAD) this.field_146297_k.func_147108_a(new GuiPackDownload(this));
		else if (button.field_146127_k == ID_DONE) this.close();
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// Escape saves as Done does, instead of only closing.
		if (keyCode == 1) this.close();
		else super.func_73869_a(typedChar, keyCode);
	}

	public void close()
	{
		// Toggles already hold their values, so only the sliders need copying here.
		this.sliders.forEach((slider, value) -> value.val = slider.value);
		// Saved before the parent is shown, so the changes are written before the screen is left.
		ConfigClientOptions.INSTANCE.saveConfig();
		this.field_146297_k.func_147108_a(this.parent);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, Translator.format("gui.mc4.options.title"), this.field_146294_l / 2, 12, 0xFFFFFF);
		// The background and title are drawn first, then super draws the buttons over them.
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
