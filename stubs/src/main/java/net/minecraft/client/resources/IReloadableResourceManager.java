// Stand-in for the reloadable resource manager (net.minecraft.client.resources.IReloadableResourceManager): plain, see README.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager
{
	void func_110542_a(IResourceManagerReloadListener listener);
}
