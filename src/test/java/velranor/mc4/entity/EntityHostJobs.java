package velranor.mc4.entity;

import host.ExampleHost;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.entity.item.EntityMetroidShip;
import velranor.mc4.entity.projectile.missile.EntityMissile;
import velranor.mc4.entity.projectile.plasma.EntityChargedPlasmaBolt;
import velranor.mc4.entity.projectile.plasma.EntityFlameThrower;
import velranor.mc4.entity.projectile.power.EntityPowerBolt;
import velranor.mc4.entity.refill.EntityEnergyRefill;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.joml.Quaterniond;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

/** Entity jobs run inside the example host (loaded through its class loader); the tests call it by reflection. */
public class EntityHostJobs
{
	static World world()
	{
		return ExampleHost.Game.world;
	}

	/**
	 * The player fires a power bolt north at a chicken 3 blocks away: the health the chicken lost
	 * against the configured beam damage, and whether the bolt is gone, after 5 ticks.
	 */
	public static List<String> powerBoltHitsChicken()
	{
		EntityPlayer player = ExampleHost.Game.player;
		// Each job works at its own x (300, 320, 340, 360, 380, 420 and 430) in the shared world,
		// and ends by putting the player back at (0.5, 101, 0.5).
		player.func_70107_b(300.5D, 100D, 45.5D);
		EntityChicken chicken = new EntityChicken(world());
		// The bolt starts at z 43.5, 3 blocks south of the chicken.
		chicken.func_70107_b(300.5D, 100D, 40.5D);
		world().func_72838_d(chicken);
		float health = chicken.func_110143_aJ();
		// The identity facing looks along -Z (north).
		EntityPowerBolt bolt = new EntityPowerBolt(world(), player, new Vec3d(300.5D, 100.3D, 43.5D), new Quaterniond(), null);
		world().func_72838_d(bolt);
		for (int i = 0; i < 5; i++) ExampleHost.Game.tick();
		List<String> seen = new ArrayList<>();
		seen.add((health - chicken.func_110143_aJ()) + " of " + ConfigProperties.INSTANCE.powerBeamDamage.val);
		seen.add(bolt.field_70128_L ? "bolt gone" : "bolt flying");
		world().func_72900_e(chicken);
		player.func_70107_b(0.5D, 101D, 0.5D);
		return seen;
	}

	/**
	 * The player fires a plain missile north at a chicken of 1000 health 3 blocks away: the health
	 * the chicken lost on impact against the configured impact damage.
	 */
	public static String missileHitsChicken()
	{
		EntityPlayer player = ExampleHost.Game.player;
		player.func_70107_b(320.5D, 100D, 45.5D);
		EntityChicken chicken = new EntityChicken(world());
		// The loss is read as 1000 minus the health left, so the chicken must live through the
		// hit.
		chicken.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111121_a(new AttributeModifier(UUID.randomUUID(), "Sturdy", 980D, 0));
		chicken.func_70606_j(1000F);
		chicken.func_70107_b(320.5D, 100D, 40.5D);
		world().func_72838_d(chicken);
		world().func_72838_d(new EntityMissile(world(), player, new Vec3d(320.5D, 100.3D, 43.5D), new Quaterniond(), null, (byte) 0));
		for (int i = 0; i < 5; i++) ExampleHost.Game.tick();
		world().func_72900_e(chicken);
		player.func_70107_b(0.5D, 101D, 0.5D);
		return (1000F - chicken.func_110143_aJ()) + " of " + ConfigProperties.INSTANCE.missileDamage.impactDamage;
	}

