package velranor.mc4.blocks;

import host.ExampleHost;
import mc4.tileentity.utility.TileEntityEntityTester;
import velranor.mc4.api.universe.BasicTeleporter;
import velranor.mc4.entity.projectile.bomb.EntityMorphBallBomb;
import velranor.mc4.entity.projectile.bomb.EntityPowerBomb;
import velranor.mc4.entity.projectile.bomb.EntityTheronianBomb;
import velranor.mc4.entity.projectile.missile.EntityMissile;
import velranor.mc4.entity.projectile.dark.EntityDarkBolt;
import velranor.mc4.entity.projectile.light.EntityLightBolt;
import velranor.mc4.entity.projectile.power.EntityPowerBolt;
import velranor.mc4.entity.projectile.power.EntitySuperMissile;
import velranor.mc4.config.ConfigWorld;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.init.MC4Items;
import velranor.mc4.tileentity.TileEntityCrumbleBlock;
import velranor.mc4.tileentity.TileEntityDarkCrystal;
import velranor.mc4.tileentity.TileEntityImitation;
import velranor.mc4.tileentity.TileEntityLightCrystal;
import velranor.mc4.tileentity.TileEntityZoneBuilder;
import velranor.mc4.tileentity.machine.door.TileEntityDoor;
import velranor.mc4.tileentity.machine.door.TileEntityDoorTallonIV;
import velranor.mechanimation.util.EnumOrientation;

import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.joml.Quaterniond;

/** Block jobs run inside the example host (loaded through its class loader); the tests call it by reflection. */
public class BlockHostJobs
{
	static World world()
	{
		return ExampleHost.Game.world;
	}

	static EntityPlayer player()
	{
		return ExampleHost.Game.player;
	}

	/** Places the block's state as its item does, next to the player. */
	static void place(BlockPos pos, IBlockState state)
	{
		place(world(), pos, state);
	}

	static void place(World world, BlockPos pos, IBlockState state)
	{
		// The empty stack carries no tag, so placing through the item adds no item data to the new
		// tile.
		Item item = Item.func_150898_a(state.func_177230_c());
		// Most of the stand-in game's own blocks have no items.
		if (!(item instanceof ItemBlock)) world.func_175656_a(pos, state);
		else ((ItemBlock) item).placeBlockAt(ItemStack.field_190927_a, player(), world, pos, EnumFacing.UP, 0.5F, 1F, 0.5F, state);
	}

	static void ticks(int n)
	{
		// A tick advances the whole host game, every loaded world with it.
		for (int i = 0; i < n; i++) ExampleHost.Game.tick();
	}

	static void read(BlockPos pos, String key, short value)
	{
		// The tile is saved, one short changed and the tag loaded back, so the value passes
		// through the tile's own loading and its clamps.
		NBTTagCompound tag = world().func_175625_s(pos).func_189515_b(new NBTTagCompound());
		tag.func_74777_a(key, value);
		world().func_175625_s(pos).func_145839_a(tag);
	}

	static boolean solid(BlockPos pos)
	{
		List<AxisAlignedBB> boxes = new ArrayList<>();
		// Any collision box within one block of the cell counts; no boxes means entities pass
		// through.
		world().func_180495_p(pos).func_185908_a(world(), pos, new AxisAlignedBB(pos).func_186662_g(1D), boxes, null, false);
		return !boxes.isEmpty();
	}

	/**
	 * The player steps on a crumble block (break time 5, reform time 10, then -1): its stage after
	 * one tick, the highest stage and whether it was solid then, its block and stage 40 ticks
	 * after the player left.
	 */
	public static List<String> crumble()
	{
		BlockPos pos = new BlockPos(0, 100, 40);
		place(pos, MC4Blocks.CRUMBLING_BLOCK.func_176223_P());
		read(pos, "breakTime", (short) 5);
		List<String> seen = new ArrayList<>();
		// Both passes use the same cell, so the second starts from whatever the first left there.
		for (short reformTime : new short[] {10, -1})
		{
			read(pos, "reformTime", reformTime);
			// The player stands on the centre of the block's top face.
			player().func_70107_b(0.5D, 101D, 40.5D);
			ticks(1);
			seen.add("stage " + world().func_180495_p(pos).func_177229_b(BlockCrumble.STAGE));
			int top = 0;
			boolean solidAtTop = true;
			// Ten more ticks, keeping the highest stage seen and whether the block was solid at
			// that moment.
			for (int i = 0; i < 10; i++)
			{
				ticks(1);
				IBlockState state = world().func_180495_p(pos);
				if (state.func_177230_c() == MC4Blocks.CRUMBLING_BLOCK && state.func_177229_b(BlockCrumble.STAGE) > top)
				{
					top = state.func_177229_b(BlockCrumble.STAGE);
					solidAtTop = solid(pos);
				}
			}
			seen.add("top " + top + (solidAtTop ? " solid" : " passable"));
			// The player moves off to the origin, far from the block, so it is no longer stood on.
			player().func_70107_b(0.5D, 101D, 0.5D);
			// 40 ticks, well past the reform time of 10.
			ticks(40);
			IBlockState state = world().func_180495_p(pos);
			seen.add(state.func_177230_c() == MC4Blocks.CRUMBLING_BLOCK ? "crumble " + state.func_177229_b(BlockCrumble.STAGE) : "gone");
		}
		return seen;
	}

