// Stand-in for the loader's folder resource pack (net.minecraftforge.fml.client.FMLFolderResourcePack): plain, see README.
package net.minecraftforge.fml.client;

public class FMLFolderResourcePack
{
}
