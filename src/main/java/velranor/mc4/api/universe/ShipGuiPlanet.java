/*
 * Describes a destination in the ship map tied to a dimension number, registered by id in
 * MetroidUniverse.PLANETS when built. The server-side constructor keeps only id and dimension,
 * while the client one also sets icon bounds for drawing. On the client, a first click focuses the
 * planet and a second asks the gui to travel there, unless the player is already in its dimension.
 * transferPlayerHere then moves a server player to that dimension.
 */
package velranor.mc4.api.universe;

import velranor.api.core.client.Translator;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ShipGuiPlanet extends ShipGuiElement
{
    public final ResourceLocation id;
    public int dimension;

    @SideOnly(Side.SERVER)
    public ShipGuiPlanet(ResourceLocation id, int dimension)
    {
        // The final id is assigned inside the put call, so the map key and the field always match.
        MetroidUniverse.PLANETS.put(this.id = id, this);
        this.dimension = dimension;
    }

    @SideOnly(Side.CLIENT)
    public ShipGuiPlanet(ResourceLocation id, int dimension, ResourceLocation texture, float x1, float y1, float x2, float y2, String name, boolean filter)
    {
        super(texture, x1, y1, x2, y2, name, filter);
        MetroidUniverse.PLANETS.put(this.id = id, this);
        this.dimension = dimension;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public List<String> getHoverText(float x, float y, float partialTicks)
    {
        LinkedList<String> list = new LinkedList<>();
        list.add(TextFormatting.WHITE + Translator.translate(unlocalizedName));
        if (gui.getFocus() == this)
        {
            // When focused, the hint tells whether a further click would travel or would do
            // nothing because the player is already here.
            if (playerHere(Minecraft.func_71410_x().field_71439_g)) list.add(TextFormatting.YELLOW + Translator.translate("gui.mc4.ship.here"));
            else list.add(TextFormatting.YELLOW + Translator.translate("gui.mc4.ship.travel"));
        }
        else list.add(TextFormatting.YELLOW + Translator.translate("gui.mc4.ship.zoom"));
        return list;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onClick(float x, float y)
    {
        if (gui.getFocus() == this)
        {
            // Clicking the focused planet while already in its dimension does nothing.
            if (!playerHere(Minecraft.func_71410_x().field_71439_g)) gui.planetTravel(id);
        }
        else gui.setFocus(this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean playerHere(EntityPlayer player)
    {
        // True when the player's current dimension number equals this planet's dimension.
        return player.field_71093_bK == dimension;
    }

    public boolean transferPlayerHere(EntityPlayerMP player)
    {
        // The teleporter is built from the player's current world cast to WorldServer, so that
        // world must be a server world; the method returns true regardless of how the transfer
        // goes.
        player.field_71133_b.func_184103_al().transferPlayerToDimension(player, dimension, new BasicTeleporter((WorldServer) player.field_70170_p));
        return true;
    }
}