	/**
	 * A morph-ball bomb goes off between a bomb block and a missile block (reform time 5): which
	 * are broken in its 19th tick, after the blast in its 20th, then 8 ticks later.
	 */
	public static List<String> bombBlocks()
	{
		// The bomb sits in cell (20, 100, 41): the bomb block is north of it, the missile block
		// east and plain stone west.
		BlockPos bombBlock = new BlockPos(20, 100, 40), missileBlock = new BlockPos(21, 100, 41), plain = new BlockPos(19, 100, 41);
		place(bombBlock, MC4Blocks.BOMB_BREAKABLE_BLOCK.func_176223_P());
		place(missileBlock, MC4Blocks.MISSILE_BREAKABLE_BLOCK.func_176223_P());
		place(plain, Blocks.field_150348_b.func_176223_P());
		read(bombBlock, "reformTime", (short) 5);
		read(missileBlock, "reformTime", (short) 5);
		// The player is moved far from the blast.
		player().func_70107_b(0.5D, 101D, 0.5D);
		EntityMorphBallBomb bomb = new EntityMorphBallBomb(world(), 20.5D, 100D, 41.5D);
		world().func_72838_d(bomb);
		List<String> seen = new ArrayList<>();
		// 19 ticks: the last tick before the blast.
		ticks(19);
		seen.add(broken(bombBlock, missileBlock, plain) + (bomb.field_70128_L ? " bomb gone" : " bomb left"));
		ticks(1);
		seen.add(broken(bombBlock, missileBlock, plain) + (bomb.field_70128_L ? " bomb gone" : " bomb left"));
		// Eight ticks more, past the reform time of 5.
		ticks(8);
		seen.add(broken(bombBlock, missileBlock, plain));
		return seen;
	}

	static String broken(BlockPos... positions)
	{
		StringBuilder out = new StringBuilder();
		// B is broken, _ is air, # is solid and ? is anything else.
		for (BlockPos pos : positions) out.append(BlockBreakableBase.isBroken(world(), pos) ? "B" : world().func_175623_d(pos) ? "_" : solid(pos) ? "#" : "?");
		return out.toString();
	}

	/**
	 * Each weapon fired north at (a bomb laid just south of) each of the breakable blocks, one
	 * block each, far apart: a power bolt, a morph-ball bomb, a missile, a super missile, a power
	 * bomb and a Theronian bomb (put out after 3 ticks, before its blast grows to the others): a
	 * row for each, one letter a block once all went off (B broken, # whole). No weapon of the mod
	 * deals screw attack damage, and the speed booster's comes with the client's shinespark.
	 */
	public static List<String> breakFilters()
	{
		// Seven blocks, so each row below has seven letters.
		BlockBreakableBase[] blocks = {MC4Blocks.BREAKABLE_BLOCK, MC4Blocks.BOMB_BREAKABLE_BLOCK, MC4Blocks.MISSILE_BREAKABLE_BLOCK, MC4Blocks.SUPER_MISSILE_BREAKABLE_BLOCK, MC4Blocks.POWER_BOMB_BREAKABLE_BLOCK, MC4Blocks.SCREW_ATTACK_BREAKABLE_BLOCK, MC4Blocks.SPEED_BOOSTER_BREAKABLE_BLOCK};
		EntityPlayer player = player();
		List<Function<Vec3d, Entity>> weapons = Arrays.asList(
				at -> new EntityPowerBolt(world(), player, at, new Quaterniond(), null),
				at -> new EntityMorphBallBomb(world(), at.field_72450_a, 100D, at.field_72449_c),
				at -> new EntityMissile(world(), player, at, new Quaterniond(), null, (byte) 0),
				at -> new EntitySuperMissile(world(), player, at, new Quaterniond(), null),
				at -> new EntityPowerBomb(world(), player, at.field_72450_a, 100D, at.field_72449_c),
				at -> new EntityTheronianBomb(world(), player, at.field_72450_a, 100D, at.field_72449_c));
		List<BlockPos> targets = new ArrayList<>();
		for (Function<Vec3d, Entity> weapon : weapons) for (BlockBreakableBase block : blocks)
		{
			// 24 blocks apart from x 1000, so 42 targets run to x 1984 and each blast reaches one
			// block.
			BlockPos pos = new BlockPos(1000 + 24 * targets.size(), 100, 60);
			place(pos, block.func_176223_P());
			targets.add(pos);
			// z + 1.5 is the centre of the cell south of the target, so each weapon starts one
			// block short of it, facing north.
			world().func_72838_d(weapon.apply(new Vec3d(pos.func_177958_n() + 0.5D, 100.5D, pos.func_177952_p() + 1.5D)));
		}
		ticks(3);
		// Theronian bombs are removed after 3 ticks, before their blast grows to the neighbouring
		// targets.
		for (Entity entity : world().field_72996_f) if (entity instanceof EntityTheronianBomb) entity.func_70106_y();
		// 85 ticks in all, for every other weapon to go off.
		ticks(82);
		List<String> rows = new ArrayList<>();
		// Blocks are the inner loop, so each run of seven targets belongs to one weapon, in the
		// order of the weapons list.
		for (int i = 0; i < targets.size(); i += blocks.length) rows.add(broken(targets.subList(i, i + blocks.length).toArray(new BlockPos[0])));
		return rows;
	}

