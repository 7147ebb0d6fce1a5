/*
 * Defines a beam that fires only uncharged shots from universal ammo and also sets the ZOOM
 * attribute. It gives BeamTypeBase its textures, the power charge sound and model, and its own arm
 * cannon animations. Charged and combo fire return null, charging is refused, and availability
 * follows the imperialist upgrade.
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
import velranor.mc4.states.imperialist.ImperialistShotState;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class Imperialist extends BeamTypeBase
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "beams/imperialist");
	private static final ResourceLocation ICON = new ResourceLocation("mc4","textures/gui/beams/imperialist.png");

	public Imperialist()
	{
		super(ID, ICON, MCMSTexture.BEAM_IMPERIALIST, MCMSTexture.CHARGE_EFFECT_IMPERIALIST, MC4Loops.POWER_CHARGE.sound,
				MCMSModel.CHARGE_EFFECT_POWER.model::get,
				MCMSAnimation.CHARGE_EFFECT_POWER.animation::get, MCMSAnimation.ARM_CANNON_INTO_IMPERIALIST.animation::get, MCMSAnimation.ARM_CANNON_IDLE_IMPERIALIST.animation::get, MCMSAnimation.ARM_CANNON_CHARGE_IMPERIALIST.animation::get, MCMSAnimation.ARM_CANNON_OUT_OF_IMPERIALIST.animation::get,
				MCMSAnimation.ARM_CANNON_MISSILE_OPEN_IMPERIALIST.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_IDLE_IMPERIALIST.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_FIRE_IMPERIALIST.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_AWAY_IMPERIALIST.animation::get);
		// Battlehammer and Judicator set the same ammo flag, but ZOOM is set only on this beam
		// among those here.
		setAttribute(BeamAttributes.USE_UNIVERSAL_AMMO, true);
		setAttribute(BeamAttributes.ZOOM, true);
	}

	@Override
	public IBeamState unchargedFireState(EntityPlayer player, IMC4Player capabilities)
	{
		// At zero universal ammo this returns null, unless player.field_71075_bZ.field_75098_d is
		// true.
		return !player.field_71075_bZ.field_75098_d && capabilities.universalAmmoCount().get() <= 0 ? null : new ImperialistShotState(player, capabilities);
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
	 * Refuses charging whatever the ammo count, in line with chargedFireState returning null.
	 */
	@Override
	public boolean canChargeBeam(EntityPlayer player, IMC4Player capabilities)
	{
		return false;
	}

	@Override
	public boolean isActive(INBTAttributeHolder capabilities)
	{
		return Upgrades.imperialist.isActive(capabilities);
	}
}
