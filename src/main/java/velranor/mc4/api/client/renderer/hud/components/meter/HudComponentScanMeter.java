/*
 * Meter showing how far the current scan lock-on has progressed toward its scan time, filling
 * rightward by default. Both methods look up the lock-on and its scan data the same way, so the
 * meter only appears when a lock-on has data with a positive scan time, which is also the only
 * case where getValue can return more than zero.
 */
package velranor.mc4.api.client.renderer.hud.components.meter;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.scan.ScanData;
import velranor.mc4.api.scan.ScanLockOn;

import net.minecraft.entity.player.EntityPlayer;

public class HudComponentScanMeter extends HudComponentMeter
{
    public HudComponentScanMeter(AbstractElement el) throws Exception
    {
        super(el, EnumDirection.RIGHT);
    }

    @Override
    public float getValue(EntityPlayer player, IMC4Player mc4Player, float partialTicks, IAttributeHolder hudInformation)
    {
        ScanLockOn scanLockOn = mc4Player.getScanLockon();
        float progress = 0.0F;
        if (scanLockOn != null)
        {
            ScanData data = scanLockOn.getLockOnPosition(player.field_70170_p, player);
            if (data != null && data.getScanTime() > 0)
            {
                // Elapsed ticks plus the partial tick, over the scan time, capped at 1: tick 15,
                // partialTicks 0.5 and scan time 40 give 15.5 / 40 = 0.3875. The positive check
                // above keeps this from dividing by zero.
                progress = (scanLockOn.tick + partialTicks) / data.getScanTime();
                if (progress > 1) progress = 1;
            }
        }
        return progress;
    }

    @Override
    public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partialTicks, IAttributeHolder hudInformation)
    {
        ScanLockOn scanLockOn = mc4Player.getScanLockon();
        if (scanLockOn != null)
        {
            ScanData data = scanLockOn.getLockOnPosition(player.field_70170_p, player);
            return data != null && data.getScanTime() > 0;
        }
        return false;
    }
}
