/*
 * Draws a rectangle whose position and colour both follow the HUD's hazard level. The fixed
 * corners from HudComponentRectangle are shifted by offX and offY times the level, so x1 and x2
 * move together and the width stays the same. The colour is the first configured float-conditional
 * colour whose predicate accepts the level, or the base colour when none does. Each coordinate
 * method and getColor reads the attribute on its own, so one render call reads it five times.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.HUDAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;
import velranor.mc4.api.util.FloatPredicate;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

import org.apache.commons.lang3.tuple.Pair;

public class HudComponentHazardPointer extends HudComponentRectangle
{
	/**
	 * Filled from the element's "color" entries by gatherFloatConditionalColors; list order
	 * decides which matching entry wins.
	 */
	public final List<Pair<FloatPredicate, IColorProvider>> colors = new ArrayList<>();
	public final float offX, offY;
	
	public HudComponentHazardPointer(AbstractElement el) throws Exception
	{
		super(el);
		offX = el.getFloat("offX", 0);
		offY = el.getFloat("offY", 0);
		// Colours are gathered after super(el), so the base colour field used as the fallback is
		// already set.
		IHudComponent.gatherFloatConditionalColors(el, "color", colors);
	}

	@Override
	public Color getColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation)
	{
		float value = hudInformation.getAttribute(HUDAttributes.HAZARD_LEVEL);
		// Checks the pairs in list order and stops at the first whose predicate accepts the level.
		// With an empty list, or no match, it falls back to this.color, and the chosen provider is
		// then given colorIn.
		return colors.stream().filter(pair -> pair.getLeft().test(value)).map(pair -> pair.getRight()).findFirst().orElse(this.color).getColor(colorIn);
	}

	@Override
	public double x1(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		float value = hudInformation.getAttribute(HUDAttributes.HAZARD_LEVEL);
		// Example: x1 = 10, offX = 4 and a hazard level of 2.5 give 10 + 4 * 2.5 = 20. With offX
		// left at its default of 0 the pointer stays still.
		return x1 + offX * value;
	}

	@Override
	public double y1(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		float value = hudInformation.getAttribute(HUDAttributes.HAZARD_LEVEL);
		return y1 + offY * value;
	}

	@Override
	public double x2(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		float value = hudInformation.getAttribute(HUDAttributes.HAZARD_LEVEL);
		return x2 + offX * value;
	}

	@Override
	public double y2(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		float value = hudInformation.getAttribute(HUDAttributes.HAZARD_LEVEL);
		return y2 + offY * value;
	}
}
