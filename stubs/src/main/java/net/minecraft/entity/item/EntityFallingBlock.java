// Stand-in for the game's falling block entity (net.minecraft.entity.item.EntityFallingBlock): plain, see README.
package net.minecraft.entity.item;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Unlike the game's, the state argument is dropped and only Time and tile data are saved.
 */
public class EntityFallingBlock extends Entity
{
	public int field_145812_b;
	public NBTTagCompound field_145810_d;

	public EntityFallingBlock(World world, double x, double y, double z, IBlockState state)
	{
		super(world);
		func_70105_a(0.98F, 0.98F);
		func_70107_b(x, y + (1.0F - field_70131_O) / 2.0F, z);
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74768_a("Time", field_145812_b);
		if (field_145810_d != null) compound.func_74782_a("TileEntityData", field_145810_d);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		this.field_145812_b = compound.func_74762_e("Time");
		if (compound.func_150297_b("TileEntityData", 10)) this.field_145810_d = compound.func_74775_l("TileEntityData");
	}
}
