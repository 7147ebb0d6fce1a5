/*
 * Defines the Volt Driver beam, which spends universal ammo and has no combo. canChargeBeam allows
 * charging from 3 ammo. chargedFireState builds the charged shot only for a full charge with more
 * than 3 ammo, or when field_75098_d on player.field_71075_bZ is set, and otherwise delegates to
 * unchargedFireState. That fallback can yield a plain VoltDriverShotState, or null when ammo is
 * empty. The beam is gated on the voltDriver upgrade.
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
import velranor.mc4.states.volt_driver.ChargedVoltDriverShotState;
import velranor.mc4.states.volt_driver.VoltDriverShotState;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class VoltDriver extends BeamTypeBase
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "beams/volt_driver");
	private static final ResourceLocation ICON = new ResourceLocation("mc4", "textures/gui/beams/volt_driver.png");

	public VoltDriver()
	{
		super(ID, ICON, MCMSTexture.BEAM_VOLT_DRIVER, MCMSTexture.CHARGE_EFFECT_VOLT_DRIVER, MC4Loops.VOLT_DRIVER_CHARGE.sound, MCMSModel.CHARGE_EFFECT_VOLT_DRIVER.model::get, MCMSAnimation.CHARGE_EFFECT_VOLT_DRIVER.animation::get, MCMSAnimation.ARM_CANNON_INTO_VOLT_DRIVER.animation::get, MCMSAnimation.ARM_CANNON_IDLE_VOLT_DRIVER.animation::get, MCMSAnimation.ARM_CANNON_CHARGE_VOLT_DRIVER.animation::get, MCMSAnimation.ARM_CANNON_OUT_OF_VOLT_DRIVER.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_OPEN_VOLT_DRIVER.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_IDLE_VOLT_DRIVER.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_FIRE_VOLT_DRIVER.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_AWAY_VOLT_DRIVER.animation::get);
		setAttribute(BeamAttributes.USE_UNIVERSAL_AMMO, true);
	}

	@Override
	public boolean canChargeBeam(EntityPlayer player, IMC4Player mc4Player)
	{
		// Charging starts at 3 universal ammo. The field_75098_d flag is not consulted here,
		// unlike in the fire methods.
		return mc4Player.universalAmmoCount().get() >= 3; //TODO don't hardcode
	}

	@Override
	public IBeamState unchargedFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// One universal ammo suffices; 0 without the flag gives null.
		return player.field_71075_bZ.field_75098_d || mc4Player.universalAmmoCount().get() > 0 ? new VoltDriverShotState(player, mc4Player) : null;
	}

	@Override
	public IBeamState chargedFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// The charged state needs a charge of at least 1 and more than 3 ammo, or the flag.
		// Exactly 3 ammo at full charge therefore falls back to unchargedFireState and yields a
		// VoltDriverShotState. Zero ammo without the flag yields null.
		return mc4Player.chargeAmount().get() >= 1f && (player.field_71075_bZ.field_75098_d || mc4Player.universalAmmoCount().get() > 3) ? new ChargedVoltDriverShotState(player, mc4Player) : unchargedFireState(player, mc4Player);
	}

	@Override
	public IBeamState comboFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// Returning null here and false from hasChargeCombo leaves this beam without a combo.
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
		return Upgrades.voltDriver.isActive(caps);
	}
}
