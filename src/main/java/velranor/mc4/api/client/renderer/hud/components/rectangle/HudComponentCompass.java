/*
 * Draws a textured rectangle centered on a point and rotated about that point by an interpolated
 * player angle, so the image turns as the player turns. The position and color methods are
 * separate hooks, so subclasses can move or recolor the compass while the rotation and quad
 * drawing stay here. The matrix is pushed before the translate and rotate and popped after the
 * draw, which leaves it unchanged for the next component.
 */
package velranor.mc4.api.client.renderer.hud.components.rectangle;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class HudComponentCompass implements IHudComponent
{
    public final IColorProvider color;
    public final ResourceLocation texture;
    /**
     * xRadius and yRadius are half the width and height of the quad; angleScale is the sign
     * applied to the angle.
     */
    public final float x, y, xRadius, yRadius, angleScale;

    public HudComponentCompass(AbstractElement el) throws Exception
    {
        this.color = IColorProvider.getColor(el);
        this.texture = IHudComponent.getResourceLocationFromValue(el);
        if (this.texture == null) throw new Exception("Compass indicator missing texture");
        this.x = el.getFloat("x");
        this.y = el.getFloat("y");
        this.xRadius = el.getFloat("xRadius");
        this.yRadius = el.getFloat("yRadius");
        // Without the flag the angle is negated; setting "reversed" to true keeps it positive.
        this.angleScale = el.getBoolean("reversed", false) ? 1F : -1F;
    }

    public double x(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
    {
        return this.x;
    }

    public double y(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
    {
        return this.y;
    }

    public Color getColor(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, IAttributeHolder hudInformation)
    {
        return this.color.getColor(colorIn);
    }

    @Override
    public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
    {
        Color color = this.getColor(player, mc4Player, partial, colorIn, hudInformation);
        GlStateManager.func_179131_c(color.r, color.g, color.b, color.a);
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(this.x(player, mc4Player, partial, hudInformation), this.y(player, mc4Player, partial, hudInformation), 0D);
        // The angle is the previous player value plus the change times the partial tick: previous
        // 90, current 100 and partial 0.25 give 92.5, which is then multiplied by the sign. The
        // rotation is about the z axis.
        GlStateManager.func_179114_b(this.angleScale * (player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partial), 0F, 0F, 1F);
        mc.func_110434_K().func_110577_a(this.texture);
        buf.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        // Vertices sit around the origin because the translate above has already moved the origin
        // to the center.
        buf.func_181662_b(-this.xRadius, -this.yRadius, 0D).func_187315_a(0D, 0D).func_181675_d();
        buf.func_181662_b(-this.xRadius, this.yRadius, 0D).func_187315_a(0D, 1D).func_181675_d();
        buf.func_181662_b(this.xRadius, this.yRadius, 0D).func_187315_a(1D, 1D).func_181675_d();
        buf.func_181662_b(this.xRadius, -this.yRadius, 0D).func_187315_a(1D, 0D).func_181675_d();
        t.func_78381_a();
        GlStateManager.func_179121_F();
    }
}
