/*
 * Ignores the predicate, so every reload of the resource manager, whatever resource types it
 * covers, triggers Loader.INSTANCE.reload().
 */
package velranor.api.mcms.client;

import velranor.api.mcms.util.Loader;

import java.util.function.Predicate;

import net.minecraft.client.resources.IResourceManager;
import net.minecraftforge.client.resource.IResourceType;
import net.minecraftforge.client.resource.ISelectiveResourceReloadListener;

public class ReloadListener implements ISelectiveResourceReloadListener
{
	@Override
	public void onResourceManagerReload(IResourceManager resourceManager, Predicate<IResourceType> resourcePredicate)
	{
		Loader.INSTANCE.reload();
	}
}
