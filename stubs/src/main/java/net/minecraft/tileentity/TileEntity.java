// Stand-in for the game's tile entity (net.minecraft.tileentity.TileEntity): plain, see README.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** Knows its world and position and writes and reads its NBT ("id", "x", "y", "z", "ForgeCaps"). */
public abstract class TileEntity
{
	public static final AxisAlignedBB INFINITE_EXTENT_AABB = new AxisAlignedBB(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);

	protected World field_145850_b;
	protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
	protected boolean field_145846_f;
	private final CapabilityDispatcher capabilities;

	public TileEntity()
	{
		this.capabilities = ForgeEventFactory.gatherCapabilities(TileEntity.class, this);
	}

	public World func_145831_w()
	{
		return this.field_145850_b;
	}

	public void func_145834_a(World world)
	{
		this.field_145850_b = world;
	}

	public boolean func_145830_o()
	{
		return this.field_145850_b != null;
	}

	public BlockPos func_174877_v()
	{
		return this.field_174879_c;
	}

	public void func_174878_a(BlockPos pos)
	{
		this.field_174879_c = pos.func_185334_h();
	}

	public void func_145839_a(NBTTagCompound tag)
	{
		this.field_174879_c = new BlockPos(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"));
		if (this.capabilities != null && tag.func_150297_b("ForgeCaps", 10)) this.capabilities.deserializeNBT(tag.func_74775_l("ForgeCaps"));
	}

	public NBTTagCompound func_189515_b(NBTTagCompound tag)
	{
		ResourceLocation id = GameRegistry.getTileEntityName(this.getClass());
		// A class with no registered name gets no "id" here, while the game throws a
		// RuntimeException for it.
		if (id != null) tag.func_74778_a("id", id.toString());
		tag.func_74768_a("x", this.field_174879_c.func_177958_n());
		tag.func_74768_a("y", this.field_174879_c.func_177956_o());
		tag.func_74768_a("z", this.field_174879_c.func_177952_p());
		if (this.capabilities != null) tag.func_74782_a("ForgeCaps", this.capabilities.serializeNBT());
		return tag;
	}

	public void func_189667_a(Rotation rotation)
	{
	}

	public void func_189668_a(Mirror mirror)
	{
	}

	/**
	 * Empty in this stub, while the game marks the chunk dirty and updates comparator output when
	 * a world is set.
	 */
	public void func_70296_d()
	{
	}

	public void func_145829_t()
	{
		this.field_145846_f = false;
	}

	public void func_145843_s()
	{
		this.field_145846_f = true;
	}

	public boolean func_145837_r()
	{
		return this.field_145846_f;
	}

	@Nullable
	public SPacketUpdateTileEntity func_189518_D_()
	{
		return null;
	}

	public NBTTagCompound func_189517_E_()
	{
		return this.func_189515_b(new NBTTagCompound());
	}

	public void handleUpdateTag(NBTTagCompound tag)
	{
		this.func_145839_a(tag);
	}

	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
	{
	}

	public double func_145833_n()
	{
		return 4096.0D;
	}

	public AxisAlignedBB getRenderBoundingBox()
	{
		// This is always the one-block cube, while Forge's default starts from
		// INFINITE_EXTENT_AABB and narrows it according to the block.
		return new AxisAlignedBB(this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), this.field_174879_c.func_177958_n() + 1, this.field_174879_c.func_177956_o() + 1, this.field_174879_c.func_177952_p() + 1);
	}

	public boolean shouldRenderInPass(int pass)
	{
		return pass == 0;
	}

	public boolean canRenderBreaking()
	{
		// This is fixed at false, while Forge returns true for chests, ender chests, signs and
		// skulls.
		return false;
	}

	public void func_145828_a(CrashReportCategory category)
	{
	}

	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		return this.capabilities != null && this.capabilities.hasCapability(capability, facing);
	}

	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		return this.capabilities == null ? null : this.capabilities.getCapability(capability, facing);
	}
}
