/*
 * Draws and drives a zoomable map screen for a nested universe of galaxies. A square world region,
 * 256 units on a side, is fitted onto the largest centred square of the screen, and black bars
 * cover the rest. The update method func_73876_c saves the view in px/py/pw before changing
 * sx/sy/sw, and both drawing and hit-testing blend the two by the partial tick so motion is
 * smooth. The view is panned by keys and the wheel, or animated toward a focused element or the
 * whole map via zoomticks. Elements call back through the IShipGui methods to focus, pin overlays,
 * travel or switch galaxy; a switch runs a 20-update white fade that swaps the galaxy at its
 * midpoint.
 */
package velranor.mc4.client.gui;

import velranor.mc4.Main;
import velranor.mc4.api.universe.HoverData;
import velranor.mc4.api.universe.IShipGui;
import velranor.mc4.api.universe.MetroidUniverse;
import velranor.mc4.api.universe.ShipGuiElement;
import velranor.mc4.api.universe.ShipGuiGalaxy;
import velranor.mc4.client.ClientState;
import velranor.mc4.networking.server.PlanetTravelPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * The view is kept as a square in the map's 0..256 space, with top-left sx, sy and side sw.
 */
@SideOnly(Side.CLIENT)
public class GuiShip extends GuiScreen implements IShipGui
{
    /**
     * Amount zoomticks drops each update during a focus or zoom-out animation, so an animation
     * starting at 1 takes 40 updates.
     */
    private static final float ZOOMSPEED = 0.025F;

    /**
     * Animation progress, from 1 at the start down to 0 when done; it is only read while selected
     * is set or zoomOut is true.
     */
    private float zoomticks = 0F;
    private float sx = 0F;
    private float sy = 0F;
    private float sw = 256F;
    /**
     * px/py/pw hold the view as it was at the start of the latest update; blending them with
     * sx/sy/sw by the partial tick gives the view that is drawn.
     */
    private float px = 0F;
    private float py = 0F;
    private float pw = 256F;

    /**
     * These elements are drawn and hit-tested in raw screen coordinates, on top of the map and its
     * black bars, rather than through the map transform.
     */
    private List<ShipGuiElement> pinned = new ArrayList<>();

    /**
     * Element the view is framed on; null means free panning or zooming out.
     */
    private ShipGuiElement selected;
    /**
     * newSelected and newGalaxy hold a requested galaxy switch until the fade reaches its
     * midpoint.
     */
    private ShipGuiElement newSelected;
    /**
     * True while animating out to the whole 256-unit map after a right click that no element
     * consumed.
     */
    private boolean zoomOut = false;
    private ShipGuiGalaxy galaxy;
    private ShipGuiGalaxy newGalaxy;

    /**
     * Counts down from 20 during a galaxy switch; while it is positive, clicks and hovering are
     * ignored.
     */
    private int fadeticks = 0;

    public GuiShip()
    {
        super();
        field_146297_k = Minecraft.func_71410_x();

        //find innermost galaxy player is in
        ShipGuiGalaxy g = MetroidUniverse.main;
        boolean found = false;
        while (!found)
        {
            found = true;
            for (ShipGuiElement element : g.elements)
                if (element.playerHere(field_146297_k.field_71439_g) && element instanceof ShipGuiGalaxy)
                {
                    found = false;
                    g = (ShipGuiGalaxy) element;
                    break;
                }
        }
        galaxy = g;
        // The galaxy and then each of its direct elements get onGuiInit before any drawing, the
        // same order used when a galaxy is swapped during a fade.
        g.onGuiInit(this);
        for (ShipGuiElement element : galaxy.elements)
            element.onGuiInit(this);

        // Start on the whole map, with the previous view equal to the current one so the first
        // frame does not blend from another view.
        sx = sy = 0F;
        sw = 256F;
        px = py = 0F;
        pw = 256F;
    }

    @Override
    public void func_73866_w_()
    {
        // Reading the wheel here discards scroll that built up before the screen opened, so the
        // first update does not zoom.
        Mouse.getDWheel();
    }

