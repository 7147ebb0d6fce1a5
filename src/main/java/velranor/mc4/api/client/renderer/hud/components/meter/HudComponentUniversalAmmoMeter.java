/*
 * Shows universal ammo as a fraction of the player's maximum, with UP as the default direction,
 * and only while the player has the universal ammo upgrade.
 */
package velranor.mc4.api.client.renderer.hud.components.meter;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentUniversalAmmoMeter extends HudComponentMeter
{
	public HudComponentUniversalAmmoMeter(AbstractElement el) throws Exception
	{
		super(el, EnumDirection.UP);
	}

	@Override
	public float getValue(EntityPlayer player, IMC4Player mc4Player, float partialTicks, IAttributeHolder hudInformation)
	{
		// Current count read at partialTicks, divided by the maximum, so a full supply gives 1.
		return mc4Player.universalAmmoCount().getFloat(partialTicks) / mc4Player.getMaxUniversalAmmoCount();
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partialTicks, IAttributeHolder hudInformation)
	{
		return Upgrades.universalAmmo.hasUpgrade(mc4Player);
	}
}
