/*
 * Adds a reform delay (default 100) to the imitation tile entity, saved and loaded under
 * "reformTime" alongside the parent's tag data; the loaded value is not clamped.
 */
package velranor.mc4.tileentity;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntityBreakableBlock extends TileEntityImitation
{
	public short reformTime = 100;

	@Override
    protected NBTTagCompound setTag(NBTTagCompound tag)
	{
		tag = super.setTag(tag);
		tag.func_74777_a("reformTime", this.reformTime);
		return tag;
	}

	@Override
    protected NBTTagCompound getTag(NBTTagCompound tag)
	{
		tag = super.getTag(tag);
		this.reformTime = tag.func_74765_d("reformTime");
		return tag;
	}
}