    @Override
    public void func_73863_a(int x, int y, float partial)
    {
        // The partial argument is replaced by the value from ClientState, so hovering, blending
        // and the fade all use that shared value.
        partial = ClientState.partialTick;
        // Hover is resolved before any transform is pushed, because getHovered does its own
        // screen-to-map conversion.
        HoverData hovered = getHovered(x, y, partial);

        //background
        Tessellator t = Tessellator.func_178181_a();
        BufferBuilder b = t.func_178180_c();

        // Fill the whole screen with opaque black before the map is drawn.
        GlStateManager.func_179090_x();
        GlStateManager.func_179131_c(0, 0, 0, 1);
        b.func_181668_a(7, DefaultVertexFormats.field_181705_e);
        b.func_181662_b(0, field_146295_m, field_73735_i).func_181675_d();
        b.func_181662_b(field_146294_l, field_146295_m, field_73735_i).func_181675_d();
        b.func_181662_b(field_146294_l, 0, field_73735_i).func_181675_d();
        b.func_181662_b(0, 0, field_73735_i).func_181675_d();
        t.func_78381_a();
        GlStateManager.func_179098_w();

        //contents
        GlStateManager.func_179131_c(1, 1, 1, 1);
        GlStateManager.func_179092_a(516, 0F);
        GlStateManager.func_179147_l();

        // Blend the previous and current views: at partial 0 the view is px/py/pw, and at 1 it is
        // sx/sy/sw.
        float invPartial = 1F - partial;
        float cx = sx * partial + px * invPartial, cy = sy * partial + py * invPartial, cw = sw * partial + pw * invPartial;
        float size, offX, offY;
        // Example: field_146294_l 480 and field_146295_m 270 give offX 105, and with cw 256 the
        // scale is 270/256, about 1.05 pixels per map unit.
        boolean isWide = field_146294_l > field_146295_m;
        if (isWide)
        {
            size = field_146295_m / cw;
            offX = (field_146294_l - field_146295_m) * 0.5F;
            offY = 0F;
        }
        else
        {
            size = field_146294_l / cw;
            offX = 0F;
            offY = (field_146295_m - field_146294_l) * 0.5F;
        }
        // The transforms run in this order: shift to the square's corner, scale map units to
        // pixels, then move the view's top-left corner to the origin.
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(offX, offY, 0F);
        GlStateManager.func_179152_a(size, size, 1F);
        GlStateManager.func_179109_b(-cx, -cy, 0F);

        TextureManager textures = field_146297_k.func_110434_K();

        galaxy.renderBackground(t, b, textures, field_73735_i, partial);

        ShipGuiElement here = null;
        float hX = 0F, hY = 0F;

        for (ShipGuiElement element : galaxy.elements)
        {
            element.render(t, b, textures, hovered, field_73735_i, partial);
            // If several elements report the player here, the last one in list order sets where
            // the marker goes.
            if (element.playerHere(field_146297_k.field_71439_g))
            {
                here = element;
                hX = (element.getX1(partial) + element.getX2(partial)) * 0.5F;
                hY = (element.getY1(partial) + element.getY2(partial)) * 0.5F;
            }
        }

        // The marker is a 4 by 4 map-unit quad centred on that element's box, so it shrinks on
        // screen as the view zooms out. It is textured with the sub-rectangle 0.125 to 0.25 of the
        // texture taken from the player.
        if (here != null)
        {
            //player pos
            float ex1 = hX - 2F;
            float ey1 = hY - 2F;
            float ex2 = hX + 2F;
            float ey2 = hY + 2F;

            textures.func_110577_a(field_146297_k.field_71439_g.func_110306_p());
            GlStateManager.func_187421_b(3553, 10241, 9729);
            GlStateManager.func_187421_b(3553, 10240, 9728);
            GlStateManager.func_187421_b(3553, 10242, 10496);
            GlStateManager.func_187421_b(3553, 10243, 10496);
            b.func_181668_a(7, DefaultVertexFormats.field_181707_g);
            b.func_181662_b(ex1, ey2, field_73735_i).func_187315_a(0.125, 0.25).func_181675_d();
            b.func_181662_b(ex2, ey2, field_73735_i).func_187315_a(0.25, 0.25).func_181675_d();
            b.func_181662_b(ex2, ey1, field_73735_i).func_187315_a(0.25, 0.125).func_181675_d();
            b.func_181662_b(ex1, ey1, field_73735_i).func_187315_a(0.125, 0.125).func_181675_d();
            t.func_78381_a();
        }

        GlStateManager.func_179090_x();

        // Hover text is fetched while the map state is current, but it is drawn last so it lies
        // above the bars, the pinned elements and the fade.
        List<String> hoverText = null;
        if (hovered != null && hovered.element != null)
            hoverText = hovered.element.getHoverText(hovered.mx, hovered.my, partial);

        // After the transform is popped, black bars are drawn over the two strips outside the
        // square, hiding map content that spills past it.
        GlStateManager.func_179121_F();
        GlStateManager.func_179131_c(0, 0, 0, 1);
        b.func_181668_a(7, DefaultVertexFormats.field_181705_e);
        if (isWide)
        {
            b.func_181662_b(0, field_146295_m, field_73735_i).func_181675_d();
            b.func_181662_b(offX, field_146295_m, field_73735_i).func_181675_d();
            b.func_181662_b(offX, 0, field_73735_i).func_181675_d();
            b.func_181662_b(0, 0, field_73735_i).func_181675_d();

            b.func_181662_b(field_146294_l - offX, field_146295_m, field_73735_i).func_181675_d();
            b.func_181662_b(field_146294_l, field_146295_m, field_73735_i).func_181675_d();
            b.func_181662_b(field_146294_l, 0, field_73735_i).func_181675_d();
            b.func_181662_b(field_146294_l - offX, 0, field_73735_i).func_181675_d();
        }
        else
        {
            b.func_181662_b(0, offY, field_73735_i).func_181675_d();
            b.func_181662_b(field_146294_l, offY, field_73735_i).func_181675_d();
            b.func_181662_b(field_146294_l, 0, field_73735_i).func_181675_d();
            b.func_181662_b(0, 0, field_73735_i).func_181675_d();

            b.func_181662_b(0, field_146295_m, field_73735_i).func_181675_d();
            b.func_181662_b(field_146294_l, field_146295_m, field_73735_i).func_181675_d();
            b.func_181662_b(field_146294_l, field_146295_m - offY, field_73735_i).func_181675_d();
            b.func_181662_b(0, field_146295_m - offY, field_73735_i).func_181675_d();
        }
        t.func_78381_a();
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        GlStateManager.func_179098_w();

        // Pinned elements render in screen space after the bars so they stay visible.
        for (ShipGuiElement element : pinned)
            element.render(t, b, textures, hovered, field_73735_i, partial);

        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        // White overlay for a galaxy switch: its alpha rises over the first ten updates and falls
        // over the last ten. At partial 0, fadeticks 20 gives 0, 11 gives 0.9, 10 gives 1.0 and 1
        // gives 0.1.
        if (fadeticks > 0)
        {
            if (fadeticks > 10) GlStateManager.func_179131_c(1F, 1F, 1F, (20F - (fadeticks - partial)) * 0.1F);
            else GlStateManager.func_179131_c(1F, 1F, 1F, (fadeticks - partial) * 0.1F);
            b.func_181668_a(7, DefaultVertexFormats.field_181705_e);
            b.func_181662_b(0, field_146295_m, field_73735_i).func_181675_d();
            b.func_181662_b(field_146294_l, field_146295_m, field_73735_i).func_181675_d();
            b.func_181662_b(field_146294_l, 0, field_73735_i).func_181675_d();
            b.func_181662_b(0, 0, field_73735_i).func_181675_d();
            t.func_78381_a();
        }
        GlStateManager.func_179098_w();
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        GlStateManager.func_179092_a(516, 0.1F);

        if (hoverText != null)
            drawHoveringText(hoverText, x, y, field_146289_q);
    }

