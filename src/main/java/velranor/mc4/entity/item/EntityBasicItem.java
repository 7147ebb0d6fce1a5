/*
 * Holds one ItemStack in a synced data entry and acts as a pickup-like entity that is used up when
 * a player touches it. A collision on the non-remote side puts the stack in the player's main
 * hand, calls the item's right-click method, restores the player's previous held stack and stores
 * the returned stack back in the entity. The entity removes itself whenever its stack is empty,
 * both on tick and after loading from NBT. The stack is saved under the "Item" key, which the data
 * fixer registered in registerFixesItem also targets.
 */
package velranor.mc4.entity.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumHand;
import net.minecraft.util.datafix.DataFixer;
import net.minecraft.util.datafix.FixTypes;
import net.minecraft.util.datafix.walkers.ItemStackData;
import net.minecraft.world.World;

@SuppressWarnings("deprecation")
public class EntityBasicItem extends EntityItemBase
{
    /**
     * Registered against this class so the key is distinct from EntityItemBase's data entries.
     */
    private static final DataParameter<ItemStack> ITEM = EntityDataManager.<ItemStack>func_187226_a(EntityBasicItem.class, DataSerializers.field_187196_f);

    public EntityBasicItem(World worldIn, double x, double y, double z)
    {
        super(worldIn, x, y, z);
    }

    public EntityBasicItem(World worldIn, double x, double y, double z, ItemStack stack)
    {
        this(worldIn, x, y, z);
        this.setItem(stack);
    }

    @Override
    protected boolean func_70041_e_()
    {
        return false;
    }
    
    public EntityBasicItem(World worldIn)
    {
        super(worldIn);
        // Starts empty; the stack is later filled by func_70037_a when loading, or the first tick
        // removes it.
        this.setItem(ItemStack.field_190927_a);
    }

    protected void func_70088_a()
    {
        // getItem and setItem read and write this entry, so it must be registered with its empty
        // default before either of them runs.
        this.func_184212_Q().func_187214_a(ITEM, ItemStack.field_190927_a);
    }

    public void func_70071_h_()
    {
        // An empty stack removes the entity before any movement is simulated.
        if (this.getItem().func_190926_b())
        {
            this.func_70106_y();
        }
        else
        {
            super.func_70071_h_();

            if (this.getItem().func_190926_b())
            {
                this.func_70106_y();
            }
        }
    }

    public static void registerFixesItem(DataFixer fixer)
    {
        // The "Item" name here must match the key used in func_70014_b and func_70037_a, or saved
        // stacks would not be passed through the fixer.
        fixer.func_188258_a(FixTypes.ENTITY, new ItemStackData(EntityBasicItem.class, new String[] {"Item"}));
    }

    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);

        // Empty stacks are not saved, so a reload of such an entity finds no stack and removes it.
        if (!this.getItem().func_190926_b())
        {
            compound.func_74782_a("Item", this.getItem().func_77955_b(new NBTTagCompound()));
        }
    }

    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
        NBTTagCompound nbttagcompound = compound.func_74775_l("Item");
        this.setItem(new ItemStack(nbttagcompound));

        // A missing or unreadable "Item" tag that rebuilds as an empty stack leaves nothing to
        // use, so the entity is discarded on load.
        if (this.getItem().func_190926_b())
        {
            this.func_70106_y();
        }
    }
    
    public void func_70100_b_(EntityPlayer entityIn)
    {
        // The item is used only when the world's field_72995_K flag is false, so the remote copy
        // never consumes the stack.
        if (!this.field_70170_p.field_72995_K)
        {
            // Use the item as if the colliding player had right-clicked with it, then restore the held item
            ItemStack itemstack = this.getItem();
            ItemStack prevHeld = entityIn.func_184614_ca();
            entityIn.func_184611_a(EnumHand.MAIN_HAND, itemstack);
            Item item = itemstack.func_77973_b();
            itemstack = item.func_77659_a(this.field_70170_p, entityIn, EnumHand.MAIN_HAND).func_188398_b();
            entityIn.func_184611_a(EnumHand.MAIN_HAND, prevHeld);
            this.setItem(itemstack);

            // Only an emptied result removes the entity; the result stack is written back into
            // the entity.
            if (itemstack.func_190926_b())
            {
                this.func_70106_y();
            }
        }
    }

    /**
     * Reads the synced entry, so the remote copy sees the stack after the data manager syncs it.
     */
    public ItemStack getItem()
    {
    	return this.func_184212_Q().func_187225_a(ITEM);
    }

    public void setItem(ItemStack stack)
    {
        // func_187217_b is called after every set, including when the same stack object is stored
        // again after being changed in place.
        this.func_184212_Q().func_187227_b(ITEM, stack);
        this.func_184212_Q().func_187217_b(ITEM);
    }
}
