/*
 * Builds a segmented beam ammo meter whose subclasses supply the ammo count and the render
 * condition. The value fills to 1 over the world's base capacity, and each later unit of 1 covers
 * one expansion. There is one segment for the base plus one per expansion.
 */
package velranor.mc4.api.client.renderer.hud.components.meter;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;

public abstract class HudComponentBeamAmmoMeter extends HudComponentSegmentedMeter
{
	public HudComponentBeamAmmoMeter(AbstractElement el) throws Exception
	{
		super(el, EnumDirection.UP);
	}

	public HudComponentBeamAmmoMeter(AbstractElement el, EnumDirection dir) throws Exception
	{
		super(el, dir);
	}

	@Override
	public float getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		float ammoCount = getBeamAmmoCount(mc4Player, partial);
		float baseCount = mc4Player.getWorldConfiguration().beamAmmoSize().getFloat(partial);
		// With a base of 50, an expansion size of 25 and 80 ammo, the result is 1 + 30 / 25 = 2.2;
		// at or below the base, the result is the plain fraction.
		if (ammoCount <= baseCount) return ammoCount / baseCount;
		else return 1f + (ammoCount - baseCount) / mc4Player.getWorldConfiguration().beamAmmoExpansionSize().getFloat(partial);
	}

	@Override
	public int getNumSegments(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation, float value)
	{
		// One segment for the base capacity plus one for each expansion the player owns.
		return mc4Player.getNumBeamAmmoExpansions() + 1;
	}

	@Override
	public int getMaxSegments(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation, float value)
	{
		// Uses the same plus-one scheme, but counts the world configuration's maximum number of
		// expansions instead of the player's.
		return 1 + mc4Player.getWorldConfiguration().maxBeamAmmoExpansions().get(partial);
	}

	public abstract float getBeamAmmoCount(IMC4Player mc4Player, float partial);
}
