/*
 * Defines the Shock Coil beam, which only ever fires an uncharged ShockCoilState paid from
 * universal ammo. It reuses the power charge sound, model and animation while supplying its own
 * textures. Charging is always refused, and the charged and combo states are always null. The beam
 * is available while the shockCoil upgrade is active.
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
import velranor.mc4.states.shock_coil.ShockCoilState;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class ShockCoil extends BeamTypeBase
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "beams/shock_coil");
	private static final ResourceLocation ICON = new ResourceLocation("mc4", "textures/gui/beams/shock_coil.png");

	public ShockCoil()
	{
		// The charge effect here uses the POWER sound, model and animation entries instead of
		// shock-coil-specific ones.
		super(ID, ICON, MCMSTexture.BEAM_SHOCK_COIL, MCMSTexture.CHARGE_EFFECT_SHOCK_COIL, MC4Loops.POWER_CHARGE.sound, MCMSModel.CHARGE_EFFECT_POWER.model::get, MCMSAnimation.CHARGE_EFFECT_POWER.animation::get, MCMSAnimation.ARM_CANNON_INTO_SHOCK_COIL.animation::get, MCMSAnimation.ARM_CANNON_IDLE_SHOCK_COIL.animation::get, MCMSAnimation.ARM_CANNON_CHARGE_SHOCK_COIL.animation::get, MCMSAnimation.ARM_CANNON_OUT_OF_SHOCK_COIL.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_OPEN_SHOCK_COIL.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_IDLE_SHOCK_COIL.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_FIRE_SHOCK_COIL.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_AWAY_SHOCK_COIL.animation::get);
		setAttribute(BeamAttributes.USE_UNIVERSAL_AMMO, true);
	}

	@Override
	public boolean canChargeBeam(EntityPlayer player, IMC4Player mc4Player)
	{
		// Charging is refused for any player or ammo count.
		return false;
	}

	@Override
	public IBeamState unchargedFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// At least one universal ammo is needed unless the field_75098_d flag is set; a count of 0
		// without the flag gives null.
		return player.field_71075_bZ.field_75098_d || mc4Player.universalAmmoCount().get() > 0 ? new ShockCoilState(player, mc4Player) : null;
	}

	@Override
	public IBeamState chargedFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// This returns null without a fallback to unchargedFireState.
		return null;
	}

	@Override
	public IBeamState comboFireState(EntityPlayer player, IMC4Player mc4Player)
	{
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
		return Upgrades.shockCoil.isActive(caps);
	}
}
