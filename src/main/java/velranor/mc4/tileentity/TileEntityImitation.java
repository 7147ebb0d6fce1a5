/*
 * Holds the block state that an imitation block copies and keeps it in step between the server,
 * clients and saves. setBlockstate stores a state and pushes it out through mark. setTag and
 * getTag are the one write and read path for the save, update-tag and update-packet hooks, all
 * under the "imitate" key. Rotation and mirroring transform the copied state, and the client-only
 * pulse field holds a deadline measured against ClientState.unPausedTicks.
 */
package velranor.mc4.tileentity;

import velranor.mc4.blocks.BlockImitation;
import velranor.mc4.client.ClientState;
import velranor.mc4.config.ConfigOptions;
import velranor.mc4.util.Utils;

import net.minecraft.block.state.IBlockState;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.crash.ICrashReportDetail;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityImitation extends TileEntity {

	private IBlockState imitateState;

	/**
	 * Holds the last pass seen by shouldRenderInPass and is overwritten on each call.
	 */
	public int renderpass = 0;
	
	@SideOnly(Side.CLIENT)
	private int pulseTicks;
	
	public TileEntityImitation() {}

	public void setBlockstate(IBlockState state)
	{
		setBlockstateNoUpdate(state);
		mark();
	}

	@SideOnly(Side.CLIENT)
	public int getPulseTicks()
	{
		// Returns the ticks left in the pulse. For example, a pulse at tick 100 with a duration of
		// 40 stores 140, so at tick 120 this returns 20; it goes negative once the pulse is over.
		return pulseTicks - ClientState.unPausedTicks;
	}
	
	@SideOnly(Side.CLIENT)
	public void onPulsed()
	{
		pulseTicks = ClientState.unPausedTicks + ConfigOptions.INSTANCE.pulseRadarDuration.val;
	}
	
	public void mark()
	{
		// Marks the chunk as changed so the new state gets saved.
		field_145850_b.func_175646_b(field_174879_c, this);
		if (!field_145850_b.field_72995_K)
		{
			SPacketUpdateTileEntity p = func_189518_D_();
			for (EntityPlayer player: field_145850_b.field_73010_i)
			{
				// 4096 is 64 squared, so only server-side players within 64 blocks get the packet.
				if (player instanceof EntityPlayerMP && player.func_174818_b(field_174879_c) < 4096) ((EntityPlayerMP) player).field_71135_a.func_147359_a(p);
			}
		}
	}

	public void setBlockstateNoUpdate(IBlockState state)
	{
		// Null, air and other imitation blocks are all stored as null, so an imitation never
		// copies nothing or another imitation.
		if (state != null && state.func_177230_c() != Blocks.field_150350_a && !(state.func_177230_c() instanceof BlockImitation)) this.imitateState = state;
		else this.imitateState = null;
	}

	public IBlockState getBlockState()
	{
		return imitateState;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean shouldRenderInPass(int pass)
	{
		renderpass = pass;
		return pass == 0 || pass == 1;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double func_145833_n()
	{
		return 65536.0D;
	}

	protected NBTTagCompound setTag(NBTTagCompound tag)
	{
		// A null state is written as "air", so the key is always present.
		tag.func_74778_a("imitate", imitateState == null ? "air" : imitateState.toString());
		return tag;
	}

	protected NBTTagCompound getTag(NBTTagCompound tag)
	{
		// Clears the state first, so a tag without the key leaves no stale state behind.
		imitateState = null;
		if (tag.func_74764_b("imitate")) setBlockstateNoUpdate(Utils.getBlockState(tag.func_74779_i("imitate")));
		return tag;
	}

	@Override
    public SPacketUpdateTileEntity func_189518_D_() 
    {
    	NBTTagCompound tag = setTag(new NBTTagCompound());
        return new SPacketUpdateTileEntity(field_174879_c, 3, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) 
    {
    	getTag(pkt.func_148857_g());
    }

    @Override
    public NBTTagCompound func_189517_E_()
    {
    	return setTag(super.func_189517_E_());
    }

    @Override
    public void handleUpdateTag(NBTTagCompound tag) 
    {
    	super.handleUpdateTag(tag);
    	getTag(tag);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) 
    {
    	tag = super.func_189515_b(tag);
    	setTag(tag);
    	return tag;
    }

    @Override
    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        getTag(tag);
    }

	@Override
	public boolean canRenderBreaking()
	{
		return true;
	}

	public void func_189667_a(Rotation rotationIn)
	{
		// Null stays null; otherwise the copied state turns with the structure.
		if (imitateState != null) imitateState = imitateState.func_185907_a(rotationIn);
	}

	public void func_189668_a(Mirror mirrorIn)
	{
		if (imitateState != null) imitateState = imitateState.func_185902_a(mirrorIn);
	}

	@Override
    public void func_145828_a(CrashReportCategory reportCategory)
    {
        super.func_145828_a(reportCategory);
        // Adds the detail only while a state is held.
        if (imitateState != null) reportCategory.func_189529_a("Imitating", new ICrashReportDetail<String>()
    	{
            public String call() throws Exception
            {
                return imitateState.toString();
            }
        });
    }
}
