/*
 * A radial menu of suits. The default is NO_SUIT, an item that only draws a fixed icon, and the
 * other entries are the suits from Upgrades that the player has unlocked. Choosing NO_SUIT sends
 * an activate packet with a null id, choosing a suit sends its id, and anything else is logged as
 * a warning.
 */
package velranor.mc4.client.radial;

import velranor.mc4.Main;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.radial.IRadialItem;
import velranor.mc4.api.client.radial.IRadialMenu;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.networking.server.SuitActivatePacket;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class RadialMenuSuit implements IRadialMenu<IRadialItem>
{
	public static final RadialMenuSuit INSTANCE = new RadialMenuSuit();

	public static final ResourceLocation NONE_ICON = new ResourceLocation("mc4", "textures/gui/suits/none/icon.png");
	public static final IRadialItem NO_SUIT = new IRadialItem(){
		@Override
		@SideOnly(Side.CLIENT)
		public void render(EntityPlayer player, IMC4Player p, double x, double y, double size)
		{
			// Halved so the quad spans size in total: a size of 32 puts the corners 16 from the
			// centre on each axis.
			size *= 0.5;
			Minecraft mc = Minecraft.func_71410_x();
			mc.field_71446_o.func_110577_a(NONE_ICON);
			Tessellator t = Tessellator.func_178181_a();
			BufferBuilder b = t.func_178180_c();
			// A quad with position and texture data only, mapping the whole icon texture from 0 to
			// 1 on both axes.
			b.func_181668_a(7, DefaultVertexFormats.field_181707_g);
			b.func_181662_b(x - size, y - size, 0).func_187315_a(0, 0).func_181675_d();
			b.func_181662_b(x - size, y + size, 0).func_187315_a(0, 1).func_181675_d();
			b.func_181662_b(x + size, y + size, 0).func_187315_a(1, 1).func_181675_d();
			b.func_181662_b(x + size, y - size, 0).func_187315_a(1, 0).func_181675_d();
			t.func_78381_a();
		}
	};

	@Override
	public IRadialItem getDefaultItem(EntityPlayer player, IMC4Player p)
	{
		return NO_SUIT;
	}

	@Override
	public List<IRadialItem> getNonDefaultItems(EntityPlayer player, IMC4Player p)
	{
		// metroidSuit is left out, and the remaining suits are kept only when hasUpgrade holds for
		// the player.
		return Upgrades.getAllSuits().stream().filter(s -> s != Upgrades.metroidSuit && s.hasUpgrade(p)).collect(Collectors.toList());
	}

	@Override
	public void onSelected(IRadialItem item, EntityPlayer player, IMC4Player p)
	{
		if (item == NO_SUIT)
		{
			// The null id is how deselecting every suit is sent to the server.
			Main.network().sendToServer(new SuitActivatePacket(null));
		}
		else if (item instanceof ISuit)
		{
			Main.network().sendToServer(new SuitActivatePacket(((ISuit) item).getID().toString()));
		}
		else Main.logger().warn("Invalid radial menu item " + item.toString());
	}
}
