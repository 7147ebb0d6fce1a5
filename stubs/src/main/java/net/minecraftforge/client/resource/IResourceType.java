// Stand-in for the loader's resource type (net.minecraftforge.client.resource.IResourceType): plain, see README.
package net.minecraftforge.client.resource;

public interface IResourceType
{
}