    @Override
    protected void func_73869_a(char keychar, int keynum)
    {
        // Only key number 1 is handled, and it closes the screen.
        if (keynum == 1) exitGui();
    }

    @Override
    protected void func_73864_a(int x, int y, int button)
    {
        // Clicks are ignored during a fade; getHovered would return null then anyway.
        if (fadeticks > 0) return;
        if (button == 0)
        {
            // The hit test uses partial 1, which is the current view without blending.
            HoverData hovered = getHovered(x, y, 1F);
            if (hovered != null && hovered.element != null) hovered.element.onClick(hovered.mx, hovered.my);
        }
        else if (button == 1)
        {
            boolean override = false;
            HoverData hovered = getHovered(x, y, 1F);
            // An element's onRightClick returning true consumes the click; otherwise focus is
            // cleared and the view starts animating out to the whole map.
            if (hovered != null && hovered.element != null) override = hovered.element.onRightClick(hovered.mx, hovered.my);
            if (!override)
            {
                selected = null;
                zoomOut = true;
                zoomticks = 1F;
            }
        }
    }

    @Override
    public void func_73876_c()
    {
        // Saving the current view as previous comes first, so drawing blends from this update's
        // start to its end.
        px = sx;
        py = sy;
        pw = sw;
        // The galaxy and its elements are updated on every call, including during a fade.
        galaxy.onGuiUpdate();
        for (ShipGuiElement element : galaxy.elements)
            element.onGuiUpdate();

        if (fadeticks > 0)
        {
            // At the fade midpoint, under full white, the pending galaxy replaces the current one
            // and its elements are initialised. The view then jumps, with previous equal to
            // current so there is no blend, to the new focus or to the whole map.
            if (--fadeticks == 10)
            {
                selected = newSelected;
                galaxy = newGalaxy;
                galaxy.onGuiInit(this);
                for (ShipGuiElement element : galaxy.elements)
                    element.onGuiInit(this);
                if (selected != null)
                {
                    float x1 = selected.getX1(1F), y1 = selected.getY1(1F), x2 = selected.getX2(1F), y2 = selected.getY2(1F);
                    // The view centres on the element's box, and its side is twice the box's
                    // larger side. Example: a box 100..110 by 50..54 gives centre 105,52 and shw
                    // 10, so the view starts at 95,42 with side 20.
                    float scx = (x1 + x2) * 0.5F, scy = (y1 + y2) * 0.5F, shw = Math.max(x2 - x1, y2 - y1);
                    px = sx = scx - shw;
                    py = sy = scy - shw;
                    pw = sw = shw * 2F;
                }
                else
                {
                    py = px = sy = sx = 0F;
                    pw = sw = 256F;
                }
            }
        }
        else
        {
            GameSettings settings = field_146297_k.field_71474_y;

            // zoom is the view side as a fraction of the full map, so it is 1 at side 256.
            float zoom = sw / 256F;
            float mX = 0F, mY = 0F;

            int mw = Mouse.getDWheel();
            if (mw != 0)
            {
                float pZoom = zoom;
                // Each wheel unit scales the view by 0.999, and positive values zoom in. From sw
                // 256, mw 120 gives zoom of about 0.887: the half side becomes about 113.5, sx and
                // sy about 14.5 and sw about 227, keeping the centre at 128.
                zoom *= Math.pow(0.999D, mw);
                if (zoom > 1F) zoom = 1F;
                else if (zoom < 1.0e-6F) zoom = 1.0e-6F; //dont zoom in past 6 decimal places (or 0)
                float zoomFact = zoom / pZoom;
                float hw = sw * 0.5F;
                float cx = sx + hw, cy = sy + hw;
                hw *= zoomFact;
                sx = cx - hw;
                sy = cy - hw;
                sw = hw * 2F;
                // Any wheel or pan input cancels focus and zoom-out and returns to free panning.
                selected = null;
                zoomOut = false;
            }
            if (Keyboard.isKeyDown(settings.field_74351_w.func_151463_i()))
            {
                // The pan step is 3 map units times zoom, while pixels per unit scale by 1/zoom,
                // so the on-screen pan speed is the same at every zoom.
                mY -= zoom * 3F;
                selected = null;
                zoomOut = false;
            }
            if (Keyboard.isKeyDown(settings.field_74368_y.func_151463_i()))
            {
                mY += zoom * 3F;
                selected = null;
                zoomOut = false;
            }
            if (Keyboard.isKeyDown(settings.field_74370_x.func_151463_i()))
            {
                mX -= zoom * 3F;
                selected = null;
                zoomOut = false;
            }
            if (Keyboard.isKeyDown(settings.field_74366_z.func_151463_i()))
            {
                mX += zoom * 3F;
                selected = null;
                zoomOut = false;
            }
            // Free panning applies the movement, then keeps the square inside 0..256; a view wider
            // than the map snaps back to the whole map.
            if (selected == null && !zoomOut)
            {
                sx += mX;
                sy += mY;
                if (sw > 256F)
                {
                    sx = sy = 0F;
                    sw = 256F;
                }
                else
                {
                    if (sx < 0F) sx = 0F;
                    else if (sx + sw > 256F) sx = 256F - sw;
                    if (sy < 0F) sy = 0F;
                    else if (sy + sw > 256F) sy = 256F - sw;
                }
            }
            else if (zoomticks > 0F)
            {
                // Each step moves a fraction 1 - zoomticks of the way from the previous view to
                // the target. Since zoomticks falls by 0.025 each update, early steps move little
                // and later ones more, and the last step lands close to the target.
                float nonZoom = (1F - zoomticks), scx, scy, shw;
                if (zoomOut)
                {
                    scx = scy = 128F;
                    shw = 128F;
                }
                else
                {
                    float x1 = selected.getX1(1F), y1 = selected.getY1(1F), x2 = selected.getX2(1F), y2 = selected.getY2(1F);
                    scx = (x1 + x2) * 0.5F;
                    scy = (y1 + y2) * 0.5F;
                    shw = Math.max(x2 - x1, y2 - y1);
                }
                sx = nonZoom * (scx - shw) + zoomticks * px;
                sy = nonZoom * (scy - shw) + zoomticks * py;
                sw = nonZoom * (shw * 2F) + zoomticks * pw;

                zoomticks -= ZOOMSPEED;
                // When the animation ends, a zoom-out falls back to free panning, while a focus
                // moves to the branch below, which keeps the view locked on the element.
                if (zoomticks <= 0F) zoomOut = false;
            }
            else
            {
                // Once the animation is done, the view is reframed on the focused element every
                // update, so it follows an element whose box moves.
                float x1 = selected.getX1(1F), y1 = selected.getY1(1F), x2 = selected.getX2(1F), y2 = selected.getY2(1F);
                float scx = (x1 + x2) * 0.5F, scy = (y1 + y2) * 0.5F, shw = Math.max(x2 - x1, y2 - y1);
                sx = scx - shw;
                sy = scy - shw;
                sw = shw * 2F;
            }
        }
    }

