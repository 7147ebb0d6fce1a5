/*
 * Shows how full the player's current 100-unit energy tank is, filling RIGHT, and always renders.
 * It subtracts 100 for each whole tank counted by MathHelper.func_76141_d and divides the
 * remainder by the tank size.
 */
package velranor.mc4.api.client.renderer.hud.components.meter;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.MathHelper;

public class HudComponentEnergyMeter extends HudComponentMeter
{
	public HudComponentEnergyMeter(AbstractElement el) throws Exception
	{
		super(el, EnumDirection.RIGHT);
	}

	@Override
	public float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		float energy = mc4Player.energyLevel().get(partial);
		int tanks = MathHelper.func_76141_d(energy / 100f);
		int maxTanks = MathHelper.func_76141_d(mc4Player.getMaxEnergyLevel() / 100f);
		energy -= tanks * 100;
		// When the tank count equals the count derived from the maximum energy, the divisor is 99
		// instead of 100, so a remainder of 99 on that tank maps to exactly 1.0.
		return energy / (tanks == maxTanks ? 99f : 100f);
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return true;
	}
}
