/*
 * Hyperball state that relies on BeamStateBase with a cooldown of 100 and allows both beam and
 * seeker charging.
 */
package velranor.mc4.states.hypermode;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.state.BeamStateBase;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class HyperballState extends BeamStateBase
{
	public static final int COOLDOWN = 100;

	public HyperballState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN);
	}

	/**
	 * SideOnly(Side.CLIENT) means this override exists only in the client build.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public boolean allowBeamCharge()
	{
		return true;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean allowSeekerCharge()
	{
		return true;
	}
}
