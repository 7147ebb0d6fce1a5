/*
 * Defines a beam that draws on both dark and light ammo. It hands its textures, charge sound,
 * model and animations to BeamTypeBase, and chooses which shot state to build for uncharged,
 * charged or combo fire. Each fire method reads counts from IMC4Player and returns either a new
 * state or null. All ammo checks are skipped when player.field_71075_bZ.field_75098_d is true. The
 * upgrade flags, not ammo, decide whether the beam and its combo are available.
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
import velranor.mc4.states.annihilator.AnnihilatorShotNoAmmoState;
import velranor.mc4.states.annihilator.AnnihilatorShotState;
import velranor.mc4.states.annihilator.ChargedAnnihilatorShotState;
import velranor.mc4.states.annihilator.SonicBoomState;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class AnnihilatorBeam extends BeamTypeBase
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "beams/annihilator");
	public static final ResourceLocation COMBO_ID = new ResourceLocation("mc4", "beams/combos/annihilator");
	private static final ResourceLocation ICON = new ResourceLocation("mc4","textures/gui/beams/annihilator.png");

	public AnnihilatorBeam()
	{
		// Models and animations are passed as method references, so each holder's get call runs
		// only when the base class invokes the supplier.
		super(ID, ICON, MCMSTexture.BEAM_ANNIHILATOR, MCMSTexture.CHARGE_EFFECT_ANNIHILATOR, MC4Loops.ANNIHILATOR_CHARGE.sound,
				MCMSModel.CHARGE_EFFECT_ANNIHILATOR.model::get,
				MCMSAnimation.CHARGE_EFFECT_ANNIHILATOR.animation::get, MCMSAnimation.ARM_CANNON_INTO_ANNIHILATOR.animation::get, MCMSAnimation.ARM_CANNON_IDLE_ANNIHILATOR.animation::get, MCMSAnimation.ARM_CANNON_CHARGE_ANNIHILATOR.animation::get, MCMSAnimation.ARM_CANNON_OUT_OF_ANNIHILATOR.animation::get,
				MCMSAnimation.ARM_CANNON_MISSILE_OPEN_ANNIHILATOR.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_IDLE_ANNIHILATOR.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_FIRE_ANNIHILATOR.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_AWAY_ANNIHILATOR.animation::get);
		setAttribute(BeamAttributes.USE_DARK_AMMO, true);
		setAttribute(BeamAttributes.USE_LIGHT_AMMO, true);
	}

	@Override
	public IBeamState unchargedFireState(EntityPlayer player, IMC4Player capabilities)
	{
		// Both pools must hold at least one unit; with dark at 4 and light at 0 the result is
		// null.
		return !player.field_71075_bZ.field_75098_d && (capabilities.darkBeamAmmoCount().get() <= 0 || capabilities.lightBeamAmmoCount().get() <= 0) ? null : new AnnihilatorShotState(player, capabilities);
	}

	@Override
	public IBeamState chargedFireState(EntityPlayer player, IMC4Player capabilities)
	{
		// A charged shot needs 5 of each ammo. If either pool is short, a full charge (1F) still
		// yields the no-ammo variant and a partial charge yields null. Example: dark 10, light 3
		// and charge 1.0 gives AnnihilatorShotNoAmmoState, while charge 0.6 gives null. With
		// enough ammo, the charged state is returned whatever the charge amount.
		if (!player.field_71075_bZ.field_75098_d && (capabilities.darkBeamAmmoCount().get() < 5 || capabilities.lightBeamAmmoCount().get() < 5))
		{
			if (capabilities.chargeAmount().get() < 1F) return null;
			return new AnnihilatorShotNoAmmoState(player, capabilities);
		} else return new ChargedAnnihilatorShotState(player, capabilities);
	}

	@Override
	public IBeamState comboFireState(EntityPlayer player, IMC4Player capabilities)
	{
		// The combo needs 5 missiles plus 30 dark and 30 light ammo; any one of these short
		// returns null.
		return !player.field_71075_bZ.field_75098_d && (capabilities.missileCount().get() < 5 || capabilities.darkBeamAmmoCount().get() < 30 || capabilities.lightBeamAmmoCount().get() < 30) ? null : new SonicBoomState(player, capabilities);
	}

	@Override
	public boolean hasChargeCombo(INBTAttributeHolder capabilities)
	{
		return Upgrades.sonicBoom.isActive(capabilities);
	}

	@Override
	public boolean isActive(INBTAttributeHolder capabilities)
	{
		return Upgrades.annihilatorBeam.isActive(capabilities);
	}
}
