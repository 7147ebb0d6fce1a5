/*
 * Wraps another player layer and suppresses it whenever the player has an active suit; otherwise
 * every call is forwarded unchanged.
 */
package velranor.mc4.client.renderer.entity.layers;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.player.EntityPlayer;

public class LayerSuitOverride implements LayerRenderer<AbstractClientPlayer> {
    /**
     * Layer that receives every call this wrapper does not block.
     */
    public final LayerRenderer<? super AbstractClientPlayer> layer;

    public LayerSuitOverride(LayerRenderer<? super AbstractClientPlayer> layer) {
        this.layer = layer;
    }

    @Override
    public void func_177141_a(AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (entity instanceof EntityPlayer) {
            IMC4Player mc4Player = entity.getCapability(Capabilities.mc4Player, null);
            // A missing capability or a null active suit both fall through to the wrapped layer.
            if (mc4Player != null && mc4Player.getActiveSuit() != null) return;
        }
        layer.func_177141_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }

    @Override
    public boolean func_177142_b() {
        // The flag comes straight from the wrapped layer, so wrapping does not change how it is
        // tinted.
        return layer.func_177142_b();
    }
}
