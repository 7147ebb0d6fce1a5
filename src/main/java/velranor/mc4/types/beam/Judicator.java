/*
 * Defines a universal ammo beam that can charge. Charged fire builds ChargedJudicatorShotState
 * when charge and ammo allow, and otherwise falls back to the uncharged path, which can itself
 * return null. Textures, the judicator charge sound, model and animations go to BeamTypeBase.
 * There is no combo, and availability follows the judicator upgrade.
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
import velranor.mc4.states.judicator.ChargedJudicatorShotState;
import velranor.mc4.states.judicator.JudicatorShotState;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class Judicator extends BeamTypeBase
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "beams/judicator");
	private static final ResourceLocation ICON = new ResourceLocation("mc4","textures/gui/beams/judicator.png");

	public Judicator()
	{
		super(ID, ICON, MCMSTexture.BEAM_JUDICATOR, MCMSTexture.CHARGE_EFFECT_JUDICATOR, MC4Loops.JUDICATOR_CHARGE.sound,
				MCMSModel.CHARGE_EFFECT_JUDICATOR.model::get,
				MCMSAnimation.CHARGE_EFFECT_JUDICATOR.animation::get, MCMSAnimation.ARM_CANNON_INTO_JUDICATOR.animation::get, MCMSAnimation.ARM_CANNON_IDLE_JUDICATOR.animation::get, MCMSAnimation.ARM_CANNON_CHARGE_JUDICATOR.animation::get, MCMSAnimation.ARM_CANNON_OUT_OF_JUDICATOR.animation::get,
				MCMSAnimation.ARM_CANNON_MISSILE_OPEN_JUDICATOR.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_IDLE_JUDICATOR.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_FIRE_JUDICATOR.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_AWAY_JUDICATOR.animation::get);
		setAttribute(BeamAttributes.USE_UNIVERSAL_AMMO, true);
	}

	@Override
	public IBeamState unchargedFireState(EntityPlayer player, IMC4Player capabilities)
	{
		// Returns null at zero universal ammo unless player.field_71075_bZ.field_75098_d is true.
		return !player.field_71075_bZ.field_75098_d && capabilities.universalAmmoCount().get() <= 0 ? null : new JudicatorShotState(player, capabilities);
	}

	@Override
	public IBeamState chargedFireState(EntityPlayer player, IMC4Player capabilities)
	{
		// Falls back to unchargedFireState when the charge is below 1F or, without the
		// field_75098_d flag, universal ammo is 3 or less. Example: ammo 3 with full charge gives
		// JudicatorShotState, while ammo 4 with full charge gives the charged state. A charge of
		// 0.5 always takes the fallback, even with the flag set.
		return capabilities.chargeAmount().get() < 1F || (!player.field_71075_bZ.field_75098_d && capabilities.universalAmmoCount().get() <= 3) ? unchargedFireState(player, capabilities) : new ChargedJudicatorShotState(player, capabilities);
	}

	@Override
	public IBeamState comboFireState(EntityPlayer player, IMC4Player capabilities)
	{
		return null;
	}

	@Override
	public boolean hasChargeCombo(INBTAttributeHolder capabilities)
	{
		return false;
	}

	@Override
	public boolean canChargeBeam(EntityPlayer player, IMC4Player capabilities)
	{
		// Charging is allowed from 3 ammo up, one lower than the 4 a charged shot needs, and the
		// field_75098_d flag is not read here.
		return capabilities.universalAmmoCount().get() >= 3;
	}

	@Override
	public boolean isActive(INBTAttributeHolder capabilities)
	{
		return Upgrades.judicator.isActive(capabilities);
	}
}
