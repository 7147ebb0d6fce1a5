package velranor.mc4.capabilities;

import host.ExampleHost.Game;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.config.ConfigWorld;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.WorldServer;

/** Runs inside the example host: players in worlds whose kind the config gives a temperature and alignment. */
public class WorldDamageJobs
{
	/**
	 * Health and suit energy lost in 21 ticks (the first spares a new arrival) by a player without a suit, with the
	 * power suit and with the varia suit, in the nether (config default: heat 1 a second) and in
	 * the end configured cold -2 and dark -1 a second.
	 */
	public static float[] healthLost()
	{
		// These are per-tick rates: -2/20 a tick is -2 a second. The nether keeps its config
		// default.
		ConfigWorld.INSTANCE.worldTemps.val.put("the_end", -2F / 20);
		ConfigWorld.INSTANCE.worldAlignments.val.put("the_end", -1F / 20);
		float[] lost = new float[6];
		// w 0 is dimension -1 (the nether) and w 1 is dimension 1 (the end). Each world fills
		// three slots of lost, at 3 * w + i.
		for (int w = 0; w < 2; w++)
		{
			WorldServer world = Game.server.func_71218_a(w == 0 ? -1 : 1);
			EntityPlayerMP[] players = new EntityPlayerMP[3];
			for (int i = 0; i < 3; i++)
			{
				players[i] = new EntityPlayerMP(Game.server, world, new GameProfile(UUID.randomUUID(), "Heat" + w + i));
				players[i].field_71135_a = new NetHandlerPlayServer(Game.server, null, players[i]);
				world.func_72838_d(players[i]);
				// Player 0 gets no suit, player 1 only the power suit, and player 2 the power suit
				// and then the varia suit.
				for (IUpgrade suit : new IUpgrade[] {Upgrades.powerSuit, Upgrades.variaSuit}) if (i > 0 && (i > 1 || suit == Upgrades.powerSuit)) suit.tryAdd(players[i].getCapability(Capabilities.mc4Player, null));
			}
			for (int t = 0; t < 21; t++) Game.tick();
			// Health lost plus suit energy lost, taking 99 as the starting energy: max health -
			// health + 99 - energy.
			for (int i = 0; i < 3; i++) lost[3 * w + i] = players[i].func_110138_aP() - players[i].func_110143_aJ() + 99 - players[i].getCapability(Capabilities.mc4Player, null).energyLevel().get();
		}
		return lost;
	}
}
