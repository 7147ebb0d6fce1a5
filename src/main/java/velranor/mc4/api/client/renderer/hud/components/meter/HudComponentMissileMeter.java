/*
 * Meter filled by the player's missile count as a fraction of the maximum, rising upward by
 * default and shown only while the missiles upgrade is active.
 */
package velranor.mc4.api.client.renderer.hud.components.meter;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentMissileMeter extends HudComponentMeter
{
    public HudComponentMissileMeter(AbstractElement el) throws Exception
    {
        super(el, EnumDirection.UP);
    }

    @Override
    public float getValue(EntityPlayer player, IMC4Player mc4Player, float partialTicks, IAttributeHolder hudInformation)
    {
        // Float division, so a maximum of zero yields infinity or NaN rather than an exception.
        return mc4Player.missileCount().getFloat(partialTicks) / mc4Player.getMaxMissileCount();
    }

    @Override
    public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partialTicks, IAttributeHolder hudInformation)
    {
        return Upgrades.missiles.isActive(mc4Player);
    }
}
