/*
 * Supplies the player's maximum missile count as the integer that
 * HudComponentIntConditionalIcon.getColor tests against its colour predicates. The current count
 * plays no part here.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentMissileIcon extends HudComponentIntConditionalIcon
{
	public HudComponentMissileIcon(AbstractElement el) throws Exception
	{
		super(el);
	}
	
	@Override
	public int getValue(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return mc4Player.getMaxMissileCount();
	}
}
