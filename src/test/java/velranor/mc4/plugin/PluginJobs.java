package velranor.mc4.plugin;

import host.ExampleHost.Game;
import velranor.mc4.api.entity.IPassengerOrientation;
import velranor.mc4.blocks.BlockDoorBase;
import velranor.mc4.init.MC4Blocks;
import velranor.mc4.tileentity.TileEntityImitation;
import velranor.mc4.util.WorldHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

import org.joml.Matrix4d;
import org.joml.Vector2f;

/** Runs inside the example host's class loader, where the core plugin's transformers patched the classes. */
public class PluginJobs
{
	/**
	 * An x-ray block imitating stone: the world's state there plainly, while the imitation flag is
	 * set twice and unset once (with whether its tile is hidden then, and the state after dirt is
	 * set there), and once unset again.
	 */
	public static List<String> imitation()
	{
		// Three blocks above the player's feet, at the player's x and z.
		BlockPos pos = new BlockPos(Game.player.field_70165_t, Game.player.field_70163_u + 3, Game.player.field_70161_v);
		Game.world.func_175656_a(pos, MC4Blocks.XRAY_BLOCK.func_176223_P());
		TileEntityImitation tile = (TileEntityImitation) Game.world.func_175625_s(pos);
		// The tile's imitated state is stone, so the readings below can tell the imitation from
		// the real block.
		tile.setBlockstate(Blocks.field_150348_b.func_176223_P());
		List<String> seen = new ArrayList<>();
		seen.add(name(pos));
		// The flag counts: after two sets and one unset it is still set, so the next read gives
		// the imitated stone.
		WorldHandler.setWorldImitationFlag(Game.world);
		WorldHandler.setWorldImitationFlag(Game.world);
		WorldHandler.unsetWorldImitationFlag(Game.world);
		seen.add(name(pos));
		// Read while the flag is still set, when the imitation's tile is expected to be hidden
		// ("tile null").
		seen.add("tile " + Game.world.func_175625_s(pos));
		// Set while the flag is up, so the dirt goes to the imitation and the world's block stays
		// the x-ray block.
		Game.world.func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
		seen.add(name(pos));
		// The count is back to zero here, so the real block reads again.
		WorldHandler.unsetWorldImitationFlag(Game.world);
		seen.add(name(pos));
		return seen;
	}

	private static String name(BlockPos pos)
	{
		return Game.world.func_180495_p(pos).func_177230_c().getRegistryName().toString();
	}

	/** The door base's interfaces and methods named isSealed, as loaded. */
	public static List<String> door()
	{
		List<String> names = new ArrayList<>();
		for (Class<?> iface : BlockDoorBase.class.getInterfaces()) names.add(iface.getSimpleName());
		for (Method method : BlockDoorBase.class.getDeclaredMethods()) if (method.getName().equals("isSealed")) names.add("isSealed");
		return names;
	}

	/** The task classes and priorities a new chicken has. */
	public static List<String> chickenTasks() throws Exception
	{
		EntityChicken chicken = new EntityChicken(Game.world);
		List<String> tasks = new ArrayList<>();
		// Each entry of the task list gives its action's class name and its priority, read by
		// field name, as in "EntityAIEscapeDark 3".
		for (Object entry : (List<?>) get(chicken.field_70714_bg, "field_75782_a")) tasks.add(get(entry, "field_75733_a").getClass().getSimpleName() + " " + get(entry, "field_75731_b"));
		return tasks;
	}

	/** A mount that turns its rider a quarter turn about the vertical. */
	public static class Turntable extends EntityChicken implements IPassengerOrientation
	{
		public Turntable(World world)
		{
			super(world);
		}

		@Override
		public Matrix4d getOrientation(Entity passenger)
		{
			// Turns a +Z look to +X: (0, 0, 1) becomes (1, 0, 0), the riding look the test
			// expects.
			return new Matrix4d().rotateY(Math.PI / 2);
		}

		@Override
		public Matrix4d getOrientation(Entity passenger, float partial)
		{
			return getOrientation(passenger);
		}

		@Override
		public Vector2f getYawPitchLimits(Entity passenger)
		{
			return new Vector2f(180, 90);
		}
	}

	/** The player's look (facing +Z) as this class reads it, standing and then riding a turntable. */
	public static double[] looks()
	{
		// Yaw and pitch 0 face +Z, so standing gives (0, 0, 1).
		Game.player.field_70177_z = Game.player.field_70125_A = 0;
		Vec3d standing = Game.player.func_70040_Z();
		Turntable mount = new Turntable(Game.world);
		Game.world.func_72838_d(mount);
		Game.player.func_184205_a(mount, true);
		Vec3d riding = Game.player.func_70040_Z();
		return new double[] {standing.field_72450_a, standing.field_72448_b, standing.field_72449_c, riding.field_72450_a, riding.field_72448_b, riding.field_72449_c};
	}

	/** Where the mod was loaded from, and the resource pack class its container asks for there. */
	public static String resourcePack()
	{
		// The location's name is the folder the classes came from ("classes").
		return Plugin.instance().getLocation().getName() + " " + ((Core) Loader.instance().getIndexedModList().get("mc4")).getCustomResourcePackClass().getSimpleName();
	}

	/**
	 * getDeclaredField only searches the runtime class itself, so the field must be declared there
	 * and not in a superclass; otherwise NoSuchFieldException is thrown.
	 */
	private static Object get(Object owner, String name) throws Exception
	{
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
