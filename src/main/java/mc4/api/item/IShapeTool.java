/*
 * Item stacks that store a BoundingShape under the "shape" key of their NBT tag.
 */
package mc4.api.item;

import mc4.api.shape.BoundingShape;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public interface IShapeTool
{
	public default BoundingShape getShape(ItemStack stack)
	{
		NBTTagCompound tag = stack.func_77978_p();
		// A stack with no tag has no shape, so this returns null.
		if(tag != null)
		{
			NBTTagCompound shapeTag = tag.func_74775_l("shape");
			if(shapeTag != null)
			{
				return BoundingShape.constructFromNBT(shapeTag);
			}
		}
		return null;
	}
	
	public boolean canAcceptShape(ItemStack stack, BoundingShape shape);
	
	public default void setShape(ItemStack stack, BoundingShape shape)
	{
		NBTTagCompound tag = stack.func_77978_p();
		// A stack with no tag gets a new empty one before the shape is written.
		if(tag == null)
		{
			tag = new NBTTagCompound();
			stack.func_77982_d(tag);
		}
		
		NBTTagCompound shapeTag = new NBTTagCompound();
		shape.saveToNBT(shapeTag);
		// This overwrites any shape stored earlier under the same key.
		tag.func_74782_a("shape", shapeTag);
	}
}
