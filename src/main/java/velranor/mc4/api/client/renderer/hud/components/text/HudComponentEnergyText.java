/*
 * Shows the player's energy level as integer text on every frame, with no upgrade check. Only the
 * part below 100 is displayed, so this component gives the digits within the current hundred.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.MathHelper;

public class HudComponentEnergyText extends HudComponentIntText
{
	/**
	 * Lets a caller set the alignment defaults used when the element does not name them.
	 */
	public HudComponentEnergyText(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		super(el, defHorizontalAlignment, defVerticalAlignment);
	}

	public HudComponentEnergyText(AbstractElement el) throws Exception
	{
		super(el);
	}

	@Override
	public int getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// The float energy is turned into an int by MathHelper, then reduced modulo 100. Example:
		// an int of 250 shows as 50, and 99 shows as 99.
		return MathHelper.func_76123_f(mc4Player.energyLevel().get(partial)) % 100;
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// Always visible, unlike the upgrade-gated counters.
		return true;
	}
}
