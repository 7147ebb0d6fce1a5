/*
 * Draws a rectangle that moves with the player's missile count as a share of the maximum, while
 * its colour depends on the maximum alone. Each coordinate method turns the partial-tick missile
 * count into a ratio and shifts the fixed corner by offX or offY times that ratio. Opposite
 * corners move by the same amount, so the size stays the same. The maximum count is read again in
 * each of the five overridden methods.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

import net.minecraft.entity.player.EntityPlayer;

import org.apache.commons.lang3.tuple.Pair;

public class HudComponentMissilePointer extends HudComponentRectangle
{
	public final List<Pair<IntPredicate, IColorProvider>> colors = new ArrayList<>();
	public final float offX, offY;
	
	public HudComponentMissilePointer(AbstractElement el) throws Exception
	{
		super(el);
		offX = el.getFloat("offX", 0);
		offY = el.getFloat("offY", 0);
		IHudComponent.gatherIntConditionalColors(el, "color", colors);
	}

	@Override
	public Color getColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation)
	{
		// The colour tests the maximum count, not the current one, against the int predicates, so
		// it does not change as missiles are spent. The first match in list order wins, and
		// otherwise the base colour is used.
		int value = mc4Player.getMaxMissileCount();
		return colors.stream().filter(pair -> pair.getLeft().test(value)).map(pair -> pair.getRight()).findFirst().orElse(this.color).getColor(colorIn);
	}

	@Override
	public double x1(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		// Example: a count of 3 out of a maximum of 4 gives 0.75, so offX = 20 shifts x1 by 15.
		// The float division does not throw when the maximum is 0. It gives NaN or infinity
		// instead, and that passes into the coordinate.
		float value = mc4Player.missileCount().getFloat(partial) / (float)mc4Player.getMaxMissileCount();
		return x1 + offX * value;
	}

	@Override
	public double y1(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		float value = mc4Player.missileCount().getFloat(partial) / (float)mc4Player.getMaxMissileCount();
		return y1 + offY * value;
	}

	@Override
	public double x2(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		float value = mc4Player.missileCount().getFloat(partial) / (float)mc4Player.getMaxMissileCount();
		return x2 + offX * value;
	}

	@Override
	public double y2(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		float value = mc4Player.missileCount().getFloat(partial) / (float)mc4Player.getMaxMissileCount();
		return y2 + offY * value;
	}
}
