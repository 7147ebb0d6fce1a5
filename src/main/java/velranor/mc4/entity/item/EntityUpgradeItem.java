/*
 * Carries one upgrade that each player can acquire once by touching the entity, which stays in the
 * world for others. The upgrade is held as a synced ID string and the acquiring players as a
 * synced collection of UUIDs; both are saved to and read from NBT. A collision on the non-remote
 * side adds the upgrade through the player's IMC4Player capability and records that player only
 * when adding succeeds. On the remote side getItem returns an empty stack to a local player
 * already recorded, so that player sees nothing to collect.
 */
package velranor.mc4.entity.item;

import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.init.MC4DataSerializers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityUpgradeItem extends EntityItemBase
{
    /**
     * An empty string means "no upgrade"; getUpgrade maps it to null.
     */
    private static final DataParameter<String> UPGRADE = EntityDataManager.<String>func_187226_a(EntityUpgradeItem.class, DataSerializers.field_187194_d);
    /**
     * Uses a mod-specific serializer so the whole UUID collection is synced as one entry.
     */
    private static final DataParameter<Collection<UUID>> PLAYERS_ACQUIRED = EntityDataManager.<Collection<UUID>>func_187226_a(EntityUpgradeItem.class, MC4DataSerializers.UUID_COLLECTION);

    public EntityUpgradeItem(World worldIn, double x, double y, double z)
    {
        super(worldIn, x, y, z);
    }

    public EntityUpgradeItem(World worldIn, double x, double y, double z, IUpgrade upgrade)
    {
        this(worldIn, x, y, z);
        this.setUpgrade(upgrade);
    }
    
    public EntityUpgradeItem(World worldIn)
    {
        super(worldIn);
        // Stores the empty name, the same state as the registered default.
        this.setUpgrade(null);
    }

    protected void func_70088_a()
    {
        this.func_184212_Q().func_187214_a(UPGRADE, "");
        // A new ArrayList per entity, so instances do not share one default collection.
        this.func_184212_Q().func_187214_a(PLAYERS_ACQUIRED, new ArrayList<>());
    }

    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        // An entity without an upgrade writes no "Upgrade" key.
        if (!this.getUpgradeName().isEmpty()) compound.func_74778_a("Upgrade", this.getUpgradeName());
        NBTTagList tagList = new NBTTagList();
        // UUIDs are saved as their string form so func_70037_a can rebuild them with
        // UUID.fromString.
        this.getPlayersAcquired().forEach(uuid -> tagList.func_74742_a(new NBTTagString(uuid.toString())));
        compound.func_74782_a("playersAcquired", tagList);
    }

    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
        this.setUpgradeName(compound.func_74779_i("Upgrade"));
        Collection<UUID> playersAcquired;
        // 9 and 8 are the NBT type IDs for a list and for a string, so only a list of strings is
        // read; otherwise the collection starts empty.
        if (compound.func_150297_b("playersAcquired", 9))
        {
            NBTTagList tagList = compound.func_150295_c("playersAcquired", 8);
            playersAcquired = new ArrayList<>(tagList.func_74745_c());
            for (int i = 0; i < tagList.func_74745_c(); ++i)
            {
            	// UUID.fromString throws IllegalArgumentException on a malformed string, which
            	// aborts loading.
            	playersAcquired.add(UUID.fromString(tagList.func_150307_f(i)));
            }
        }
        else playersAcquired = new ArrayList<>();
        this.setPlayersAcquired(playersAcquired);
    }
    
    public void func_70100_b_(EntityPlayer player)
    {
        if (!this.field_70170_p.field_72995_K)
        {
            Collection<UUID> playersAcquired = this.getPlayersAcquired();
            // Players already recorded are skipped, so touching the entity again gives nothing
            // more.
            if (!playersAcquired.contains(player.func_146103_bH().getId()))
        	{
	            IUpgrade upgrade = this.getUpgrade();
	            if (upgrade != null)
	            {
	                IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
	                if (mc4Player != null)
	                {
	                	if (upgrade.isApplicable(mc4Player))
	                	{
	                		// A player is recorded only when tryAdd returns true; after a false
	                		// result the same player can try again on a later collision.
	                		if (upgrade.tryAdd(mc4Player))
	                		{
	                			playersAcquired.add(player.func_146103_bH().getId());
	                			// The same collection instance was changed in place, so it is set
	                			// again to refresh the synced entry.
	                			this.setPlayersAcquired(playersAcquired);
	                		}
	                	}
	                }
	            }
        	}
        }
    }

    public ItemStack getItem()
    {
    	// On the remote side, main proxy's local player sees an empty stack once recorded, while
    	// other players still see the upgrade's representative item.
    	if (this.field_70170_p.field_72995_K)
    	{
    		EntityPlayer player = Main.proxy().getPlayer();
    		if (player != null && this.getPlayersAcquired().contains(player.func_146103_bH().getId())) return ItemStack.field_190927_a;
    	}
    	IUpgrade upgrade = this.getUpgrade();
    	return upgrade != null ? upgrade.getRepresentativeItem() : ItemStack.field_190927_a;
    }

    public IUpgrade getUpgrade()
    {
    	String upgradeName = this.getUpgradeName();
    	// Only a non-empty name is looked up, by rebuilding the ResourceLocation that setUpgrade
    	// stored as a string.
    	return upgradeName.isEmpty() ? null : Upgrades.getUpgrade(new ResourceLocation(upgradeName));
    }

    public void setUpgrade(IUpgrade upgrade)
    {
    	// The ID's toString form round-trips through the ResourceLocation built in getUpgrade.
    	this.setUpgradeName(upgrade == null ? "" : upgrade.getID().toString());
    }
    
    public String getUpgradeName()
    {
        return this.func_184212_Q().func_187225_a(UPGRADE);
    }

    public void setUpgradeName(String upgradeName)
    {
        this.func_184212_Q().func_187227_b(UPGRADE, upgradeName);
        this.func_184212_Q().func_187217_b(UPGRADE);
    }
    
    public Collection<UUID> getPlayersAcquired()
    {
        // Returns the stored instance itself, so changes made by a caller only sync after
        // setPlayersAcquired is called.
        return this.func_184212_Q().func_187225_a(PLAYERS_ACQUIRED);
    }

    public void setPlayersAcquired(Collection<UUID> playersAcquired)
    {
        this.func_184212_Q().func_187227_b(PLAYERS_ACQUIRED, playersAcquired);
        this.func_184212_Q().func_187217_b(PLAYERS_ACQUIRED);
    }
}
