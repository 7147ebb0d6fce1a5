/*
 * Shows how full the current energy tank is, using the energy left after whole tanks of 100 are
 * removed; it is always rendered.
 */
package velranor.mc4.api.client.renderer.hud.components.meter.curved;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.MathHelper;

public class HudComponentEnergyCurvedMeter extends HudComponentCurvedMeter
{
	public HudComponentEnergyCurvedMeter(AbstractElement el) throws Exception
	{
		super(el);
	}

	@Override
	public float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		float energy = mc4Player.energyLevel().get(partial);
		int tanks = MathHelper.func_76141_d(energy / 100.0f);
		int maxTanks = MathHelper.func_76141_d(mc4Player.getMaxEnergyLevel() / 100.0f);
		energy -= tanks * 100;
		// With energy 250 and a maximum of 299, both tank counts are 2, so the value is 50/99;
		// with a maximum of 399 it is 50/100. On the last tank a remainder of 99 reads as full.
		return energy / (tanks == maxTanks? 99.0f : 100.0f);
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return true;
	}
}
