package velranor.mc4.commands;

import host.ExampleHost.Game;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.enums.HypermodeType;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.client.ClientJobs;
import velranor.mc4.client.gui.GuiCredits;
import velranor.mc4.config.ConfigProperties;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.Loader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.util.ResourceLocation;

/** Runs inside the example host's class loader: the player's commands and what they changed. */
public class CommandJobs
{
	/** The replies to the player's command line, each as its key followed by its arguments' text. */
	public static List<String> run(String line)
	{
		return Game.command(line);
	}

	/** A chicken next to the player; returns its UUID. */
	public static String spawnChicken()
	{
		EntityChicken chicken = new EntityChicken(Game.world);
		// One block along x from the player, at its height.
		chicken.func_70107_b(Game.player.field_70165_t + 1, Game.player.field_70163_u, Game.player.field_70161_v);
		Game.world.func_72838_d(chicken);
		return chicken.func_110124_au().toString();
	}

	private static Entity entity(String uuid)
	{
		// Null when no entity has the UUID; the callers below then throw.
		for (Entity entity : Game.world.field_72996_f) if (entity.func_110124_au().toString().equals(uuid)) return entity;
		return null;
	}

	public static String playerId()
	{
		return Game.player.func_110124_au().toString();
	}

	/** The UUID of what the entity rides, or null. */
	public static String mount(String uuid)
	{
		Entity mount = entity(uuid).func_184187_bx();
		return mount == null ? null : mount.func_110124_au().toString();
	}

	/** The entity's frozen type and time, e.g. "ICE 100". */
	public static String frozen(String uuid)
	{
		IMC4Entity mc4Entity = entity(uuid).getCapability(Capabilities.mc4Entity, null);
		return mc4Entity.frozenType().get() + " " + mc4Entity.frozenTime().get();
	}

	/**
	 * Puts the entity in phazon hypermode for the time, then runs the host's ticks until one is
	 * left and one more: its frozen and hypermode states after each.
	 */
	public static List<String> runOut(String uuid, int time)
	{
		IMC4Entity mc4Entity = entity(uuid).getCapability(Capabilities.mc4Entity, null);
		mc4Entity.hypermodeType().set(HypermodeType.PHAZON);
		mc4Entity.timeInHypermode().set(time);
		List<String> states = new ArrayList<>();
		// Worked: time 20 runs 19 ticks, leaving 1, then 1 more, reaching 0. A time of 0 runs no
		// ticks in the first round.
		for (int ticks : new int[] {time - 1, 1})
		{
			for (int i = 0; i < ticks; i++) Game.tick();
			states.add(frozen(uuid) + " " + mc4Entity.hypermodeType().get() + " " + mc4Entity.timeInHypermode().get());
		}
		return states;
	}

	private static IMC4Player mc4Player()
	{
		return Game.player.getCapability(Capabilities.mc4Player, null);
	}

	public static int acquired(String upgrade)
	{
		return Upgrades.getUpgrade(new ResourceLocation(upgrade)).getAcquired(mc4Player());
	}

	public static float energy()
	{
		return mc4Player().energyLevel().get();
	}

	/** Whether the player is still in the world, and whether it is marked as having won. */
	public static boolean[] playerState()
	{
		return new boolean[] {Game.world.field_72996_f.contains(Game.player), Game.player.field_71136_j};
	}

	/** The client's tick after /win: the screen it opens, that screen's first line, and the screen left open after Escape ends it. */
	public static List<Object> credits() throws Exception
	{
		// The client handles /win only in its next tick.
		ClientJobs.clientTick();
		Minecraft mc = Minecraft.func_71410_x();
		GuiScreen credits = mc.field_71462_r;
		// Private, so it is read reflectively.
		Field text = GuiCredits.class.getDeclaredField("text");
		text.setAccessible(true);
		List<Object> seen = new ArrayList<>(List.of(credits.getClass().getSimpleName(), ((List<?>) text.get(credits)).get(0)));
		// The key press that ends the credits; the screen is then expected to be null.
		ClientJobs.type(1, (char) 0);
		ClientJobs.clientTick();
		seen.add(mc.field_71462_r);
		return seen;
	}

	/** Writes the power beam damage into properties.cfg as the player would edit it; returns the damage in use. */
	public static float editPowerBeamDamage(String value) throws Exception
	{
		File file = new File(Loader.instance().getConfigDir(), "mc4/properties.cfg");
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// Searched only after the power_beam block, so another block's damage line is left alone;
		// without that block or line, the substring below throws.
		int at = text.indexOf(":damage=", text.indexOf("power_beam {"));
		// The rest of that line is replaced; a last line with no newline makes end −1 and throws.
		int end = text.indexOf('\n', at);
		Files.write(file.toPath(), (text.substring(0, at) + ":damage=" + value + text.substring(end)).getBytes(StandardCharsets.UTF_8));
		// Still the old value: the edit is read only on /mc4reload.
		return ConfigProperties.INSTANCE.powerBeamDamage.val;
	}

	public static float powerBeamDamage()
	{
		return ConfigProperties.INSTANCE.powerBeamDamage.val;
	}
}
