/*
 * Extends the combat visor with a scan-progress bar shown below the screen centre while a lock-on
 * target has a positive scan time. The parent visor is drawn first, then a dark track from .35w to
 * .65w, then a bright fill whose length follows the scan progress. Progress is computed from the
 * lock-on tick plus the partial tick, clamped to 1.
 */
package velranor.mc4.client.renderer.hud.legacy;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.scan.ScanData;
import velranor.mc4.api.scan.ScanLockOn;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;

public class HUDLegacyScan extends HUDLegacyCombat
{
	public static final HUDLegacyScan INSTANCE = new HUDLegacyScan();

	@Override
	public void renderVisorMain(float w, float h, float offX, float offY, EntityPlayer player, float partial, float r, float g, float b, float a, Minecraft mc, Tessellator t, BufferBuilder buf)
	{
        super.renderVisorMain(w, h, offX, offY, player, partial, r, g, b, a, mc, t, buf);
		// If the player lacks the capability, only the parent visor is drawn.
		IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
		if (mc4Player != null)
		{
			ScanLockOn scanLockOn = mc4Player.getScanLockon();
			if (scanLockOn != null)
			{
				ScanData data = scanLockOn.getLockOnPosition(player.field_70170_p, player);
				if (data != null && data.getScanTime() > 0)
				{
					// Adding partial smooths the bar between ticks. For example, tick 9, partial
					// .5 and scan time 20 give 0.475.
					float progress = (scanLockOn.tick + partial) / data.getScanTime();
					if (progress > 1) progress = 1;
					float px1 = .35f, px2 = .65f, dpx = px2 - px1;
					float ey = .7f * h;
			        // The fill is inset by 1 pixel on each side of the track. For example, with
			        // w=400 the track spans 140 to 260 and a full fill spans 141 to 259.
			        double x1 = 0.35f * w + 1;
			        double x2 = x1 + ((dpx * w) - 2) * progress;
			        GlStateManager.func_179090_x();
					GlStateManager.func_179131_c(.25f, .5f, .5f, a);
					buf.func_181668_a(7, DefaultVertexFormats.field_181705_e);
					buf.func_181662_b(px1 * w, ey + 4, -290).func_181675_d();
					buf.func_181662_b(px2 * w, ey + 4, -290).func_181675_d();
					buf.func_181662_b(px2 * w, ey - 1, -290).func_181675_d();
					buf.func_181662_b(px1 * w, ey - 1, -290).func_181675_d();
					t.func_78381_a();
					GlStateManager.func_179131_c(.5f, 1, 1, a);
					buf.func_181668_a(7, DefaultVertexFormats.field_181705_e);
					buf.func_181662_b(x1, ey + 3, -290).func_181675_d();
					buf.func_181662_b(x2, ey + 3, -290).func_181675_d();
					buf.func_181662_b(x2, ey, -290).func_181675_d();
					buf.func_181662_b(x1, ey, -290).func_181675_d();
					t.func_78381_a();
					GlStateManager.func_179098_w();
			        // Resets alpha to 1 as well, not to the visor's alpha a.
			        GlStateManager.func_179131_c(1, 1, 1, 1);
				}
			}
		}
	}
}
