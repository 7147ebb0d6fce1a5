/*
 * Holds the JAOPCA compat settings, stored in mc4's compat/jaopca.cfg under a single "jaopca"
 * category.
 */
package velranor.mc4.compat.jaopca;

import velranor.api.config.Category;
import velranor.api.config.Config;
import velranor.api.config.ConfigValueBoolean;

import net.minecraft.util.ResourceLocation;

public class ConfigJAOPCA extends Config
{
	public static final ConfigJAOPCA INSTANCE = new ConfigJAOPCA();

	/**
	 * Read in post-initialization to decide whether JAOPCA ore colors are registered for the X-Ray
	 * Visor.
	 */
	public final ConfigValueBoolean useJAOPCAOreColors;

	public ConfigJAOPCA()
	{
		super(new ResourceLocation("mc4", "compat/jaopca.cfg"));
		Category jaopca = new Category(this, "jaopca", "JAOPCA options");
		// Defaults to false because of the FPS cost its own description warns about.
		this.useJAOPCAOreColors = new ConfigValueBoolean(jaopca, "use_jaopca_ore_colors", false, "Use JAOPCA ore colors as a fallback for the X-Ray Visor. May cause significant FPS drops while using the X-Ray visor.");
	}
}
