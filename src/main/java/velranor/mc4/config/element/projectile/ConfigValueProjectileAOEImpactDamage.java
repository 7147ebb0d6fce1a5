/*
 * Extends the area-damage setting with a separate direct-hit damage value, stored under its own
 * key in the same category. Each override handles the impact field first and then delegates to the
 * parent. One call therefore loads or saves all three values together, whether to config or to
 * NBT.
 */
package velranor.mc4.config.element.projectile;

import velranor.api.config.Category;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.config.Property;

public class ConfigValueProjectileAOEImpactDamage extends ConfigValueProjectileAOEDamage
{
    public final float defaultImpactDamage;
    public float impactDamage;
    public final String commentImpactDamage;

    public ConfigValueProjectileAOEImpactDamage(Category category, float defaultImpactDamage, float defaultAOEDamage, float defaultRange)
    {
        // Argument order is impact, then area damage, then range, with the area values forwarded
        // unchanged to the parent.
        this(category, defaultImpactDamage, defaultAOEDamage, defaultRange, "Impact damage", "AOE damage", "AOE range");
    }

    public ConfigValueProjectileAOEImpactDamage(Category category, float defaultImpactDamage, float defaultAOEDamage, float defaultRange, String impactDamageComment, String aoeDamageComment, String rangeComment) 
    {
        // The parent receives the area values and their labels, so only the impact value and its
        // comment are set here.
        super(category, defaultAOEDamage, defaultRange, aoeDamageComment, rangeComment);
        this.defaultImpactDamage = defaultImpactDamage;
        this.commentImpactDamage = impactDamageComment + " [default: " + defaultImpactDamage + ", min: 0, max: 65536]";
    }

    public Property getImpactDamageProperty()
    {
        return this.config.get(this.category, "impact_damage", this.defaultImpactDamage, this.commentImpactDamage, 0, 65536);
    }

    @Override
    public void loadConfig()
    {
        // The key impact_damage differs from the parent's aoe_damage and aoe_range, so all three
        // can live in one category and one tag without clashing.
        this.impactDamage = (float) this.getImpactDamageProperty().getDouble();
        super.loadConfig();
    }

    @Override
    public void saveConfig()
    {
        this.getImpactDamageProperty().set(this.impactDamage);
        super.saveConfig();
    }

    @Override
    public void loadNBT(NBTTagCompound tag) 
    {
        this.impactDamage = tag.func_74760_g("impact_damage");
        super.loadNBT(tag);
    }

    @Override
    public void saveNBT(NBTTagCompound tag) 
    {
        tag.func_74776_a("impact_damage", this.impactDamage);
        super.saveNBT(tag);
    }
}
