/*
 * Shows the player's aeion amount as integer text. It appears only once the aeion upgrade is
 * owned. Positioning, formatting and drawing are left to HudComponentIntText; this class supplies
 * only the number and the visibility test.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentAeionText extends HudComponentIntText
{
	/**
	 * Lets a subclass or factory choose the default alignment used when the element does not set
	 * one.
	 */
	public HudComponentAeionText(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		super(el, defHorizontalAlignment, defVerticalAlignment);
	}

	public HudComponentAeionText(AbstractElement el) throws Exception
	{
		super(el);
	}

	@Override
	public int getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// Read with the partial tick, so the number can change between game ticks.
		return mc4Player.aeion().get(partial);
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// Without the aeion upgrade the counter is hidden, whatever the stored amount is.
		return Upgrades.aeion.hasUpgrade(mc4Player);
	}
}
