// Stand-in for the loader's selective reload listener (net.minecraftforge.client.resource.ISelectiveResourceReloadListener): plain, see README.
package net.minecraftforge.client.resource;

import java.util.function.Predicate;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;

/** A reload listener told which kinds of resources are reloading; a plain reload reloads every kind. */
public interface ISelectiveResourceReloadListener extends IResourceManagerReloadListener
{
	@Override
	default void func_110549_a(IResourceManager resourceManager)
	{
		this.onResourceManagerReload(resourceManager, type -> true);
	}

	void onResourceManagerReload(IResourceManager resourceManager, Predicate<IResourceType> resourcePredicate);
}
