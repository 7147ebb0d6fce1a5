/*
 * A power beam subtype that gives PowerBeamSubtype the common power textures, sound, model and
 * animations, and picks on each call the HUD icon and the starting state of a shot. Each fire call
 * makes a new state object bound to the given player. The wide beam upgrade alone decides whether
 * that state is the wide variant, for charged and uncharged shots.
 */
package velranor.mc4.types.beam.power.power;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.config.ConfigClientOptions;
import velranor.mc4.init.MC4Loops;
import velranor.mc4.mcms.MCMSAnimation;
import velranor.mc4.mcms.MCMSModel;
import velranor.mc4.mcms.MCMSTexture;
import velranor.mc4.states.power.ChargedPowerShotState;
import velranor.mc4.states.power.PowerShotState;
import velranor.mc4.states.power.WideChargedPowerShotState;
import velranor.mc4.states.power.WidePowerShotState;
import velranor.mc4.types.beam.power.PowerBeamSubtype;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * Power family subtype selected when waveBeam2D and plasmaBeam2D are both active. Its assets and
 * shot states match PowerBeamBase.
 */
public class WavePlasmaBeam extends PowerBeamSubtype
{
	/**
	 * ICON and ICON_ALT use the same paths as the other power and ice subtypes. Changing one
	 * here does not change the others.
	 */
	private static final ResourceLocation
	ICON = new ResourceLocation("mc4", "textures/gui/beams/power.png"),
	ICON_ALT = new ResourceLocation("mc4", "textures/gui/beams/power_alt.png");

	/**
	 * A no-argument constructor, so all instances share the same assets.
	 */
	public WavePlasmaBeam() {
		// Holder objects are captured by the method references here, while get itself is deferred
		// until the supplier is invoked. ICON serves as the default icon.
		super(ICON, MCMSTexture.BEAM_POWER, MCMSTexture.CHARGE_EFFECT_POWER, MC4Loops.POWER_CHARGE.sound, MCMSModel.CHARGE_EFFECT_POWER.model::get, MCMSAnimation.CHARGE_EFFECT_POWER.animation::get, MCMSAnimation.ARM_CANNON_INTO_POWER.animation::get, MCMSAnimation.ARM_CANNON_IDLE_POWER.animation::get, MCMSAnimation.ARM_CANNON_CHARGE_POWER.animation::get, MCMSAnimation.ARM_CANNON_OUT_OF_POWER.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_OPEN_POWER.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_IDLE_POWER.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_FIRE_POWER.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_AWAY_POWER.animation::get);
	}

	@Override
    public ResourceLocation getIcon(final EntityPlayer player, final IMC4Player mc4Player)
    {
        // Evaluated on every call, so toggling the client option takes effect at the next call.
        // When the option is off, the inherited icon field is returned rather than ICON.
        return ConfigClientOptions.INSTANCE.p2icon.val ? ICON_ALT : icon;
    }

    @Override
	public IBeamState unchargedFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// The wide beam check runs per shot. If it is active the shot begins in
		// WidePowerShotState, otherwise in PowerShotState.
		return Upgrades.wideBeam.isActive(mc4Player) ? new WidePowerShotState(player, mc4Player) : new PowerShotState(player, mc4Player);
	}


	@Override
	public IBeamState chargedFireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// Mirrors the uncharged case with the charged state classes.
		return Upgrades.wideBeam.isActive(mc4Player) ? new WideChargedPowerShotState(player, mc4Player) : new ChargedPowerShotState(player, mc4Player);
	}
}
