// Stand-in for the maker's machine library (velranor.mechanimation): small working replacement, see README.
package velranor.mechanimation.tileentity.machine.press;

import velranor.api.mcms.animation.IAnimation;
import velranor.api.mcms.model.IModel;
import velranor.mechanimation.tileentity.machine.base.implementation.actual.TileEntityMachineBase;

import net.minecraft.stats.StatBase;
import net.minecraft.util.ResourceLocation;

/**
 * A press: started, it opens (getOpenTime ticks), presses for getPressTime ticks while it has
 * getMaxEnergyPerTick energy each tick, then closes (getCloseTime ticks).
 */
public abstract class TileEntityPressBase<T extends TileEntityPressBase<T>> extends TileEntityMachineBase<T, TileEntityPressBase.State>
{
	public static enum State
	{
		IDLE, OPENING, RUNNING, CLOSING;
	}

	public TileEntityPressBase()
	{
		super(State.IDLE);
	}

	public abstract int getPressTime();

	/**
	 * Tick of the pressing at which its sound plays.
	 */
	public abstract int getSoundTimestamp();

	public abstract int getOpenTime();

	public abstract int getCloseTime();

	public abstract IModel<?, ?> getModel(float partial);

	public abstract ResourceLocation getTexture();

	public abstract IAnimation getClosingAnimation();

	public abstract IAnimation getRunAnimation();

	public abstract IAnimation getOpeningAnimation();

	public abstract StatBase getInteractionStat();

	/**
	 * Starts a pressing when idle; returns whether it started.
	 */
	public boolean start()
	{
		if (this.state != State.IDLE) return false;
		this.setState(State.OPENING);
		return true;
	}

	@Override
	public void updateState()
	{
		switch (this.state)
		{
			case OPENING:
				if (this.stateTime >= this.getOpenTime()) this.setState(State.RUNNING);
				break;
			case RUNNING:
				// Without enough energy the press waits where it is.
				if (this.useEnergy(this.getMaxEnergyPerTick()) < this.getMaxEnergyPerTick()) this.stateTime--;
				else if (this.stateTime >= this.getPressTime()) this.setState(State.CLOSING);
				break;
			case CLOSING:
				if (this.stateTime >= this.getCloseTime()) this.setState(State.IDLE);
				break;
			default:
				this.stateTime = 0;
		}
	}
}
