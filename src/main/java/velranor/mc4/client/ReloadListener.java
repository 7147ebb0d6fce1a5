/*
 * Re-runs the mod's client-side loaders on every resource reload, whichever resource types
 * changed. The phazon step reads every phazon_atlas_textures.txt across all resource domains, one
 * texture name per line.
 */
package velranor.mc4.client;

import velranor.mc4.api.logbook.LogBook;
import velranor.mc4.api.util.FileUtils;
import velranor.mc4.client.util.ClientUtil;
import velranor.mc4.util.Constants;
import velranor.mc4.util.GameruleUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.resource.IResourceType;
import net.minecraftforge.client.resource.ISelectiveResourceReloadListener;

public class ReloadListener implements ISelectiveResourceReloadListener
{
	@Override
	public void onResourceManagerReload(IResourceManager resourceManager, Predicate<IResourceType> resourcePredicate)
	{
		LogBook.LOGBOOK.load();
		GameruleUtil.loadDefaults();
		loadPhazonTextures();
		ClientUtil.reloadObjModels();
	}
	
	public static void loadPhazonTextures()
	{
		// Cleared first so that names from removed resource packs do not survive a reload.
		ClientState.PHAZON_TEXTURE_NAMES.clear();
		IResourceManager manager = Minecraft.func_71410_x().func_110442_L();
		Set<String> domains = manager.func_135055_a();
		for (String domain : domains)
		{
			try
			{
				// Every pack that provides this file in the domain is read; a domain without the
				// file throws IOException, and that domain is skipped.
				manager.func_135056_b(new ResourceLocation(domain, "phazon_atlas_textures.txt")).forEach(res ->
				{
					try
					{
						addPhazonTextures(res.func_110527_b(), domain);
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					// Runs whether or not reading failed.
					FileUtils.closeSafe(res);
				});
			}
			catch (IOException e) {}
		}
	}
	
	public static void addPhazonTextures(InputStream in, String domain) throws IOException
	{
		String text = FileUtils.readText(in);
		for (String line : text.split("\n"))
		{
			line = line.replace(Constants.CR, "").trim();
			int indComment = line.indexOf('#');
			// Text after '#' is a comment; for example the line "blocks/ore  # glow" in domain x
			// becomes "x:blocks/ore".
			if (indComment >= 0) line = line.substring(0, indComment).trim();
			if (line.length() > 0)
			{
				// A name that already has a domain is kept as written; a repeated name is added
				// only once.
				if (line.indexOf(':') < 0) line = domain + ":" + line;
				if (!ClientState.PHAZON_TEXTURE_NAMES.contains(line)) ClientState.PHAZON_TEXTURE_NAMES.add(line);
			}
		}
	}
}
