/*
 * Defines the Magmaul beam, which spends universal ammo and has no combo. canChargeBeam gates
 * charging on the universal ammo count. chargedFireState builds the charged shot only for a full
 * charge with enough ammo, and otherwise delegates to unchargedFireState. That fallback means a
 * charged fire can still produce a plain shot, or null when ammo is empty. The beam is offered
 * only while the magmaul upgrade is active.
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
import velranor.mc4.states.magmaul.ChargedMagmaulShotState;
import velranor.mc4.states.magmaul.MagmaulShotState;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class Magmaul extends BeamTypeBase
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "beams/magmaul");
	private static final ResourceLocation ICON = new ResourceLocation("mc4", "textures/gui/beams/magmaul.png");

	public Magmaul()
	{
		super(ID, ICON, MCMSTexture.BEAM_MAGMAUL, MCMSTexture.CHARGE_EFFECT_MAGMAUL, MC4Loops.MAGMAUL_CHARGE.sound, MCMSModel.CHARGE_EFFECT_MAGMAUL.model::get, MCMSAnimation.CHARGE_EFFECT_MAGMAUL.animation::get, MCMSAnimation.ARM_CANNON_INTO_MAGMAUL.animation::get, MCMSAnimation.ARM_CANNON_IDLE_MAGMAUL.animation::get, MCMSAnimation.ARM_CANNON_CHARGE_MAGMAUL.animation::get, MCMSAnimation.ARM_CANNON_OUT_OF_MAGMAUL.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_OPEN_MAGMAUL.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_IDLE_MAGMAUL.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_FIRE_MAGMAUL.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_AWAY_MAGMAUL.animation::get);
		setAttribute(BeamAttributes.USE_UNIVERSAL_AMMO, true);
	}

	@Override
	public boolean canChargeBeam(EntityPlayer player, IMC4Player mc4Player)
	{
		// Charging is allowed from 3 universal ammo up. Unlike the fire methods, this check does
		// not consult the field_75098_d flag.
		return mc4Player.universalAmmoCount().get() >= 3; //TODO don't hardcode
	}
	
	@Override
	public IBeamState unchargedFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// One universal ammo suffices: 0 gives null unless the flag is set.
		return player.field_71075_bZ.field_75098_d || mc4Player.universalAmmoCount().get() > 0 ? new MagmaulShotState(player, mc4Player) : null;
	}

	@Override
	public IBeamState chargedFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// The charge must reach 1, and ammo must exceed 3 unless the flag is set. With exactly 3
		// ammo and a full charge, this falls back to unchargedFireState, which returns a
		// MagmaulShotState because 3 > 0. A charge of 0.9 falls back the same way.
		return mc4Player.chargeAmount().get() >= 1f && (player.field_71075_bZ.field_75098_d || mc4Player.universalAmmoCount().get() > 3) ? new ChargedMagmaulShotState(player, mc4Player) : unchargedFireState(player, mc4Player);
	}

	@Override
	public IBeamState comboFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// Returning null here and false from hasChargeCombo gives this beam no combo shot.
		return null;
	}

	@Override
	public boolean hasChargeCombo(INBTAttributeHolder caps)
	{
		return false;
	}

	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
		return Upgrades.magmaul.isActive(caps);
	}
}
