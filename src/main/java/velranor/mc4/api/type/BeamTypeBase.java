/*
 * Adds charge thresholds to beam types. The player's current charge picks between an uncharged
 * shot, a charged shot or a charge combo, and a subclass builds each of these states.
 */
package velranor.mc4.api.type;

import velranor.api.mcms.animation.IAnimation;
import velranor.api.mcms.model.IModel;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.IBeamState;

import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public abstract class BeamTypeBase extends BeamType
{
	public static final float MIN_CHARGE_SHOT = 0.1F;

	/**
	 * A combo needs ten times the charge of a charged shot.
	 */
	public static final float MIN_CHARGE_COMBO = 1.0F;
	
	public BeamTypeBase(ResourceLocation ID, ResourceLocation icon, ResourceLocation tex, ResourceLocation chargeTex, ResourceLocation chargeSound,
			Supplier<IModel<?, ?>> chargeModel, Supplier<IAnimation> chargeModelAnimation,
			Supplier<IAnimation> into,
			Supplier<IAnimation> idle, Supplier<IAnimation> charging, Supplier<IAnimation> outOf,
			Supplier<IAnimation> missileFirstFire, Supplier<IAnimation> missileIdle, Supplier<IAnimation> missileFire, Supplier<IAnimation> missileAway)
	{
		super(ID, icon, tex, chargeTex, chargeSound, chargeModel, chargeModelAnimation, into, idle, charging, outOf,
				missileFirstFire, missileIdle, missileFire, missileAway);
	}

	public abstract boolean hasChargeCombo(INBTAttributeHolder caps);

	@Override
	public IBeamState fireState(EntityPlayer player, IMC4Player mc4Player)
	{
		float charge = mc4Player.chargeAmount().get();
		// A charge of 0 or below fires uncharged and 0.1 or above fires charged. Anything strictly
		// between, such as 0.05, yields null, so no state is produced.
		return charge >= MIN_CHARGE_SHOT ? chargedFireState(player, mc4Player) : charge <= 0 ? unchargedFireState(player, mc4Player) : null;
	}

	public abstract IBeamState unchargedFireState(EntityPlayer player, IMC4Player mc4Player);

	public abstract IBeamState chargedFireState(EntityPlayer player, IMC4Player mc4Player);

	@Override
	public IBeamState comboState(EntityPlayer player, IMC4Player mc4Player)
	{
		float charge = mc4Player.chargeAmount().get();
		// hasChargeCombo is only asked once the charge reaches 1.0. For example, a charge of 0.9
		// returns null without calling it, and a beam without a combo also returns null.
		return charge >= MIN_CHARGE_COMBO && hasChargeCombo(mc4Player) ? comboFireState(player, mc4Player) : null;
	}

	public abstract IBeamState comboFireState(EntityPlayer player, IMC4Player mc4Player);
}
