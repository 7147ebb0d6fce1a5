/*
 * Builds a free-form shape from a configuration element: each child named "vertex" becomes a point
 * with a position, optional texture coordinates and its own color provider. The constructor
 * rejects the shape if the vertex count doesn't suit the chosen draw mode. At render time the
 * component color is resolved once from the incoming color. Each vertex color is then resolved
 * against that base, and all vertices go into a single buffer draw, textured or not.
 */
package velranor.mc4.api.client.renderer.hud.components.misc;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.color.IColorProvider;
import velranor.mc4.api.client.renderer.hud.components.IHudComponent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.lang3.tuple.Pair;
import org.joml.Vector4d;

public class HudComponentGeometry implements IHudComponent
{
    public final IColorProvider color;
    public final EnumDrawMode drawMode;
    public final ResourceLocation texture;
    /**
     * Each entry pairs a vertex's color provider with x, y, u, v, packed into the x, y, z, w slots
     * of the vector, in the order the children appear.
     */
    public final List<Pair<IColorProvider, Vector4d>> vertices = new ArrayList<>();

    public HudComponentGeometry(AbstractElement el) throws Exception
    {
        this.drawMode = el.getEnum("drawMode", EnumDrawMode.values());
        this.color = IColorProvider.getColor(el);
        this.texture = IHudComponent.getResourceLocationFromValue(el);
        for (AbstractElement child : el.getChildren())
        {
            if (child.getName().equals("vertex"))
            {
                double x = child.getDouble("x");
                double y = child.getDouble("y");
                // Texture coordinates default to 0, so an untextured shape needs no u or v.
                double u = child.getDouble("u", 0D), v = child.getDouble("v", 0D);
                IColorProvider color = IColorProvider.getColor(child);
                this.vertices.add(Pair.of(color, new Vector4d(x, y, u, v)));
            }
        }
        // Runs only after every vertex child is gathered, so a shape the mode can't draw fails
        // when it is loaded rather than while rendering.
        if (!this.drawMode.isValidVertexCount(this.vertices.size())) throw new Exception("Invalid vertex count for draw mode! mode: " + this.drawMode + ", count: " + this.vertices.size());
    }

    @Override
    public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
    {
        Color baseColor = this.color.getColor(colorIn);
        // With no texture, this GL state call is paired with the one after the draw, and the two
        // branches must stay in step.
        if (this.texture == null)
            GlStateManager.func_179090_x();
        else
            mc.func_110434_K().func_110577_a(this.texture);
        buf.func_181668_a(this.drawMode.drawMode, DefaultVertexFormats.field_181709_i);
        this.vertices.forEach(triple ->
        {
            Color color = triple.getLeft().getColor(baseColor);
            double x = triple.getRight().x, y = triple.getRight().y, u = triple.getRight().z, v = triple.getRight().w;
            buf.func_181662_b(x, y, 0.0D).func_187315_a(u, v).func_181666_a(color.r, color.g, color.b, color.a).func_181675_d();
        });
        t.func_78381_a();
        if (this.texture == null)
            GlStateManager.func_179098_w();
    }
}
