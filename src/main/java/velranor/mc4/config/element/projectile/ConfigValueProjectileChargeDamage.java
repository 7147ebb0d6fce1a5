/*
 * Holds damage that scales with charge, kept as a minimum plus the extra gained at full charge.
 * The config file stores the minimum and the maximum. loadConfig turns the maximum into a
 * difference and saveConfig adds it back. The NBT methods store the minimum and the difference
 * directly, under min_damage and delta_damage.
 */
package velranor.mc4.config.element.projectile;

import velranor.api.config.Category;
import velranor.api.config.ConfigValue;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.config.Property;

public class ConfigValueProjectileChargeDamage extends ConfigValue
{
    public final float defaultMinDamage, defaultMaxDamage;
    /**
     * deltaDamage is the maximum minus the minimum, so a minimum of 4 and a maximum of 10 give 6.
     * Nothing here checks the order, so it goes negative if the configured maximum is below the
     * minimum.
     */
    public float minDamage, deltaDamage;
    public final String commentMinDamage, commentMaxDamage;

    public ConfigValueProjectileChargeDamage(Category category, float defaultMinDamage, float defaultMaxDamage) 
    {
        this(category, defaultMinDamage, defaultMaxDamage, "Damage on a minimum charge", " Damage on a full charge");
    }

    public ConfigValueProjectileChargeDamage(Category category, float defaultMinDamage, float defaultMaxDamage, String minComment, String maxComment) 
    {
        super(category);
        this.defaultMinDamage = defaultMinDamage;
        this.defaultMaxDamage = defaultMaxDamage;
        this.commentMinDamage = minComment + " [default: " + defaultMinDamage + ", min: 0, max: 65536]";
        this.commentMaxDamage = maxComment + " [default: " + defaultMaxDamage + ", min: 0, max: 65536]";
    }

    public Property getMinDamageProperty()
    {
        return this.config.get(this.category, "min_damage", this.defaultMinDamage, this.commentMinDamage, 0, 65536);
    }

    public Property getMaxDamageProperty()
    {
        return this.config.get(this.category, "max_damage", this.defaultMaxDamage, this.commentMaxDamage, 0, 65536);
    }

    @Override
    public void loadConfig()
    {
        this.minDamage = (float) this.getMinDamageProperty().getDouble();
        // minDamage must be read first, because the difference is computed against it.
        this.deltaDamage = (float) this.getMaxDamageProperty().getDouble() - this.minDamage;
    }

    @Override
    public void saveConfig()
    {
        this.getMinDamageProperty().set(this.minDamage);
        // Rebuilds the maximum from the stored difference, so 4 + 6 writes 10 back to max_damage.
        this.getMaxDamageProperty().set(this.minDamage + this.deltaDamage);
    }

    @Override
    public void loadNBT(NBTTagCompound tag) 
    {
        this.minDamage = tag.func_74760_g("min_damage");
        // The tag has no max_damage key; a tag from this class holds the difference instead.
        this.deltaDamage = tag.func_74760_g("delta_damage");
    }

    @Override
    public void saveNBT(NBTTagCompound tag) 
    {
        tag.func_74776_a("min_damage", this.minDamage);
        tag.func_74776_a("delta_damage", this.deltaDamage);
    }
}
