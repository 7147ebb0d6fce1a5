/*
 * Defines the plasma beam, whose plain and charged shots need no ammo and no checks. Only its
 * combo, the flame thrower, is limited by the missile count or the field_75098_d flag on
 * player.field_71075_bZ. The combo is offered while the flameThrower upgrade is active, and the
 * beam while the plasmaBeam upgrade is active.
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
import velranor.mc4.states.plasma.ChargedPlasmaShotState;
import velranor.mc4.states.plasma.FlameThrowerState;
import velranor.mc4.states.plasma.PlasmaShotState;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class PlasmaBeam extends BeamTypeBase
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "beams/plasma");
	public static final ResourceLocation COMBO_ID = new ResourceLocation("mc4", "beams/combos/plasma");
	private static final ResourceLocation ICON = new ResourceLocation("mc4", "textures/gui/beams/plasma.png");

	public PlasmaBeam()
	{
		// No ammo attribute is set, matching fire methods that never read an ammo count.
		super(ID, ICON, MCMSTexture.BEAM_PLASMA, MCMSTexture.CHARGE_EFFECT_PLASMA, MC4Loops.PLASMA_CHARGE.sound, MCMSModel.CHARGE_EFFECT_PLASMA.model::get, MCMSAnimation.CHARGE_EFFECT_PLASMA.animation::get, MCMSAnimation.ARM_CANNON_INTO_PLASMA.animation::get, MCMSAnimation.ARM_CANNON_IDLE_PLASMA.animation::get, MCMSAnimation.ARM_CANNON_CHARGE_PLASMA.animation::get, MCMSAnimation.ARM_CANNON_OUT_OF_PLASMA.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_OPEN_PLASMA.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_IDLE_PLASMA.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_FIRE_PLASMA.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_AWAY_PLASMA.animation::get);
	}

	@Override
	public IBeamState unchargedFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// There is no ammo or charge check: each call builds a new PlasmaShotState, so this never
		// returns null.
		return new PlasmaShotState(player, mc4Player);
	}

	@Override
	public IBeamState chargedFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// This is also unconditional; the charge amount is not read here, so any charge level that
		// reaches this call gets the charged shot.
		return new ChargedPlasmaShotState(player, mc4Player);
	}

	@Override
	public IBeamState comboFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// Ten missiles are required: 9 gives null, 10 gives a FlameThrowerState, and the flag
		// skips the count.
		return player.field_71075_bZ.field_75098_d || mc4Player.missileCount().get() >= 10 ? new FlameThrowerState(player, mc4Player) : null;
	}

	@Override
	public boolean hasChargeCombo(INBTAttributeHolder caps)
	{
		return Upgrades.flameThrower.isActive(caps);
	}

	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
		return Upgrades.plasmaBeam.isActive(caps);
	}
}
