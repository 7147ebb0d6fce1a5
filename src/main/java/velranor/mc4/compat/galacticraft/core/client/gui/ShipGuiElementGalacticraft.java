/*
 * Adds a ship-screen element that opens a Galacticraft celestial selection screen when clicked and
 * then notifies the server with a GCOpenCelestialGuiPacket over the Galacticraft compat network.
 * Hover text is a single translated line, and render lets the superclass draw first, then writes a
 * translated label on top at an offset from the element's interpolated position.
 */
package velranor.mc4.compat.galacticraft.core.client.gui;

import com.google.common.collect.Lists;

import velranor.api.core.client.Translator;
import velranor.mc4.api.universe.ShipGuiElement;
import velranor.mc4.compat.galacticraft.core.GCOpenCelestialGuiPacket;
import velranor.mc4.compat.galacticraft.core.GalacticraftCoreCompat;

import java.util.LinkedList;
import java.util.List;

import dallatix.mods.galacticraft.api.galaxies.CelestialBody;
import dallatix.mods.galacticraft.core.client.gui.screen.GuiCelestialSelection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ShipGuiElementGalacticraft extends ShipGuiElement
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/gui/universe/galacticraft.png");
	public ShipGuiElementGalacticraft()
	{
		super(TEXTURE, 0, 0, 98, 11, "gui.mc4.ship.galacticraft.tip", false);
	}

	@Override
	public List<String> getHoverText(float mx, float my, float partial)
	{
		// The hover tooltip is always exactly one line: the translated unlocalizedName, prefixed
		// with the white formatting code.
		LinkedList<String> list = new LinkedList<>();
		list.add(TextFormatting.WHITE + Translator.translate(unlocalizedName));
		return list;
	}

	@Override
	public void onClick(float mx, float my)
	{
		// An empty list is handed to the gunship selection screen; nothing is added to it here.
		List<CelestialBody> possibleCelestialBodies = Lists.newArrayList();
		// The screen opens only while field_71441_e is non-null and the current field_71462_r is
		// not already a GuiCelestialSelection, so repeated clicks never stack a second selection
		// screen or send a second packet.
		if (FMLClientHandler.instance().getClient().field_71441_e != null && !(FMLClientHandler.instance().getClient().field_71462_r instanceof GuiCelestialSelection)) 
		{
			GuiCelestialSelection gui = new GuiCelestialSelectionGunship(false, possibleCelestialBodies, true);
			FMLClientHandler.instance().getClient().func_147108_a(gui);
			// The packet goes out only after the screen has been set locally, and only inside the
			// guard above.
			GalacticraftCoreCompat.INSTANCE.network.sendToServer(new GCOpenCelestialGuiPacket());
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void render(Tessellator tessellator, BufferBuilder buffer, TextureManager manager, float zLevel, float partial)
	{
		// The superclass draws the textured background first so the label below is drawn over it.
		super.render(tessellator, buffer, manager, zLevel, partial);
		float x1 = this.getX1(partial);
		float y1 = this.getY1(partial);
		// The label sits 11 px right of and 2 px below the element's interpolated corner, in
		// opaque white; the int casts truncate, e.g. x1 = 40.7 gives a text x of 51.
		Minecraft.func_71410_x().field_71466_p.func_78276_b(Translator.translate("gui.mc4.ship.galacticraft"), (int) x1 + 11, (int) y1 + 2, 0xFFFFFFFF);
	}
}
