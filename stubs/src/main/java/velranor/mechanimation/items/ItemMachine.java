// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.items;

import velranor.mechanimation.blocks.IBlockMachine;
import velranor.mechanimation.util.EnumOrientation;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;

/**
 * The item of a machine block; it works out the machine's orientation from where it is placed.
 */
public class ItemMachine<T extends Block & IBlockMachine> extends ItemBlock
{
	/** Whether the item's model is named by the registry name alone. */
	public final boolean useRegistryNameModel;

	public ItemMachine(T block)
	{
		this(block, false);
	}

	public ItemMachine(T block, boolean useRegistryNameModel)
	{
		super(block);
		this.useRegistryNameModel = useRegistryNameModel;
	}

	/**
	 * The orientation for a placement on the given side: its up is that side, its forward is def's
	 * when they are at right angles, else def itself.
	 */
	public EnumOrientation getOrientation(EnumFacing side, float hitX, float hitY, float hitZ, EnumOrientation def)
	{
		return EnumOrientation.getOrientation(side, def.forward, def);
	}
}