    /**
     * Converts a screen pixel to map coordinates and finds what is under it. Pinned elements are
     * tested first in screen coordinates, and the last match wins. Otherwise the galaxy itself is
     * the fallback, replaced by the last element whose box contains the point. Returns null during
     * a fade.
     */
    public HoverData getHovered(int x, int y, float partial)
    {
        if (fadeticks > 0) return null;

        float invPart = 1F - partial;
        float cx = sx * partial + px * invPart, cy = sy * partial + py * invPart, cw = sw * partial + pw * invPart;
        float size;
        float mx, my;
        boolean isWide = field_146294_l > field_146295_m;
        if (isWide)
        {
            // size here is map units per pixel, the inverse of the draw scale. Example: cw 256
            // over 270 pixels is about 0.948, so a pixel 135 into the square maps to about 128
            // plus cx.
            size = cw / field_146295_m;
            mx = x - (field_146294_l - field_146295_m) * 0.5F;
            my = y;
        }
        else
        {
            size = cw / field_146294_l;
            mx = x;
            my = y - (field_146295_m - field_146294_l) * 0.5F;
        }

        ShipGuiElement hovered = null;

        //element test
        for (ShipGuiElement element : pinned)
            if (element.getX1(partial) < x && element.getY1(partial) < y && element.getX2(partial) > x && element.getY2(partial) > y)
                hovered = element;
        // Even for a pinned hit, the returned position is converted to map coordinates, and the
        // flag is set to true.
        if (hovered != null) return new HoverData(mx * size + cx, my * size + cy, hovered, true);
        if (mx < 0 || mx > field_146294_l || my < 0 || my > field_146294_l) return null;
        if (mx < 0 || mx > field_146295_m || my < 0 || my > field_146295_m) return null;

        mx = mx * size + cx;
        my = my * size + cy;

        hovered = galaxy;

        //element test
        for (ShipGuiElement element : galaxy.elements)
            if (element.getX1(partial) < mx && element.getY1(partial) < my && element.getX2(partial) > mx && element.getY2(partial) > my)
                hovered = element;
        return new HoverData(mx, my, hovered, false);
    }

