/*
 * Drives the pulse radar entirely through shared static ClientState fields. pulseRadarTick holds
 * the tick at which a charge ends, and the radar counts as idle once pulseRadarDuration ticks have
 * passed after that. Activating while idle at full Aeion starts a charge, sets the radar mode and
 * creates the charge sound. Activating again before the charge ends cancels it. ScanPulse reads
 * and writes the same fields, so the two abilities share one timer.
 */
package velranor.mc4.aeion;

import velranor.mc4.api.aeion.StandardAeionAbility;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.client.ClientState;
import velranor.mc4.client.audio.StaticSound;
import velranor.mc4.config.ConfigOptions;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AeionAbilityPulseRadar extends StandardAeionAbility
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "pulse_radar");
	public static final ResourceLocation ICON = new ResourceLocation("mc4", "textures/gui/aeion/pulse_radar.png");

	public AeionAbilityPulseRadar()
	{
		super(ID, ICON, Upgrades.pulseRadar);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean canActivate(EntityPlayer player, IMC4Player state)
	{
		// There are three phases: idle when tick plus duration is at most the current tick,
		// charging while tick is ahead of now, and blocked in between. With charge 20 and duration
		// 100, activating at 1000 sets tick to 1020, so this returns true until 1019, false from
		// 1020 to 1119, and follows the Aeion check again from 1120.
		if (ClientState.pulseRadarTick + ConfigOptions.INSTANCE.pulseRadarDuration.val <= ClientState.unPausedTicks)
		{
			return (state.aeion().get() >= state.getMaxAeion());
		}
		else if (ClientState.pulseRadarTick > ClientState.unPausedTicks)
		{
			return true;
		}
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void activateClient(EntityPlayer player, IMC4Player state)
	{
		if (ClientState.pulseRadarTick + ConfigOptions.INSTANCE.pulseRadarDuration.val <= ClientState.unPausedTicks)
		{
			// Places the end of the charge pulseRadarCharge ticks ahead. Setting isPulseRadar to
			// true is what sets this charge apart from a scan pulse, which sets the flag to false.
			ClientState.pulseRadarTick = ClientState.unPausedTicks + ConfigOptions.INSTANCE.pulseRadarCharge.val;
			ClientState.pulseSound = new StaticSound(MC4Sounds.SCAN_PULSE_CHARGE.sound, SoundCategory.PLAYERS);
			ClientState.isPulseRadar = true;
			Minecraft.func_71410_x().func_147118_V().func_147682_a(ClientState.pulseSound);
		}
		else if (ClientState.pulseRadarTick > ClientState.unPausedTicks)
		{
			Minecraft.func_71410_x().func_147118_V().func_147683_b(ClientState.pulseSound);
			ClientState.pulseSound = null;
			// Moving the tick 600 into the past makes tick plus duration at most now whenever
			// pulseRadarDuration is 600 or less, which returns the radar straight to idle.
			ClientState.pulseRadarTick = ClientState.unPausedTicks - 600;
		}
	}

	@Override
	public void activate(EntityPlayer player, IMC4Player state)
	{
		// All of this ability's effects live in activateClient; this hook does nothing.
		return;
	}
}
