// Stand-in for the game's merchant (net.minecraft.entity.IMerchant): plain, see README.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.village.MerchantRecipeList;

public interface IMerchant
{
	void func_70932_a_(@Nullable EntityPlayer player);

	@Nullable
	MerchantRecipeList func_70934_b(EntityPlayer player);
}
