/*
 * Maps a ResourceLocation to a File at data/<subfolder>/ plus the location's two name parts, under
 * a directory obtained from the running server, and returns null when ResourceLoader has no
 * server.
 */
package velranor.mc4.api.util;

import velranor.api.data.ResourceLoader;

import java.io.File;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;

public class WorldResourceManager
{
	public static File getResource(ResourceLocation resource, String subfolder)
	{
		MinecraftServer server = ResourceLoader.getServer();
		if (server != null) return new File(server.func_130014_f_().func_72860_G().func_75765_b(), "data/" + subfolder + "/" + resource.func_110624_b() + "/" + resource.func_110623_a());
		return null;
	}
}
