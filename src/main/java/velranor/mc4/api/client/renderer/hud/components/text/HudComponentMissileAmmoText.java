/*
 * Shows the current missile count as HUD text while the player has the missiles upgrade. The
 * conditional colors are tested against the maximum missile count rather than against the number
 * on screen, so the color does not change as missiles are used.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentMissileAmmoText extends HudComponentIntText
{
	public HudComponentMissileAmmoText(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		super(el, defHorizontalAlignment, defVerticalAlignment);
	}

	public HudComponentMissileAmmoText(AbstractElement el) throws Exception
	{
		super(el);
	}
	
	@Override
	public int getValue(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		// Uses get(partial), so the text can follow the frame's partial tick value, while getColor
		// below does not.
		return cap.missileCount().get(partial);
	}

	@Override
	public Color getColor(EntityPlayer player, IMC4Player cap, float partial, Color colorIn, IAttributeHolder hudInformation)
	{
		// The predicates see getMaxMissileCount, not getValue; example: with a maximum of 10 and a
		// current count of 3, a color rule for values above 5 still matches.
		int value = cap.getMaxMissileCount();
		return colors.stream().filter(pair -> pair.getLeft().test(value)).map(pair -> pair.getRight()).findFirst().orElse(color).getColor(colorIn);
	}
	
	@Override
	public boolean canRender(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		// Also gates the dynamic subclass, which inherits this check.
		return Upgrades.missiles.hasUpgrade(cap);
	}
}
