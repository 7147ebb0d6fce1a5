/*
 * Gives every Power-family subtype the same shared rules. The charge combo is enabled by the
 * superMissile upgrade, each subtype always counts as active, and the combo fire state is a super
 * missile, gated on a player flag and missile count. Subclasses supply the assets and the
 * uncharged and charged fire states.
 */
package velranor.mc4.types.beam.power;

import velranor.api.mcms.animation.IAnimation;
import velranor.api.mcms.model.IModel;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.api.type.BeamTypeBase;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.states.power.SuperMissileState;

import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public abstract class PowerBeamSubtype extends BeamTypeBase
{
	public PowerBeamSubtype(ResourceLocation icon, ResourceLocation tex, ResourceLocation chargeTex, ResourceLocation chargeSound, Supplier<IModel<?, ?>> chargeModel, Supplier<IAnimation> chargeModelAnimation, Supplier<IAnimation> into, Supplier<IAnimation> idle, Supplier<IAnimation> charging, Supplier<IAnimation> outOf, Supplier<IAnimation> missileFirstFire, Supplier<IAnimation> missileIdle, Supplier<IAnimation> missileFire, Supplier<IAnimation> missileAway)
	{
		// The first superclass argument is always null. Every other argument passes through in
		// order.
		super(null, icon, tex, chargeTex, chargeSound, chargeModel, chargeModelAnimation, into, idle, charging, outOf, missileFirstFire, missileIdle, missileFire, missileAway);
	}

	@Override
	public boolean hasChargeCombo(INBTAttributeHolder caps)
	{
		// The charge combo exists only while superMissile is active.
		return Upgrades.superMissile.isActive(caps);
	}

	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
		return true;
	}

	@Override
	public IBeamState comboFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// Returns null, meaning no combo shot, only when the player flag is false and fewer than 5
		// missiles are held. For example, flag false with 3 missiles gives null, while flag false
		// with 5 missiles, or flag true with 0, gives a new SuperMissileState.
		return !player.field_71075_bZ.field_75098_d && mc4Player.missileCount().get() < 5 ? null : new SuperMissileState(player, mc4Player);
	}
}
