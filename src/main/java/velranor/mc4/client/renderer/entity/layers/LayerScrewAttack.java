/*
 * Adds a spinning screw-attack model over a player while that player's capability reports screw
 * attacking. It binds its own texture and keeps its transforms inside a matrix push/pop.
 */
package velranor.mc4.client.renderer.entity.layers;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.client.model.entity.ModelScrewAttack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class LayerScrewAttack implements LayerRenderer<AbstractClientPlayer> {
    public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/screw_attack.png");
    public final ModelScrewAttack model = new ModelScrewAttack();

    @Override
    public void func_177141_a(AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (entity instanceof EntityPlayer) {
            IMC4Player mc4Player = entity.getCapability(Capabilities.mc4Player, null);
            // Players without the capability get null and are skipped.
            if (mc4Player != null && mc4Player.screwAttacking().get()) {
                GlStateManager.func_179147_l();
                GlStateManager.func_179094_E();
                // The model is shifted sideways by half the model scale and up 0.375, then
                // enlarged 1.625 times before spinning.
                GlStateManager.func_179109_b(-scale * 0.5f, 0.375f, 0.0f);
                GlStateManager.func_179152_a(1.625f, 1.625f, 1.625f);
                // Spins 30 degrees per tick about the X axis and uses the fractional age, so it
                // turns smoothly between ticks; by age 12 it has made one full turn.
                GlStateManager.func_179114_b(ageInTicks * 30f, 1, 0, 0);
                Minecraft.func_71410_x().func_110434_K().func_110577_a(TEXTURE);
                model.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
                GlStateManager.func_179121_F();
            }
        }
    }

    /**
     * False tells the living-entity renderer not to redraw this layer with the entity's hurt tint.
     */
    @Override
    public boolean func_177142_b() {
        return false;
    }
}
