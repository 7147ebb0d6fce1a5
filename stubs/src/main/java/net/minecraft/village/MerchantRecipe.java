// Stand-in for the game's trade (net.minecraft.village.MerchantRecipe): plain, see README.
package net.minecraft.village;

public class MerchantRecipe
{
}
