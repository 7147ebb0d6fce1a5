/*
 * Customises player rendering through a player-render API base class. The constructor wraps the
 * armour, custom-head and elytra layers in suit-override layers in place and appends a
 * screw-attack layer. When the player capability reports morphed and the player is not a
 * spectator, renderModel draws a morph ball instead of the body and returns early. Otherwise it
 * draws the normal model, then the active suit's armour. afterSetModelVisibilities hides overlay
 * parts as the active suit asks or, with no suit, as each worn IHideLayers armour piece asks.
 * renderLayers skips all layers while morphed.
 */
package velranor.mc4.client.renderer.entity;

import api.player.render.RenderPlayerAPI;
import api.player.render.RenderPlayerBase;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.model.IHideLayers;
import velranor.mc4.api.client.model.entity.ModelMorphBall;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.client.renderer.entity.layers.LayerScrewAttack;
import velranor.mc4.client.renderer.entity.layers.LayerSuitOverride;

import java.nio.ByteBuffer;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.layers.LayerArmorBase;
import net.minecraft.client.renderer.entity.layers.LayerCustomHead;
import net.minecraft.client.renderer.entity.layers.LayerElytra;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import org.joml.Matrix4d;
import org.lwjgl.BufferUtils;

public class RenderMC4Player extends RenderPlayerBase
{
    public final RenderPlayerAPI api;

    public RenderMC4Player(RenderPlayerAPI api)
    {
        super(api);
        this.api = api;
        // replace/wrap armor, head, and elytra layers

        List<LayerRenderer<AbstractClientPlayer>> layers = renderPlayer.field_177097_h;
        // Each match is removed and its wrapper inserted at the same index, so the list size and
        // order stay the same and the running index stays valid.
        for(int i = 0; i < layers.size(); i++)
        {
            LayerRenderer<? super AbstractClientPlayer> layer = layers.get(i);
            if(layer instanceof LayerArmorBase
            || layer instanceof LayerCustomHead
            || layer instanceof LayerElytra)
            {
                layers.remove(i);
                layers.add(i, new LayerSuitOverride(layer));
            }
        }
        // Appended after the wrapped layers, so it renders after them.
        renderPlayer.func_177094_a(new LayerScrewAttack());
    }

