/*
 * Machine item that chooses its placement orientation from the clicked face and where on that face
 * it was hit, then hands the side, the chosen front and the fallback to
 * EnumOrientation.getOrientation.
 */
package velranor.mc4.items;

import velranor.mechanimation.blocks.IBlockMachine;
import velranor.mechanimation.items.ItemMachine;
import velranor.mechanimation.util.EnumOrientation;

import net.minecraft.block.Block;
import net.minecraft.util.EnumFacing;

public class ItemDoor2X2<T extends Block & IBlockMachine> extends ItemMachine<T>
{
	public ItemDoor2X2(T block)
	{
		super(block);
	}
	
	public ItemDoor2X2(T block, boolean useRegistryNameModel)
	{
		super(block, useRegistryNameModel);
	}

	@Override
	public EnumOrientation getOrientation(EnumFacing side, float hitX, float hitY, float hitZ, EnumOrientation def)
	{
		// Subtracting .5 centres the hit point on the block, so the sign of each offset shows
		// which half was hit.
		hitX -= .5f;
		hitY -= .5f;
		hitZ -= .5f;
		EnumFacing front;
		switch (side)
		{
		case DOWN:
		case UP:
			// On the top and bottom faces, a larger X offset makes the front follow the sign of Z,
			// and the reverse also holds; ties take the first branch. For example, offsets X 0.4
			// and Z -0.1 give NORTH.
			if (Math.abs(hitX) >= Math.abs(hitZ)) front = hitZ >= 0 ? EnumFacing.SOUTH : EnumFacing.NORTH;
			else front = hitX >= 0 ? EnumFacing.EAST : EnumFacing.WEST;
			break;
		case EAST:
		case WEST:
			// On east and west faces, Z and Y are compared the same way. Offsets Z 0.3 and Y 0.1
			// give UP.
			if (Math.abs(hitZ) >= Math.abs(hitY)) front = hitY >= 0 ? EnumFacing.UP : EnumFacing.DOWN;
			else front = hitZ >= 0 ? EnumFacing.SOUTH : EnumFacing.NORTH;
			break;
		case NORTH:
		case SOUTH:
			// On north and south faces, X and Y are compared. Offsets X 0.1 and Y -0.3 give EAST,
			// because Y dominates.
			if (Math.abs(hitX) >= Math.abs(hitY)) front = hitY >= 0 ? EnumFacing.UP : EnumFacing.DOWN;
			else front = hitX >= 0 ? EnumFacing.EAST : EnumFacing.WEST;
			break;
		default:
			front = side;
			break;
		}
		return EnumOrientation.getOrientation(side, front, def);
	}
}
