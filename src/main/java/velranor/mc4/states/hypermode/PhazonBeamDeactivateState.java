/*
 * Describes the reverse switch for BeamStateSwitchBase. It leaves phazon beam mode with the
 * out-of-phazon animation and phazon texture, then enters through the current beam type's own
 * entry animation and texture.
 */
package velranor.mc4.states.hypermode;

import velranor.api.mcms.animation.IAnimation;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateSwitchBase;
import velranor.mc4.mcms.MCMSAnimation;
import velranor.mc4.mcms.MCMSTexture;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class PhazonBeamDeactivateState extends BeamStateSwitchBase
{
	public PhazonBeamDeactivateState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player);
	}

	@Override
	public IAnimation getFromAnim()
	{
		return MCMSAnimation.ARM_CANNON_OUT_OF_PHAZON.animation.get();
	}

	@Override
	public ResourceLocation getFromTex()
	{
		return MCMSTexture.BEAM_PHAZON;
	}

	@Override
	public IAnimation getToAnim()
	{
		// The beam type is read at call time, so this reflects the type selected when the switch
		// runs.
		return mc4Player.getBeamType().getIntoAnimation(mc4Player);
	}

	@Override
	public ResourceLocation getToTex()
	{
		return mc4Player.getBeamType().getTex(mc4Player);
	}
}
