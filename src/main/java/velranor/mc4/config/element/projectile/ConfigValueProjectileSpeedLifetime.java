/*
 * Holds a projectile's initial speed in blocks per tick and its lifetime in ticks, and moves them
 * between the Forge config file and an NBT tag. Both property getters pass the category, key,
 * default, comment and bounds on every call, so the comment strings built in the constructor are
 * in place before any load or save. The NBT keys match the config keys.
 */
package velranor.mc4.config.element.projectile;

import velranor.api.config.Category;
import velranor.api.config.ConfigValue;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.config.Property;

public class ConfigValueProjectileSpeedLifetime extends ConfigValue {
    public final float defaultSpeed;
    public final int defaultLifetime;
    public float speed;
    public int lifetime;
    public final String commentSpeed, commentLifetime;

    public ConfigValueProjectileSpeedLifetime(final Category category, final float defaultSpeed, final int defaultLifetime) {
        super(category);
        this.defaultSpeed = defaultSpeed;
        this.defaultLifetime = defaultLifetime;
        commentSpeed = "Projectile initial speed, in blocks/tick [default: " + defaultSpeed + ", min: 0.0625, max: 32]";
        commentLifetime = "Projectile lifetime, in ticks [default: " + defaultLifetime + ", min: 0, max: 200]";
    }

    public Property getSpeedProperty() {
        return config.get(category, "speed", defaultSpeed, commentSpeed, 0.0625, 32);
    }

    public Property getLifetimeProperty() {
        return config.get(category, "lifetime", defaultLifetime, commentLifetime, 0, 200);
    }

    @Override
    public void loadConfig() {
        // Speed is read as a double and narrowed to float, so 0.1 is held as the nearest float and
        // saving writes that float's slightly different value back.
        final double speedD = getSpeedProperty().getDouble();
        speed = (float) speedD;
        lifetime = getLifetimeProperty().getInt();
    }

    @Override
    public void saveConfig() {
        getSpeedProperty().set(speed);
        getLifetimeProperty().set(lifetime);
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
