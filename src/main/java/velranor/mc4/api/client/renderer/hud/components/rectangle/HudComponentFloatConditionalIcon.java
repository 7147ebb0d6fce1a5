/*
 * Rectangle whose color is picked by testing a value, supplied by each subclass, against an
 * ordered list of predicates gathered from the element's color entries.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

import velranor.api.data.AbstractElement;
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

public abstract class HudComponentFloatConditionalIcon extends HudComponentRectangle
{
    /**
     * Kept in the order they were gathered; that order decides which color wins when several
     * predicates match.
     */
    public final List<Pair<FloatPredicate, IColorProvider>> colors = new ArrayList<>();

    public HudComponentFloatConditionalIcon(AbstractElement el) throws Exception
    {
        super(el);
        IHudComponent.gatherFloatConditionalColors(el, "color", this.colors);
    }

    public abstract float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation);

    @Override
    public Color getColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation)
    {
        float value = this.getValue(player, mc4Player, partial, hudInformation);
        // The first matching predicate wins, and if none match the configured component color
        // applies. For example, with tests for below 0.5 and then below 0.8, a value of 0.3 takes
        // the first color and 0.9 falls back.
        return this.colors.stream().filter(pair -> pair.getLeft().test(value)).map(pair -> pair.getRight()).findFirst().orElse(this.color).getColor(colorIn);
    }
}
