/*
 * Describes the switch into phazon beam mode for BeamStateSwitchBase. It leaves through the
 * current beam type's exit animation and texture, then enters through the into-phazon animation
 * with the phazon beam texture.
 */
package velranor.mc4.states.hypermode;

import velranor.api.mcms.animation.IAnimation;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateSwitchBase;
import velranor.mc4.mcms.MCMSAnimation;
import velranor.mc4.mcms.MCMSTexture;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class PhazonBeamActivateState extends BeamStateSwitchBase
{
	public PhazonBeamActivateState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player);
	}

	@Override
	public IAnimation getFromAnim()
	{
		// The beam type is looked up on each call, so the result follows whichever type is current
		// at that moment.
		return mc4Player.getBeamType().getOutOfAnimation(mc4Player);
	}

	@Override
	public ResourceLocation getFromTex()
	{
		return mc4Player.getBeamType().getTex(mc4Player);
	}

	@Override
	public IAnimation getToAnim()
	{
		return MCMSAnimation.ARM_CANNON_INTO_PHAZON.animation.get();
	}

	@Override
	public ResourceLocation getToTex()
	{
		return MCMSTexture.BEAM_PHAZON;
	}
}
