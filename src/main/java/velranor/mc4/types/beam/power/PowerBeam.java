/*
 * Defines the default arm-cannon beam, which has no behaviour of its own and forwards each query
 * to one of sixteen fixed subtype objects. The subtype is picked fresh on every call from the
 * holder's active upgrades, so the result always follows the current upgrade state and nothing is
 * cached. The assets passed to the superclass are the Power ones, but every rendering, sound,
 * firing and combo method shown here is overridden to delegate. Subtype instances are static and
 * shared by every PowerBeam.
 */
package velranor.mc4.types.beam.power;

import velranor.api.mcms.animation.IAnimation;
import velranor.api.mcms.model.IModel;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.api.type.BeamType;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.init.MC4Loops;
import velranor.mc4.mcms.MCMSAnimation;
import velranor.mc4.mcms.MCMSModel;
import velranor.mc4.mcms.MCMSTexture;
import velranor.mc4.types.beam.power.ice.IceBeam;
import velranor.mc4.types.beam.power.ice.IcePlasmaBeam;
import velranor.mc4.types.beam.power.ice.IceWaveBeam;
import velranor.mc4.types.beam.power.ice.IceWavePlasmaBeam;
import velranor.mc4.types.beam.power.nova.NovaBeam;
import velranor.mc4.types.beam.power.nova.NovaPlasmaBeam;
import velranor.mc4.types.beam.power.nova.NovaWaveBeam;
import velranor.mc4.types.beam.power.nova.NovaWavePlasmaBeam;
import velranor.mc4.types.beam.power.plasma_mp3.PlasmaMP3Beam;
import velranor.mc4.types.beam.power.plasma_mp3.PlasmaMP3PlasmaBeam;
import velranor.mc4.types.beam.power.plasma_mp3.PlasmaMP3WaveBeam;
import velranor.mc4.types.beam.power.plasma_mp3.PlasmaMP3WavePlasmaBeam;
import velranor.mc4.types.beam.power.power.PlasmaBeam;
import velranor.mc4.types.beam.power.power.PowerBeamBase;
import velranor.mc4.types.beam.power.power.WaveBeam;
import velranor.mc4.types.beam.power.power.WavePlasmaBeam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PowerBeam extends BeamType
{
	/**
	 * POWER_ID is the identifier handed to the superclass constructor below.
	 */
	public static final ResourceLocation
	POWER_ID = new ResourceLocation("mc4", "beams/power"),
	PLASMA_ID = new ResourceLocation("mc4", "beams/plasma_mp3"),
	NOVA_ID = new ResourceLocation("mc4", "beams/nova"),
	COMBO_ID = new ResourceLocation("mc4", "beams/combos/power");
	private static final ResourceLocation
	POWER_ICON = new ResourceLocation("mc4", "textures/gui/beams/power.png");
	/**
	 * Each block of four covers one base element in the order plain, wave, plasma, wave+plasma.
	 * Each instance is built once when the class loads, and every player holding this beam shares
	 * it.
	 */
	private static final PowerBeamSubtype
	POWER = new PowerBeamBase(),
	POWER_WAVE = new WaveBeam(),
	POWER_PLASMA = new PlasmaBeam(),
	POWER_WAVE_PLASMA = new WavePlasmaBeam();
	private static final PowerBeamSubtype
	ICE = new IceBeam(),
	ICE_WAVE = new IceWaveBeam(),
	ICE_PLASMA = new IcePlasmaBeam(),
	ICE_WAVE_PLASMA = new IceWavePlasmaBeam();
	private static final PowerBeamSubtype
	PLASMA_MP3 = new PlasmaMP3Beam(),
	PLASMA_MP3_WAVE = new PlasmaMP3WaveBeam(),
	PLASMA_MP3_PLASMA = new PlasmaMP3PlasmaBeam(),
	PLASMA_MP3_WAVE_PLASMA = new PlasmaMP3WavePlasmaBeam();
	private static final PowerBeamSubtype
	NOVA = new NovaBeam(),
	NOVA_WAVE = new NovaWaveBeam(),
	NOVA_PLASMA = new NovaPlasmaBeam(),
	NOVA_WAVE_PLASMA = new NovaWavePlasmaBeam();

	/**
	 * The Power textures, charge sound, charge model and arm-cannon animations are passed up in
	 * the superclass's argument order. Animations and the model are passed as method references,
	 * so they are looked up only when asked for.
	 */
	public PowerBeam()
	{
		super(POWER_ID, POWER_ICON, MCMSTexture.BEAM_POWER, MCMSTexture.CHARGE_EFFECT_POWER, MC4Loops.POWER_CHARGE.sound, MCMSModel.CHARGE_EFFECT_POWER.model::get, MCMSAnimation.CHARGE_EFFECT_POWER.animation::get, MCMSAnimation.ARM_CANNON_INTO_POWER.animation::get, MCMSAnimation.ARM_CANNON_IDLE_POWER.animation::get, MCMSAnimation.ARM_CANNON_CHARGE_POWER.animation::get, MCMSAnimation.ARM_CANNON_OUT_OF_POWER.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_OPEN_POWER.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_IDLE_POWER.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_FIRE_POWER.animation::get, MCMSAnimation.ARM_CANNON_MISSILE_AWAY_POWER.animation::get);
	}

	/**
	 * Picks the subtype by priority. novaBeam wins over plasmaBeamMP3, which wins over iceBeam2D,
	 * which wins over plain Power. Within the chosen element, waveBeam2D and plasmaBeam2D select
	 * one of the four variants. For example, with nova off, plasmaBeamMP3 on, waveBeam2D off and
	 * plasmaBeam2D on, the result is PLASMA_MP3_PLASMA. With no upgrades active it returns POWER.
	 * The result is never null.
	 */
	public PowerBeamSubtype getSubtype(INBTAttributeHolder caps)
	{
		return Upgrades.novaBeam.isActive(caps) ? (Upgrades.waveBeam2D.isActive(caps) ? (Upgrades.plasmaBeam2D.isActive(caps) ? NOVA_WAVE_PLASMA : NOVA_WAVE) : (Upgrades.plasmaBeam2D.isActive(caps) ? NOVA_PLASMA : NOVA)) :
			(Upgrades.plasmaBeamMP3.isActive(caps) ? (Upgrades.waveBeam2D.isActive(caps) ? (Upgrades.plasmaBeam2D.isActive(caps) ? PLASMA_MP3_WAVE_PLASMA : PLASMA_MP3_WAVE) : (Upgrades.plasmaBeam2D.isActive(caps) ? PLASMA_MP3_PLASMA : PLASMA_MP3)) :
				(Upgrades.iceBeam2D.isActive(caps) ? (Upgrades.waveBeam2D.isActive(caps) ? (Upgrades.plasmaBeam2D.isActive(caps) ? ICE_WAVE_PLASMA : ICE_WAVE) : (Upgrades.plasmaBeam2D.isActive(caps) ? ICE_PLASMA : ICE)) :
					(Upgrades.waveBeam2D.isActive(caps) ? (Upgrades.plasmaBeam2D.isActive(caps) ? POWER_WAVE_PLASMA : POWER_WAVE) : (Upgrades.plasmaBeam2D.isActive(caps) ? POWER_PLASMA : POWER))));
	}

	@Override
	public IModel<?, ?> beamModelOverride(INBTAttributeHolder caps)
	{
		// This getter and every one below recomputes getSubtype on each call, so toggling an
		// upgrade changes the returned asset on the very next call.
		return getSubtype(caps).beamModelOverride(caps);
	}

	@Override
	public ResourceLocation getTex(INBTAttributeHolder caps)
	{
		return getSubtype(caps).getTex(caps);
	}

	@Override
	public IModel<?, ?> chargeModel(INBTAttributeHolder caps)
	{
		return getSubtype(caps).chargeModel(caps);
	}

	@Override
	public IAnimation chargeAnimation(INBTAttributeHolder caps)
	{
		return getSubtype(caps).chargeAnimation(caps);
	}

	@Override
	public ResourceLocation getChargeTex(INBTAttributeHolder caps)
	{
		return getSubtype(caps).getChargeTex(caps);
	}

	@Override
	public IAnimation getIntoAnimation(INBTAttributeHolder caps)
	{
		return getSubtype(caps).getIntoAnimation(caps);
	}

	@Override
	public IAnimation getIdleAnimation(INBTAttributeHolder caps)
	{
		return getSubtype(caps).getIdleAnimation(caps);
	}

	@Override
	public IAnimation getChargingAnimation(INBTAttributeHolder caps)
	{
		return getSubtype(caps).getChargingAnimation(caps);
	}

	@Override
	public IAnimation getOutOfAnimation(INBTAttributeHolder caps)
	{
		return getSubtype(caps).getOutOfAnimation(caps);
	}

	@Override
	public IAnimation getMissileOpenAnimation(INBTAttributeHolder caps)
	{
		return getSubtype(caps).getMissileOpenAnimation(caps);
	}

	@Override
	public IAnimation getMissileIdleAnimation(INBTAttributeHolder caps)
	{
		return getSubtype(caps).getMissileIdleAnimation(caps);
	}

	@Override
	public IAnimation getMissileFireAnimation(INBTAttributeHolder caps)
	{
		return getSubtype(caps).getMissileFireAnimation(caps);
	}

	@Override
	public IAnimation getMissileAwayAnimation(INBTAttributeHolder caps)
	{
		return getSubtype(caps).getMissileAwayAnimation(caps);
	}

	@Override
	public ResourceLocation getChargeSound(INBTAttributeHolder caps)
	{
		return getSubtype(caps).getChargeSound(caps);
	}

	@Override
	public IBeamState fireState(EntityPlayer player, IMC4Player mc4Player)
	{
		// mc4Player is passed where an INBTAttributeHolder is expected, which compiles only
		// because IMC4Player is one. Firing and combo states therefore use the same upgrade lookup
		// as the rendering getters.
		return getSubtype(mc4Player).fireState(player, mc4Player);
	}

	@Override
	public IBeamState comboState(EntityPlayer player, IMC4Player mc4Player)
	{
		return getSubtype(mc4Player).comboState(player, mc4Player);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void render(EntityPlayer player, IMC4Player mc4Player, double x, double y, double size)
	{
		// SideOnly keeps this method in the client build only, so server code must not call it.
		// The subtype draws itself at the given position and size.
		getSubtype(mc4Player).render(player, mc4Player, x, y, size);
	}

	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
		// Always true, whatever upgrades the holder has, so this beam is available at all times.
		return true;
	}
}
