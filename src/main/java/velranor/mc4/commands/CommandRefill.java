/*
 * Restores one or more of a player's resource pools through the IMC4Player capability. The target
 * is the player named in args[0] or the sender. args[1] picks an EnumRefill, default ALL, whose
 * flags say which pools are touched. If args[2] is present, it is an amount added to each flagged
 * pool; without it, each flagged pool is set to its maximum. The success key is built from the
 * mode and the refill name.
 */
package velranor.mc4.commands;

import com.google.common.collect.ImmutableList;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class CommandRefill extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "refill";
	}

	@Override
	public List<String> func_71514_a()
	{
		return ImmutableList.of("mc4refill");
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "commands.refill.usage";
	}

	@Override
	public int func_82362_a()
	{
		return 2;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		EntityPlayerMP player = args.length < 1 ? func_71521_c(sender) : func_184888_a(server, sender, args[0]);
		IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
		if (mc4Player == null)
		{
			// Nothing is changed when the capability is absent.
			func_152373_a(sender, this, "commands.missingcapability.mc4player", new Object[]{});
		}
		else
		{
			EnumRefill refill = EnumRefill.ALL;
			if (args.length > 1)
			{
				// Cleared so an unmatched name can be detected. Names are compared
				// case-insensitively against each constant's name field, and the first match in
				// declaration order wins.
				refill = null;
				for (EnumRefill candidate : EnumRefill.values()) if (candidate.name.equalsIgnoreCase(args[1]))
				{
					refill = candidate;
					break;
				}
				if (refill == null)
				{
					func_152373_a(sender, this, "commands.refill.usage", new Object[]{});
					return;
				}
			}
			// with an amount, add it; otherwise fill up to the maximum
			if (args.length > 2)
			{
				// The amount is parsed from args[2] through func_175755_a and added unchanged to
				// every flagged pool. For example, "ammo" with 5 adds 5 to dark, light and
				// universal ammo, missiles and power bombs, but leaves energy and aeion alone.
				int amount = func_175755_a(args[2]);
				if (refill.doEnergy) mc4Player.energyLevel().add(amount);
				if (refill.doDarkAmmo) mc4Player.darkBeamAmmoCount().add(amount);
				if (refill.doLightAmmo) mc4Player.lightBeamAmmoCount().add(amount);
				if (refill.doUniversalAmmo) mc4Player.universalAmmoCount().add(amount);
				if (refill.doAeion) mc4Player.aeion().add(amount);
				if (refill.doMissiles) mc4Player.missileCount().add(amount);
				if (refill.doPowerbombs) mc4Player.powerBombCount().add(amount);
				// The key is suffixed with the refill name, for example
				// commands.refill.success.amount.ammo.
				func_152373_a(sender, this, "commands.refill.success.amount." + refill.name, new Object[]{player.getDisplayNameString(), amount});
			}
			else
			{
				// Each flagged pool is set to the maximum the capability reports for it, not to a
				// fixed number.
				if (refill.doEnergy) mc4Player.energyLevel().set(mc4Player.getMaxEnergyLevel());
				if (refill.doDarkAmmo) mc4Player.darkBeamAmmoCount().set(mc4Player.getMaxDarkBeamAmmoCount());
				if (refill.doLightAmmo) mc4Player.lightBeamAmmoCount().set(mc4Player.getMaxLightBeamAmmoCount());
				if (refill.doUniversalAmmo) mc4Player.universalAmmoCount().set(mc4Player.getMaxUniversalAmmoCount());
				if (refill.doAeion) mc4Player.aeion().set(mc4Player.getMaxAeion());
				if (refill.doMissiles) mc4Player.missileCount().set(mc4Player.getMaxMissileCount());
				if (refill.doPowerbombs) mc4Player.powerBombCount().set(mc4Player.getMaxPowerBombCount());
				func_152373_a(sender, this, "commands.refill.success.all." + refill.name, new Object[]{player.getDisplayNameString()});
			}
		}
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		if (args.length == 1)
		{
			return func_71530_a(args, server.func_71213_z());
		}
		if (args.length == 2)
		{
			// Offered in declaration order: single pools first, then ammo and all.
			return func_71530_a(args, EnumRefill.NAMES);
		}
		return Collections.<String>emptyList();
	}

	@Override
	public boolean func_82358_a(String[] args, int index)
	{
		// Index 0 is the argument that execute resolves as the target player.
		return index == 0;
	}
	
	/**
	 * Each constant is a named set of seven flags, one per pool. execute reads the flags directly,
	 * so a new pool needs a flag here and a matching line in both refill branches.
	 */
	public static enum EnumRefill
	{
		ENERGY("energy", true, false, false, false, false, false, false),
		DARK_AMMO("dark_ammo", false, true, false, false, false, false, false),
		LIGHT_AMMO("light_ammo", false, false, true, false, false, false, false),
		UNIVERSAL_AMMO("universal_ammo", false, false, false, true, false, false, false),
		AEION("aeion", false, false, false, false, true, false, false),
		MISSILES("missiles", false, false, false, false, false, true, false),
		POWERBOMBS("powerbombs", false, false, false, false, false, false, true),
		/**
		 * ammo groups every ammunition pool and leaves out energy and aeion.
		 */
		AMMO("ammo", false, true, true, true, false, true, true),
		ALL("all", true, true, true, true, true, true, true);
		
		public final String name;
		public final boolean doEnergy;
		public final boolean doDarkAmmo;
		public final boolean doLightAmmo;
		public final boolean doUniversalAmmo;
		public final boolean doAeion;
		public final boolean doMissiles;
		public final boolean doPowerbombs;
		/**
		 * Declared after the constants, so values() is ready when this array is sized. The static
		 * block below then fills it, because static initializers run in textual order.
		 */
		public static final String[] NAMES = new String[values().length];

		EnumRefill(String name, boolean doEnergy, boolean doDarkAmmo, boolean doLightAmmo, boolean doUniversalAmmo, boolean doAeion, boolean doMissiles, boolean doPowerbombs)
		{
			this.name = name;
			this.doEnergy = doEnergy;
			this.doDarkAmmo = doDarkAmmo;
			this.doLightAmmo = doLightAmmo;
			this.doUniversalAmmo = doUniversalAmmo;
			this.doAeion = doAeion;
			this.doMissiles = doMissiles;
			this.doPowerbombs = doPowerbombs;
		}

		static
		{
			for (int i = 0; i < NAMES.length; i++)
			{
				NAMES[i] = values()[i].name;
			}
		}
	}
}
