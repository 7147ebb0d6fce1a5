/*
 * A vertical machine block with one variant, PIRATE, whose serialized name is "pirate". Every
 * placed block gets a new pirate press tile entity.
 */
package velranor.mc4.blocks.machine;

import velranor.mc4.tileentity.machine.press.TileEntityPressPirate;
import velranor.mechanimation.blocks.machine.IMachineVariant;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IStringSerializable;
import net.minecraft.world.World;

/**
 * Upright press; its one variant is the pirate press.
 */
public class BlockPress extends BlockVerticalMachineBase<TileEntityPressPirate, BlockPress.EnumVariant>
{
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// meta is ignored, since there is only one variant to choose.
		return new TileEntityPressPirate();
	}

	public static enum EnumVariant implements IMachineVariant<TileEntityPressPirate>, IStringSerializable
	{
		PIRATE;

		@Override
		public String func_176610_l()
		{
			return "pirate";
		}
	}
}
