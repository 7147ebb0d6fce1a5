/*
 * Adds a second, shorter range to the speed-and-range projectile setting and keeps its tick count
 * in lifetimeShort, alongside the inherited lifetime. Each load and save calls the parent method
 * first and then handles the extra value, so speed is already set before the short range is
 * converted. The short range is turned into ticks the same way as the main range and saved back as
 * speed times lifetimeShort.
 */
package velranor.mc4.config.element.projectile;

import velranor.api.config.Category;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.common.config.Property;

public class ConfigValueProjectileSpeedRangeShort extends ConfigValueProjectileSpeedRange {
    public final float defaultRangeShort;
    public int lifetimeShort;
    public final String commentRangeShort;

    public ConfigValueProjectileSpeedRangeShort(Category category, float defaultSpeed, float defaultRange) {
        // Without an explicit short range, it defaults to one eighth of the main range, so 64
        // gives 8.
        this(category, defaultSpeed, defaultRange * 0.125F, defaultRange);
    }

    public ConfigValueProjectileSpeedRangeShort(Category category, float defaultSpeed, float defaultRangeShort, float defaultRange) {
        super(category, defaultSpeed, defaultRange);
        this.defaultRangeShort = defaultRangeShort;
        commentRangeShort = "Projectile range without long beam [default: " + defaultRangeShort + ", min: 0, max: 4096]";
    }

    public Property getRangeShortProperty() {
        return config.get(category, "range_short", defaultRangeShort, commentRangeShort, 0, 4096);
    }

    @Override
    public void loadConfig() {
        super.loadConfig();
        // Reads the speed property again as a double to match the parent's division; for example,
        // short range 8 at speed 2 gives 4 before MathHelper.
        double speedD = getSpeedProperty().getDouble();
        lifetimeShort = MathHelper.func_76143_f(getRangeShortProperty().getDouble() / speedD);
    }

    @Override
    public void saveConfig() {
        super.saveConfig();
        getRangeShortProperty().set(speed * lifetimeShort);
    }

    @Override
    public void loadNBT(NBTTagCompound tag) {
        super.loadNBT(tag);
        // The NBT key here is lifetimeShort, unlike the snake_case keys used for the config
        // entries.
        lifetimeShort = tag.func_74762_e("lifetimeShort");
    }

    @Override
    public void saveNBT(NBTTagCompound tag) {
        super.saveNBT(tag);
        tag.func_74768_a("lifetimeShort", lifetimeShort);
    }
}
