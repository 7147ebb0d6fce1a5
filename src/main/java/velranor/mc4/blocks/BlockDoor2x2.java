/*
 * Defines a multiblock door that covers a 2×2 square of block cells and comes in three variants,
 * each backed by its own door tile entity. A static block precomputes, for every EnumOrientation,
 * the boxes used for collision, ray tracing and selection, and the world-facing methods pick from
 * these by the placed tile's orientation, thickness and open state. Shield and hatch choices
 * travel on the item as strings under BlockEntityTag, are copied back onto the item when the block
 * is picked, and are shown in the tooltip. Placing fills the other three cells with
 * DOOR_2X2_MULTIBLOCK parts, and breaking clears those same three cells.
 */
package velranor.mc4.blocks;

import velranor.api.core.blocks.ICustomStateMapper;
import velranor.api.core.client.Translator;
import velranor.mc4.client.renderer.blockhighlight.BlockHighlights;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.tileentity.machine.door.TileEntityDoor;
import velranor.mc4.tileentity.machine.door.TileEntityDoorAether;
import velranor.mc4.tileentity.machine.door.TileEntityDoorElysia;
import velranor.mc4.tileentity.machine.door.TileEntityDoorTallonIV;
import velranor.mc4.util.Utils;
import velranor.mechanimation.blocks.BlockBasicMultiblock;
import velranor.mechanimation.blocks.IBlockMultiblockParent;
import velranor.mechanimation.client.renderer.IBlockHighlight;
import velranor.mechanimation.util.EnumOrientation;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockDoor2x2 extends BlockDoorBase implements ICustomStateMapper, IBlockMultiblockParent
{
	/**
	 * Metadata maps straight to this property, so a variant's ordinal is both its stored meta and
	 * its item damage.
	 */
	public static final PropertyEnum<EnumVariant> VARIANT = PropertyEnum.func_177709_a("variant", EnumVariant.class);

	/**
	 * Frame pieces for each orientation, indexed by EnumOrientation ordinal: 6/16 thick across the
	 * door plane, where BOXES_FRAME_FULL uses the full 16/16.
	 */
	public static final AxisAlignedBB[][] BOXES_FRAME = new AxisAlignedBB[EnumOrientation.values().length][];
	public static final AxisAlignedBB[][] BOXES_FRAME_FULL = new AxisAlignedBB[EnumOrientation.values().length][];
	/**
	 * Door panel box, added only while the door is not OPEN.
	 */
	public static final AxisAlignedBB[] BOXES_DOOR = new AxisAlignedBB[EnumOrientation.values().length];
	/**
	 * Outline boxes covering the whole 2×2 face, thin and full thickness, chosen by the tile's
	 * isFullBlock flag.
	 */
	public static final AxisAlignedBB[] BOXES_SELECTION = new AxisAlignedBB[EnumOrientation.values().length];
	public static final AxisAlignedBB[] BOXES_SELECTION_FULL = new AxisAlignedBB[EnumOrientation.values().length];
	static
	{
		// Every orientation gets the same local layout, rotated by taking left as the cross
		// product of front and up.
		for (int i = 0; i < EnumOrientation.values().length; i++)
		{
			EnumOrientation orientation = EnumOrientation.values()[i];
			Vec3i front = orientation.forward.func_176730_m();
			Vec3i up = orientation.up.func_176730_m();
			Vec3i left = front.func_177955_d(up);
			BOXES_FRAME[i] = new AxisAlignedBB[] {
					makeBox(-1, -8, -3, 18, 0, 6, front, up, left),
					makeBox(-8, 21, -3, 32, 3, 6, front, up, left),
					makeBox(-8, -8, -3, 1, 28, 6, front, up, left),
					makeBox(23, -8, -3, 1, 28, 6, front, up, left),
					makeBox(-7, -8, -3, 2, 10.5, 6, front, up, left),
					makeBox(-5, -8, -3, 2, 7, 6, front, up, left),
					makeBox(-3, -8, -3, 2, 3.5, 6, front, up, left),
					makeBox(21, -8, -3, 2, 10.5, 6, front, up, left),
					makeBox(19, -8, -3, 2, 7, 6, front, up, left),
					makeBox(17, -8, -3, 2, 3.5, 6, front, up, left),
					makeBox(-7, 9.5, -3, 2, 11.5, 6, front, up, left),
					makeBox(-5, 13, -3, 2, 8, 6, front, up, left),
					makeBox(-3, 16.5, -3, 2, 4.5, 6, front, up, left),
					makeBox(21, 9.5, -3, 2, 11.5, 6, front, up, left),
					makeBox(19, 13, -3, 2, 8, 6, front, up, left),
					makeBox(17, 16.5, -3, 2, 4.5, 6, front, up, left)
			};
			BOXES_FRAME_FULL[i] = new AxisAlignedBB[] {
					makeBox(-1, -8, -8, 18, 0, 16, front, up, left),
					makeBox(-8, 21, -8, 32, 3, 16, front, up, left),
					makeBox(-8, -8, -8, 1, 28, 16, front, up, left),
					makeBox(23, -8, -8, 1, 28, 16, front, up, left),
					makeBox(-7, -8, -8, 2, 10.5, 16, front, up, left),
					makeBox(-5, -8, -8, 2, 7, 16, front, up, left),
					makeBox(-3, -8, -8, 2, 3.5, 16, front, up, left),
					makeBox(21, -8, -8, 2, 10.5, 16, front, up, left),
					makeBox(19, -8, -8, 2, 7, 16, front, up, left),
					makeBox(17, -8, -8, 2, 3.5, 16, front, up, left),
					makeBox(-7, 9.5, -8, 2, 11.5, 16, front, up, left),
					makeBox(-5, 13, -8, 2, 8, 16, front, up, left),
					makeBox(-3, 16.5, -8, 2, 4.5, 16, front, up, left),
					makeBox(21, 9.5, -8, 2, 11.5, 16, front, up, left),
					makeBox(19, 13, -8, 2, 8, 16, front, up, left),
					makeBox(17, 16.5, -8, 2, 4.5, 16, front, up, left)
			};
			BOXES_DOOR[i] = makeBox(-7, -8, -2, 30, 29, 4, front, up, left);
			BOXES_SELECTION[i] = makeBox(-8, -8, -3, 32, 32, 6, front, up, left);
			BOXES_SELECTION_FULL[i] = makeBox(-8, -8, -8, 32, 32, 16, front, up, left);
		}
	}

	/**
	 * Converts a box given in sixteenths, relative to the parent cell's centre along the front, up
	 * and left axes, into block-space coordinates. For example, with front +X, up +Y and therefore
	 * left +Z, the selection box (-8,-8,-3,32,32,6) becomes min (0, 0, 5/16) and max (2, 2,
	 * 11/16). That spans two cells forward and two up, matching the three child cells.
	 */
	private static AxisAlignedBB makeBox(double f, double u, double l, double sf, double su, double sl, Vec3i front, Vec3i up, Vec3i left)
	{
		return new AxisAlignedBB(
				(8 + f * front.func_177958_n() + u * up.func_177958_n() + l * left.func_177958_n()) / 16.0,
				(8 + f * front.func_177956_o() + u * up.func_177956_o() + l * left.func_177956_o()) / 16.0,
				(8 + f * front.func_177952_p() + u * up.func_177952_p() + l * left.func_177952_p()) / 16.0,
				(8 + (f + sf) * front.func_177958_n() + (u + su) * up.func_177958_n() + (l + sl) * left.func_177958_n()) / 16.0,
				(8 + (f + sf) * front.func_177956_o() + (u + su) * up.func_177956_o() + (l + sl) * left.func_177956_o()) / 16.0,
				(8 + (f + sf) * front.func_177952_p() + (u + su) * up.func_177952_p() + (l + sl) * left.func_177952_p()) / 16.0);
	}

	/**
	 * Builds one shared model tile per variant. Instance field initialisers run before this body,
	 * so referenceTiles already exists here even though it is declared further down.
	 */
	public BlockDoor2x2()
	{
		for (EnumVariant variant : EnumVariant.values())
		{
			TileEntityDoor<?, ?> renderTile = variant.tile.get();
			renderTile.isModel = true;
			referenceTiles.put(variant, renderTile);
		}
	}

	/**
	 * Reuses the variant's shared reference tile and overwrites its shield and hatch with this
	 * stack's values, so each call replaces whatever the previous stack set.
	 */
	@SideOnly(Side.CLIENT)
	public TileEntity getToRender(ItemStack stack)
	{
		TileEntityDoor<?, ?> door = referenceTiles.get(func_176203_a(stack.func_77973_b().getMetadata(stack)).func_177229_b(VARIANT));
		set(door, stack);
		return door;
	}

	/**
	 * Raw casts let the wildcard-typed enums read from the stack be passed back into the door's
	 * typed setters.
	 */
	public <S extends Enum<S>, H extends Enum<H>> void set(TileEntityDoor<S, H> door, ItemStack stack)
	{
		((TileEntityDoor) door).setShield(getShieldType(stack, door.getAllShields(), door.getNoShield()));
		((TileEntityDoor) door).setHatchType(getHatchType(stack, door.getAllHatches(), door.getNoHatch()));
	}
	
	/**
	 * Reads BlockEntityTag.shieldType only when it is an NBT string (type 8). Any missing tag or
	 * key yields def, and a present name is handed to Utils.getEnum with the allowed values and
	 * def.
	 */
	public Enum<?> getShieldType(ItemStack stack, Enum<?>[] values, Enum<?> def)
	{
		NBTTagCompound tag = stack.func_77978_p();
		if (tag != null)
		{
			tag = tag.func_74775_l("BlockEntityTag");
			if (tag != null)
			{
				if (tag.func_150297_b("shieldType", 8)) return Utils.getEnum(tag.func_74779_i("shieldType"), values, def);
				else return def;
			}
			else return def;
		}
		else return def;
	}
	
	/**
	 * Creates the stack tag and BlockEntityTag when absent and attaches both before writing. The
	 * string is added to the same blockTag object afterwards, so it still ends up on the stack.
	 */
	public void setShieldType(ItemStack stack, Enum<?> shield)
	{
		NBTTagCompound tag = stack.func_77978_p();
		if (tag == null) tag = new NBTTagCompound();
		{
			NBTTagCompound blockTag = tag.func_74775_l("BlockEntityTag");
			if (blockTag == null) blockTag = new NBTTagCompound();
			tag.func_74782_a("BlockEntityTag", blockTag);
			stack.func_77982_d(tag);
			blockTag.func_74778_a("shieldType", shield.name());
		}
	}
	
	/**
	 * Same lookup as getShieldType, but for the hatchType key.
	 */
	public Enum<?> getHatchType(ItemStack stack, Enum<?>[] values, Enum<?> def)
	{
		NBTTagCompound tag = stack.func_77978_p();
		if (tag != null)
		{
			tag = tag.func_74775_l("BlockEntityTag");
			if (tag != null)
			{
				if (tag.func_150297_b("hatchType", 8)) return Utils.getEnum(tag.func_74779_i("hatchType"), values, def);
				else return def;
			}
			else return def;
		}
		else return def;
	}
	
	/**
	 * Same write path as setShieldType, storing the hatch enum's name under hatchType.
	 */
	public void setHatchType(ItemStack stack, Enum<?> hatch)
	{
		NBTTagCompound tag = stack.func_77978_p();
		if (tag == null) tag = new NBTTagCompound();
		{
			NBTTagCompound blockTag = tag.func_74775_l("BlockEntityTag");
			if (blockTag == null) blockTag = new NBTTagCompound();
			tag.func_74782_a("BlockEntityTag", blockTag);
			stack.func_77982_d(tag);
			blockTag.func_74778_a("hatchType", hatch.name());
		}
	}

	/**
	 * Returns the variant's serialized name, such as "aether" for damage 1.
	 */
	public String getName(ItemStack stack)
	{
		return func_176203_a(stack.func_77952_i()).func_177229_b(VARIANT).func_176610_l();
	}

	/**
	 * Adds a line only for a shield or hatch that differs from the door's "none" value. Keys are
	 * lower-cased with Locale.ENGLISH so the translation key does not change with the system
	 * locale.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_190948_a(ItemStack stack, @Nullable World player, List<String> tooltip, ITooltipFlag advanced)
	{
		// No line is added if the metadata somehow has no reference tile.
		TileEntityDoor<?, ?> door = referenceTiles.get(func_176203_a(stack.func_77973_b().getMetadata(stack)).func_177229_b(VARIANT));
		if (door != null)
		{
			Enum<?> shieldType = getShieldType(stack, door.getAllShields(), door.getNoShield());
			if (shieldType != door.getNoShield()) tooltip.add(Translator.translate("lore.door.shield." + shieldType.name().toLowerCase(Locale.ENGLISH)));
			Enum<?> hatchType = getHatchType(stack, door.getAllHatches(), door.getNoHatch());
			if (hatchType != door.getNoHatch()) tooltip.add(Translator.translate("lore.door.hatch." + hatchType.name().toLowerCase(Locale.ENGLISH)));
		}
	}

	/**
	 * Pick-block copies the placed door's current shield and hatch onto the stack, so placing that
	 * stack recreates the same configuration.
	 */
	@Override
	public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state)
	{
		ItemStack stack = super.func_185473_a(worldIn, pos, state);
		TileEntity tile = worldIn.func_175625_s(pos);
		if (tile instanceof TileEntityDoor)
		{
			TileEntityDoor<?, ?> door = (TileEntityDoor<?, ?>) tile;
			setShieldType(stack, door.getShield());
			setHatchType(stack, door.getHatch());
		}
		return stack;
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		return state.func_177229_b(VARIANT).ordinal();
	}

	/**
	 * Lists one stack per hatch × shield pair for each variant, with the variant ordinal as
	 * metadata. For example, a variant with 2 hatches and 3 shields adds 6 stacks.
	 */
	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
	{
		for (int i = 0; i < EnumVariant.values().length; i++)
		{
			TileEntityDoor<?, ?> door = referenceTiles.get(EnumVariant.values()[i]);
			for (Enum<?> hatch : door.getAllHatches())
			{
				for (Enum<?> shield : door.getAllShields())
				{
					ItemStack stack = new ItemStack(this, 1, i);
					setShieldType(stack, shield);
					setHatchType(stack, hatch);
					items.add(stack);
				}
			}
		}
	}

	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, VARIANT);
	}

	/**
	 * Out-of-range metadata, negative or at least 3, falls back to TALLON_IV instead of throwing
	 * on the array index.
	 */
	@Override
	public IBlockState func_176203_a(int meta)
	{
		if (meta < 0 || meta >= EnumVariant.values().length)
		{
			meta = 0;
		}
		return func_176223_P().func_177226_a(VARIANT, EnumVariant.values()[meta]);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(VARIANT).ordinal();
	}

	/**
	 * Makes a fresh tile from the variant's supplier each time, unlike the shared reference tiles.
	 */
	public TileEntity func_149915_a(World worldIn, int meta) 
	{
		return func_176203_a(meta).func_177229_b(VARIANT).tile.get();
	}

	/**
	 * Enum order is persisted through metadata, so reordering or removing constants changes which
	 * door existing saved blocks and items load as.
	 */
	public static enum EnumVariant implements IStringSerializable
	{
		TALLON_IV("tallon_iv", TileEntityDoorTallonIV::new),
		AETHER("aether", TileEntityDoorAether::new),
		ELYSIA("elysia", TileEntityDoorElysia::new);

		private final String name;
		/**
		 * Factory used both for placed tile entities and for the per-block reference tiles.
		 */
		private final Supplier<TileEntityDoor<?, ?>> tile;

		private EnumVariant(String name, Supplier<TileEntityDoor<?, ?>> tile)
		{
			this.name = name;
			this.tile = tile;
		}

		@Override
		public String toString()
		{
			return name;
		}

		public String func_176610_l()
		{
			return name;
		}
	}

	/**
	 * One model tile per variant, shared by item rendering, tooltips and the creative listing.
	 */
	private final Map<EnumVariant, TileEntityDoor<?, ?>> referenceTiles = new HashMap<>();

	@SideOnly(Side.CLIENT)
	@Override
	public IStateMapper getStateMapper()
	{
		return new StateMap.Builder().func_178442_a(VARIANT).func_178441_a();
	}

	/**
	 * Multiblock parts report the same face shape as this parent cell for the given position.
	 */
	public BlockFaceShape getBlockFaceShape(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face, BlockPos multiBlockPos)
	{
		return func_193383_a(worldIn, state, pos, face);
	}

	/**
	 * Orientations are grouped by which horizontal axis the door spans. Vertical doors in the
	 * north–south group report CENTER_BIG on up and down and MIDDLE_POLE_THICK on north and south.
	 * Doors lying flat report CENTER_BIG on all four horizontal faces. Any other face, or a
	 * position without a door tile, gives UNDEFINED.
	 */
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		TileEntity tile = worldIn.func_175625_s(pos);
		if (tile instanceof TileEntityDoor)
		{
			switch (((TileEntityDoor<?, ?>)tile).getOrientation())
			{
			case UP_NORTH:
			case NORTH_UP:
			case UP_SOUTH:
			case SOUTH_UP:
			case DOWN_NORTH:
			case NORTH_DOWN:
			case DOWN_SOUTH:
			case SOUTH_DOWN:
				switch (face)
				{
				case UP:
				case DOWN:
					return BlockFaceShape.CENTER_BIG;
				case NORTH:
				case SOUTH:
					return BlockFaceShape.MIDDLE_POLE_THICK;
				default:
					return BlockFaceShape.UNDEFINED;
				}
			case UP_EAST:
			case EAST_UP:
			case UP_WEST:
			case WEST_UP:
			case DOWN_EAST:
			case EAST_DOWN:
			case DOWN_WEST:
			case WEST_DOWN:
				switch (face)
				{
				case UP:
				case DOWN:
					return BlockFaceShape.CENTER_BIG;
				case EAST:
				case WEST:
					return BlockFaceShape.MIDDLE_POLE_THICK;
				default:
					return BlockFaceShape.UNDEFINED;
				}
			case NORTH_EAST:
			case EAST_NORTH:
			case NORTH_WEST:
			case WEST_NORTH:
			case SOUTH_EAST:
			case EAST_SOUTH:
			case SOUTH_WEST:
			case WEST_SOUTH:
				switch (face)
				{
				case NORTH:
				case SOUTH:
				case EAST:
				case WEST:
					return BlockFaceShape.CENTER_BIG;
				default:
					return BlockFaceShape.UNDEFINED;
				}
			}
		}
		return BlockFaceShape.UNDEFINED;
	}

	/**
	 * An OPEN door has no whole-block collision box; in other states this defers to the parent
	 * class.
	 */
	@Deprecated
	@Override
	public @Nullable AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
	{
		TileEntity tile = worldIn.func_175625_s(pos);
		if (tile instanceof TileEntityDoor)
		{
			TileEntityDoor<?, ?> door = (TileEntityDoor<?, ?>) tile;
			if (door.state == TileEntityDoor.State.OPEN) return null;
			else return super.func_180646_a(blockState, worldIn, pos);
		}
		else return super.func_180646_a(blockState, worldIn, pos);
	}

	/**
	 * Frame pieces always collide, and the panel box is added only while the door is not OPEN.
	 * Each box is offered with the position and the entity's box, and only boxes meeting entityBox
	 * are kept.
	 */
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, 
			@Nullable Entity entityIn, boolean isActualState)
	{
		TileEntity tile = worldIn.func_175625_s(pos);
		if (tile instanceof TileEntityDoor)
		{
			TileEntityDoor<?, ?> door = (TileEntityDoor<?, ?>) tile;
			for (AxisAlignedBB box : (door.isFullBlock ? BOXES_FRAME_FULL : BOXES_FRAME)[door.getOrientation().ordinal()]) func_185492_a(pos, entityBox, collidingBoxes, box);
			if (door.state != TileEntityDoor.State.OPEN) func_185492_a(pos, entityBox, collidingBoxes, BOXES_DOOR[door.getOrientation().ordinal()]);
		}
		else super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
	}

	/**
	 * Tests each frame piece and, unless the door is OPEN, the panel, keeping the hit nearest to
	 * start. A null result lets the ray pass through gaps in the frame to blocks behind.
	 */
	@Override
	public RayTraceResult func_180636_a(IBlockState blockState, World worldIn, BlockPos pos, Vec3d start, Vec3d end)
	{
		TileEntity tile = worldIn.func_175625_s(pos);
		if (tile instanceof TileEntityDoor)
		{
			TileEntityDoor<?, ?> door = (TileEntityDoor<?, ?>) tile;
			RayTraceResult res = null;
			{
				// Distance is the hit offset projected onto the unnormalised ray. Only comparisons
				// are made, so the scale does not matter: hits at 0.25 and 0.6 along the ray keep
				// the 0.25 one.
				Vec3d dir = end.func_178788_d(start);
				double dis = -1;
				for (AxisAlignedBB box : (door.isFullBlock ? BOXES_FRAME_FULL : BOXES_FRAME)[door.getOrientation().ordinal()])
				{
					RayTraceResult trace = func_185503_a(pos, start, end, box);
					if (trace != null)
					{
						double traceDis = trace.field_72307_f.func_178788_d(start).func_72430_b(dir);
						if (res == null || traceDis < dis)
						{
							res = trace;
							dis = traceDis;
						}
					}
				}
				if (door.state != TileEntityDoor.State.OPEN)
				{
					RayTraceResult trace = func_185503_a(pos, start, end, BOXES_DOOR[door.getOrientation().ordinal()]);
					if (trace != null)
					{
						double traceDis = trace.field_72307_f.func_178788_d(start).func_72430_b(dir);
						if (res == null || traceDis < dis)
						{
							res = trace;
							dis = traceDis;
						}
					}
				}
			}
			return res;
		}
		else return super.func_180636_a(blockState, worldIn, pos, start, end);
	}

	/**
	 * The outline comes from the precomputed selection boxes, so it covers all four cells from the
	 * parent position.
	 */
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		TileEntity tile = source.func_175625_s(pos);
		if (tile instanceof TileEntityDoor)
		{
			TileEntityDoor<?, ?> door = (TileEntityDoor<?, ?>) tile;
			return (door.isFullBlock ? BOXES_SELECTION_FULL : BOXES_SELECTION)[door.getOrientation().ordinal()];
		}
		else return super.func_185496_a(state, source, pos);
	}

	/**
	 * Relies on the tile already holding its orientation when this runs. The three other cells are
	 * filled with multiblock parts whose DIRECTION points back toward the parent.
	 */
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		TileEntity tile = worldIn.func_175625_s(pos);
		if (tile instanceof TileEntityDoor)
		{
			EnumOrientation orientation = ((TileEntityDoor<?, ?>) tile).getOrientation();
			BlockPos pos1 = pos.func_177972_a(orientation.forward);
			// The forward cell points opposite to forward, straight at the parent.
			worldIn.func_175656_a(pos1, MC4Blocks.DOOR_2X2_MULTIBLOCK.func_176223_P().func_177226_a(BlockBasicMultiblock.DIRECTION, orientation.forward.func_176734_d()));
			worldIn.func_175656_a(pos.func_177972_a(orientation.up), MC4Blocks.DOOR_2X2_MULTIBLOCK.func_176223_P().func_177226_a(BlockBasicMultiblock.DIRECTION, orientation.up.func_176734_d()));
			// The diagonal cell points down to the forward cell, not directly at the parent.
			worldIn.func_175656_a(pos1.func_177972_a(orientation.up), MC4Blocks.DOOR_2X2_MULTIBLOCK.func_176223_P().func_177226_a(BlockBasicMultiblock.DIRECTION, orientation.up.func_176734_d()));
		}
	}

	/**
	 * Clears the same three cells placement filled, using the orientation still stored in the
	 * tile. With no door tile, nothing is removed.
	 */
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		TileEntity tile = worldIn.func_175625_s(pos);
		if (tile instanceof TileEntityDoor)
		{
			EnumOrientation orientation = ((TileEntityDoor<?, ?>) tile).getOrientation();
			BlockPos pos1 = pos.func_177972_a(orientation.forward);
			worldIn.func_175698_g(pos1);
			worldIn.func_175698_g(pos.func_177972_a(orientation.up));
			worldIn.func_175698_g(pos1.func_177972_a(orientation.up));
		}
	}

	/**
	 * Counts as powered if either the base check or isPowered reports power.
	 */
	@Override
	public boolean isThisPowered(World world, BlockPos pos, IBlockState blockState)
	{
		return super.isThisPowered(world, pos, blockState) || isPowered(world, pos, blockState);
	}

	/**
	 * Placement succeeds only if the parent cell and all three cells it will fill (forward, up and
	 * forward+up) pass the per-cell check. The && chain stops at the first cell that fails.
	 */
	@Override
	public boolean canPlaceAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, 
								float hitZ, IBlockState newState, EnumOrientation orientation)
	{
		BlockPos pos1 = pos.func_177972_a(orientation.forward);
		return canPlaceAt(this, stack, player, world, pos, side) &&
				canPlaceAt(this, stack, player, world, pos1, side) &&
				canPlaceAt(this, stack, player, world, pos.func_177972_a(orientation.up), side) &&
				canPlaceAt(this, stack, player, world, pos1.func_177972_a(orientation.up), side);
	}

    @SideOnly(Side.CLIENT)
	public IBlockHighlight getBlockHighlight(EntityPlayer player, RayTraceResult trace)
	{
		return BlockHighlights.DOOR_2X2;
	}
}
