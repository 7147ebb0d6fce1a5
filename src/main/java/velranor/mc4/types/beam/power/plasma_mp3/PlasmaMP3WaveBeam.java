/*
 * Supplies a power-beam subtype to PowerBeamSubtype with a fixed set of textures, a charge loop
 * sound, a charge-effect model and animation suppliers. The icon depends on a client option read
 * at call time. Firing creates a new shot state each time, with the wide variant chosen when the
 * player has the wideBeam upgrade active, and separate classes for charged and uncharged shots.
 */
package velranor.mc4.types.beam.power.plasma_mp3;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.config.ConfigClientOptions;
import velranor.mc4.init.MC4Loops;
import velranor.mc4.mcms.MCMSAnimation;
import velranor.mc4.mcms.MCMSModel;
import velranor.mc4.mcms.MCMSTexture;
import velranor.mc4.states.plasma_mp3.ChargedPlasmaMP3ShotState;
import velranor.mc4.states.plasma_mp3.PlasmaMP3ShotState;
import velranor.mc4.states.plasma_mp3.WideChargedPlasmaMP3ShotState;
import velranor.mc4.states.plasma_mp3.WidePlasmaMP3ShotState;
import velranor.mc4.types.beam.power.PowerBeamSubtype;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class PlasmaMP3WaveBeam extends PowerBeamSubtype
{
	/**
	 * Icon given to the superclass and used whenever the alternate-icon client option is off.
	 */
	private static final ResourceLocation ICON = new ResourceLocation("mc4", "textures/gui/beams/plasma_mp3.png");
	private static final ResourceLocation ICON_ALT = new ResourceLocation("mc4", "textures/gui/beams/plasma_mp3_alt.png");
	
	public PlasmaMP3WaveBeam()
	{
		// The first four arguments are values, while the rest are suppliers whose get is deferred
		// until the superclass invokes them.
		super(ICON, MCMSTexture.BEAM_PLASMA_MP3, MCMSTexture.CHARGE_EFFECT_PLASMA_MP3, MC4Loops.PLASMA_MP3_CHARGE.sound,
				MCMSModel.CHARGE_EFFECT_PLASMA_MP3.model::get,
				MCMSAnimation.CHARGE_EFFECT_PLASMA_MP3.animation::get,
				MCMSAnimation.ARM_CANNON_INTO_PLASMA_MP3.animation::get,
				MCMSAnimation.ARM_CANNON_IDLE_PLASMA_MP3.animation::get,
				MCMSAnimation.ARM_CANNON_CHARGE_PLASMA_MP3.animation::get,
				MCMSAnimation.ARM_CANNON_OUT_OF_PLASMA_MP3.animation::get,
				MCMSAnimation.ARM_CANNON_MISSILE_OPEN_PLASMA_MP3.animation::get,
				MCMSAnimation.ARM_CANNON_MISSILE_IDLE_PLASMA_MP3.animation::get,
				MCMSAnimation.ARM_CANNON_MISSILE_FIRE_PLASMA_MP3.animation::get,
				MCMSAnimation.ARM_CANNON_MISSILE_AWAY_PLASMA_MP3.animation::get);
	}
	
	@Override
	public ResourceLocation getIcon(EntityPlayer player, IMC4Player mc4Player)
	{
		// p2icon is read live from the client config singleton, so a changed setting shows on the
		// next call; otherwise the inherited icon field is used.
		return ConfigClientOptions.INSTANCE.p2icon.val ? ICON_ALT : this.icon;
	}

	@Override
	public IBeamState unchargedFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// A fresh state is created per call, so no shot state is shared between shots or players.
		return Upgrades.wideBeam.isActive(mc4Player) ? new WidePlasmaMP3ShotState(player, mc4Player) : new PlasmaMP3ShotState(player, mc4Player);
	}
	
	@Override
	public IBeamState chargedFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// Uses the same per-shot upgrade check to pick between the two charged state classes.
		return Upgrades.wideBeam.isActive(mc4Player) ? new WideChargedPlasmaMP3ShotState(player, mc4Player) : new ChargedPlasmaMP3ShotState(player, mc4Player);
	}
}