    private void exitGui()
    {
        field_146297_k.func_147108_a((GuiScreen) null);
    }

    @Override
    public boolean func_73868_f()
    {
        return true;
    }

    @Override
    public ShipGuiElement getFocus()
    {
        return selected;
    }

    @Override
    public void setFocus(ShipGuiElement element)
    {
        // Starts a fresh focus animation from the current view.
        selected = element;
        zoomticks = 1F;
        zoomOut = false;
    }

    @Override
    public ShipGuiGalaxy getGalaxy()
    {
        return galaxy;
    }

    @Override
    public void setGalaxy(ShipGuiGalaxy galaxy, ShipGuiElement toFocus)
    {
        // The switch is only queued, and the galaxy changes halfway through the 20-update fade.
        // Because zoomticks is 0, a non-null focus is then framed directly instead of animated,
        // and a null focus leaves free panning.
        newSelected = toFocus;
        newGalaxy = galaxy;
        fadeticks = 20;
        zoomticks = 0F;
        zoomOut = false;
    }

    @Override
    public void planetTravel(ResourceLocation id)
    {
        // Sends the chosen id to the server and closes the screen straight away, without waiting
        // for a reply.
        Main.network().sendToServer(new PlanetTravelPacket(id));
        field_146297_k.func_147108_a(null);
    }

    @Override
    public void addPinnedElement(ShipGuiElement element)
    {
        // Elements are initialised as soon as they are added, and nothing in this class removes
        // them.
        pinned.add(element);
        element.onGuiInit(this);
    }
}
