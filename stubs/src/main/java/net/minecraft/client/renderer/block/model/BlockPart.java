// Stand-in for a part of a block model (net.minecraft.client.renderer.block.model.BlockPart): plain, see README.
package net.minecraft.client.renderer.block.model;

public class BlockPart
{
}
