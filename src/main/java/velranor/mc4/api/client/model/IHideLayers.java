/*
 * Declares a single check that reports whether one of six player wear layers should be hidden,
 * given the player, optional MC4 player data and an optional held or worn item.
 */
package velranor.mc4.api.client.model;

import velranor.mc4.api.capabilities.IMC4Player;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IHideLayers
{
	public static enum EnumLayer
	{
		HEADWEAR,
		CHESTWEAR,
		LEFT_ARMWEAR,
		RIGHT_ARMWEAR,
		LEFT_LEGWEAR,
		RIGHT_LEGWEAR;
	}

	public boolean hideLayer(EntityPlayer player, @Nullable IMC4Player mc4Player, @Nullable ItemStack playerItem, EnumLayer layer);
}
