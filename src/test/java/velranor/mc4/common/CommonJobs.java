package velranor.mc4.common;

import host.ExampleHost.Game;
import velranor.mc4.Main;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Items;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

/** Runs inside the example host's class loader: ship ids and the screens the player opens. */
public class CommonJobs
{
	public static void putShipId(String player, String ship)
	{
		// A malformed UUID string throws before anything is stored.
		CommonState.putShipId(UUID.fromString(player), UUID.fromString(ship));
	}

	/** The ship of the player and the player of the ship, as the mod holds them. */
	public static String ids(String player, String ship)
	{
		// Both directions of the mapping; a missing one shows as "null".
		return CommonState.getShipId(UUID.fromString(player)) + " " + CommonState.getPlayerId(UUID.fromString(ship));
	}

	/** The container the player has open after the action, by its class name ("null" for none). */
	private static String opened(Runnable action)
	{
		// Cleared first, so a container left open before is never reported as opened by the
		// action.
		Game.player.field_71070_bA = null;
		action.run();
		return Game.player.field_71070_bA == null ? "null" : Game.player.field_71070_bA.getClass().getSimpleName();
	}

	private static BlockPos place(int dx, IBlockState state)
	{
		// dx blocks along x and two above the feet, so the places at 2 and 4 do not overlap.
		BlockPos pos = new BlockPos(Game.player.field_70165_t + dx, Game.player.field_70163_u + 2, Game.player.field_70161_v);
		Game.world.func_175656_a(pos, state);
		return pos;
	}

	private static void click(BlockPos pos)
	{
		IBlockState state = Game.world.func_180495_p(pos);
		// Clicked on the top face's middle with the main hand.
		state.func_177230_c().func_180639_a(Game.world, pos, state, Game.player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
	}

	/**
	 * The player right-clicks a dark beacon and an imitation block, uses an imitation item in the
	 * off hand and an empty main hand, and the imitation screen is asked for at the beacon.
	 */
	public static List<String> screens()
	{
		BlockPos beacon = place(2, MC4Blocks.DARK_BEACON.func_176223_P()), imitation = place(4, MC4Blocks.XRAY_BLOCK.func_176223_P());
		Game.player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(MC4Items.XRAY_BLOCK));
		List<String> opened = new ArrayList<>();
		opened.add(opened(() -> click(beacon)));
		opened.add(opened(() -> click(imitation)));
		opened.add(opened(() -> MC4Items.XRAY_BLOCK.func_77659_a(Game.world, Game.player, EnumHand.OFF_HAND)));
		// The hand's ordinal goes in the x argument.
		opened.add(opened(() -> Game.player.openGui(Main.instance(), GuiHandler.ID_IMITATION_HELD, Game.world, EnumHand.MAIN_HAND.ordinal(), 0, 0)));
		opened.add(opened(() -> Game.player.openGui(Main.instance(), GuiHandler.ID_IMITATION_BLOCK, Game.world, beacon.func_177958_n(), beacon.func_177956_o(), beacon.func_177952_p())));
		opened.add(opened(() -> Game.player.openGui(Main.instance(), 3, Game.world, imitation.func_177958_n(), imitation.func_177956_o(), imitation.func_177952_p())));
		return opened;
	}
}
