/*
 * Hooks JAOPCA compatibility into FML startup. Pre-initialization loads the JAOPCA config and adds
 * seven names to OreFinder's CONTAINING_BLACKLIST; post-initialization registers XRayColorsJAOPCA
 * with BlockProperties only when the config option is on. The config must be loaded in pre-init,
 * because post-init reads its value.
 */
package velranor.mc4.compat.jaopca;

import velranor.api.core.IFMLEventHandler;
import velranor.mc4.api.properties.BlockProperties;

import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import thelm.jaopca.ore.OreFinder;

public class JAOPCACompat implements IFMLEventHandler
{
	public static final JAOPCACompat INSTANCE = new JAOPCACompat();

	@Override
	public void onPreInitialization(FMLPreInitializationEvent event)
	{
		ConfigJAOPCA.INSTANCE.loadConfig();
		// These are fixed strings added on every pre-init; none come from the config.
		OreFinder.CONTAINING_BLACKLIST.add("Phazon");
		OreFinder.CONTAINING_BLACKLIST.add("RedPhazon");
		OreFinder.CONTAINING_BLACKLIST.add("Bomb");
		OreFinder.CONTAINING_BLACKLIST.add("Missile");
		OreFinder.CONTAINING_BLACKLIST.add("SuperMissile");
		OreFinder.CONTAINING_BLACKLIST.add("PowerBomb");
		OreFinder.CONTAINING_BLACKLIST.add("ShipMissile");
	}

	@Override
	public void onPostInitialization(FMLPostInitializationEvent event)
	{
		// When the option is off, no JAOPCA color source is registered at all, so its lookup cost
		// is never paid.
		if (ConfigJAOPCA.INSTANCE.useJAOPCAOreColors.val) BlockProperties.registerXRayColors(new XRayColorsJAOPCA());
	}
}
