package velranor.mc4.client.gui.inventory;

import velranor.mc4.tileentity.TileEntityDarkBeacon;

import net.minecraft.client.gui.inventory.GuiBeacon;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Client side of the dark beacon's ContainerBeacon: the beacon panel with its effect buttons,
 * payment slot and the player's inventory, titled with the beacon's name.
 */
@SideOnly(Side.CLIENT)
public class GuiDarkBeacon extends GuiBeacon
{
	/**
	 * This is the vanilla beacon panel texture.
	 */
	public static final ResourceLocation BEACON_GUI_TEXTURES = new ResourceLocation("textures/gui/container/beacon.png");
	public final TileEntityDarkBeacon beacon;

	public GuiDarkBeacon(InventoryPlayer playerInventory, TileEntityDarkBeacon beacon)
	{
		super(playerInventory, beacon);
		this.beacon = beacon;
		// the size of the beacon panel on its texture
		this.field_146999_f = 230;
		this.field_147000_g = 219;
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		// Resets the colour to opaque white, so a tint left by earlier drawing does not colour the
		// panel.
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(BEACON_GUI_TEXTURES);
		// Draws from the texture's top-left corner at the 230x219 panel size set in the
		// constructor.
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		// Foreground coordinates are relative to the panel, so 230 / 2 = 115 centres the name over
		// it, 6 pixels down in the grey of container titles.
		this.func_73732_a(this.field_146289_q, this.beacon.func_70005_c_(), this.field_146999_f / 2, 6, 0x404040);
	}
}
