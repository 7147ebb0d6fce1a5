/*
 * Defines a beam that uses dark ammo. It passes its textures, charge sound, model and animations
 * to BeamTypeBase, and picks the shot state for each fire mode from the ammo, missile and charge
 * values in IMC4Player. When player.field_71075_bZ.field_75098_d is true, every threshold is
 * skipped and a state is always returned. The beam follows the darkBeam upgrade and its combo
 * follows darkBurst.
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
import velranor.mc4.states.dark.ChargedDarkShotState;
import velranor.mc4.states.dark.DarkBurstState;
import velranor.mc4.states.dark.DarkShotNoAmmoState;
import velranor.mc4.states.dark.DarkShotState;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class DarkBeam extends BeamTypeBase
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "beams/dark");
	public static final ResourceLocation COMBO_ID = new ResourceLocation("mc4", "beams/combos/dark");
	private static final ResourceLocation ICON = new ResourceLocation("mc4","textures/gui/beams/dark.png");

	public DarkBeam()
	{
		super(ID, ICON, MCMSTexture.BEAM_DARK, MCMSTexture.CHARGE_EFFECT_DARK, MC4Loops.DARK_CHARGE.sound,
				MCMSModel.CHARGE_EFFECT_DARK.model::get,
				MCMSAnimation.CHARGE_EFFECT_DARK.animation::get, MCMSAnimation.ARM_CANNON_INTO_DARK.animation::get, MCMSAnimation.ARM_CANNON_IDLE_DARK.animation::get, MCMSAnimation.ARM_CANNON_CHARGE_DARK.animation::get, MCMSAnimation.ARM_CANNON_OUT_OF_DARK.animation::get,
				MCMSAnimation.ARM_CANNON_MISSILE_OPEN_DARK.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_IDLE_DARK.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_FIRE_DARK.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_AWAY_DARK.animation::get);
		// Only USE_DARK_AMMO is set here, whereas AnnihilatorBeam sets it together with
		// USE_LIGHT_AMMO.
		setAttribute(BeamAttributes.USE_DARK_AMMO, true);
	}

	@Override
	public IBeamState unchargedFireState(EntityPlayer player, IMC4Player capabilities)
	{
		// Returns null once dark ammo reaches zero or below.
		return !player.field_71075_bZ.field_75098_d && capabilities.darkBeamAmmoCount().get() <= 0 ? null : new DarkShotState(player, capabilities);
	}

	@Override
	public IBeamState chargedFireState(EntityPlayer player, IMC4Player capabilities)
	{
		// Below 5 dark ammo, the charged shot becomes DarkShotNoAmmoState, but only at full
		// charge. With 2 ammo and charge 0.8 the result is null; with 2 ammo and charge 1.0 it is
		// the no-ammo state. At 5 or more, the charged state is returned whatever the charge
		// amount.
		if (!player.field_71075_bZ.field_75098_d && capabilities.darkBeamAmmoCount().get() < 5)
		{
			if (capabilities.chargeAmount().get() < 1F) return null;
			return new DarkShotNoAmmoState(player, capabilities);
		} else return new ChargedDarkShotState(player, capabilities);
	}

	@Override
	public IBeamState comboFireState(EntityPlayer player, IMC4Player capabilities)
	{
		// The combo needs at least 5 missiles and 30 dark ammo; 5 missiles with 29 ammo returns
		// null.
		return !player.field_71075_bZ.field_75098_d && (capabilities.missileCount().get() < 5 || capabilities.darkBeamAmmoCount().get() < 30) ? null : new DarkBurstState(player, capabilities);
	}

	@Override
	public boolean hasChargeCombo(INBTAttributeHolder capabilities)
	{
		return Upgrades.darkBurst.isActive(capabilities);
	}

	@Override
	public boolean isActive(INBTAttributeHolder capabilities)
	{
		return Upgrades.darkBeam.isActive(capabilities);
	}
}
