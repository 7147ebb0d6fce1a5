/*
 * Defines the wave beam. Its plain and charged shots are built unconditionally, with no ammo
 * attribute and no count checks. Only the Wave Buster combo needs 10 missiles or the field_75098_d
 * flag on player.field_71075_bZ. The combo depends on the waveBuster upgrade and the beam on the
 * waveBeam upgrade.
 */
package velranor.mc4.types.beam;

import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.api.type.BeamTypeBase;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.init.MC4Loops;
import velranor.mc4.mcms.MCMSAnimation;
import velranor.mc4.mcms.MCMSModel;
import velranor.mc4.mcms.MCMSTexture;
import velranor.mc4.states.wave.ChargedWaveShotState;
import velranor.mc4.states.wave.WaveBusterState;
import velranor.mc4.states.wave.WaveShotState;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class WaveBeam extends BeamTypeBase
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "beams/wave");
	public static final ResourceLocation COMBO_ID = new ResourceLocation("mc4", "beams/combos/wave");
	private static final ResourceLocation ICON = new ResourceLocation("mc4", "textures/gui/beams/wave.png");

	public WaveBeam()
	{
		super(ID, ICON, MCMSTexture.BEAM_WAVE, MCMSTexture.CHARGE_EFFECT_WAVE, MC4Loops.WAVE_CHARGE.sound, MCMSModel.CHARGE_EFFECT_WAVE.model::get, MCMSAnimation.CHARGE_EFFECT_WAVE.animation::get, MCMSAnimation.ARM_CANNON_INTO_WAVE.animation::get, MCMSAnimation.ARM_CANNON_IDLE_WAVE.animation::get, MCMSAnimation.ARM_CANNON_CHARGE_WAVE.animation::get, MCMSAnimation.ARM_CANNON_OUT_OF_WAVE.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_OPEN_WAVE.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_IDLE_WAVE.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_FIRE_WAVE.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_AWAY_WAVE.animation::get);
	}

	@Override
	public IBeamState unchargedFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// This always builds a new WaveShotState and never returns null.
		return new WaveShotState(player, mc4Player);
	}

	@Override
	public IBeamState chargedFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// The charge amount is not checked here, so this is unconditional like the plain shot.
		return new ChargedWaveShotState(player, mc4Player);
	}

	@Override
	public IBeamState comboFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// Ten missiles are needed without the flag: 9 gives null, 10 gives a WaveBusterState.
		return player.field_71075_bZ.field_75098_d || mc4Player.missileCount().get() >= 10 ? new WaveBusterState(player, mc4Player) : null;
	}

	@Override
	public boolean hasChargeCombo(INBTAttributeHolder caps)
	{
		return Upgrades.waveBuster.isActive(caps);
	}

	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
		return Upgrades.waveBeam.isActive(caps);
	}
}
