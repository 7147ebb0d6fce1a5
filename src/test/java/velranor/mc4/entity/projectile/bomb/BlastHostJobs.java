package velranor.mc4.entity.projectile.bomb;

import host.ExampleHost;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.blocks.BlockBreakableBase;
import velranor.mc4.config.ConfigWorld;
import velranor.mc4.entity.ai.EntityAIEscapeDark;
import velranor.mc4.entity.projectile.missile.EntityMissile;
import velranor.mc4.entity.projectile.missile.EntitySeekerMissile;
import velranor.mc4.entity.projectile.power.EntitySuperMissile;
import velranor.mc4.init.MC4Blocks;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.joml.Quaterniond;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** Bombs, missiles, the escape-dark task and world decoration run inside the example host; the tests call it by reflection. */
public class BlastHostJobs
{
	/**
	 * Every job reads the host's single shared world and player, so a job leaves both as the next
	 * job expects to find them.
	 */
	static World world()
	{
		return ExampleHost.Game.world;
	}

	static EntityPlayer player()
	{
		return ExampleHost.Game.player;
	}

	/**
	 * Each call advances the host one game tick; the tick counts in the job comments assume this.
	 */
	static void ticks(int n)
	{
		for (int i = 0; i < n; i++) ExampleHost.Game.tick();
	}

	/**
	 * A block that has an item is placed through that item with the player as placer, as in play;
	 * any other block is set straight into the world.
	 */
	static void place(BlockPos pos, IBlockState state)
	{
		Item item = Item.func_150898_a(state.func_177230_c());
		if (!(item instanceof ItemBlock)) world().func_175656_a(pos, state);
		else ((ItemBlock) item).placeBlockAt(ItemStack.field_190927_a, player(), world(), pos, EnumFacing.UP, 0.5F, 1F, 0.5F, state);
	}

	/** One letter a block: B broken, _ gone, # whole. */
	static String blocks(BlockPos... positions)
	{
		StringBuilder out = new StringBuilder();
		// The broken test comes first, so a broken block reads B whatever else holds for it.
		for (BlockPos pos : positions) out.append(BlockBreakableBase.isBroken(world(), pos) ? "B" : world().func_175623_d(pos) ? "_" : "#");
		return out.toString();
	}

	static EntityChicken chicken(double x, double y, double z)
	{
		EntityChicken chicken = new EntityChicken(world());
		chicken.func_70107_b(x, y, z);
		world().func_72838_d(chicken);
		return chicken;
	}

	/** The stand-in's rules start empty; the game's default lets mobs (and so bombs) break blocks. */
	static void griefing()
	{
		// Call this before a bomb is spawned; until it runs, the rules start empty.
		world().func_82736_K().func_180262_a("mobGriefing", "true", GameRules.ValueType.BOOLEAN_VALUE);
	}

	/**
	 * A power bomb laid on the ground by the player beside it: a power-bomb block, a bomb block
	 * and stone 3 blocks away, a super-missile block 12 away; a chicken 3 away: blocks, whether
	 * the chicken and player are hurt after 79 ticks (reach 8.8 by 5.9), whether the bomb is gone
	 * after 80.
	 */
	public static List<String> powerBomb()
	{
		griefing();
		BlockPos centre = new BlockPos(600, 100, 600);
		// Power and bomb blocks 3 east and west, stone 3 south, the super-missile block 12 north,
		// beyond the 8.8 reach.
		BlockPos power = centre.func_177982_a(3, 0, 0), bomb = centre.func_177982_a(-3, 0, 0), stone = centre.func_177982_a(0, 0, 3), far = centre.func_177982_a(0, 0, -12);
		place(power, MC4Blocks.POWER_BOMB_BREAKABLE_BLOCK.func_176223_P());
		place(bomb, MC4Blocks.BOMB_BREAKABLE_BLOCK.func_176223_P());
		place(stone, Blocks.field_150348_b.func_176223_P());
		place(far, MC4Blocks.SUPER_MISSILE_BREAKABLE_BLOCK.func_176223_P());
		// The thrower stands 1 block from the bomb, well inside its reach, so staying unhurt shows
		// the thrower is spared.
		player().func_70107_b(601.5D, 100D, 600.5D);
		// Health is read before the bomb exists, so any drop is the blast's.
		float health = player().func_110143_aJ();
		EntityChicken chicken = chicken(600.5D, 100D, 597.5D);
		EntityPowerBomb entity = new EntityPowerBomb(world(), player(), 600.5D, 100D, 600.5D);
		world().func_72838_d(entity);
		// Read on tick 79, one tick before the bomb should vanish; the single tick below then
		// shows whether it did.
		ticks(79);
		List<String> seen = new ArrayList<>();
		seen.add(blocks(power, bomb, stone, far) + " chicken " + (chicken.func_110143_aJ() < chicken.func_110138_aP()) + " player " + (player().func_110143_aJ() < health));
		ticks(1);
		seen.add(entity.field_70128_L ? "gone" : "left");
		// The chicken is removed and the player moved back to the spawn point, so later jobs in
		// the same world start alike.
		world().func_72900_e(chicken);
		player().func_70107_b(0.5D, 101D, 0.5D);
		return seen;
	}

