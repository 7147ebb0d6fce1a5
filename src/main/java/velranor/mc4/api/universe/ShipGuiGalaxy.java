/*
 * Represents a node in the ship map that holds child elements, which may be planets or further
 * galaxies, forming a tree linked upward through parent. Constructing a galaxy registers it with
 * its parent, and addElement calls back onAdded so the child records that parent. Clicks follow a
 * two-step flow against the shared gui: the first click focuses a galaxy and a second opens it. A
 * right-click inside an opened galaxy with nothing focused returns to the parent. The background
 * is drawn as a textured square behind the contents.
 */
package velranor.mc4.api.universe;

import velranor.api.core.client.Translator;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ShipGuiGalaxy extends ShipGuiElement
{
    public static final ResourceLocation ICON = new ResourceLocation("mc4", "textures/gui/universe/galaxy_icon.png");
    public ShipGuiGalaxy parent;
    public final LinkedList<ShipGuiElement> elements = new LinkedList<>();
    public ResourceLocation background;
    
    public ShipGuiGalaxy(ShipGuiGalaxy parent, ResourceLocation background, float x, float y, String name)
    {
        // Makes an 8-unit square icon centred on the point; for x=100, y=50 the bounds run from
        // 96,46 to 104,54.
        this(parent, background, ICON, x - 4, y - 4, x + 4, y + 4, name, true);
    }
    
    public ShipGuiGalaxy(ShipGuiGalaxy parent, ResourceLocation background, ResourceLocation icon, float x1, float y1, float x2, float y2, String name, boolean filter)
    {
        super(icon, x1, y1, x2, y2, name, filter);
        // The parent field is not set here but by onAdded, called from addElement; with a null
        // parent it stays null, and this galaxy acts as a root that right-click cannot leave.
        if (parent != null) parent.addElement(this);
        this.background = background;
    }
    
    public void addElement(ShipGuiElement node)
    {
        elements.add(node);
        // Notifying the child after adding it lets the child record this galaxy as its parent.
        node.onAdded(this);
    }
    
    public void removeElement(ShipGuiElement node)
    {
        // Only drops the node from the list; the node's own parent reference is left unchanged.
        elements.remove(node);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public List<String> getHoverText(float x, float y, float partialTicks)
    {
        LinkedList<String> list = new LinkedList<>();
        // While this galaxy is the one displayed, the only hint is the way back, shown only when
        // there is a parent and nothing is focused, the same condition onRightClick checks.
        if (gui.getGalaxy() == this)
        {
            if (parent != null && gui.getFocus() == null) list.add(TextFormatting.YELLOW + Translator.translate("gui.mc4.ship.parent"));
        }
        else
        {
            list.add(TextFormatting.WHITE + Translator.translate(unlocalizedName));
            if (gui.getFocus() == this) list.add(TextFormatting.YELLOW + Translator.translate("gui.mc4.ship.galaxy"));
            else list.add(TextFormatting.YELLOW + Translator.translate("gui.mc4.ship.zoom"));
        }
        return list;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onClick(float x, float y)
    {
        if (gui.getGalaxy() != this)
        {
            // A first click on an unopened galaxy focuses it; a click on it while it is focused
            // opens it with no element focused.
            if (gui.getFocus() == this) gui.setGalaxy(this, null);
            else gui.setFocus(this);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean onRightClick(float x, float y)
    {
        if (gui.getGalaxy() == this && parent != null && gui.getFocus() == null)
        {
            // Opens the parent, passing this galaxy as the second argument; true is returned only
            // when this move happens, otherwise the right-click is left unhandled.
            gui.setGalaxy(parent, this);
            return true;
        }
        return false;
    }

    @Override
    public void onAdded(ShipGuiGalaxy parent)
    {
        this.parent = parent;
    }
    
    public ResourceLocation getBackground(float partialTicks)
    {
        return background;
    }

    @Override
    public boolean playerHere(EntityPlayer player)
    {
        // Searches the children depth-first, so a galaxy reports a player found in any descendant;
        // an empty galaxy gives false.
        for (ShipGuiElement elem : elements) if (elem.playerHere(player)) return true;
        return false;
    }

    @SideOnly(Side.CLIENT)
    public void renderBackground(Tessellator tess, BufferBuilder buffer, TextureManager textureManager, float z, float partialTicks)
    {
        textureManager.func_110577_a(background);
        // Linear filtering and repeat wrapping are set on the bound background texture each time
        // it is drawn.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
        buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        // Four vertices span 0 to 256 on both axes at depth z, with texture coordinates 0 to 1, so
        // the whole image is stretched once across the square.
        buffer.func_181662_b(   0, 256, z).func_187315_a(0, 1).func_181675_d();
        buffer.func_181662_b( 256, 256, z).func_187315_a(1, 1).func_181675_d();
        buffer.func_181662_b( 256,   0, z).func_187315_a(1, 0).func_181675_d();
        buffer.func_181662_b(   0,   0, z).func_187315_a(0, 0).func_181675_d();
        tess.func_78381_a();
    }
}
