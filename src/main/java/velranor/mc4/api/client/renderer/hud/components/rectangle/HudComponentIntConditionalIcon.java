/*
 * Base for rectangles whose colour depends on an integer that the subclass supplies. Subclasses
 * implement getValue, and getColor tests that value against the int-conditional colours gathered
 * from the element's "color" entries. Position and drawing are inherited unchanged from
 * HudComponentRectangle, so the fixed corners are used.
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

public abstract class HudComponentIntConditionalIcon extends HudComponentRectangle
{
	public final List<Pair<IntPredicate, IColorProvider>> colors = new ArrayList<>();
	
	public HudComponentIntConditionalIcon(AbstractElement el) throws Exception
	{
		super(el);
		IHudComponent.gatherIntConditionalColors(el, "color", colors);
	}
	
	public abstract int getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);

	@Override
	public Color getColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation)
	{
		int value = getValue(player, mc4Player, partial, hudInformation);
		// getValue is called once per getColor call. The first pair in list order whose predicate
		// accepts it wins. With no pairs, or no match, this.color is used.
		return colors.stream().filter(pair -> pair.getLeft().test(value)).map(pair -> pair.getRight()).findFirst().orElse(this.color).getColor(colorIn);
	}
}
