// Stand-in for Galacticraft's alien villager (dallatix.mods.galacticraft.core.entities.EntityAlienVillager): plain, keeps its trades and customer, no AI, see README.
package dallatix.mods.galacticraft.core.entities;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

public class EntityAlienVillager extends EntityLiving implements IMerchant
{
	protected MerchantRecipeList buyingList = new MerchantRecipeList();
	private EntityPlayer customer;

	public EntityAlienVillager(World world)
	{
		super(world);
	}

	public boolean isTrading()
	{
		return this.customer != null;
	}

	@Override
	public void func_70932_a_(EntityPlayer player)
	{
		this.customer = player;
	}

	@Override
	public MerchantRecipeList func_70934_b(EntityPlayer player)
	{
		return this.buyingList;
	}
}
