/*
 * Decorative grapple-hook block with three model variants stored in its metadata. The same
 * metadata sets the item subtype, the creative-tab entries and the dropped item. Targeting that is
 * not in seeker mode gets a single grapple lock-on point above the block's centre, and seeker
 * targeting gets none.
 */
package velranor.mc4.blocks;

import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.lockon.ILockable;
import velranor.mc4.api.lockon.LockData;
import velranor.mc4.api.lockon.LockDataGrapple;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockGrappleHook extends Block implements ILockable, IItemSubtyped
{
	public static final PropertyEnum<EnumModel> MODEL = PropertyEnum.func_177709_a("model", EnumModel.class);
	/**
	 * A post 0.6 wide, centred in x and z, reaching from the floor to 0.9 high.
	 */
	protected static final AxisAlignedBB HOOK_AABB = new AxisAlignedBB(0.2, 0.0, 0.2, 0.8, 0.9, 0.8);

	public BlockGrappleHook()
	{
		super(Material.field_151573_f);
		// The default variant is PRIME_1, which is also the fallback for bad metadata.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(MODEL, EnumModel.PRIME_1));
		this.setHarvestLevel("pickaxe", 3);
		this.func_149711_c(5F);
		this.func_149752_b(10);
		this.func_149647_a(MC4Tabs.DECORATIONS);
		this.func_149672_a(SoundType.field_185852_e);
	}

	/** Get the block's state from the passed metadata. */
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Out-of-range metadata (negative, or 3 and above) falls back to PRIME_1 instead of
		// throwing.
		if (meta < 0 || meta >= EnumModel.values().length) meta = 0;
		return this.func_176223_P().func_177226_a(MODEL, EnumModel.values()[meta]);
	}

	@Override
	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
	{
		// One stack per variant, with metadata equal to the variant's ordinal: 0, 1 and 2.
		for (int i = 0; i < EnumModel.values().length; ++i) items.add(new ItemStack(this, 1, i));
	}

	/** Convert the given BlockState into metadata for this Block */
	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(MODEL).ordinal();
	}

	/**
	 * The dropped item keeps the variant's metadata, so the model survives breaking and
	 * re-placing.
	 */
	@Override
	public int func_180651_a(IBlockState state)
	{
		return this.func_176201_c(state);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, MODEL);
	}

	/**
	 * Seekers get an empty array; otherwise the single point is at index 0, matching id 0 in the
	 * lookup below.
	 */
	@Override
	public LockData[] getLockonPoints(EntityPlayer player, VisorType visormode, boolean seeker, BlockPos blockPos, IBlockState blockState)
	{
		return seeker ? new LockData[0] : new LockData[] { getLockonPoint(blockPos) };
	}

	@Override
	public LockData getLockonPoint(EntityPlayer player, VisorType visormode, boolean seeker, BlockPos blockPos, IBlockState blockState, byte id)
	{
		return !seeker && id == 0 ? this.getLockonPoint(blockPos) : null;
	}

	/**
	 * The point sits at the block's horizontal centre and 0.3125 up: position (10, 64, -3) gives
	 * (10.5, 64.3125, -2.5).
	 */
	public LockData getLockonPoint(BlockPos blockPos)
	{
		return new LockDataGrapple(blockPos.func_177958_n() + 0.5, blockPos.func_177956_o() + 0.3125, blockPos.func_177952_p() + 0.5);
	}

	@Override
	public void onLock(EntityPlayer player, VisorType visormode, boolean seeker, BlockPos blockPos, IBlockState blockState, LockOn lock)
	{}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149662_c(IBlockState blockState)
	{
		return false;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return HOOK_AABB;
	}

	/**
	 * The serialized name serves both as the blockstate variant value and as the item subtype
	 * string.
	 */
	public static enum EnumModel implements IStringSerializable
	{
		PRIME_1("prime_1"),
		PRIME_2("prime_2"),
		PRIME_3("prime_3");

		private final String name;

		EnumModel(final String name)
		{
			this.name = name;
		}

		@Override
		public String toString()
		{
			return name;
		}

		@Override
		public String func_176610_l()
		{
			return name;
		}
	}

	@Override
	public void tickLockon(EntityPlayer player, IMC4Player mc4Player, BlockPos blockPos, IBlockState blockState, byte id, int tick)
	{}

	@Override
	public String getSubtype(int meta)
	{
		if (meta < 0 || meta >= EnumModel.values().length) meta = 0;
		return EnumModel.values()[meta].func_176610_l();
	}

	/**
	 * Inverse of getSubtype: "prime_2" gives 1, and an unknown name gives -1.
	 */
	@Override
	public int getMeta(String subtype)
	{
		for (EnumModel model : EnumModel.values()) if (model.func_176610_l().equals(subtype)) return model.ordinal();
		return -1;
	}
}
