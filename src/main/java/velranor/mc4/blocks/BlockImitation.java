package velranor.mc4.blocks;

import velranor.api.core.client.Translator;
import velranor.mc4.Main;
import velranor.mc4.client.gui.inventory.GuiImitation;
import velranor.mc4.common.GuiHandler;
import velranor.mc4.init.MC4Tabs;
import velranor.mc4.inventory.container.ContainerImitation;
import velranor.mc4.tileentity.TileEntityImitation;
import velranor.mc4.util.Utils;
import velranor.mc4.util.WorldHandler;
import velranor.mc4.world.ImitationBlockAccess;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Block that takes the look and shape of another block state, kept by its TileEntityImitation
 * (drawn by its tile renderer). Collision, face shapes, path finding, torches and connections are
 * those of the imitated state while there is one. The item keeps the state in its
 * BlockEntityTag "imitate" string, which the tile reads when placed. Right-clicking the block (by
 * a player allowed to edit) or using the item opens the screen that picks the state.
 */
public class BlockImitation extends BlockContainer
{
	public BlockImitation()
	{
		// Stone material, with hardness 1.5 and blast resistance 10.
		super(Material.field_151576_e);
		this.func_149711_c(1.5F);
		this.func_149752_b(10.0F);
		this.func_149647_a(MC4Tabs.BLOCKS);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// Every meta gets the same tile; the imitated state lives in the tile, not in the
		// metadata.
		return new TileEntityImitation();
	}

	/**
	 * Whether the block is drawn at all (as its imitation or as itself).
	 */
	@SideOnly(Side.CLIENT)
	public boolean isVisible(TileEntityImitation tile, IBlockState state)
	{
		return true;
	}

	/**
	 * Whether the block is drawn as itself instead of as its imitation.
	 */
	@SideOnly(Side.CLIENT)
	public boolean renderTrue(TileEntityImitation tile, IBlockState state)
	{
		return false;
	}

	/**
	 * Whether a block with no imitated state still follows isVisible; if not, it is drawn as
	 * itself.
	 */
	@SideOnly(Side.CLIENT)
	public boolean ignoreMissingImitation(TileEntityImitation tile, IBlockState state)
	{
		return false;
	}