	/**
	 * The player fires a power bolt at an enderman 5 blocks away, then again while /freeze holds it:
	 * each time, whether it got away and whether it was hurt, after 5 ticks.
	 */
	public static List<String> powerBoltAtEnderman()
	{
		EntityPlayer player = ExampleHost.Game.player;
		EntityEnderman enderman = new EntityEnderman(world());
		world().func_72838_d(enderman);
		List<String> seen = new ArrayList<>();
		// First at 0, with the enderman free, then held for 100.
		for (int frozen : new int[] {0, 100})
		{
			player.func_70107_b(320.5D, 100D, 45.5D);
			enderman.func_70107_b(320.5D, 100D, 40.5D);
			ExampleHost.Game.command("/freeze " + enderman.func_110124_au() + " " + frozen);
			float health = enderman.func_110143_aJ();
			world().func_72838_d(new EntityPowerBolt(world(), player, new Vec3d(320.5D, 100.3D, 43.5D), new Quaterniond(), null));
			for (int i = 0; i < 5; i++) ExampleHost.Game.tick();
			// Exact compare: any teleport moves it off 40.5.
			seen.add((enderman.field_70161_v == 40.5D ? "stayed" : "away") + " hurt " + (enderman.func_110143_aJ() < health));
		}
		world().func_72900_e(enderman);
		player.func_70107_b(0.5D, 101D, 0.5D);
		return seen;
	}

	/**
	 * An energy refill (10) lying at the player's feet, touched in the player's tick with no suit,
	 * then in the power suit with 50 energy: whether it was taken and the energy after each tick.
	 */
	public static List<String> energyRefill()
	{
		EntityPlayer player = ExampleHost.Game.player;
		IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
		player.func_70107_b(340.5D, 100D, 50.5D);
		EntityEnergyRefill refill = new EntityEnergyRefill(world(), (byte) EntityEnergyRefill.EnumType.MP1_10.ordinal());
		refill.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
		world().func_72838_d(refill);
		List<String> seen = new ArrayList<>();
		// Brings the energy to 50 whatever it was, e.g. adds -49 at 99.
		ExampleHost.Game.command("/refill Player energy " + (50 - (int) mc4Player.energyLevel().get()));
		seen.add((refill.field_70128_L ? "taken " : "left ") + mc4Player.energyLevel().get());
		ExampleHost.Game.command("/upgrade mc4:suits/power_suit");
		// 60 after the suit: the refill's 10 on top of the 50.
		seen.add((refill.field_70128_L ? "taken " : "left ") + mc4Player.energyLevel().get());
		player.func_70107_b(0.5D, 101D, 0.5D);
		return seen;
	}

	/**
	 * The player walks 3 blocks north toward a chicken 2 blocks ahead (moved as the game moves a
	 * walking player), then again once the chicken is frozen by the command: how far it got.
	 */
	public static List<String> walkIntoChicken()
	{
		EntityPlayer player = ExampleHost.Game.player;
		EntityChicken chicken = new EntityChicken(world());
		chicken.func_70107_b(340.5D, 100D, 43.5D);
		world().func_72838_d(chicken);
		List<String> seen = new ArrayList<>();
		for (int i = 0; i < 2; i++)
		{
			if (i == 1) ExampleHost.Game.command("/freeze " + chicken.func_189512_bd() + " 100");
			player.func_70107_b(340.5D, 100D, 45.5D);
			// Moved as the game moves a walking player, so collisions stop it.
			player.func_70091_d(MoverType.SELF, 0D, 0D, -3D);
			// How far north he got from 45.5.
			seen.add(String.format("%.1f", 45.5D - player.field_70161_v));
		}
		world().func_72900_e(chicken);
		player.func_70107_b(0.5D, 101D, 0.5D);
		return seen;
	}

	/** A flame of the flame thrower shot north in the air, then under water: whether each still burns after a tick. */
	public static List<String> flameInWater()
	{
		List<String> seen = new ArrayList<>();
		// Water fills x 360 from z 30 to 40; the flame at 370.5 starts in air, the one at 360.5 in
		// the water.
		for (int z = 30; z <= 40; z++) world().func_175656_a(new BlockPos(360, 100, z), Blocks.field_150355_j.func_176223_P());
		for (double x : new double[] {370.5D, 360.5D})
		{
			EntityFlameThrower flame = new EntityFlameThrower(world(), ExampleHost.Game.player, new Vec3d(x, 100.5D, 40.5D), new Quaterniond(), null);
			world().func_72838_d(flame);
			ExampleHost.Game.tick();
			seen.add(flame.field_70128_L ? "out" : "burning");
			world().func_72900_e(flame);
		}
		// The water is taken away again for the jobs after this one.
		for (int z = 30; z <= 40; z++) world().func_175698_g(new BlockPos(360, 100, z));
		return seen;
	}