	/**
	 * A cross bomb on the ground facing south (yaw 0) with bomb blocks 4 and 5 blocks south, 4 east, and 4 below
	 * (the vertical arm: pitch 0): which are broken 33 ticks later, and how many bombs are left.
	 */
	public static List<String> crossBomb()
	{
		BlockPos centre = new BlockPos(650, 100, 600);
		// Two cells on the south arm at 4 and 5 show where the arm stops; expected B#BB.
		BlockPos[] cells = {centre.func_177982_a(0, 0, 4), centre.func_177982_a(0, 0, 5), centre.func_177982_a(4, 0, 0), centre.func_177982_a(0, -4, 0)};
		for (BlockPos pos : cells) place(pos, MC4Blocks.BOMB_BREAKABLE_BLOCK.func_176223_P());
		EntityCrossBomb bomb = new EntityCrossBomb(world(), 650.5D, 100D, 600.5D);
		world().func_72838_d(bomb);
		ticks(33);
		List<String> seen = new ArrayList<>();
		seen.add(blocks(cells));
		// Expected 0: the bomb is no longer in the world after 33 ticks.
		seen.add("bombs " + world().field_72996_f.stream().filter(EntityCrossBomb.class::isInstance).count());
		return seen;
	}

	/**
	 * A Theronian bomb laid by the player 2 blocks away: stone 4 blocks away and a chicken 5 away;
	 * after 6 ticks (reach 9 by 6): the stone, whether the chicken is killed and the player hurt.
	 */
	public static String theronianBomb()
	{
		griefing();
		BlockPos centre = new BlockPos(700, 100, 600), stone = centre.func_177982_a(4, 0, 0);
		place(stone, Blocks.field_150348_b.func_176223_P());
		// The player is 2 blocks south of the bomb, the chicken 5 north, the stone 4 east.
		player().func_70107_b(700.5D, 100D, 602.5D);
		float health = player().func_110143_aJ();
		EntityChicken chicken = chicken(700.5D, 100D, 595.5D);
		EntityTheronianBomb bomb = new EntityTheronianBomb(world(), player(), 700.5D, 100D, 600.5D);
		world().func_72838_d(bomb);
		ticks(6);
		// The bomb is removed by hand and one more tick run, so it cannot act on later jobs; the
		// reading is taken before that tick.
		bomb.func_70106_y();
		String seen = blocks(stone) + " chicken killed " + (chicken.func_110143_aJ() <= 0F) + " player hurt " + (player().func_110143_aJ() < health);
		ticks(1);
		player().func_70107_b(0.5D, 101D, 0.5D);
		return seen;
	}

