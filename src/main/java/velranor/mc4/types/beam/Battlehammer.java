/*
 * Defines a beam that fires only uncharged shots from the universal ammo pool. It hands its
 * textures, the power charge sound and model, and its own arm cannon animations to BeamTypeBase.
 * Charged and combo fire always return null, charging is refused, and availability follows the
 * battlehammer upgrade.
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
import velranor.mc4.states.battlehammer.BattlehammerShotState;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class Battlehammer extends BeamTypeBase
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "beams/battlehammer");
	private static final ResourceLocation ICON = new ResourceLocation("mc4","textures/gui/beams/battlehammer.png");

	public Battlehammer()
	{
		// The charge sound, charge effect model and charge effect animation are the power entries
		// that Imperialist also uses; the arm cannon animations belong to this beam alone.
		super(ID, ICON, MCMSTexture.BEAM_BATTLEHAMMER, MCMSTexture.CHARGE_EFFECT_BATTLEHAMMER, MC4Loops.POWER_CHARGE.sound,
				MCMSModel.CHARGE_EFFECT_POWER.model::get,
				MCMSAnimation.CHARGE_EFFECT_POWER.animation::get, MCMSAnimation.ARM_CANNON_INTO_BATTLEHAMMER.animation::get, MCMSAnimation.ARM_CANNON_IDLE_BATTLEHAMMER.animation::get, MCMSAnimation.ARM_CANNON_CHARGE_BATTLEHAMMER.animation::get, MCMSAnimation.ARM_CANNON_OUT_OF_BATTLEHAMMER.animation::get,
				MCMSAnimation.ARM_CANNON_MISSILE_OPEN_BATTLEHAMMER.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_IDLE_BATTLEHAMMER.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_FIRE_BATTLEHAMMER.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_AWAY_BATTLEHAMMER.animation::get);
		setAttribute(BeamAttributes.USE_UNIVERSAL_AMMO, true);
	}

	@Override
	public IBeamState unchargedFireState(EntityPlayer player, IMC4Player capabilities)
	{
		// Needs at least one universal ammo unless player.field_71075_bZ.field_75098_d is true; at
		// zero it returns null.
		return !player.field_71075_bZ.field_75098_d && capabilities.universalAmmoCount().get() <= 0 ? null : new BattlehammerShotState(player, capabilities);
	}

	@Override
	public IBeamState chargedFireState(EntityPlayer player, IMC4Player capabilities)
	{
		return null;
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

	/**
	 * Charging is refused regardless of ammo, which matches the null charged and combo states
	 * above.
	 */
	@Override
	public boolean canChargeBeam(EntityPlayer player, IMC4Player capabilities)
	{
		return false;
	}

	@Override
	public boolean isActive(INBTAttributeHolder capabilities)
	{
		return Upgrades.battlehammer.isActive(capabilities);
	}
}