	/**
	 * Null when there is no imitation tile at pos, or when the tile holds no state. Callers then
	 * fall back to this block's own behaviour.
	 */
	@Nullable
	public static IBlockState getImitatedState(IBlockAccess world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);
		return tile instanceof TileEntityImitation ? ((TileEntityImitation) tile).getBlockState() : null;
	}

	@Override
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable EntityLiving entity)
	{
		IBlockState imitated = getImitatedState(world, pos);
		// The imitated block is asked with the imitated state, through an ImitationBlockAccess
		// over the world, so it answers as if it stood here.
		return imitated == null ? super.getAiPathNodeType(state, world, pos, entity) : imitated.func_177230_c().getAiPathNodeType(imitated, new ImitationBlockAccess().setParent(world), pos, entity);
	}

	@Override
	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entity, boolean isActualState)
	{
		IBlockState imitated = getImitatedState(world, pos);
		if (imitated == null) super.func_185477_a(state, world, pos, entityBox, collidingBoxes, entity, isActualState);
		else
		{
			// While the flag is set the world answers the imitated state at this position.
			WorldHandler.setWorldImitationFlag(world);
			// The finally always clears the flag, even if the imitated block throws. Otherwise the
			// world would go on answering the imitated state at this position.
			try
			{
				imitated.func_185908_a(world, pos, entityBox, collidingBoxes, entity, isActualState);
			}
			finally
			{
				WorldHandler.unsetWorldImitationFlag(world);
			}
		}
	}

	@Override
	public boolean canPlaceTorchOnTop(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		IBlockState imitated = getImitatedState(world, pos);
		return imitated == null ? super.canPlaceTorchOnTop(state, world, pos) : imitated.func_177230_c().canPlaceTorchOnTop(imitated, new ImitationBlockAccess().setParent(world), pos);
	}

	@Override
	public boolean canBeConnectedTo(IBlockAccess world, BlockPos pos, EnumFacing facing)
	{
		IBlockState imitated = getImitatedState(world, pos);
		return imitated == null ? super.canBeConnectedTo(world, pos, facing) : imitated.func_177230_c().canBeConnectedTo(new ImitationBlockAccess().setParent(world), pos, facing);
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face)
	{
		IBlockState imitated = getImitatedState(world, pos);
		return imitated == null ? super.func_193383_a(world, state, pos, face) : imitated.func_193401_d(new ImitationBlockAccess().setParent(world), pos, face);
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		// Never opaque, whatever is imitated, so the faces of neighbouring blocks are not culled
		// against it.
		return false;
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Players who may not edit get false, so their click goes on as usual.
		if (!player.field_71075_bZ.field_75099_e) return false;
		// Only the server opens the screen, and the container pairs it with the client. Both sides
		// return true so the click is used up.
		if (!world.field_72995_K) player.openGui(Main.instance(), GuiHandler.ID_IMITATION_BLOCK, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return true;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag)
	{
		IBlockState state = getImitationBlockstate(stack);
		// Air means the stack keeps no state, so no line is added.
		if (state.func_177230_c() != Blocks.field_150350_a) tooltip.add(Translator.format("lore.imitation.imitating", state.toString()));
	}

	/**
	 * The state kept in the stack's BlockEntityTag, or air when it keeps none.
	 */
	public static IBlockState getImitationBlockstate(ItemStack stack)
	{
		NBTTagCompound root = stack.func_77978_p();
		// Type 10 is a compound tag and type 8 a string. Any other type, or a string that does not
		// parse, gives air.
		if (root != null && root.func_150297_b("BlockEntityTag", 10))
		{
			NBTTagCompound blockTag = root.func_74775_l("BlockEntityTag");
			if (blockTag.func_150297_b("imitate", 8))
			{
				IBlockState state = Utils.getBlockState(blockTag.func_74779_i("imitate"));
				if (state != null) return state;
			}
		}
		return Blocks.field_150350_a.func_176223_P();
	}

	/**
	 * Keeps the state in the stack's BlockEntityTag, the way TileEntityImitation saves it.
	 */
	public static void setImitationBlockstate(ItemStack stack, IBlockState state)
	{
		NBTTagCompound root = stack.func_77978_p();
		if (root == null) stack.func_77982_d(root = new NBTTagCompound());
		// getCompoundTag hands back a new, unattached tag when the key is missing. That is why the
		// tag is put back under BlockEntityTag below.
		NBTTagCompound blockTag = root.func_74775_l("BlockEntityTag");
		// A null state or another imitation is kept as "air", so an imitation never imitates an
		// imitation.
		blockTag.func_74778_a("imitate", state == null || state.func_177230_c() instanceof BlockImitation ? "air" : state.toString());
		root.func_74782_a("BlockEntityTag", blockTag);
	}

	/**
	 * Whether the stack is the item of a block that can be imitated: not air, not an imitation.
	 */
	public static boolean canBeImitated(ItemStack stack)
	{
		// Items that are not blocks give air here, so they are refused along with air itself.
		Block block = Block.func_149634_a(stack.func_77973_b());
		return block != null && block != Blocks.field_150350_a && !(block instanceof BlockImitation);
	}

	public Object modIdHeld()
	{
		return Main.instance();
	}

	public int guiIdHeld()
	{
		return GuiHandler.ID_IMITATION_HELD;
	}

	public Container getGuiContainer(EntityPlayer player, ItemStack stack, EnumHand hand)
	{
		// Edits from the screen are written to the held stack. The screen stays usable only while
		// that same stack is in that hand.
		return new ContainerImitation(player.field_71071_by, getImitationBlockstate(stack), heldUpdate(stack), heldCanUse(stack, hand));
	}

	public Container getGuiContainer(EntityPlayer player, World world, BlockPos pos, TileEntityImitation tile)
	{
		// Edits from the screen go straight to the tile.
		return new ContainerImitation(player.field_71071_by, tileState(tile), tile::setBlockstate, tileCanUse(world, pos, tile));
	}

	@SideOnly(Side.CLIENT)
	public Object getGui(EntityPlayer player, ItemStack stack, EnumHand hand)
	{
		return new GuiImitation(player.field_71071_by, getImitationBlockstate(stack), heldUpdate(stack), heldCanUse(stack, hand));
	}

	@SideOnly(Side.CLIENT)
	public Object getGui(EntityPlayer player, World world, BlockPos pos, TileEntityImitation tile)
	{
		return new GuiImitation(player.field_71071_by, tileState(tile), tile::setBlockstate, tileCanUse(world, pos, tile));
	}

	private static Consumer<IBlockState> heldUpdate(ItemStack stack)
	{
		return state -> setImitationBlockstate(stack, state);
	}

	private static Predicate<EntityPlayer> heldCanUse(ItemStack stack, EnumHand hand)
	{
		// The check is by identity, so moving, swapping or replacing the stack ends use of the
		// screen.
		return player -> player.func_184586_b(hand) == stack;
	}

	private static IBlockState tileState(TileEntityImitation tile)
	{
		IBlockState state = tile.getBlockState();
		// A tile with no state is shown in the screen as air.
		return state == null ? Blocks.field_150350_a.func_176223_P() : state;
	}

	private static Predicate<EntityPlayer> tileCanUse(World world, BlockPos pos, TileEntityImitation tile)
	{
		// The tile must still be the one at pos, and the player must be within 8 blocks of the
		// block's centre (64 is 8 squared).
		return player -> world.func_175625_s(pos) == tile && player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 64.0D;
	}
}