	/**
	 * The player fires a plain, a super and a seeker missile north, each at a missile block
	 * 4 blocks away, then at a super-missile block: one letter a shot after 10 ticks.
	 */
	public static List<String> missiles()
	{
		List<String> seen = new ArrayList<>();
		int x = 750;
		for (String kind : new String[] {"plain", "super", "seeker"})
		{
			StringBuilder row = new StringBuilder(kind + " ");
			for (IBlockState target : new IBlockState[] {MC4Blocks.MISSILE_BREAKABLE_BLOCK.func_176223_P(), MC4Blocks.SUPER_MISSILE_BREAKABLE_BLOCK.func_176223_P()})
			{
				// Each shot gets its own column 4 blocks on, so no earlier blast touches its
				// target.
				x += 4;
				BlockPos pos = new BlockPos(x, 100, 596);
				place(pos, target);
				player().func_70107_b(x + 0.5D, 100D, 601.5D);
				// The missile starts 3.5 blocks south of its target and 2 blocks north of the
				// player.
				Vec3d from = new Vec3d(x + 0.5D, 100.5D, 599.5D);
				Entity missile = kind.equals("plain") ? new EntityMissile(world(), player(), from, new Quaterniond(), null, (byte) 0)
						: kind.equals("super") ? new EntitySuperMissile(world(), player(), from, new Quaterniond(), null)
						: new EntitySeekerMissile(world(), player(), from, new Quaterniond(), null);
				world().func_72838_d(missile);
				// Ten ticks per shot; expected rows are plain B#, super BB, seeker B#.
				ticks(10);
				row.append(blocks(pos));
			}
			seen.add(row.toString());
		}
		player().func_70107_b(0.5D, 101D, 0.5D);
		return seen;
	}

	/**
	 * The escape-dark task the core plugin adds to every mob: whether a chicken has it, whether it
	 * starts before and after the chicken took dark damage in the overworld, then in the Dark
	 * Aether.
	 */
	public static List<String> escapeDark() throws ReflectiveOperationException
	{
		List<String> seen = new ArrayList<>();
		WorldServer dark = ExampleHost.Game.server.func_71218_a(ConfigWorld.INSTANCE.darkAetherID.val);
		for (World world : new World[] {world(), dark})
		{
			// The chicken is only built, never spawned; building it is enough for its tasks to
			// exist.
			EntityChicken chicken = new EntityChicken(world);
			chicken.func_70107_b(800.5D, 100D, 600.5D);
			EntityAIBase task = escapeTask(chicken);
			// A missing task turns the whole result into "no task", so the test fails with that
			// text.
			if (task == null) return List.of("no task");
			// First reading before the dark-damage flag is set, second after; expected false true
			// in the overworld, false false in the Dark Aether.
			String row = task.func_75250_a() + " ";
			chicken.getCapability(Capabilities.mc4Entity, null).tookDarkDamage().set(true);
			seen.add(row + task.func_75250_a());
		}
		return seen;
	}

	/**
	 * Returns the first EntityAIEscapeDark in the mob's task list, or null when it has none.
	 */
	static EntityAIBase escapeTask(EntityLiving entity) throws ReflectiveOperationException
	{
		Field entries = entity.field_70714_bg.getClass().getDeclaredField("field_75782_a");
		entries.setAccessible(true);
		for (Object entry : (List<?>) entries.get(entity.field_70714_bg))
		{
			Field task = entry.getClass().getDeclaredField("field_75733_a");
			task.setAccessible(true);
			if (task.get(entry) instanceof EntityAIEscapeDark) return (EntityAIBase) task.get(entry);
		}
		return null;
	}

	/**
	 * The Dark Aether's chunks 0 to 4 by 0 to 1 are loaded (so chunks 0 to 3 of the first row are
	 * populated by the mod's world generator, as the game does): the height of each of those four's
	 * safe-zone stand (with its crystal above), "-" for none.
	 */
	public static String safeZones()
	{
		WorldServer dark = ExampleHost.Game.server.func_71218_a(ConfigWorld.INSTANCE.darkAetherID.val);
		// Chunks 0 to 4 by 0 to 1 are loaded, so that chunks 0 to 3 of row 0 get populated.
		for (int x = 0; x <= 4; x++) for (int z = 0; z <= 1; z++) dark.func_72964_e(x, z);
		StringBuilder row = new StringBuilder();
		for (int chunk = 0; chunk < 4; chunk++)
		{
			String found = "-";
			// y runs innermost, so the last stand found overwrites earlier ones: the highest one
			// in the last column holding a stand.
			for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) for (int y = 0; y < 256; y++)
			{
				BlockPos pos = new BlockPos(chunk * 16 + x, y, z);
				// A "c" after the height marks the light crystal directly above the stand.
				if (dark.func_180495_p(pos) == MC4Blocks.CRYSTAL_STAND_PERMANENT) found = y + (dark.func_180495_p(pos.func_177984_a()) == MC4Blocks.CRYSTAL_STAND_LIGHT_CRSYTAL_PERMANENT ? "c" : "");
			}
			row.append(found).append(' ');
		}
		return row.toString().trim();
	}
}
