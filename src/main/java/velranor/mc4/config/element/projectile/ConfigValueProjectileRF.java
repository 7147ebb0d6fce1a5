/*
 * Holds two energy settings for a projectile, an amount and a per-meter cap, and moves them
 * between the Forge config file and an NBT tag. loadConfig and saveConfig go through the two
 * property getters, which look up each entry under category with its default, comment and bounds.
 * loadNBT and saveNBT copy the same two fields to and from a tag under the same key names as the
 * config file. The public rf and rfPerMeter fields stay at zero until a load method runs.
 */
package velranor.mc4.config.element.projectile;

import velranor.api.config.Category;
import velranor.api.config.ConfigValue;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.config.Property;

public class ConfigValueProjectileRF extends ConfigValue {
    public final int defaultRF;
    public final double defaultRFPerMeter;
    public int rf;
    public double rfPerMeter;
    public final String commentRF, commentRFPerMeter;

    public ConfigValueProjectileRF(final Category category, final int defaultRF, final double defaultRFPerMeter) {
        super(category);
        this.defaultRF = defaultRF;
        this.defaultRFPerMeter = defaultRFPerMeter;
        // The comment texts are built once here, with the default folded in, and are reused by
        // every property lookup.
        commentRF = "RF provided [default: " + defaultRF + ", min: 0, max: " + Integer.MAX_VALUE + "]";
        // The lower bound is Double.MIN_VALUE, the smallest positive double, so zero lies outside
        // the stated range.
        commentRFPerMeter = "maximum RF provided per meter traveled through a block. Not effective if wave beam block penetration is disabled. [default: " + defaultRFPerMeter + ", min: " + Double.MIN_VALUE + ", max: " + Double.MAX_VALUE + "]";
    }

    public Property getRFProperty() {
        return config.get(category, "rf_provided", defaultRF, commentRF, 0, Integer.MAX_VALUE);
    }

    public Property getRFPerMeterProperty() {
        return config.get(category, "rf_per_meter", defaultRFPerMeter, commentRFPerMeter, Double.MIN_VALUE, Double.MAX_VALUE);
    }

    @Override
    public void loadConfig() {
        rf = getRFProperty().getInt();
        rfPerMeter = getRFPerMeterProperty().getDouble();
    }

    @Override
    public void saveConfig() {
        getRFProperty().set(rf);
        getRFPerMeterProperty().set(rfPerMeter);
    }

    @Override
    public void loadNBT(NBTTagCompound tag) {
        rf = tag.func_74762_e("rf_provided");
        rfPerMeter = tag.func_74769_h("rf_per_meter");
    }

    @Override
    public void saveNBT(NBTTagCompound tag) {
        tag.func_74768_a("rf_provided", rf);
        tag.func_74780_a("rf_per_meter", rfPerMeter);
    }
}