	/**
	 * A ship owned by a player who is no operator is hit by another such player, by the host's
	 * player (an operator) and by its owner, a new ship each time: what the hitter is told and
	 * whether the ship is still there.
	 */
	public static List<String> hitShip()
	{
		EntityPlayerMP owner = new EntityPlayerMP(ExampleHost.Game.server, ExampleHost.Game.world, new GameProfile(UUID.randomUUID(), "Owner"));
		EntityPlayerMP other = new EntityPlayerMP(ExampleHost.Game.server, ExampleHost.Game.world, new GameProfile(UUID.randomUUID(), "Other"));
		List<String> seen = new ArrayList<>();
		for (EntityPlayerMP hitter : new EntityPlayerMP[] {other, ExampleHost.Game.player, owner})
		{
			EntityMetroidShip ship = new EntityMetroidShip(world());
			ship.func_70107_b(380.5D, 100D, 40.5D);
			ship.setOwner(owner.func_146103_bH().getId(), owner.func_70005_c_());
			world().func_72838_d(ship);
			// Only the messages after this count are read.
			int heard = hitter.receivedMessages.size();
			ship.func_70097_a(new EntityDamageSource("player", hitter), 1F);
			StringBuilder told = new StringBuilder();
			for (ITextComponent message : hitter.receivedMessages.subList(heard, hitter.receivedMessages.size())) told.append(message.func_150260_c()).append(' ');
			seen.add(told + (ship.field_70128_L ? "gone" : "there"));
			world().func_72900_e(ship);
		}
		return seen;
	}

	/**
	 * properties.cfg edited as a player would, each longest burn set below its shortest (the flame
	 * thrower's; the charged plasma beam's at full charge, which then always burns), and reloaded by
	 * the command; a flame and a full charged plasma bolt are shot north at sturdy chickens a block
	 * away: whether each burns after 5 ticks.
	 */
	public static List<String> burnsSetBelowTheShortest() throws Exception
	{
		File file = new File(Loader.instance().getConfigDir(), "mc4/properties.cfg");
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// Each edit gives the section header, the key and the new value.
		String[][] edits = {{"flamethrower {", "burn_max_ticks", "100"}, {"plasma_beam_charged {", "burn_chance_max", "1.0"}, {"plasma_beam_charged {", "burn_max_ticks_max", "50"}};
		for (String[] edit : edits)
		{
			// The key's first match after its section header is used; the value runs to the end of
			// its line, and that line must end in a newline.
			int at = text.indexOf(":" + edit[1] + "=", text.indexOf(edit[0]));
			text = text.substring(0, at) + ":" + edit[1] + "=" + edit[2] + text.substring(text.indexOf('\n', at));
		}
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		ExampleHost.Game.command("/mc4reload");
		EntityPlayer player = ExampleHost.Game.player;
		List<String> seen = new ArrayList<>();
		for (int i = 0; i < 2; i++)
		{
			// 420.5 for the flame, 430.5 for the bolt, kept apart.
			double x = 420.5D + 10 * i;
			player.func_70107_b(x, 100D, 45.5D);
			EntityChicken chicken = new EntityChicken(world());
			chicken.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111121_a(new AttributeModifier(UUID.randomUUID(), "Sturdy", 980D, 0));
			chicken.func_70606_j(1000F);
			chicken.func_70107_b(x, 100D, 42.5D);
			world().func_72838_d(chicken);
			// The source at z 43.5 puts the chicken at 42.5 a block away to the north.
			Vec3d source = new Vec3d(x, 100.3D, 43.5D);
			// 1F is a full charge.
			world().func_72838_d(i == 0 ? new EntityFlameThrower(world(), player, source, new Quaterniond(), null) : new EntityChargedPlasmaBolt(world(), player, source, new Quaterniond(), null, 1F));
			for (int t = 0; t < 5; t++) ExampleHost.Game.tick();
			seen.add(chicken.func_70027_ad() ? "burning" : "not burning");
			world().func_72900_e(chicken);
		}
		player.func_70107_b(0.5D, 101D, 0.5D);
		return seen;
	}
}
