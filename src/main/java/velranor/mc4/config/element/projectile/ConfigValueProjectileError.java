/*
 * Holds three random-deviation angles for a projectile, which the comment strings describe as
 * scatter on firing, scatter on firing with a lock-on, and a per-tick drift. The config file holds
 * degrees, while the fields and the NBT tag hold radians, so only loadConfig and saveConfig
 * convert. The NBT keys end in "error" and the config keys end in "scatter_angle", so the two
 * stores never share names.
 */
package velranor.mc4.config.element.projectile;

import velranor.api.config.Category;
import velranor.api.config.ConfigValue;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.config.Property;

public class ConfigValueProjectileError extends ConfigValue
{
    /**
     * Defaults are in degrees, the unit of the config file, even though the live fields are
     * radians.
     */
    public final float defaultInitialErrorAngle, defaultLockedInitialErrorAngle, defaultContinuousErrorAngle;
    /**
     * Radians after loadConfig, so a configured 5 degrees becomes about 0.0873.
     */
    public float initialError, lockedInitialError, continuousError;
    public final String commentInitialErrorAngle, commentLockedInitialErrorAngle, commentContinuousErrorAngle;

    public ConfigValueProjectileError(Category category, float defaultInitialErrorAngle, float defaultLockedInitialErrorAngle, float defaultContinuousErrorAngle) {
        super(category);
        this.defaultInitialErrorAngle = defaultInitialErrorAngle;
        this.defaultLockedInitialErrorAngle = defaultLockedInitialErrorAngle;
        this.defaultContinuousErrorAngle = defaultContinuousErrorAngle;
        this.commentInitialErrorAngle = "maximum angle at which a projectile may be randomly offset from the firing direction, in degrees [default: " + defaultInitialErrorAngle + ", min: 0, max: 89]";
        this.commentLockedInitialErrorAngle = "maximum angle at which a projectile may be randomly offset from the firing direction when fired with a lock-on, in degrees [default: " + defaultLockedInitialErrorAngle + ", min: 0, max: 89]";
        this.commentContinuousErrorAngle = "maximum angle at which a projectile may randomly veer from it's previous heading each tick, in degrees [default: " + defaultContinuousErrorAngle + ", min: 0, max: 89]";
    }

    public Property getInitialErrorAngleProperty()
    {
        // The upper bound of 89 keeps each angle below a right angle.
        return this.config.get(this.category, "initial_scatter_angle", this.defaultInitialErrorAngle, this.commentInitialErrorAngle, 0, 89);
    }

    public Property getLockedInitialErrorAngleProperty()
    {
        return this.config.get(this.category, "locked_initial_scatter_angle", this.defaultLockedInitialErrorAngle, this.commentLockedInitialErrorAngle, 0, 89);
    }

    public Property getContinuousErrorAngleProperty()
    {
        return this.config.get(this.category, "continuous_scatter_angle", this.defaultContinuousErrorAngle, this.commentContinuousErrorAngle, 0, 89);
    }

    // config stores degrees, the fields hold radians
    @Override
    public void loadConfig()
    {
        this.initialError = (float) this.getInitialErrorAngleProperty().getDouble() * 0.017453292F;
        this.lockedInitialError = (float) this.getLockedInitialErrorAngleProperty().getDouble() * 0.017453292F;
        this.continuousError = (float) this.getContinuousErrorAngleProperty().getDouble() * 0.017453292F;
    }

    @Override
    public void saveConfig()
    {
        // Multiplies by 180/pi in double precision, the inverse of the load factor, so 0.0873
        // radians writes about 5 degrees back.
        this.getInitialErrorAngleProperty().set(this.initialError * (180D / Math.PI));
        this.getLockedInitialErrorAngleProperty().set(this.lockedInitialError * (180D / Math.PI));
        this.getContinuousErrorAngleProperty().set(this.continuousError * (180D / Math.PI));
    }

    @Override
    public void loadNBT(NBTTagCompound tag) 
    {
        // No conversion is done here, because the tag already carries radians written by saveNBT.
        this.initialError = tag.func_74760_g("initial_error");
        this.lockedInitialError = tag.func_74760_g("locked_initial_error");
        this.continuousError = tag.func_74760_g("continuous_error");
    }

    @Override
    public void saveNBT(NBTTagCompound tag) 
    {
        tag.func_74776_a("initial_error", this.initialError);
        tag.func_74776_a("locked_initial_error", this.lockedInitialError);
        tag.func_74776_a("continuous_error", this.continuousError);
    }
}
