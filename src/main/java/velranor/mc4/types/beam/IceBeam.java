/*
 * Defines a beam with no ammo attribute, so uncharged and charged fire always build their ice
 * states and only the combo is gated, on missile count. It hands its textures, ice charge sound,
 * model and animations to BeamTypeBase. Availability follows the iceBeam upgrade and the combo
 * follows iceSpreader.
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
import velranor.mc4.states.ice.ChargedIceShotState;
import velranor.mc4.states.ice.IceShotState;
import velranor.mc4.states.ice.IceSpreaderState;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class IceBeam extends BeamTypeBase
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "beams/ice");
	public static final ResourceLocation COMBO_ID = new ResourceLocation("mc4", "beams/combos/ice");
	private static final ResourceLocation ICON = new ResourceLocation("mc4","textures/gui/beams/ice.png");

	public IceBeam()
	{
		// Unlike the other beams here, no setAttribute call follows, so no ammo pool is flagged
		// for this beam.
		super(ID, ICON, MCMSTexture.BEAM_ICE, MCMSTexture.CHARGE_EFFECT_ICE, MC4Loops.ICE_CHARGE.sound, 
				MCMSModel.CHARGE_EFFECT_ICE.model::get,
				MCMSAnimation.CHARGE_EFFECT_ICE.animation::get, MCMSAnimation.ARM_CANNON_INTO_ICE.animation::get, MCMSAnimation.ARM_CANNON_IDLE_ICE.animation::get, MCMSAnimation.ARM_CANNON_CHARGE_ICE.animation::get, MCMSAnimation.ARM_CANNON_OUT_OF_ICE.animation::get,
				MCMSAnimation.ARM_CANNON_MISSILE_OPEN_ICE.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_IDLE_ICE.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_FIRE_ICE.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_AWAY_ICE.animation::get);
	}

	@Override
	public IBeamState unchargedFireState(EntityPlayer player, IMC4Player capabilities)
	{
		// No counts are read; a new IceShotState is built on every call.
		return new IceShotState(player, capabilities);
	}

	@Override
	public IBeamState chargedFireState(EntityPlayer player, IMC4Player capabilities)
	{
		// The charge amount is not checked, so this returns the charged state even for a partial
		// charge.
		return new ChargedIceShotState(player, capabilities);
	}

	@Override
	public IBeamState comboFireState(EntityPlayer player, IMC4Player capabilities)
	{
		// The combo requires 10 missiles, double the 5 that the dark and annihilator combos ask
		// for, and reads no beam ammo. With 9 missiles it returns null unless
		// player.field_71075_bZ.field_75098_d is true.
		return !player.field_71075_bZ.field_75098_d && capabilities.missileCount().get() < 10 ? null : new IceSpreaderState(player, capabilities);
	}

	@Override
	public boolean hasChargeCombo(INBTAttributeHolder capabilities)
	{
		return Upgrades.iceSpreader.isActive(capabilities);
	}

	@Override
	public boolean isActive(INBTAttributeHolder capabilities)
	{
		return Upgrades.iceBeam.isActive(capabilities);
	}
}
