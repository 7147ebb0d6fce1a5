// Stand-in for the loader's jar resource pack (net.minecraftforge.fml.client.FMLFileResourcePack): plain, see README.
package net.minecraftforge.fml.client;

public class FMLFileResourcePack
{
}
