/*
 * Draws a fixed translated string at a fixed position, angle and scale read from the element, with
 * no gating and no conditional colors. Color and alignment come from HudComponentTextBase, and the
 * constructor rejects an element without text.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

import velranor.api.core.client.Translator;
import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentText extends HudComponentTextBase
{
	public final float x;
	public final float y;
	public final float angle;
	public final float scale;
	public final String textKey;
	
	public HudComponentText(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		super(el, defHorizontalAlignment, defVerticalAlignment);
		this.x = el.getFloat("x");
		this.y = el.getFloat("y");
		// Same defaults as the integer text components: angle 0 and scale 2 when missing.
		this.angle = el.getFloat("angle", 0F);
		this.scale = el.getFloat("scale", 2F);
		textKey = IHudComponent.getStringFromValue(el);
		// Fails at parse time, so getText never sees a null key.
		if (textKey == null) throw new HUDParsingException("Text cannot be null");
	}
	
	public HudComponentText(AbstractElement el) throws Exception
	{
		this(el, EnumTextHorizontalAlignment.LEFT, EnumTextVerticalAlignment.TOP);
	}

	@Override
	public double x(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		return x;
	}

	@Override
	public double y(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		return y;
	}

	@Override
	public float angle(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		return angle;
	}

	@Override
	public double getScale(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		return scale;
	}
	
	@Override
	public String getText(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		// Translates on every call, so each frame uses Translator's current result for the key.
		return Translator.translate(textKey);
	}
}
