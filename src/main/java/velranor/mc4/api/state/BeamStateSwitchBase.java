/*
 * Fixed 20-tick beam switch state that blocks charging and switching. It drives one AnimationState
 * whose supplier reads the mutable anim field. getAnimation and getTexture turn time plus partial
 * into a frame at three frames per tick, then pick the subclass's from or to animation and texture
 * by frame range.
 */
package velranor.mc4.api.state;

import velranor.api.mcms.animation.AnimationState;
import velranor.api.mcms.animation.IAnimation;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class BeamStateSwitchBase extends BeamStateBase
{
	public IAnimation anim;
	/**
	 * The lambda reads anim each time it is accessed, so assigning anim in getAnimation changes
	 * what this state plays.
	 */
	public final AnimationState animation = new AnimationState(() -> anim);
	
	public BeamStateSwitchBase(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, 20);
	}
	
	public abstract IAnimation getFromAnim();
	
	public abstract ResourceLocation getFromTex();
	
	public abstract IAnimation getToAnim();

	public abstract ResourceLocation getToTex();

	@Override
	public void process()
	{
		time++;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean allowBeamCharge()
	{
		return false;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean allowSeekerCharge()
	{
		return false;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean allowBeamSwitch()
	{
		return false;
	}
	
	@Override
	public AnimationState getAnimation(float partial)
	{
		// Frames 0 to 10 play the from animation and frames 50 onward play the to animation, each
		// over 10 frames. Example: time 4 with partial 0.5 gives frame 13.5, which falls in the
		// gap where nothing plays.
		float frame = (time + partial) * 3F;
		if (frame <= 10F)
		{
			anim = getFromAnim();
			animation.time = frame / 10F;
		}
		else if (frame < 50F)
		{
			anim = null;
			animation.time = 0F;
		}
		else
		{
			anim = getToAnim();
			animation.time = (frame - 50F) / 10F;
		}
		return animation;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public ResourceLocation getTexture(float partial)
	{
		float frame = (time + partial) * 3F;
		// The texture swaps at frame 30, which is tick 10, midway through the gap between the two
		// animations.
		if (frame <= 30F)
		{
			return getFromTex();
		}
		else return getToTex();
	}
}
