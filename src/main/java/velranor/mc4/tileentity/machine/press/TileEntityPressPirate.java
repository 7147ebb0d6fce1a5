/*
 * Supplies the fixed settings that TileEntityPressBase reads for this press: energy capacity and
 * transfer limits, input and output faces, timing values, and the model, texture, animations and
 * interaction stat. Every method returns a constant or a registry entry, so the class keeps no
 * state of its own.
 */
package velranor.mc4.tileentity.machine.press;

import velranor.api.mcms.animation.IAnimation;
import velranor.api.mcms.model.IModel;
import velranor.mc4.init.MC4Stats;
import velranor.mc4.mcms.MCMSAnimation;
import velranor.mc4.mcms.MCMSModel;
import velranor.mc4.mcms.MCMSTexture;
import velranor.mechanimation.tileentity.machine.press.TileEntityPressBase;
import velranor.mechanimation.util.EnumFace;

import net.minecraft.stats.StatBase;
import net.minecraft.util.ResourceLocation;

/**
 * The type argument is this class itself, so the base class is parameterised by the concrete press
 * type.
 */
public class TileEntityPressPirate extends TileEntityPressBase<TileEntityPressPirate>
{
	@Override
	public int getMaxEnergy()
	{
		return 10000;
	}

	@Override
	public int getMaxEnergyTransfer()
	{
		return 100;
	}

	@Override
	public int getMaxEnergyTransferItem()
	{
		return 100;
	}

	@Override
	public EnumFace[] getInputFaces() {
		return new EnumFace[] {EnumFace.RIGHT, EnumFace.LEFT};
	}

	@Override
	public EnumFace[] getOutputFaces() {
		return new EnumFace[] {EnumFace.BOTTOM};
	}

	@Override
	public int getPressTime()
	{
		return 100;
	}

	@Override
	public int getSoundTimestamp()
	{
		return 40;
	}

	/**
	 * Open and close times are both zero, and the opening and closing animations below return
	 * null, so only the run animation has content.
	 */
	@Override
	public int getOpenTime() {
		return 0;
	}

	@Override
	public int getCloseTime() {
		return 0;
	}

	@Override
	public int getMaxEnergyPerTick()
	{
		return 400;
	}

	@Override
	public IModel<?, ?> getModel(float partial) {
		return MCMSModel.PRESS_PIRATE.model.get();
	}
	
	@Override
	public ResourceLocation getTexture() {
		return MCMSTexture.PRESS_PIRATE;
	}

	@Override
	public IAnimation getClosingAnimation() {
		return null;
	}

	@Override
	public IAnimation getRunAnimation() {
		return MCMSAnimation.PRESS_PIRATE_RUNNING.animation.get();
	}

	@Override
	public IAnimation getOpeningAnimation() {
		return null;
	}
	
	@Override
	public StatBase getInteractionStat()
	{
		return MC4Stats.PIRATE_PRESS_INTERACTION;
	}
}
