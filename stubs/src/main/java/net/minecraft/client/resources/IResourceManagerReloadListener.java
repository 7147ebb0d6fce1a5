// Stand-in for a resource reload listener (net.minecraft.client.resources.IResourceManagerReloadListener): plain, see README.
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener
{
	void func_110549_a(IResourceManager resourceManager);
}
