/*
 * Defines the light beam, which draws on light ammo (USE_LIGHT_AMMO). Each fire method picks which
 * IBeamState to build from the player's counters. In all three, a set field_75098_d on
 * player.field_71075_bZ skips the count checks, and null is returned when neither the flag nor the
 * counts allow the shot. The charge combo depends on the sunBurst upgrade, and the beam itself on
 * the lightBeam upgrade.
 */
package velranor.mc4.types.beam;

import velranor.mc4.api.attributes.BeamAttributes;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.api.type.BeamTypeBase;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.init.MC4Loops;
import velranor.mc4.mcms.MCMSAnimation;
import velranor.mc4.mcms.MCMSModel;
import velranor.mc4.mcms.MCMSTexture;
import velranor.mc4.states.light.ChargedLightShotState;
import velranor.mc4.states.light.LightShotNoAmmoState;
import velranor.mc4.states.light.LightShotState;
import velranor.mc4.states.light.SunBurstState;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class LightBeam extends BeamTypeBase
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "beams/light");
	public static final ResourceLocation COMBO_ID = new ResourceLocation("mc4", "beams/combos/light");
	private static final ResourceLocation ICON = new ResourceLocation("mc4", "textures/gui/beams/light.png");

	public LightBeam()
	{
		// The model and animations are passed as method references, so each get() runs only when
		// the base class calls that supplier, not during construction.
		super(ID, ICON, MCMSTexture.BEAM_LIGHT, MCMSTexture.CHARGE_EFFECT_LIGHT, MC4Loops.LIGHT_CHARGE.sound, MCMSModel.CHARGE_EFFECT_LIGHT.model::get, MCMSAnimation.CHARGE_EFFECT_LIGHT.animation::get, MCMSAnimation.ARM_CANNON_INTO_LIGHT.animation::get, MCMSAnimation.ARM_CANNON_IDLE_LIGHT.animation::get, MCMSAnimation.ARM_CANNON_CHARGE_LIGHT.animation::get, MCMSAnimation.ARM_CANNON_OUT_OF_LIGHT.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_OPEN_LIGHT.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_IDLE_LIGHT.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_FIRE_LIGHT.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_AWAY_LIGHT.animation::get);
		setAttribute(BeamAttributes.USE_LIGHT_AMMO, true);
	}

	@Override
	public IBeamState unchargedFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// At least one light ammo is needed: a count of 0 gives null, and 1 gives a
		// LightShotState.
		return player.field_71075_bZ.field_75098_d || mc4Player.lightBeamAmmoCount().get() > 0 ? new LightShotState(player, mc4Player) : null;
	}

	@Override
	public IBeamState chargedFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// There are three outcomes. The flag, or 5 or more light ammo, gives
		// ChargedLightShotState. Otherwise a charge below 1 gives null. A full charge with, say, 3
		// ammo still gives LightShotNoAmmoState rather than nothing.
		return player.field_71075_bZ.field_75098_d || mc4Player.lightBeamAmmoCount().get() >= 5 ? new ChargedLightShotState(player, mc4Player) : mc4Player.chargeAmount().get() < 1f ? null : new LightShotNoAmmoState(player, mc4Player);
	}

	@Override
	public IBeamState comboFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// && binds tighter than ||, so without the flag both counts must hold: 5 missiles with 30
		// light ammo passes, while 5 missiles with 29 ammo gives null.
		return player.field_71075_bZ.field_75098_d || mc4Player.missileCount().get() >= 5 && mc4Player.lightBeamAmmoCount().get() >= 30 ? new SunBurstState(player, mc4Player) : null;
	}

	@Override
	public boolean hasChargeCombo(INBTAttributeHolder caps)
	{
		return Upgrades.sunBurst.isActive(caps);
	}

	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
		return Upgrades.lightBeam.isActive(caps);
	}
}
