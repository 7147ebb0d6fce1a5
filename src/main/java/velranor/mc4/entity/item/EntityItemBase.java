/*
 * Provides the shared physics and persistence for small 0.25-sized item-style entities that
 * subclasses fill with content through getItem. Each tick saves the previous position, moves by
 * the current velocity, damps that velocity by air or ground friction, bounces the vertical
 * velocity when on the ground and counts up age. Damage, attacks, water pushing and fall effects
 * are ignored. Only age is saved by this class; subclasses call super and add their own keys. The
 * display name comes from a custom name or from the subclass's getItem.
 */
package velranor.mc4.entity.item;

import velranor.api.core.client.Translator;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class EntityItemBase extends Entity
{
    /**
     * Ticks lived, increased by one every tick on both sides and stored as a short.
     */
    protected int age;
    /**
     * Random phase in [0, 2π), read by other code as a starting angle.
     */
    public float hoverStart = (float)(Math.random() * Math.PI * 2.0D);

    public EntityItemBase(World worldIn, double x, double y, double z)
    {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
        this.func_70107_b(x, y, z);
    }

    protected boolean func_70041_e_()
    {
        return false;
    }
    
    public EntityItemBase(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
    }

    public void func_70071_h_()
    {
        super.func_70071_h_();
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        // Velocity before this tick, kept to measure how much it changed by the end.
        double d0 = this.field_70159_w;
        double d1 = this.field_70181_x;
        double d2 = this.field_70179_y;

        if (this.field_70170_p.field_72995_K)
        {
            this.field_70145_X = false;
        }
        else
        {
            // Off the remote side, noclip follows func_145771_j's result at the vertical middle of
            // the entity's box.
            this.field_70145_X = this.func_145771_j(this.field_70165_t, (this.func_174813_aQ().field_72338_b + this.func_174813_aQ().field_72337_e) / 2.0D, this.field_70161_v);
        }

        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        // 0.98 is the horizontal damping in the air; on the ground it is replaced by the
        // slipperiness of the block below times 0.98, e.g. 0.6 gives 0.588.
        float f = 0.98F;

        if (this.field_70122_E)
        {
            // Floored position one block below the bottom of the entity's box, i.e. the block it
            // rests on.
            BlockPos underPos = new BlockPos(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.func_174813_aQ().field_72338_b) - 1, MathHelper.func_76128_c(this.field_70161_v));
            IBlockState underState = this.field_70170_p.func_180495_p(underPos);
            f = underState.func_177230_c().getSlipperiness(underState, this.field_70170_p, underPos, this);
            f *= 0.98F;
        }

        this.field_70159_w *= f;
        // Vertical damping uses the float 0.98F widened to double, independent of the block below.
        this.field_70181_x *= 0.9800000190734863D;
        this.field_70179_y *= f;

        if (this.field_70122_E)
        {
            // Reverses and halves vertical speed on the ground, e.g. -0.2 becomes -0.196 after
            // damping and then 0.098.
            this.field_70181_x *= -0.5D;
        }

        ++this.age;

        if (!this.field_70170_p.field_72995_K)
        {
            double d3 = this.field_70159_w - d0;
            double d4 = this.field_70181_x - d1;
            double d5 = this.field_70179_y - d2;
            // Squared size of the velocity change; above 0.01, i.e. a change larger than 0.1, the
            // field_70160_al flag is set.
            double d6 = d3 * d3 + d4 * d4 + d5 * d5;

            if (d6 > 0.01D)
            {
                this.field_70160_al = true;
            }
        }
    }

    /**
     * Returns if this entity is in water and will end up adding the waters velocity to the entity
     */
    public boolean func_70072_I()
    {
        // Always false, so water never adds its flow to this entity.
        return false;
    }

    /**
     * Left empty so falling onto blocks has no effect.
     */
    protected void func_70081_e(int amount)
    {
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        // Rejects every damage source, so these entities cannot be hurt.
        return false;
    }

    public void func_70014_b(NBTTagCompound compound)
    {
        // The cast keeps only the low 16 bits, so ages above 32767 are saved as negative values.
        compound.func_74777_a("Age", (short)this.age);
    }

    public void func_70037_a(NBTTagCompound compound)
    {
        this.age = compound.func_74765_d("Age");
    }
    
    public String func_70005_c_()
    {
        // Without a custom name, the translation key is built from the subclass's getItem, so an
        // empty stack still yields an "item." key.
        return this.func_145818_k_() ? this.func_95999_t() : Translator.translate("item." + this.getItem().func_77977_a());
    }
    
    /**
     * Returns true if it's possible to attack this entity with an item.
     */
    public boolean func_70075_an()
    {
        return false;
    }

    /**
     * Subclasses decide what the entity shows; the display name depends on it.
     */
    public abstract ItemStack getItem();
    
    @SideOnly(Side.CLIENT)
    public int getAge()
    {
        return this.age;
    }
}
