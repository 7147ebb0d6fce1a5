/*
 * Configures a projectile by speed and range but stores speed and lifetime, working out lifetime
 * in ticks as range divided by speed when the config file is read. Saving to the config file turns
 * lifetime back into a range. The NBT methods carry speed and lifetime directly, so range itself
 * never appears in a tag, and defaultRange serves only as the config default.
 */
package velranor.mc4.config.element.projectile;

import velranor.api.config.Category;
import velranor.api.config.ConfigValue;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.common.config.Property;

public class ConfigValueProjectileSpeedRange extends ConfigValue {
    public final float defaultSpeed;
    public final float defaultRange;
    public float speed;
    public int lifetime;
    public final String commentSpeed, commentRange;

    public ConfigValueProjectileSpeedRange(Category category, float defaultSpeed, float defaultRange) {
        super(category);
        this.defaultSpeed = defaultSpeed;
        this.defaultRange = defaultRange;
        commentSpeed = "Projectile speed, in blocks/tick [default: " + defaultSpeed + ", min: 0.0625, max: 32]";
        commentRange = "Projectile range [default: " + defaultRange + ", min: 0, max: 4096]";
    }

    public Property getSpeedProperty() {
        return config.get(category, "speed", defaultSpeed, commentSpeed, 0.0625, 32);
    }

    public Property getRangeProperty() {
        return config.get(category, "range", defaultRange, commentRange, 0, 4096);
    }

    @Override
    public void loadConfig() {
        double speedD = getSpeedProperty().getDouble();
        speed = (float) speedD;
        // Divides by the double speed from the property, not by the narrowed float; for example,
        // range 64 at speed 2 gives 32 before MathHelper turns it into the int tick count.
        lifetime = MathHelper.func_76143_f(getRangeProperty().getDouble() / speedD);
    }

    @Override
    public void saveConfig() {
        getSpeedProperty().set(speed);
        // The saved range is speed times lifetime. When range / speed was not whole, such as range
        // 10 at speed 3, the file can end up holding a different range from the one it was loaded
        // with.
        getRangeProperty().set(speed * lifetime);
    }

    @Override
    public void loadNBT(NBTTagCompound tag) {
        speed = tag.func_74760_g("speed");
        lifetime = tag.func_74762_e("lifetime");
    }

    @Override
    public void saveNBT(NBTTagCompound tag) {
        tag.func_74776_a("speed", speed);
        tag.func_74768_a("lifetime", lifetime);
    }
}
