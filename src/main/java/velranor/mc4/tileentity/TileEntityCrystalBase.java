/*
 * Base for crystal tile entities whose mode drives three growth values. Each value eases by 0.05
 * per tick toward 1 or 0, and its previous value is kept for interpolation. Any mode other than 1
 * counts up a timer and reverts to 1 after 1200 ticks. All fields go through writeTag and readTag
 * for saving, the chunk update tag and the data packet. Subclasses react through onModeChanged,
 * which is called on setMode, on reversion and on each read once a position exists.
 */
package velranor.mc4.tileentity;

import velranor.mc4.Main;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class TileEntityCrystalBase extends TileEntity implements ITickable
{
	/**
	 * Mode thresholds: size grows for any mode above 0, size2 for 2 or more, and size3 only for 3.
	 */
	public byte mode = 1;
	public float size = 1f;
	public float prevSize = 1f;
	public float size2 = 0f;
	public float prevSize2 = 0f;
	public float size3 = 0f;
	public float prevSize3 = 0f;
	public short timer = 0;
	
    @SideOnly(Side.CLIENT)
    public boolean shouldRenderInPass(int pass)
    {
        // Renders in pass 0 when isViveCraft is set and in pass 1 otherwise.
        return pass == (Main.isViveCraft ? 0 : 1);
    }
	
	@Override
	public void func_73660_a()
	{
		// The previous value is captured before the step so a renderer can blend prev and current.
		this.prevSize = this.size;
		if (this.size < 1f && this.mode > 0)
		{
			// The double step is narrowed back to float, taking about 20 ticks from 0 to 1. The
			// clamp that follows absorbs rounding overshoot.
			this.size += 0.05d;
		}
		if (this.size > 0f && this.mode == 0)
		{
			this.size -= 0.05d;
		}
		this.size = MathHelper.func_76131_a(this.size, 0f, 1f);
		this.prevSize2 = this.size2;
		if (this.size2 < 1f && this.mode >= 2)
		{
			this.size2 += 0.05d;
		}
		if (this.size2 > 0f && this.mode < 2)
		{
			this.size2 -= 0.05d;
		}
		this.size2 = MathHelper.func_76131_a(this.size2, 0f, 1f);
		this.prevSize3 = this.size3;
		if (this.size3 < 1f && this.mode == 3)
		{
			this.size3 += 0.05d;
		}
		if (this.size3 > 0f && this.mode < 3)
		{
			this.size3 -= 0.05d;
		}
		this.size3 = MathHelper.func_76131_a(this.size3, 0f, 1f);
		if (this.mode != 1)
		{
			this.timer++;
			// 1200 ticks is 60 seconds at 20 ticks per second. Reverting resets the timer and
			// notifies the subclass.
			if (this.timer >= 1200)
			{
				this.timer = 0;
				this.mode = 1;
				this.onModeChanged();
			}
		}
	}
	
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox()
    {
        // The render box reaches 5 blocks past the crystal on every side, 11 blocks in all, so the
        // grown crystal is not culled early.
        return new AxisAlignedBB
        (
        	this.field_174879_c.func_177958_n() - 5,
        	this.field_174879_c.func_177956_o() - 5,
        	this.field_174879_c.func_177952_p() - 5,
        	this.field_174879_c.func_177958_n() + 5 + 1,
        	this.field_174879_c.func_177956_o() + 5 + 1,
        	this.field_174879_c.func_177952_p() + 5 + 1
        );
    }

    @SideOnly(Side.CLIENT)
    public double func_145833_n()
    {
        // Squared render distance of 256 blocks.
        return 256D * 256D;
    }
    
	@Override
    public SPacketUpdateTileEntity func_189518_D_()
    {
        // The packet carries the base tile data plus this class's fields. readTag applies them on
        // the client in onDataPacket.
        NBTTagCompound tag = this.writeTag(super.func_189515_b(new NBTTagCompound()));
        return new SPacketUpdateTileEntity(this.field_174879_c, 3, tag);
    }
    
	@Override
    public void onDataPacket(NetworkManager networkManager, SPacketUpdateTileEntity packet)
    {
        this.readTag(packet.func_148857_g());
    }

	@Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag)
    {
        return this.writeTag(super.func_189515_b(tag));
    }

	@Override
    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        this.readTag(tag);
    }
	
	public NBTTagCompound writeTag(NBTTagCompound tag)
	{
		tag.func_74776_a("size", this.size);
		tag.func_74776_a("prevSize", this.prevSize);
		tag.func_74776_a("size2", this.size2);
		tag.func_74776_a("prevSize2", this.prevSize2);
		tag.func_74776_a("size3", this.size3);
		tag.func_74776_a("prevSize3", this.prevSize3);
		tag.func_74777_a("timer", this.timer);
		tag.func_74774_a("mode", this.mode);
		return tag;
	}
	
	public void readTag(NBTTagCompound tag)
	{
		this.size = tag.func_74760_g("size");
		this.prevSize = tag.func_74760_g("prevSize");
		this.size2 = tag.func_74760_g("size2");
		this.prevSize2 = tag.func_74760_g("prevSize2");
		this.size3 = tag.func_74760_g("size3");
		this.prevSize3 = tag.func_74760_g("prevSize3");
		this.timer = tag.func_74765_d("timer");
		this.mode = tag.func_74771_c("mode");
		// onModeChanged runs only once a position is known, because subclasses read the world at
		// that position.
		if (this.field_174879_c != null)
		{
			this.onModeChanged();
		}
	}

	@Override
    public NBTTagCompound func_189517_E_()
    {
        return this.writeTag(super.func_189517_E_());
    }
 
	@Override
    public void handleUpdateTag(NBTTagCompound tag)
    {
        super.handleUpdateTag(tag);
        this.readTag(tag);
    }
	
	public byte getMode()
	{
		return this.mode;
	}
	
	public void setMode(byte mode)
	{
		this.mode = mode;
		// Resetting the timer restarts the 1200-tick countdown to mode 1.
		this.timer = 0;
		this.onModeChanged();
	}
	
	public abstract void onModeChanged();
}
