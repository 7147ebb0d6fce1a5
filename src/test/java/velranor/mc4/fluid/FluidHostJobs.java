package velranor.mc4.fluid;

import host.ExampleHost;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.init.MC4Blocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidBase;

/** Fluid jobs run inside the example host (loaded through its class loader); the tests call it by reflection. */
public class FluidHostJobs
{
	static World world()
	{
		return ExampleHost.Game.world;
	}

	/**
	 * Health a chicken loses standing in the fluid at each of the given levels (0 the source, 7 the
	 * thinnest flow): the first tick's contact hurts it in the second.
	 */
	public static List<Float> chickenLoss(String fluid, int... levels)
	{
		// Any name other than beta_acid or dark_water falls back to acid.
		IBlockState base = fluid.equals("beta_acid") ? MC4Blocks.BETA_ACID.func_176223_P() : fluid.equals("dark_water") ? MC4Blocks.DARK_WATER.func_176223_P() : MC4Blocks.ACID.func_176223_P();
		List<Float> losses = new ArrayList<>();
		int x = 200;
		for (int level : levels)
		{
			// x rises by 4 before use, so the first block is at 204 and each level gets its own
			// column.
			BlockPos pos = new BlockPos(x += 4, 100, 40);
			// Level 0 is the source and 7 the thinnest flow.
			IBlockState state = base.func_177226_a(BlockFluidBase.LEVEL, level);
			world().func_175656_a(pos, state);
			EntityChicken chicken = new EntityChicken(world());
			chicken.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
			world().func_72838_d(chicken);
			float before = chicken.func_110143_aJ();
			// Two ticks: contact is made in the first and the damage lands in the second.
			ExampleHost.Game.tick();
			ExampleHost.Game.tick();
			losses.add(before - chicken.func_110143_aJ());
			// Removed so that it does not stand in the next level's reading.
			world().func_72900_e(chicken);
		}
		return losses;
	}

	/**
	 * Health and suit energy the player loses in one tick in an acid source and in the thinnest beta acid flow,
	 * wearing the power suit, then the varia suit.
	 */
	public static List<Float> suitedPlayerLoss()
	{
		EntityPlayer player = ExampleHost.Game.player;
		IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
		List<Float> losses = new ArrayList<>();
		for (ISuit suit : new ISuit[] {Upgrades.powerSuit, Upgrades.variaSuit})
		{
			// Equips the suit through the upgrade command before its readings.
			ExampleHost.Game.command("/upgrade " + suit.getID());
			// x restarts for each suit; the blocks are cleared after each reading, so both suits
			// use the same two columns.
			int x = 240;
			for (IBlockState state : new IBlockState[] {MC4Blocks.ACID.func_176223_P(), MC4Blocks.BETA_ACID.func_176223_P().func_177226_a(BlockFluidBase.LEVEL, 7)})
			{
				BlockPos pos = new BlockPos(x += 4, 100, 40);
				world().func_175656_a(pos, state);
				player.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
				// Full health before each reading, so the loss is measured from 20.
				player.func_70606_j(20F);
				float energy = mc4Player.energyLevel().get();
				ExampleHost.Game.tick();
				// Lost health and lost suit energy are summed, so damage a suit moves onto its
				// energy still counts.
				losses.add(20F - player.func_110143_aJ() + energy - mc4Player.energyLevel().get());
				world().func_175698_g(pos);
			}
		}
		player.func_70107_b(0.5D, 101D, 0.5D);
		return losses;
	}
}