    @Override
    public void renderModel(AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
    {
        // Takes the fractional part of ageInTicks as the partial tick, so 120.75 gives 0.75. This
        // value drives both the body-yaw interpolation and the morph ball direction.
        float partial = ageInTicks - MathHelper.func_76141_d(ageInTicks);
        ISuit suit = null;
        IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
        if(mc4Player != null)
        {
            suit = mc4Player.getActiveSuit();
            // A morphed spectator falls through to the normal model path, so spectators never show
            // as a ball.
            if(mc4Player.isMorphed() && !player.func_175149_v())
            {
                // Culling is disabled for the ball and re-enabled before the early return. The
                // push is paired with the pop below.
                GlStateManager.func_179089_o();
                GlStateManager.func_179094_E();
                GlStateManager.func_179109_b(0f, 1.03125f, 0f);
                if (player.func_70093_af()) GlStateManager.func_179137_b(0.0D, -0.125D, 0.0D);

                // The 64-byte buffer holds the 16 floats of a 4x4 matrix. The direction for this
                // partial tick is expanded into a Matrix4d and transposed before being written.
                // Resetting the position to 0 lets the float view read from the start.
                ByteBuffer floats = BufferUtils.createByteBuffer(64);
                mc4Player.morphballDirection().get(ageInTicks - MathHelper.func_76141_d(ageInTicks)).get(new Matrix4d()).transpose().getFloats(floats).position(0);
                GlStateManager.func_179114_b(player.field_70760_ar + (player.field_70761_aq - player.field_70760_ar) * partial, 0.0F, -1.0F, 0.0F); //invert body yaw
                GlStateManager.func_179110_a(floats.asFloatBuffer());
                if (suit != null) suit.renderMorphBall(mc4Player.getOwner(), mc4Player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
                else
                {
                    // Without a suit, the default ball model is offset by -0.34375 on each axis
                    // and drawn with the power-suit morph ball texture.
                    GlStateManager.func_179109_b(-0.34375f, -0.34375f, -0.34375f);
                    Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("mc4", "textures/entities/morphball/morphball_power.png"));
                    ModelMorphBall.INSTANCE.func_78088_a(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
                }
                GlStateManager.func_179121_F();
                GlStateManager.func_179129_p();
                // Returning here skips both the normal body and the suit armour while morphed.
                return;
            }
        }
        super.renderModel(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);

        // suit is non-null only when mc4Player was non-null, so mc4Player is set here.
        if(suit != null && !player.func_175149_v())
        {
            suit.renderArmor(player, mc4Player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
        }
    }

    public void afterSetModelVisibilities(AbstractClientPlayer player)
    {
        ModelPlayer model = getMainModel();
        if(model == null) return;
        IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
        if(mc4Player != null)
        {
            // An active suit takes precedence: after it is processed the method returns, so worn
            // armour items are never consulted.
            if(mc4Player.getActiveSuit() != null)
            {
                ISuit suit = mc4Player.getActiveSuit();
                if(suit != null)
                {
                    processHiddenLayers(suit, player, mc4Player, null, model);
                    return;
                }
            }
        }

        // Each of the four armour slots is checked the same way. Since processHiddenLayers only
        // ever hides, the parts hidden by several items add up. mc4Player may be null here.
        ItemStack stack = player.func_184582_a(EntityEquipmentSlot.HEAD);
        if(!stack.func_190926_b())
        {
            if(stack.func_77973_b() instanceof IHideLayers)
            {
                processHiddenLayers((IHideLayers) stack.func_77973_b(), player, mc4Player, stack, model);
            }
        }
        stack = player.func_184582_a(EntityEquipmentSlot.CHEST);
        if(!stack.func_190926_b())
        {
            if(stack.func_77973_b() instanceof IHideLayers)
            {
                processHiddenLayers((IHideLayers) stack.func_77973_b(), player, mc4Player, stack, model);
            }
        }
        stack = player.func_184582_a(EntityEquipmentSlot.LEGS);
        if(!stack.func_190926_b())
        {
            if(stack.func_77973_b() instanceof IHideLayers)
            {
                processHiddenLayers((IHideLayers) stack.func_77973_b(), player, mc4Player, stack, model);
            }
        }
        stack = player.func_184582_a(EntityEquipmentSlot.FEET);
        if(!stack.func_190926_b())
        {
            if(stack.func_77973_b() instanceof IHideLayers)
            {
                processHiddenLayers((IHideLayers) stack.func_77973_b(), player, mc4Player, stack, model);
            }
        }
    }

    /**
     * Sets each of the six overlay parts invisible when the hider asks. It never makes a part
     * visible again, so a part hidden by one call stays hidden through later calls.
     */
    public void processHiddenLayers(IHideLayers hider, EntityPlayer player, @Nullable IMC4Player mc4Player, @Nullable ItemStack stack, ModelPlayer model)
    {
        if(hider.hideLayer(player, mc4Player, stack, IHideLayers.EnumLayer.HEADWEAR)) model.field_178720_f.field_78806_j = false;
        if(hider.hideLayer(player, mc4Player, stack, IHideLayers.EnumLayer.CHESTWEAR)) model.field_178730_v.field_78806_j = false;
        if(hider.hideLayer(player, mc4Player, stack, IHideLayers.EnumLayer.LEFT_ARMWEAR)) model.field_178734_a.field_78806_j = false;
        if(hider.hideLayer(player, mc4Player, stack, IHideLayers.EnumLayer.RIGHT_ARMWEAR)) model.field_178732_b.field_78806_j = false;
        if(hider.hideLayer(player, mc4Player, stack, IHideLayers.EnumLayer.LEFT_LEGWEAR)) model.field_178733_c.field_78806_j = false;
        if(hider.hideLayer(player, mc4Player, stack, IHideLayers.EnumLayer.RIGHT_LEGWEAR)) model.field_178731_d.field_78806_j = false;
    }

    @Override
    public ModelPlayer getMainModel()
    {
        return super.getMainModel();
    }
    
    @Override
    public void renderLayers(AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleIn)
    {
        IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
        // The empty statement makes a morphed player render no layers at all, including the
        // screw-attack and suit-override layers. Unlike renderModel there is no spectator check
        // here, so a morphed spectator gets the normal model without layers.
        if(mc4Player != null && mc4Player.isMorphed());
        else super.renderLayers(player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scaleIn);
    }
}
