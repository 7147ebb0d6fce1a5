/*
 * Counts energy tanks as a segmented counter that always renders. The current, player-maximum and
 * world-absolute-maximum counts each take an energy amount divided by 100 and pass it through
 * MathHelper.func_76141_d. The one-argument constructor passes RIGHT; the other takes the
 * direction from the caller.
 */
package velranor.mc4.api.client.renderer.hud.components.meter;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.MathHelper;

public class HudComponentEnergyTanksCounter extends HudComponentSegmentedCounter
{
	public HudComponentEnergyTanksCounter(AbstractElement el) throws Exception
	{
		super(el, EnumDirection.RIGHT);
	}

	public HudComponentEnergyTanksCounter(AbstractElement el, EnumDirection defDir) throws Exception
	{
		super(el, defDir);
	}

	@Override
	public int getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// Uses the same 100-unit scale as HudComponentEnergyMeter, so the counter and the meter
		// agree on where one tank ends.
		return MathHelper.func_76141_d(mc4Player.energyLevel().get(partial) / 100f);
	}

	@Override
	public int getMaxValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return MathHelper.func_76141_d(mc4Player.getMaxEnergyLevel() / 100f);
	}

	@Override
	public int getAbsoluteMaxValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// Reads the world configuration's absolute maximum instead of this player's maximum, on
		// the same 100-unit scale.
		return MathHelper.func_76141_d(mc4Player.getWorldConfiguration().getAbsoluteMaxEnergyLevel() / 100f);
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return true;
	}
}
