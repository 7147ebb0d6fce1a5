package velranor.mc4.entity;

import host.ExampleHost;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.entity.projectile.missile.EntityMissile;
import velranor.mc4.entity.projectile.power.EntityPowerBolt;
import velranor.mc4.entity.refill.EntityEnergyRefill;

import java.util.ArrayList;
import java.util.List;

import org.joml.Quaterniond;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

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
		player.func_70107_b(300.5D, 100D, 45.5D);
		EntityChicken chicken = new EntityChicken(world());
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
		chicken.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1000D);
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
	 * The player fires a power bolt at an enderman 5 blocks away, then again while it is frozen:
	 * each time, whether it got away and whether it was hurt, after 5 ticks.
	 */
	public static List<String> powerBoltAtEnderman()
	{
		EntityPlayer player = ExampleHost.Game.player;
		EntityEnderman enderman = new EntityEnderman(world());
		world().func_72838_d(enderman);
		List<String> seen = new ArrayList<>();
		for (int frozen : new int[] {0, 100})
		{
			player.func_70107_b(320.5D, 100D, 45.5D);
			enderman.func_70107_b(320.5D, 100D, 40.5D);
			enderman.getCapability(Capabilities.mc4Entity, null).frozenTime().set(frozen);
			float health = enderman.func_110143_aJ();
			world().func_72838_d(new EntityPowerBolt(world(), player, new Vec3d(320.5D, 100.3D, 43.5D), new Quaterniond(), null));
			for (int i = 0; i < 5; i++) ExampleHost.Game.tick();
			seen.add((enderman.field_70161_v == 40.5D ? "stayed" : "away") + " hurt " + (enderman.func_110143_aJ() < health));
		}
		world().func_72900_e(enderman);
		player.func_70107_b(0.5D, 101D, 0.5D);
		return seen;
	}

	/**
	 * An energy refill (10) touched by the player with no suit, then in the power suit with 50
	 * energy: whether it was taken and the energy after each touch.
	 */
	public static List<String> energyRefill()
	{
		EntityPlayer player = ExampleHost.Game.player;
		IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
		EntityEnergyRefill refill = new EntityEnergyRefill(world(), (byte) EntityEnergyRefill.EnumType.MP1_10.ordinal());
		refill.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
		world().func_72838_d(refill);
		List<String> seen = new ArrayList<>();
		mc4Player.energyLevel().set(50F);
		refill.func_70100_b_(player);
		seen.add((refill.field_70128_L ? "taken " : "left ") + mc4Player.energyLevel().get());
		Upgrades.powerSuit.tryAdd(mc4Player);
		mc4Player.setSuit(Upgrades.powerSuit);
		mc4Player.energyLevel().set(50F);
		refill.func_70100_b_(player);
		seen.add((refill.field_70128_L ? "taken " : "left ") + mc4Player.energyLevel().get());
		return seen;
	}
}
