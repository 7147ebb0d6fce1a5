/*
 * While size is above 0, each tick sets the atmospheric alignment of every living entity within
 * 5.5 × size blocks of the block centre. The value is −1 inside the inner radius 5.5 × size2 and 0
 * elsewhere. onModeChanged switches the crystal stand between the dark and super-dark parts, or
 * resends the tile packet when the part already matches. isInside uses the same outer sphere.
 */
package velranor.mc4.tileentity;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4DarkAura;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.blocks.BlockCrystalStand;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class TileEntityDarkCrystal extends TileEntityCrystalBase implements IMC4DarkAura
{

	@Override
	public void func_73660_a()
	{
		if (this.size > 0f)
		{
			// A cube query narrows candidates, and the exact distance check then limits them to a
			// sphere; size 0.5 gives a radius of 2.75.
			double size = this.size * 5.5d;
        	double x = this.field_174879_c.func_177958_n() + 0.5d;
        	double y = this.field_174879_c.func_177956_o() + 0.5d;
        	double z = this.field_174879_c.func_177952_p() + 0.5d;
            List<EntityLivingBase> list = this.field_145850_b.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(x - size, y - size, z - size, x + size, y + size, z + size));
            for (EntityLivingBase entity : list)
            {
            	double dis;
            	if ((dis = entity.func_70011_f(x, y, z)) <= size)
            	{
                	double size2 = this.size2 * 5.5d;
            		IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
            		if (mc4Entity != null)
            		{
            			mc4Entity.atmosphericAlignment().set(size2 > 0d && dis <= size2 ? -1f : 0f, 0);
            		}
            	}
            }
		}
		super.func_73660_a();
	}
	
	@Override
	public void onModeChanged()
	{
		// The world can be unset while the tile is still being loaded, so nothing is changed yet.
		if (this.field_145850_b == null) return;
		IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
		if (state.func_177230_c() instanceof BlockCrystalStand)
		{
			BlockCrystalStand.EnumPart part = state.func_177229_b(BlockCrystalStand.PART);
			// Mode 3 selects the super-dark part; every other mode selects the plain dark part.
			if (this.mode == (byte) 3)
			{
				if (part != BlockCrystalStand.EnumPart.SUPER_DARK_CRYSTAL)
				{
		    		this.field_145850_b.func_175656_a(this.field_174879_c, state.func_177226_a(BlockCrystalStand.PART, BlockCrystalStand.EnumPart.SUPER_DARK_CRYSTAL));
			        // After the block state change, this instance is validated and put back at the
			        // position so it stays the tile there.
			        this.func_145829_t();
			        this.field_145850_b.func_175690_a(this.field_174879_c, this);
				}
				else if (!this.field_145850_b.field_72995_K)
				{
					// On the server, when the part already matches, only the packet is resent, to
					// players within 64 blocks (squared distance below 4096), so clients learn the
					// new mode.
					SPacketUpdateTileEntity packet = this.func_189518_D_();
	                for (EntityPlayer player : this.field_145850_b.field_73010_i)
	                {
	                    if (player instanceof EntityPlayerMP && player.func_174818_b(this.field_174879_c) < 64D * 64D)
	                    {
	                        ((EntityPlayerMP) player).field_71135_a.func_147359_a(packet);
	                    }
	                }
				}
			}
			else if (part != BlockCrystalStand.EnumPart.DARK_CRYSTAL)
			{
	    		this.field_145850_b.func_175656_a(this.field_174879_c, state.func_177226_a(BlockCrystalStand.PART, BlockCrystalStand.EnumPart.DARK_CRYSTAL));
		        this.func_145829_t();
		        this.field_145850_b.func_175690_a(this.field_174879_c, this);
			}
			else if (!this.field_145850_b.field_72995_K)
			{
				SPacketUpdateTileEntity packet = this.func_189518_D_();
                for (EntityPlayer player : this.field_145850_b.field_73010_i)
                {
                    if (player instanceof EntityPlayerMP && player.func_174818_b(this.field_174879_c) < 64D * 64D)
                    {
                        ((EntityPlayerMP) player).field_71135_a.func_147359_a(packet);
                    }
                }
			}
		}
	}

	@Override
	public boolean isInside(EntityLivingBase entity)
	{
		// Size zero or below means no entity counts as inside.
		if (this.size <= 0f) return false;
    	double x = this.field_174879_c.func_177958_n() + 0.5d;
    	double y = this.field_174879_c.func_177956_o() + 0.5d;
    	double z = this.field_174879_c.func_177952_p() + 0.5d;
		return entity.func_70011_f(x, y, z) <= 5.5d * this.size;
	}
}
