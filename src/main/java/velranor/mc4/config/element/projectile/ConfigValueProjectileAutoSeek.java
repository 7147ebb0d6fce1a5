/*
 * Holds three homing settings for a projectile, described by their comment strings as a target
 * search range, a widest target angle and a largest turn per tick. Each getter fetches one entry
 * from the category with its bounds. loadConfig and saveConfig copy the entries through the public
 * fields, and the NBT methods store the same fields under keys equal to the config keys. The
 * angles stay in degrees throughout, because nothing here converts them.
 */
package velranor.mc4.config.element.projectile;

import velranor.api.config.Category;
import velranor.api.config.ConfigValue;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.config.Property;

public class ConfigValueProjectileAutoSeek extends ConfigValue
{
    public final float defaultAutoSeekRange, defaultAutoSeekAngle, defaultSeekAngle;
    /**
     * Live values in the same units as the config file; unlike the scatter angles elsewhere, these
     * angles are not turned into radians.
     */
    public float autoSeekRange, autoSeekAngle, seekAngle;
    public final String commentAutoSeekRange, commentAutoSeekAngle, commentDefaultSeekAngle;

    /**
     * The labels are fixed here, and no constructor takes custom comment text.
     */
    public ConfigValueProjectileAutoSeek(Category category, float defaultAutoSeekRange, float defaultAutoSeekAngle, float defaultSeekAngle) 
    {
        super(category);
        this.defaultAutoSeekRange = defaultAutoSeekRange;
        this.defaultAutoSeekAngle = defaultAutoSeekAngle;
        this.defaultSeekAngle = defaultSeekAngle;
        this.commentAutoSeekRange = "Auto-seek target range [default: " + defaultAutoSeekRange + ", min: 0, max: 64]";
        this.commentAutoSeekAngle = "Auto-seek maximum target angle, in degrees [default: " + defaultAutoSeekAngle + ", min: 0, max: 180]";
        // Despite its name, commentDefaultSeekAngle is the comment for the seek_angle entry and is
        // used by getSeekAngleProperty.
        this.commentDefaultSeekAngle = "Maximum seeking turn angle per tick, in degrees [default: " + defaultSeekAngle + ", min: 0, max: 180]";
    }

    public Property getAutoSeekRangeProperty()
    {
        // The range is bounded from 0 to 64, while both angles below are bounded from 0 to 180.
        return this.config.get(this.category, "auto_seek_range", this.defaultAutoSeekRange, this.commentAutoSeekRange, 0, 64);
    }

    public Property getAutoSeekAngleProperty()
    {
        return this.config.get(this.category, "auto_seek_angle", this.defaultAutoSeekAngle, this.commentAutoSeekAngle, 0, 180);
    }

    public Property getSeekAngleProperty()
    {
        return this.config.get(this.category, "seek_angle", this.defaultSeekAngle, this.commentDefaultSeekAngle, 0, 180);
    }

    @Override
    public void loadConfig()
    {
        this.autoSeekRange = (float) this.getAutoSeekRangeProperty().getDouble();
        this.autoSeekAngle = (float) this.getAutoSeekAngleProperty().getDouble();
        this.seekAngle = (float) this.getSeekAngleProperty().getDouble();
    }

    @Override
    public void saveConfig()
    {
        this.getAutoSeekRangeProperty().set(this.autoSeekRange);
        this.getAutoSeekAngleProperty().set(this.autoSeekAngle);
        this.getSeekAngleProperty().set(this.seekAngle);
    }

    @Override
    public void loadNBT(NBTTagCompound tag) 
    {
        // A tag read here must have been written with these three keys; loadConfig and loadNBT
        // fill the same fields, so whichever runs last wins.
        this.autoSeekRange = tag.func_74760_g("auto_seek_range");
        this.autoSeekAngle = tag.func_74760_g("auto_seek_angle");
        this.seekAngle = tag.func_74760_g("seek_angle");
    }

    @Override
    public void saveNBT(NBTTagCompound tag) 
    {
        tag.func_74776_a("auto_seek_range", this.autoSeekRange);
        tag.func_74776_a("auto_seek_angle", this.autoSeekAngle);
        tag.func_74776_a("seek_angle", this.seekAngle);
    }
}
