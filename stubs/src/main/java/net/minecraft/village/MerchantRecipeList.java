// Stand-in for the game's trade list (net.minecraft.village.MerchantRecipeList): plain, see README.
package net.minecraft.village;

import java.util.ArrayList;

public class MerchantRecipeList extends ArrayList<Object>
{
}
