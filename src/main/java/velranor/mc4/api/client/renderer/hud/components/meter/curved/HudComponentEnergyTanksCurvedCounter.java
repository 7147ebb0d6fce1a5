/*
 * Counts full energy tanks of 100 on a segmented curved counter. The value is the number of whole
 * tanks held, the drawn segment count follows the player's maximum, and the segment size follows
 * the world's absolute maximum, so segments keep a fixed size as the maximum rises. It is always
 * rendered.
 */
package velranor.mc4.api.client.renderer.hud.components.meter.curved;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.components.meter.EnumDirection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.MathHelper;

public class HudComponentEnergyTanksCurvedCounter extends HudComponentSegmentedCurvedCounter
{
	public HudComponentEnergyTanksCurvedCounter(AbstractElement el) throws Exception
	{
		super(el, EnumDirection.RIGHT);
	}

	public HudComponentEnergyTanksCurvedCounter(AbstractElement el, EnumDirection defDir) throws Exception
	{
		super(el, defDir);
	}

	@Override
	public int getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// Energy of 250 gives 2 and 99 gives 0, since flooring drops any partial tank.
		return MathHelper.func_76141_d(mc4Player.energyLevel().get(partial) / 100.0f);
	}

	@Override
	public int getMaxValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return MathHelper.func_76141_d(mc4Player.getMaxEnergyLevel() / 100.0f);
	}

	@Override
	public int getAbsoluteMaxValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return MathHelper.func_76141_d(mc4Player.getWorldConfiguration().getAbsoluteMaxEnergyLevel() / 100.0f);
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return true;
	}
}
