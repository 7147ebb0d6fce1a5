// Stand-in for the loader's lifecycle event base (net.minecraftforge.fml.common.event.FMLEvent): plain, see README.
package net.minecraftforge.fml.common.event;

public class FMLEvent
{
}
