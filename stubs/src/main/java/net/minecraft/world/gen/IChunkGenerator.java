// Stand-in for the game's chunk generator (net.minecraft.world.gen.IChunkGenerator): plain, see README.
package net.minecraft.world.gen;

public interface IChunkGenerator
{
}