	/** A power bolt the player fires north at the block from half a block south of it (the identity facing looks north). */
	static void shoot(BlockPos pos)
	{
		// From the centre of the cell south of the block, at the block's centre height.
		world().func_72838_d(new EntityPowerBolt(world(), player(), new Vec3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 1.5D), new Quaterniond(), null));
	}

	/**
	 * A breakable block and two group blocks in a row, all of the group, and a group block not of
	 * it beside the middle; a power bolt breaks the first: which are broken then.
	 */
	public static String groupBreak()
	{
		IBlockState group = MC4Blocks.GROUP_BREAKABLE_BLOCK.func_176223_P().func_177226_a(BlockBreakableBase.IS_GROUP, true);
		// a, b and c run east in a row; lone is south of b, touching it.
		BlockPos a = new BlockPos(40, 100, 40), b = a.func_177972_a(EnumFacing.EAST), c = b.func_177972_a(EnumFacing.EAST), lone = b.func_177972_a(EnumFacing.SOUTH);
		place(a, MC4Blocks.BREAKABLE_BLOCK.func_176223_P().func_177226_a(BlockBreakableBase.IS_GROUP, true));
		for (BlockPos pos : new BlockPos[] {b, c}) place(pos, group);
		// lone takes the block's default state, not the group state set on b and c.
		place(lone, MC4Blocks.GROUP_BREAKABLE_BLOCK.func_176223_P());
		shoot(a);
		// Two ticks, since the bolt starts a block away.
		ticks(2);
		return broken(a, b, c, lone);
	}

	/**
	 * A Tallon IV door with a missile hatch, placed on the ground towards +x: after placing, its
	 * orientation and the cells it takes; the player fires a power bolt at an upper cell, then a
	 * missile (state and hatch 2 ticks after each); then a chicken comes near and, after 40 ticks,
	 * leaves; the state after each step; then the door is broken and the cells left.
	 */
	public static List<String> door()
	{
		BlockPos pos = new BlockPos(60, 100, 40);
		((ItemBlock) Item.func_150898_a(MC4Blocks.DOOR_2X2)).placeBlockAt(ItemStack.field_190927_a, player(), world(), pos, EnumFacing.UP, 0.6F, 1F, 0.9F, MC4Blocks.DOOR_2X2.func_176223_P());
		@SuppressWarnings("unchecked")
		TileEntityDoor<TileEntityDoorTallonIV.ShieldType, TileEntityDoorTallonIV.HatchType> door = (TileEntityDoor<TileEntityDoorTallonIV.ShieldType, TileEntityDoorTallonIV.HatchType>) world().func_175625_s(pos);
		door.setHatchType(TileEntityDoorTallonIV.HatchType.MISSILE);
		player().func_70107_b(0.5D, 101D, 0.5D);
		List<String> seen = new ArrayList<>();
		// Cells are named through the door's own orientation, so the list holds whichever way it
		// faces.
		BlockPos forward = pos.func_177972_a(door.getOrientation().forward), up = pos.func_177972_a(door.getOrientation().up);
		// Order: the placed cell, forward, up, then forward and up.
		seen.add(door.getOrientation() + " " + cells(pos, forward, up, forward.func_177972_a(door.getOrientation().up)));
		BlockPos upper = forward.func_177972_a(door.getOrientation().up);
		shoot(upper);
		ticks(2);
		seen.add(door.state + " " + door.getHatch());
		// Fired from the cell south of the upper cell, as shoot does.
		world().func_72838_d(new EntityMissile(world(), player(), new Vec3d(upper.func_177958_n() + 0.5D, upper.func_177956_o() + 0.5D, upper.func_177952_p() + 1.5D), new Quaterniond(), null, (byte) 0));
		ticks(2);
		seen.add(door.state + " " + door.getHatch());
		ticks(2);
		seen.add(door.state.toString());
		EntityChicken chicken = new EntityChicken(world());
		AxisAlignedBB box = door.getEntityDetectionBox();
		// At the centre of the detection box, on its floor.
		chicken.func_70107_b((box.field_72340_a + box.field_72336_d) / 2, box.field_72338_b, (box.field_72339_c + box.field_72334_f) / 2);
		world().func_72838_d(chicken);
		ticks(40);
		seen.add(door.state.toString());
		// Removed rather than walked off, so it leaves at once.
		world().func_72900_e(chicken);
		ticks(40);
		seen.add(door.state.toString());
		world().func_175698_g(pos);
		seen.add(cells(pos, forward, up, upper));
		return seen;
	}

	/** A Tallon IV door with a redstone block put above its upper cell: whether it is locked, and its state 40 ticks later. */
	public static String poweredDoor()
	{
		BlockPos pos = new BlockPos(190, 100, 40);
		place(pos, MC4Blocks.DOOR_2X2.func_176223_P());
		EnumOrientation orientation = ((TileEntityDoor<?, ?>) world().func_175625_s(pos)).getOrientation();
		// Two cells up from the placed cell: just above its upper cell.
		world().func_175656_a(pos.func_177972_a(orientation.up).func_177972_a(orientation.up), Blocks.field_150451_bX.func_176223_P());
		ticks(40);
		return ((TileEntityDoor<?, ?>) world().func_175625_s(pos)).locked + " " + ((TileEntityDoor<?, ?>) world().func_175625_s(pos)).state;
	}

	static String cells(BlockPos... positions)
	{
		StringBuilder out = new StringBuilder();
		for (BlockPos pos : positions)
		{
			Block block = world().func_180495_p(pos).func_177230_c();
			out.append(block == MC4Blocks.DOOR_2X2 ? "D" : block == MC4Blocks.DOOR_2X2_MULTIBLOCK ? "m" : block == Blocks.field_150350_a ? "_" : "?");
		}
		return out.toString();
	}

	/**
	 * A crystal stand is placed and a light crystal used on it: the upper part before and after,
	 * the gems left in hand, the tile above, and whether the suitless player by it heals in a tick;
	 * then the stand is broken: the items that fall.
	 */
	public static List<String> crystalStand()
	{
		// Stone at y 99, the stand at 100 and its upper part at 101.
		BlockPos ground = new BlockPos(80, 99, 40), pos = ground.func_177984_a();
		place(ground, Blocks.field_150348_b.func_176223_P());
		place(pos, MC4Blocks.CRYSTAL_STAND);
		List<String> seen = new ArrayList<>();
		seen.add(world().func_180495_p(pos.func_177984_a()).func_177229_b(BlockCrystalStand.PART).toString());
		// The arm cannon hides the main hand, so the gem goes in the other.
		player().func_184611_a(EnumHand.OFF_HAND, new ItemStack(MC4Items.CRAFTING_MATERIAL, 2, 41));
		// One block east of the stand.
		player().func_70107_b(81.5D, 100D, 40.5D);
		// The block's activation is called directly, with the off hand.
		boolean used = MC4Blocks.BLOCK_CRYSTAL_STAND.func_180639_a(world(), pos, world().func_180495_p(pos), player(), EnumHand.OFF_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		seen.add(used + " " + world().func_180495_p(pos.func_177984_a()).func_177229_b(BlockCrystalStand.PART) + " " + player().func_184586_b(EnumHand.OFF_HAND).func_190916_E());
		TileEntity tile = world().func_175625_s(pos.func_177984_a());
		seen.add(tile == null ? "no tile" : tile.getClass().getSimpleName());
		// Without a suit the crystal heals health.
		player().func_70606_j(5F);
		ticks(1);
		seen.add(player().func_110143_aJ() > 5F ? "healed" : "not healed");
		// The hand is emptied and the player sent back, so later jobs start from the same place.
		player().func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
		player().func_70107_b(0.5D, 101D, 0.5D);
		world().func_175698_g(pos);
		// Each item within two blocks, shown as its saved stack.
		for (EntityItem item : world().func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(2D))) seen.add(item.func_189511_e(new NBTTagCompound()).func_74775_l("Item").toString());
		return seen;
	}

	/** A crystal stand on stone whose stone is then removed: the blocks left where the stand and its upper part were, and the items dropped there. */
	public static String crystalStandLosesGround()
	{
		BlockPos ground = new BlockPos(84, 99, 40), pos = ground.func_177984_a();
		place(ground, Blocks.field_150348_b.func_176223_P());
		place(pos, MC4Blocks.CRYSTAL_STAND);
		// Removing the stone updates the stand above it.
		world().func_175698_g(ground);
		return world().func_180495_p(pos).func_177230_c().getRegistryName() + " " + world().func_180495_p(pos.func_177984_a()).func_177230_c().getRegistryName() + " " + world().func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(1D)).size();
	}

	/** The music block, boss spawner and entity tester, each placed by the item registered under its name: the block and the tile's saved id there. */
	public static List<String> utilityBlocks()
	{
		List<String> seen = new ArrayList<>();
		int x = 180;
		for (String name : new String[] {"mc4:bgm", "mc4:boss_spawner", "mc4:entity_tester"})
		{
			// x grows before use, so the blocks stand at 182, 184 and 186.
			BlockPos pos = new BlockPos(x += 2, 100, 40);
			// Looked up by registry name; a name whose item is not an ItemBlock makes the cast
			// fail.
			ItemBlock item = (ItemBlock) Item.func_111206_d(name);
			item.placeBlockAt(new ItemStack(item), player(), world(), pos, EnumFacing.UP, 0.5F, 1F, 0.5F, item.func_179223_d().func_176223_P());
			// "id" is the tile's saved type id.
			seen.add(world().func_180495_p(pos).func_177230_c().getRegistryName() + " " + world().func_175625_s(pos).func_189515_b(new NBTTagCompound()).func_74779_i("id"));
		}
		return seen;
	}

	/**
	 * The player, looking west, uses block items in the other hand on faces of a stone, as the game's
	 * click on a block does: two dead wood on its east face, two portals of damage 1 on its top, two
	 * dead wood on its north face, where another stone stands; two light crystal stands on its west
	 * face, two dark tall grass on the other stone's top, then on a dark grass's top, two dead wood
	 * on that dark grass's top, the stands on the other stone's top and on that stand's crystal part:
	 * each answer, the state beside that face and the stack left.
	 */
	public static List<String> placeByFace()
	{
		BlockPos stone = new BlockPos(240, 100, 40), north = stone.func_177972_a(EnumFacing.NORTH), soil = stone.func_177967_a(EnumFacing.SOUTH, 2);
		place(stone, Blocks.field_150348_b.func_176223_P());
		place(north, Blocks.field_150348_b.func_176223_P());
		place(soil, MC4Blocks.DARK_GRASS.func_176223_P());
		// Yaw 90 faces west.
		player().func_70107_b(244.5D, 100D, 44.5D);
		player().field_70177_z = 90F;
		List<String> seen = new ArrayList<>();
		ItemStack stand = new ItemStack(MC4Items.LIGHT_CRYSTAL_STAND, 2), grass = new ItemStack(MC4Items.DARK_TALL_GRASS, 2);
		// stand and grass are the same stack objects each time they appear, so counts carry over
		// from one use to the next.
		ItemStack[] stacks = {new ItemStack(MC4Items.DEAD_WOOD, 2), new ItemStack(MC4Items.AETHER_PORTAL, 2, 1), new ItemStack(MC4Items.DEAD_WOOD, 2), stand, grass, grass, new ItemStack(MC4Items.DEAD_WOOD, 2), stand, stand};
		EnumFacing[] faces = {EnumFacing.EAST, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.WEST, EnumFacing.UP, EnumFacing.UP, EnumFacing.UP, EnumFacing.UP, EnumFacing.UP};
		// The last target is two above north: the upper part of the stand placed on north.
		BlockPos[] at = {stone, stone, stone, stone, north, soil, soil, north, north.func_177967_a(EnumFacing.UP, 2)};
		for (int i = 0; i < stacks.length; i++)
		{
			player().func_184611_a(EnumHand.OFF_HAND, stacks[i]);
			EnumFacing face = faces[i];
			// The hit point is the centre of the clicked face: EAST gives (1, 0.5, 0.5) and UP
			// gives (0.5, 1, 0.5).
			Object used = stacks[i].func_77973_b().func_180614_a(player(), world(), at[i], EnumHand.OFF_HAND, face, 0.5F + face.func_82601_c() * 0.5F, 0.5F + face.func_96559_d() * 0.5F, 0.5F + face.func_82599_e() * 0.5F);
			// The state in the cell beside the clicked face, where a placed block would go.
			seen.add(used + " " + world().func_180495_p(at[i].func_177972_a(face)) + " " + stacks[i].func_190916_E());
		}
		player().func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
		player().func_70107_b(0.5D, 101D, 0.5D);
		return seen;
	}

	/**
	 * Dark grass with bare dark dirt beside it: random ticks until the dirt is grass (up to 200),
	 * then a stone on the grass and one more random tick.
	 */
	public static List<String> darkGrass()
	{
		BlockPos grass = new BlockPos(100, 100, 40), dirt = grass.func_177972_a(EnumFacing.EAST);
		place(grass, MC4Blocks.DARK_GRASS.func_176223_P());
		place(dirt, MC4Blocks.DARK_DIRT.func_176223_P());
		// A fixed seed so the spread happens on the same try each run.
		Random rand = new Random(1L);
		int tries = 0;
		// The cap of 200 ends the loop even if the dirt never turns to grass.
		while (tries < 200 && world().func_180495_p(dirt).func_177230_c() != MC4Blocks.DARK_GRASS)
		{
			MC4Blocks.DARK_GRASS.func_180650_b(world(), grass, world().func_180495_p(grass), rand);
			tries++;
		}
		List<String> seen = new ArrayList<>();
		seen.add(world().func_180495_p(dirt).func_177230_c() == MC4Blocks.DARK_GRASS ? "spread" : "stayed dirt");
		// Stone over the grass, then a single random tick.
		place(grass.func_177984_a(), Blocks.field_150348_b.func_176223_P());
		MC4Blocks.DARK_GRASS.func_180650_b(world(), grass, world().func_180495_p(grass), rand);
		seen.add(world().func_180495_p(grass).func_177230_c() == MC4Blocks.DARK_DIRT ? "covered dirt" : "still grass");
		// Compares the item dark grass drops with dark dirt's item.
		seen.add(Item.func_150898_a(MC4Blocks.DARK_DIRT) == MC4Blocks.DARK_GRASS.func_180660_a(MC4Blocks.DARK_GRASS.func_176223_P(), rand, 0) ? "drops dirt" : "drops other");
		return seen;
	}

	/** Each dark ore placed and broken by the player 50 times as the game breaks a block: the item that falls (name and meta) and the range of how many. */
	public static List<String> darkOreDrops()
	{
		List<String> drops = new ArrayList<>();
		BlockPos pos = new BlockPos(220, 100, 40);
		for (BlockDarkOre.EnumVariant variant : BlockDarkOre.EnumVariant.values())
		{
			IBlockState state = MC4Blocks.DARK_ORE.func_176223_P().func_177226_a(BlockDarkOre.VARIANT, variant);
			// min starts at the largest int so the first count replaces it.
			int min = Integer.MAX_VALUE, max = 0;
			String item = null;
			for (int i = 0; i < 50; i++)
			{
				place(pos, state);
				// Removal and then the drop, in the order the game uses when a player breaks a
				// block.
				state.func_177230_c().removedByPlayer(state, world(), pos, player(), true);
				state.func_177230_c().func_176226_b(world(), pos, state, 0);
				// Only items inside the cell's own box are counted.
				List<EntityItem> items = world().func_72872_a(EntityItem.class, new AxisAlignedBB(pos));
				min = Math.min(min, items.size());
				max = Math.max(max, items.size());
				for (EntityItem dropped : items)
				{
					NBTTagCompound tag = dropped.func_189511_e(new NBTTagCompound()).func_74775_l("Item");
					item = tag.func_74779_i("id") + ":" + tag.func_74765_d("Damage");
					// Each item is removed so the next round counts only its own drops.
					world().func_72900_e(dropped);
				}
			}
			drops.add(variant + " " + item + " x" + min + "-" + max);
		}
		return drops;
	}

	/** A grapple hook of the second model broken by the player as the game breaks a block: the item that falls (name and meta). */
	public static String grappleHookDrop()
	{
		BlockPos pos = new BlockPos(280, 100, 40);
		IBlockState state = MC4Blocks.GRAPPLE_HOOK.func_176223_P().func_177226_a(BlockGrappleHook.MODEL, BlockGrappleHook.EnumModel.PRIME_2);
		place(pos, state);
		state.func_177230_c().removedByPlayer(state, world(), pos, player(), true);
		state.func_177230_c().func_176226_b(world(), pos, state, 0);
		// get(0) throws if nothing dropped.
		NBTTagCompound tag = world().func_72872_a(EntityItem.class, new AxisAlignedBB(pos)).get(0).func_189511_e(new NBTTagCompound()).func_74775_l("Item");
		return tag.func_74779_i("id") + ":" + tag.func_74765_d("Damage");
	}

	/** A block imitating stone: the state it keeps after its tile is saved and loaded into a new tile. */
	public static String imitationRoundTrip()
	{
		BlockPos pos = new BlockPos(120, 100, 40);
		place(pos, MC4Blocks.CRUMBLING_BLOCK.func_176223_P());
		TileEntityCrumbleBlock tile = (TileEntityCrumbleBlock) world().func_175625_s(pos);
		tile.setBlockstate(MC4Blocks.DARK_STONE);
		// A non-default value, so the round trip shows whether it is saved.
		tile.reformBlock = false;
		NBTTagCompound tag = tile.func_189515_b(new NBTTagCompound());
		// A fresh tile outside any world, filled only from the tag.
		TileEntityCrumbleBlock copy = new TileEntityCrumbleBlock();
		copy.func_145839_a(tag);
		return copy.getBlockState() + " " + copy.reformBlock + " " + copy.breakTime + " " + copy.reformTime + " " + copy.entityIds;
	}

	/** Clamps on loading a crumble tile: break and reform times read from 0, 1 and -5. */
	public static List<String> crumbleClamps()
	{
		List<String> seen = new ArrayList<>();
		for (short value : new short[] {0, 2, -5})
		{
			// Starts from a default tile's saved tag, so every other key is present.
			NBTTagCompound tag = new TileEntityCrumbleBlock().func_189515_b(new NBTTagCompound());
			tag.func_74777_a("breakTime", value);
			tag.func_74777_a("reformTime", value);
			// Loaded through the base type, as the world loads tiles.
			TileEntityImitation tile = new TileEntityCrumbleBlock();
			tile.func_145839_a(tag);
			seen.add(((TileEntityCrumbleBlock) tile).breakTime + "/" + ((TileEntityCrumbleBlock) tile).reformTime);
		}
		return seen;
	}

	/**
	 * A light portal in the Dark Aether (among its hills), where the player goes (keeping that world
	 * loaded): a dark bolt of the player's flies north at it from within its cell, then a light bolt
	 * (a tick each); a chicken stands in it for a tick, then another; where the chicken is and what it
	 * stands in; the first portal after 199 and 200 ticks; the player then goes back.
	 */
	public static List<String> portal()
	{
		ConfigWorld config = ConfigWorld.INSTANCE;
		WorldServer dark = ExampleHost.Game.server.func_71218_a(config.darkAetherID.val);
		// The player goes there, which keeps that world loaded.
		ExampleHost.Game.server.func_184103_al().transferPlayerToDimension(ExampleHost.Game.player, config.darkAetherID.val, new BasicTeleporter(dark));
		BlockPos pos = new BlockPos(10, 100, 10);
		dark.func_175656_a(pos, MC4Blocks.LIGHT_PORTAL);
		List<String> seen = new ArrayList<>();
		// z 10.9 lies inside cell (10, 100, 10), so each bolt starts within the portal, facing
		// north.
		Vec3d at = new Vec3d(10.5D, 100.5D, 10.9D);
		for (Entity bolt : new Entity[] {new EntityDarkBolt(dark, player(), at, new Quaterniond(), null), new EntityLightBolt(dark, player(), at, new Quaterniond(), null)})
		{
			dark.func_72838_d(bolt);
			ticks(1);
			seen.add("active=" + dark.func_180495_p(pos).func_177229_b(BlockAetherPortal.IS_ACTIVE));
		}
		EntityChicken chicken = new EntityChicken(dark);
		// The chicken's dimension id is set to match the world it joins.
		chicken.field_71093_bK = config.darkAetherID.val;
		// Centred in the portal cell, at its floor.
		chicken.func_70107_b(10.5D, 100D, 10.5D);
		dark.func_72838_d(chicken);
		for (int i = 0; i < 2; i++)
		{
			ticks(1);
			// The chicken's world changes if it is carried off, so the cell is read in whatever
			// world it is in now.
			IBlockState under = chicken.field_70170_p.func_180495_p(pos);
			int in = chicken.field_70170_p.field_73011_w.getDimension();
			seen.add((in == config.aetherID.val ? "aether " : in == config.darkAetherID.val ? "dark aether " : "elsewhere ") + chicken.field_71093_bK + " in " + under);
		}
		// Counting from the tick the light bolt flew: 2 chicken ticks + 197 = 199.
		ticks(197);
		seen.add("after 199 active=" + dark.func_180495_p(pos).func_177229_b(BlockAetherPortal.IS_ACTIVE));
		ticks(1);
		seen.add("after 200 active=" + dark.func_180495_p(pos).func_177229_b(BlockAetherPortal.IS_ACTIVE));
		// Back to dimension 0, so later jobs run in the main world.
		ExampleHost.Game.server.func_184103_al().transferPlayerToDimension(ExampleHost.Game.player, 0, new BasicTeleporter(ExampleHost.Game.world));
		return seen;
	}

	/**
	 * Tiles placed in Tallon IV (a door, a light and a dark crystal on stands, an entity tester and a
	 * zone builder) given non-default settings; a tick, in which the server unloads the world, and
	 * the world loaded again: for each, whether the new world's tile saves as the unloaded one did;
	 * then a door loaded with unknown shield and state names.
	 */
	public static List<String> tileRoundTrips()
	{
		int id = ConfigWorld.INSTANCE.tallonIVID.val;
		World tallon = ExampleHost.Game.server.func_71218_a(id);
		BlockPos[] at = new BlockPos[5];
		// x 4, 20, 36, 52 and 68: each tile in its own chunk, at y 200.
		for (int i = 0; i < at.length; i++) at[i] = new BlockPos(i * 16 + 4, 200, 4);
		place(tallon, at[0], MC4Blocks.DOOR_2X2.func_176223_P());
		for (int i = 1; i <= 2; i++)
		{
			place(tallon, at[i].func_177977_b(), Blocks.field_150348_b.func_176223_P());
			place(tallon, at[i], MC4Blocks.CRYSTAL_STAND);
			// From here on the crystal's cell, the stand's upper part.
			at[i] = at[i].func_177984_a();
			tallon.func_175656_a(at[i], i == 1 ? MC4Blocks.CRYSTAL_STAND_LIGHT_CRSYTAL : MC4Blocks.CRYSTAL_STAND_DARK_CRSYTAL);
		}
		place(tallon, at[3], MC4Blocks.ENTITY_TESTER.func_176223_P());
		place(tallon, at[4], MC4Blocks.ZONE_BUILDER.func_176223_P());
		TileEntityDoorTallonIV door = (TileEntityDoorTallonIV) tallon.func_175625_s(at[0]);
		door.setShield(TileEntityDoorTallonIV.ShieldType.WAVE);
		door.setHatchType(TileEntityDoorTallonIV.HatchType.SUPER_MISSILE);
		door.setOrientation(EnumOrientation.NORTH_EAST);
		door.state = TileEntityDoor.State.LOCKED;
		door.stateTime = 7;
		door.locked = true;
		door.requiredPower = 40;
		door.receivedPower = 12.5F;
		door.textureState = MC4Blocks.DARK_STONE;
		door.isFullBlock = true;
		door.allowNonPlayers = false;
		TileEntityLightCrystal crystal = (TileEntityLightCrystal) tallon.func_175625_s(at[1]);
		crystal.mode = 3;
		crystal.timer = 600;
		crystal.size2 = 0.5F;
		TileEntityDarkCrystal dark = (TileEntityDarkCrystal) tallon.func_175625_s(at[2]);
		dark.mode = 2;
		dark.size2 = 0.5F;
		TileEntityEntityTester tester = (TileEntityEntityTester) tallon.func_175625_s(at[3]);
		tester.min = 0;
		tester.count = 1;
		tester.enabled.add(TileEntityEntityTester.PLAYER);
		TileEntityZoneBuilder zone = (TileEntityZoneBuilder) tallon.func_175625_s(at[4]);
		// The last zone type, far from any default.
		zone.zoneType = TileEntityZoneBuilder.ZoneType.values()[TileEntityZoneBuilder.ZoneType.values().length - 1];
		zone.value = -2.5F;
		zone.priority = 4;
		ticks(1); // no player is in Tallon IV and none of its chunks is forced: the server unloads it
		World unloaded = tallon;
		tallon = ExampleHost.Game.server.func_71218_a(id);
		List<String> seen = new ArrayList<>();
		for (int i = 0; i < at.length; i++)
		{
			TileEntity tile = tallon.func_175625_s(at[i]);
			NBTTagCompound tag = tile.func_189515_b(new NBTTagCompound()), saved = unloaded.func_175625_s(at[i]).func_189515_b(new NBTTagCompound());
			// If the same world object comes back, it was never unloaded, and the tags are not
			// compared.
			seen.add(tile.getClass().getSimpleName() + (tallon == unloaded ? " not reloaded" : tag.equals(saved) ? " same" : " differs: " + saved + " / " + tag));
		}
		NBTTagCompound tag = door.func_189515_b(new NBTTagCompound());
		// Names no enum has, so the loaded door shows what it falls back to.
		tag.func_74778_a("shieldType", "RAINBOW");
		tag.func_74778_a("state", "AJAR");
		TileEntityDoorTallonIV copy = new TileEntityDoorTallonIV();
		copy.func_145839_a(tag);
		seen.add(copy.getShield() + " " + copy.state + " " + copy.getHatch());
		return seen;
	}

	/**
	 * A breakable block's item set to imitate a grapple hook (0.9 high), then (refused) a crumble block; the hook item
	 * placed as the game places it (the item's BlockEntityTag read into the new tile): the state
	 * its tile imitates and the top of its collision boxes.
	 */
	public static List<String> imitationItem()
	{
		List<String> seen = new ArrayList<>();
		ItemStack stack = new ItemStack(MC4Blocks.BREAKABLE_BLOCK);
		IBlockState hook = MC4Blocks.GRAPPLE_HOOK.func_176223_P();
		BlockImitation.setImitationBlockstate(stack, hook);
		seen.add(String.valueOf(BlockImitation.getImitationBlockstate(stack) == hook));
		ItemStack refused = new ItemStack(MC4Blocks.BREAKABLE_BLOCK);
		// A crumble block is refused as an imitation; the read below shows what is left on the
		// stack.
		BlockImitation.setImitationBlockstate(refused, MC4Blocks.CRUMBLING_BLOCK.func_176223_P());
		seen.add(String.valueOf(BlockImitation.getImitationBlockstate(refused)));
		BlockPos pos = new BlockPos(140, 100, 40);
		((ItemBlock) stack.func_77973_b()).placeBlockAt(stack, player(), world(), pos, EnumFacing.UP, 0.5F, 1F, 0.5F, MC4Blocks.BREAKABLE_BLOCK.func_176223_P());
		seen.add(String.valueOf(BlockImitation.getImitatedState(world(), pos) == hook));
		List<AxisAlignedBB> boxes = new ArrayList<>();
		world().func_180495_p(pos).func_185908_a(world(), pos, new AxisAlignedBB(pos).func_186662_g(1D), boxes, null, false);
		double top = 0;
		// The top is measured from the block's bottom, so a full block gives 1.
		for (AxisAlignedBB box : boxes) top = Math.max(top, box.field_72337_e - pos.func_177956_o());
		seen.add(String.format("top %.2f", top));
		return seen;
	}

	/** Health a chicken loses in a tick standing on lava stone, then on phazon. */
	public static List<Float> hazardWalks()
	{
		List<Float> losses = new ArrayList<>();
		int x = 160;
		for (IBlockState state : new IBlockState[] {MC4Blocks.LAVA_STONE.func_176223_P(), MC4Blocks.PHAZON})
		{
			// x grows before use: 164, then 168.
			BlockPos pos = new BlockPos(x += 4, 100, 40);
			place(pos, state);
			EntityChicken chicken = new EntityChicken(world());
			// Standing on the top face of the block just placed.
			chicken.func_70107_b(x + 0.5D, 101D, 40.5D);
			world().func_72838_d(chicken);
			float health = chicken.func_110143_aJ();
			ticks(1);
			losses.add(health - chicken.func_110143_aJ());
			world().func_72900_e(chicken);
		}
		return losses;
	}
}
