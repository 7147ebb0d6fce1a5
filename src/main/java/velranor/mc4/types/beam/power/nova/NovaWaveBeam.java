/*
 * Registers nova textures, the nova charge loop sound and deferred model and animation lookups
 * with the power beam superclass. Icon and shot state are chosen on each call: the icon by a
 * client option, the shot state by whether the wide beam upgrade is active.
 */
package velranor.mc4.types.beam.power.nova;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.config.ConfigClientOptions;
import velranor.mc4.init.MC4Loops;
import velranor.mc4.mcms.MCMSAnimation;
import velranor.mc4.mcms.MCMSModel;
import velranor.mc4.mcms.MCMSTexture;
import velranor.mc4.states.nova.ChargedNovaShotState;
import velranor.mc4.states.nova.NovaShotState;
import velranor.mc4.states.nova.WideChargedNovaShotState;
import velranor.mc4.states.nova.WideNovaShotState;
import velranor.mc4.types.beam.power.PowerBeamSubtype;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class NovaWaveBeam extends PowerBeamSubtype
{
	/**
	 * First constructor argument, used as the base icon; ICON_ALT is the option-driven
	 * replacement.
	 */
	private static final ResourceLocation ICON = new ResourceLocation("mc4", "textures/gui/beams/nova.png");
	private static final ResourceLocation ICON_ALT = new ResourceLocation("mc4", "textures/gui/beams/nova_alt.png");

	public NovaWaveBeam()
	{
		// Every ::get captures its holder immediately, but get itself runs only when the
		// superclass calls the supplier, so values are read at that point.
		super(ICON, MCMSTexture.BEAM_NOVA, MCMSTexture.CHARGE_EFFECT_NOVA, MC4Loops.NOVA_CHARGE.sound, MCMSModel.CHARGE_EFFECT_NOVA.model::get, MCMSAnimation.CHARGE_EFFECT_NOVA.animation::get,
				MCMSAnimation.ARM_CANNON_INTO_NOVA.animation::get, MCMSAnimation.ARM_CANNON_IDLE_NOVA.animation::get, MCMSAnimation.ARM_CANNON_CHARGE_NOVA.animation::get,
				MCMSAnimation.ARM_CANNON_OUT_OF_NOVA.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_OPEN_NOVA.animation::get,
				MCMSAnimation.ARM_CANNON_MISSILE_IDLE_NOVA.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_FIRE_NOVA.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_AWAY_NOVA.animation::get);
	}

	@Override
	public ResourceLocation getIcon(EntityPlayer entity, IMC4Player player)
	{
        // Both arguments go unused; the option is read on every call, so a change shows on the
        // next call.
        return ConfigClientOptions.INSTANCE.p2icon.val ? ICON_ALT : this.icon;
	}

	@Override
	public IBeamState unchargedFireState(EntityPlayer player, IMC4Player mc4)
	{
		// With the wide beam upgrade active this yields WideNovaShotState, otherwise
		// NovaShotState, built new for each shot.
		return Upgrades.wideBeam.isActive(mc4) ? new WideNovaShotState(player, mc4) : new NovaShotState(player, mc4);
	}

	@Override
	public IBeamState chargedFireState(EntityPlayer player, IMC4Player mc4)
	{
		// The same choice as the uncharged shot, made between the charged states.
		return Upgrades.wideBeam.isActive(mc4) ? new WideChargedNovaShotState(player, mc4) : new ChargedNovaShotState(player, mc4);
	}
}
