/*
 * Holds a projectile's area damage and area radius, and moves both between a Forge configuration
 * category and an NBT compound. The two getters fetch the config entries, loadConfig and
 * saveConfig copy those entries to and from the public fields, and the NBT methods write the same
 * fields under the same keys. A tag written by saveNBT is therefore read back in full by loadNBT.
 */
package velranor.mc4.config.element.projectile;

import velranor.api.config.Category;
import velranor.api.config.ConfigValue;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.config.Property;

public class ConfigValueProjectileAOEDamage extends ConfigValue
{
    public final float defaultDamage, defaultRange;
    /**
     * Live values, filled by loadConfig or loadNBT and written out by saveConfig or saveNBT.
     */
    public float damage, range;
    public final String commentDamage, commentRange;

    public ConfigValueProjectileAOEDamage(Category category, float defaultDamage, float defaultRange)
    {
        this(category, defaultDamage, defaultRange, "AOE damage", "AOE range");
    }

    public ConfigValueProjectileAOEDamage(Category category, float defaultDamage, float defaultRange, String damageComment, String rangeComment) 
    {
        super(category);
        this.defaultDamage = defaultDamage;
        this.defaultRange = defaultRange;
        // The bounds in these strings are only text; the matching numbers are passed separately in
        // the getters below, so a change to a range must be made in both places.
        this.commentDamage = damageComment + " [default: " + defaultDamage + ", min: 0, max: 65536]";
        this.commentRange = rangeComment + " [default: " + defaultRange + ", min: 0.0625, max: 256]";
    }

    public Property getDamageProperty()
    {
        return this.config.get(this.category, "aoe_damage", this.defaultDamage, this.commentDamage, 0, 65536);
    }

    public Property getRangeProperty()
    {
        // The hex float literals 0x1p-4 and 0x1p8 are 0.0625 and 256, the same bounds as the range
        // comment.
        return this.config.get(this.category, "aoe_range", this.defaultRange, this.commentRange, 0x1p-4, 0x1p8);
    }

    @Override
    public void loadConfig()
    {
        // getDouble returns a double, so the value is narrowed to float to fit the field.
        this.damage = (float) this.getDamageProperty().getDouble();
        this.range = (float) this.getRangeProperty().getDouble();
    }

    @Override
    public void saveConfig()
    {
        this.getDamageProperty().set(this.damage);
        this.getRangeProperty().set(this.range);
    }

    @Override
    public void loadNBT(NBTTagCompound tag) 
    {
        // The NBT keys are the same as the config keys, aoe_damage and aoe_range.
        this.damage = tag.func_74760_g("aoe_damage");
        this.range = tag.func_74760_g("aoe_range");
    }

    @Override
    public void saveNBT(NBTTagCompound tag) 
    {
        tag.func_74776_a("aoe_damage", this.damage);
        tag.func_74776_a("aoe_range", this.range);
    }
}
