/*
 * Sets up a power beam subtype with nova textures, the nova charge loop sound and suppliers for
 * the charge model and arm cannon animations. The overrides then choose an icon from a client
 * option and build a new shot state on every call, picking the wide variant when the wide beam
 * upgrade is active.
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

public class NovaBeam extends PowerBeamSubtype
{
	/**
	 * Given to the superclass as the default icon; ICON_ALT is only returned while the client
	 * option is on.
	 */
	private static final ResourceLocation ICON = new ResourceLocation("mc4", "textures/gui/beams/nova.png");
	private static final ResourceLocation ICON_ALT = new ResourceLocation("mc4", "textures/gui/beams/nova_alt.png");

	public NovaBeam()
	{
		// Each ::get reference fixes its holder now but runs get only when the superclass calls
		// the supplier, so the value is read then, not here.
		super(ICON, MCMSTexture.BEAM_NOVA, MCMSTexture.CHARGE_EFFECT_NOVA, MC4Loops.NOVA_CHARGE.sound, MCMSModel.CHARGE_EFFECT_NOVA.model::get, MCMSAnimation.CHARGE_EFFECT_NOVA.animation::get,
				MCMSAnimation.ARM_CANNON_INTO_NOVA.animation::get, MCMSAnimation.ARM_CANNON_IDLE_NOVA.animation::get, MCMSAnimation.ARM_CANNON_CHARGE_NOVA.animation::get,
				MCMSAnimation.ARM_CANNON_OUT_OF_NOVA.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_OPEN_NOVA.animation::get,
				MCMSAnimation.ARM_CANNON_MISSILE_IDLE_NOVA.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_FIRE_NOVA.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_AWAY_NOVA.animation::get);
	}

	@Override
	public ResourceLocation getIcon(EntityPlayer entity, IMC4Player player)
	{
        // The option is read on every call, so toggling it switches icons at once; both arguments
        // are unused.
        return ConfigClientOptions.INSTANCE.p2icon.val ? ICON_ALT : this.icon;
	}

	@Override
	public IBeamState unchargedFireState(EntityPlayer player, IMC4Player mc4)
	{
		// Checked per shot, so with the upgrade active this returns WideNovaShotState, and
		// otherwise NovaShotState.
		return Upgrades.wideBeam.isActive(mc4) ? new WideNovaShotState(player, mc4) : new NovaShotState(player, mc4);
	}

	@Override
	public IBeamState chargedFireState(EntityPlayer player, IMC4Player mc4)
	{
		// Same rule as the uncharged shot, using the charged state classes.
		return Upgrades.wideBeam.isActive(mc4) ? new WideChargedNovaShotState(player, mc4) : new ChargedNovaShotState(player, mc4);
	}
}
