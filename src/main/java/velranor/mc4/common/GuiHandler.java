/*
 * Implements Forge's IGuiHandler by mapping four numeric IDs to server-side containers and
 * client-side screens. The dark-beacon and imitation-block IDs look up the block or tile entity at
 * x, y, z and return null on any type mismatch. The held-imitation ID instead reads x as a hand
 * ordinal and asks the held item's BlockImitation for its GUI. ID_SHIP has a client screen only.
 */
package velranor.mc4.common;

import velranor.mc4.blocks.BlockImitation;
import velranor.mc4.client.gui.GuiShip;
import velranor.mc4.client.gui.inventory.GuiDarkBeacon;
import velranor.mc4.tileentity.TileEntityDarkBeacon;
import velranor.mc4.tileentity.TileEntityImitation;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerBeacon;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler
{
	public static final int ID_DARK_BEACON = 0;
	public static final int ID_IMITATION_HELD = 1;
	public static final int ID_IMITATION_BLOCK = 2;
	public static final int ID_SHIP = 3;
	
	@Override
	public Container getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
    {
		switch (id)
		{
		case ID_DARK_BEACON:
			TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
			// On the server the dark beacon uses the standard ContainerBeacon, while the client
			// builds GuiDarkBeacon from the same inventory field and tile.
			return tile instanceof TileEntityDarkBeacon ? new ContainerBeacon(player.field_71071_by, (TileEntityDarkBeacon)tile) : null;
		case ID_IMITATION_HELD:
			// x carries the ordinal of the hand holding the item
			EnumHand hand = EnumHand.values()[x];
			// x must be 0 or 1, the two EnumHand ordinals; any other value throws
			// ArrayIndexOutOfBoundsException. y and z are ignored for this ID.
			ItemStack stack = player.func_184586_b(hand);
			// The held item is mapped to its block, and only a BlockImitation gets a container. A
			// non-block item gives a block that fails this check.
			Block block = Block.func_149634_a(stack.func_77973_b());
			if (block instanceof BlockImitation)
				return ((BlockImitation)block).getGuiContainer(player, stack, hand);
			else return null;
		case ID_IMITATION_BLOCK:
			BlockPos pos = new BlockPos(x, y, z);
			IBlockState state = world.func_180495_p(pos);
			// Both the block and its tile entity are checked, so a BlockImitation without a
			// TileEntityImitation yields null.
			if (state.func_177230_c() instanceof BlockImitation)
			{
				tile = world.func_175625_s(pos);
				if (tile instanceof TileEntityImitation)
					return ((BlockImitation)state.func_177230_c()).getGuiContainer(player, world, pos, (TileEntityImitation)tile);
				else return null;
			}
			else return null;
		}
		// Reached for ID_SHIP and for any unknown id, so the server opens no container for them.
		return null;
    }

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
    {
		// Each case repeats the server's checks and returns a screen instead of a container. The
		// ids and checks on both sides have to stay in step, or the client and server would open
		// mismatched GUIs.
		switch (id)
		{
		case ID_DARK_BEACON:
			TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
			return tile instanceof TileEntityDarkBeacon ? new GuiDarkBeacon(player.field_71071_by, (TileEntityDarkBeacon)tile) : null;
		case ID_IMITATION_HELD:
			EnumHand hand = EnumHand.values()[x];
			ItemStack stack = player.func_184586_b(hand);
			Block block = Block.func_149634_a(stack.func_77973_b());
			if (block instanceof BlockImitation)
				return ((BlockImitation)block).getGui(player, stack, hand);
			else return null;
		case ID_IMITATION_BLOCK:
			BlockPos pos = new BlockPos(x, y, z);
			IBlockState state = world.func_180495_p(pos);
			if (state.func_177230_c() instanceof BlockImitation)
			{
				tile = world.func_175625_s(pos);
				if (tile instanceof TileEntityImitation)
					return ((BlockImitation)state.func_177230_c()).getGui(player, world, pos, (TileEntityImitation)tile);
				else return null;
			}
			else return null;
		case ID_SHIP:
			// The ship screen needs no position, tile entity or player state.
			return new GuiShip();
		}
		return null;
    }

}
