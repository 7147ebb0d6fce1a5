/*
 * Extends the missile count text so its position moves with the fraction of missiles held. The
 * offsets are scaled by the current count over the maximum, and that fraction is recomputed
 * separately for x and for y on each frame.
 */
package velranor.mc4.api.client.renderer.hud.components.text;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentMissileAmmoTextDynamic extends HudComponentMissileAmmoText
{
	/**
	 * Extra offsets read from the element, both defaulting to 0, so an element without them keeps
	 * the fixed position.
	 */
	public final float offX;
	public final float offY;
	
	public HudComponentMissileAmmoTextDynamic(AbstractElement el, EnumTextHorizontalAlignment defHorizontalAlignment, EnumTextVerticalAlignment defVerticalAlignment) throws Exception
	{
		super(el, defHorizontalAlignment, defVerticalAlignment);
		this.offX = el.getFloat("offX", 0F);
		this.offY = el.getFloat("offY", 0F);
	}

	public HudComponentMissileAmmoTextDynamic(AbstractElement el) throws Exception
	{
		this(el, EnumTextHorizontalAlignment.LEFT, EnumTextVerticalAlignment.TOP);
	}

	@Override
	public double x(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		// Float division: with 5 of 10 missiles the fraction is 0.5, so an offX of 20 puts the
		// text 10 units right of x, and at full count the whole offset applies.
		float value = cap.missileCount().getFloat(partial) / cap.getMaxMissileCount();
		return x + offX * value;
	}

	@Override
	public double y(EntityPlayer player, IMC4Player cap, float partial, IAttributeHolder hudInformation)
	{
		float value = cap.missileCount().getFloat(partial) / cap.getMaxMissileCount();
		// Same fraction as in x, applied to offY; example: 0 missiles leaves the text at y.
		return y + offY * value;
	}
}
