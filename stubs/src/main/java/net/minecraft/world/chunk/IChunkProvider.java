// Stand-in for the game's chunk provider (net.minecraft.world.chunk.IChunkProvider): plain, see README.
package net.minecraft.world.chunk;

/**
 * Declares no methods here, unlike the game.
 */
public interface IChunkProvider
{
}
