/*
 * Base block for doors whose behaviour lives in a TileEntityDoor at the same position. Each hook
 * looks up that tile entity and falls back to plain behaviour when it is missing or of another
 * type. Redstone changes drive the door's locked flag, and damage and partial-seal queries are
 * answered from the door's state and orientation. Clicks with a block item add a disguise texture
 * or toggle it to full size, and breaking strokes peel those layers back before the block itself
 * can be removed.
 */
package velranor.mc4.blocks;

import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.blocks.IBlockDamageable;
import velranor.mc4.api.util.EnumBeamReaction;
import velranor.mc4.init.MC4Tabs;
import velranor.mc4.tileentity.machine.door.TileEntityDoor;
import velranor.mechanimation.blocks.IBlockMachine;
import velranor.mechanimation.blocks.ICustomBlockHighlight;
import velranor.mechanimation.util.EnumOrientation;

import javax.annotation.Nullable;

import dallatix.mods.galacticraft.api.block.IPartialSealableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class BlockDoorBase extends BlockContainer implements ICustomBlockHighlight, IBlockMachine, IBlockDamageable, IPartialSealableBlock, IFluidLoggedBlock
{
	public BlockDoorBase()
	{
		// Iron material and metal sound; hardness 5 with resistance 10000 makes the door slow to
		// mine and very hard to destroy with explosions.
		super(Material.field_151573_f);
        this.func_149672_a(SoundType.field_185852_e);
		this.func_149647_a(MC4Tabs.MACHINES);
		this.func_149711_c(5F);
		this.func_149752_b(10000F);
		// This replaces the MACHINES tab set above, so the item is listed under DOORS.
		this.func_149647_a(MC4Tabs.DOORS);
	}

	/**
	 * The block is neither opaque nor a full cube, so faces of neighbouring blocks are not culled
	 * against it and the see-through model shows what is behind it.
	 */
	@Override
	public boolean func_149662_c(IBlockState blockState)
	{
		return false;
	}

	@Override
	public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState blockState)
	{
		return false;
	}

	/**
	 * The door is drawn as an animated tile-entity model rather than a baked block model, and the
	 * translucent layer below lets that model's transparent parts blend.
	 */
	@Override
	public net.minecraft.util.EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return net.minecraft.util.EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.TRANSLUCENT;
    }

	@Override
	public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos)
    {
        return MapColor.field_151649_A;
    }

	/**
	 * Damage is handed to the door tile entity, which decides the beam reaction; without one the
	 * default reaction is returned.
	 */
	@Override
	public EnumBeamReaction onDamaged(final IAttributeHolder damage, final IBlockState state, final World world, final BlockPos pos, final @Nullable Entity cause, final @Nullable Vec3d worldPosition)
	{
		final TileEntity tile = world.func_175625_s(pos);
		if (tile instanceof TileEntityDoor) return ((TileEntityDoor<?, ?>) tile).onDamaged(damage, cause, worldPosition);
		else return EnumBeamReaction.DEFAULT;
	}

	public boolean isThisPowered(World world, BlockPos pos, IBlockState blockState)
	{
		return world.func_175640_z(pos);
	}

	/**
	 * Keeps the locked flag equal to the redstone power at the door: a neighbour change while
	 * powered locks it, and losing power unlocks it. The flag is written only when it differs, so
	 * unrelated neighbour updates leave it alone.
	 */
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		final TileEntity tile = worldIn.func_175625_s(pos);
		if (tile instanceof TileEntityDoor)
		{
			@SuppressWarnings("unchecked")
			final TileEntityDoor<?, ?> door = (TileEntityDoor<?, ?>) tile;
			if (door.locked)
			{
				if (!isThisPowered(worldIn, pos, state)) door.locked = false;
			}
			else
			{
				if (isThisPowered(worldIn, pos, state)) door.locked = true;
			}
		}
	}

	/**
	 * An open door seals nothing. A closed door seals only the two faces on the axis that is
	 * neither its forward nor its up axis. With forward NORTH and up UP, only EAST and WEST return
	 * true.
	 */
	@Override
    public boolean isSealed(World world, BlockPos pos, EnumFacing direction)
    {
		final TileEntity tile = world.func_175625_s(pos);
		if (tile instanceof TileEntityDoor)
		{
			@SuppressWarnings("unchecked")
			final TileEntityDoor<?, ?> door = (TileEntityDoor<?, ?>) tile;
			if (door.state == TileEntityDoor.State.OPEN) return false;
			final EnumOrientation orientation = door.getOrientation();
			return orientation.forward != direction && orientation.forward.func_176734_d() != direction && orientation.up != direction && orientation.up.func_176734_d() != direction;
		}
		return false;
    }

	/**
	 * Right-clicking with a non-door block item sets that block's placement state as the door's
	 * disguise when none is set. If a disguise is present and the held block gives the same block
	 * with every stored property value equal, the full-block flag is toggled instead. Any other
	 * case returns false, so the click is not consumed.
	 */
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ		)
	{
		final TileEntity tile = worldIn.func_175625_s(pos);
		if (tile instanceof TileEntityDoor)
		{
			@SuppressWarnings("unchecked")
			final TileEntityDoor<?, ?> door = (TileEntityDoor<?, ?>) tile;
			final ItemStack stack = playerIn.func_184586_b(hand);
			if (stack.func_77973_b() instanceof ItemBlock)
			{
				final ItemBlock itemBlock = (ItemBlock) stack.func_77973_b();
				final Block block = itemBlock.func_179223_d();
				if (!(block instanceof BlockDoorBase))
				{
					// The state is computed as if the held block were placed on the clicked face,
					// so orientation properties follow the click.
					final IBlockState textureState = block.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, itemBlock.func_77647_b(stack.func_77952_i()), playerIn, hand);
					if (textureState != null)
					{
						if (door.textureState == null)
						{
							door.setTextureState(textureState);
							return true;
						}
						else if (door.textureState.func_177230_c() == textureState.func_177230_c() && door.textureState.func_177228_b().entrySet().stream().allMatch(entry -> textureState.func_177229_b(entry.getKey()) == entry.getValue()))
						{
							door.isFullBlock = !door.isFullBlock;
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Breaking peels layers: a full-block disguise first becomes partial, then the disguise is
	 * removed, and only a door with no disguise is actually removed. Returning false leaves the
	 * block in place for each earlier stroke.
	 */
	@Override
	public boolean removedByPlayer(IBlockState state, World worldIn, BlockPos pos, EntityPlayer player, boolean willHarvest)
	{
		final TileEntity tile = worldIn.func_175625_s(pos);
		if (tile instanceof TileEntityDoor)
		{
			@SuppressWarnings("unchecked")
			final TileEntityDoor<?, ?> door = (TileEntityDoor<?, ?>) tile;
			if (door.textureState != null)
			{
				if (door.isFullBlock) door.isFullBlock = false;
				else door.setTextureState(null);
				return false;
			}
		}
		return super.removedByPlayer(state, worldIn, pos, player, willHarvest);
	}

	/**
	 * Without this, the method inherited through the block class would take precedence over the
	 * interface default, so the query is routed to IFluidLoggedBlock explicitly.
	 */
	@Override
    public Boolean isEntityInsideMaterial(IBlockAccess world, BlockPos blockpos, IBlockState iblockstate, Entity entity, double yToTest, Material materialIn, boolean testingHead)
    {
        return IFluidLoggedBlock.super.isEntityInsideMaterial(world, blockpos, iblockstate, entity, yToTest, materialIn, testingHead);
    }
}
