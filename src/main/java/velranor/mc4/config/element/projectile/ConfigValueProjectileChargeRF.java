/*
 * Holds the energy given at minimum and at full charge, plus a per-meter rate. It uses the same
 * layout as the charge damage setting: the config file keeps minimum and maximum, while the fields
 * and the NBT tag keep the minimum and the difference. The two amounts are ints and so use the int
 * overload of the config getter. The per-meter rate is a double throughout.
 */
package velranor.mc4.config.element.projectile;

import velranor.api.config.Category;
import velranor.api.config.ConfigValue;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.config.Property;

public class ConfigValueProjectileChargeRF extends ConfigValue
{
    public final int defaultMinRF, defaultMaxRF;
    public final double defaultRFPerMeter;
    /**
     * deltaRF is the maximum minus the minimum, so 100 and 500 give 400, and saveConfig writes 100
     * + 400 back as the maximum.
     */
    public int minRF, deltaRF;
    public double rfPerMeter;
    public final String commentMinRF, commentMaxRF, commentRFPerMeter;

    public ConfigValueProjectileChargeRF(Category category, int defaultMinRF, int defaultMaxRF, double defaultRFPerMeter) 
    {
        super(category);
        this.defaultMinRF = defaultMinRF;
        this.defaultMaxRF = defaultMaxRF;
        this.defaultRFPerMeter = defaultRFPerMeter;
        this.commentMinRF = "RF provided on a minimum charge [default: " + defaultMinRF + ", min: 0, max: " + Integer.MAX_VALUE + "]";
        this.commentMaxRF = "RF provided on a full charge [default: " + defaultMaxRF + ", min: 0, max: " + Integer.MAX_VALUE + "]";
        this.commentRFPerMeter = "maximum RF provided per meter traveled through a block. Not effective if wave beam block penetration is disabled. [default: " + defaultRFPerMeter + ", min: " + Double.MIN_VALUE + ", max: " + Double.MAX_VALUE + "]";
    }

    public Property getMinRFProperty()
    {
        // The upper bound Integer.MAX_VALUE lets the amount take any non-negative int.
        return this.config.get(this.category, "min_rf_provided", this.defaultMinRF, this.commentMinRF, 0, Integer.MAX_VALUE);
    }

    public Property getMaxRFProperty()
    {
        return this.config.get(this.category, "max_rf_provided", this.defaultMaxRF, this.commentMaxRF, 0, Integer.MAX_VALUE);
    }

    public Property getRFPerMeterProperty()
    {
        // The lower bound is the smallest positive float, so zero lies below the range passed
        // here.
        return this.config.get(this.category, "rf_per_meter", this.defaultRFPerMeter, this.commentRFPerMeter, Float.MIN_VALUE, Float.MAX_VALUE);
    }

    @Override
    public void loadConfig()
    {
        this.minRF = this.getMinRFProperty().getInt();
        // minRF is assigned first so the subtraction uses the value just read.
        this.deltaRF = this.getMaxRFProperty().getInt() - this.minRF;
        this.rfPerMeter = this.getRFPerMeterProperty().getDouble();
    }

    @Override
    public void saveConfig()
    {
        this.getMinRFProperty().set(this.minRF);
        this.getMaxRFProperty().set(this.minRF + this.deltaRF);
        this.getRFPerMeterProperty().set(this.rfPerMeter);
    }

    @Override
    public void loadNBT(NBTTagCompound tag) 
    {
        // NBT uses delta_rf_provided for the difference in place of max_rf_provided, while the
        // other two keys match the config keys.
        this.minRF = tag.func_74762_e("min_rf_provided");
        this.deltaRF = tag.func_74762_e("delta_rf_provided");
        this.rfPerMeter = tag.func_74769_h("rf_per_meter");
    }

    @Override
    public void saveNBT(NBTTagCompound tag) 
    {
        tag.func_74768_a("min_rf_provided", this.minRF);
        tag.func_74768_a("delta_rf_provided", this.deltaRF);
        tag.func_74780_a("rf_per_meter", this.rfPerMeter);
    }
}
