// Stand-in for the game's beacon screen (net.minecraft.client.gui.inventory.GuiBeacon): plain, see README.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerBeacon;
import net.minecraft.inventory.IInventory;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * The beacon's screen: a row of effect buttons per level (24 apart, rows 25 apart, from 24, 22 in
 * the panel); pressing one sets the beacon's primary effect (the first three levels) or its
 * secondary (the fourth) through the server player's open beacon container, as the game's beacon
 * message does (the server's player of the same id, in this process).
 */
public class GuiBeacon extends GuiContainer
{
	public GuiBeacon(InventoryPlayer playerInventory, IInventory tileBeacon)
	{
		super(new ContainerBeacon(playerInventory, tileBeacon));
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		for (int level = 0; level < TileEntityBeacon.field_185284_a.length; level++)
		{
			for (int i = 0; i < TileEntityBeacon.field_185284_a[level].length; i++) this.func_189646_b(new PowerButton(this.field_146292_n.size(), this.field_147003_i + 24 + i * 24, this.field_147009_r + 22 + level * 25, TileEntityBeacon.field_185284_a[level][i], level));
		}
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		if (!(button instanceof PowerButton)) return;
		for (EntityPlayerMP player : FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v())
		{
			// Sets the effect at once, with no payment and no confirm button, unlike the game.
			if (player.func_110124_au().equals(this.field_146297_k.field_71439_g.func_110124_au()) && player.field_71070_bA instanceof ContainerBeacon) ((ContainerBeacon) player.field_71070_bA).func_180611_e().func_174885_b(((PowerButton) button).field_146148_q < 3 ? 1 : 2, Potion.func_188409_a(((PowerButton) button).field_146149_p));
		}
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
	}

	class PowerButton extends GuiButton
	{
		private final Potion field_146149_p;
		private final int field_146148_q;

		public PowerButton(int id, int x, int y, Potion effect, int level)
		{
			super(id, x, y, 22, 22, "");
			this.field_146149_p = effect;
			this.field_146148_q = level;
		}
	}
}
