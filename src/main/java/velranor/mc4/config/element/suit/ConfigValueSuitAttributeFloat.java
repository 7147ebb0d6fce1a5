/*
 * Float form of the suit attribute entry, with optional bounds. The short constructor sets the
 * bounds to negative and positive infinity and leaves them out of the comment, while the long one
 * adds default, min and max to it. The config value is read as a double and narrowed to float. NBT
 * reads accept any numeric entry under name and fall back to defaultValue when it is absent or not
 * numeric.
 */
package velranor.mc4.config.element.suit;

import velranor.api.config.Category;
import velranor.mc4.api.attributes.INBTAttribute;
import velranor.mc4.api.suits.ISuit;

import java.util.function.Supplier;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTPrimitive;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.config.Property;

public class ConfigValueSuitAttributeFloat extends ConfigValueSuitAttribute<Float> {
    public final float defaultValue;
    public final float min, max;

    public ConfigValueSuitAttributeFloat(Category category, String name, float defaultValue, Supplier<ISuit> suit, INBTAttribute<Float> attribute, String comment) {
        super(category, name, suit, attribute, comment + " [default: " + defaultValue + "]");
        this.defaultValue = defaultValue;
        // The infinite bounds still go to the property lookup in getProperty, so every finite
        // value lies within them.
        min = Float.NEGATIVE_INFINITY;
        max = Float.POSITIVE_INFINITY;
    }

    public ConfigValueSuitAttributeFloat(Category category, String name, float defaultValue, float min, float max, Supplier<ISuit> suit, INBTAttribute<Float> attribute, String comment) {
        super(category, name, suit, attribute, comment + " [default: " + defaultValue + ", min: " + min + ", max: " + max + "]");
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public Property getProperty() {
        return config.get(category, name, defaultValue, comment, min, max);
    }

    @Override
    public Float getConfig() {
        // Narrowing drops digits beyond float precision, so 0.1 reads back as the nearest float.
        return (float) getProperty().getDouble();
    }

    @Override
    public void setConfig(Float val) {
        getProperty().set(val);
    }

    @Override
    public Float getNBT(NBTTagCompound tag) {
        NBTBase val = tag.func_74781_a(name);
        // An int or other numeric tag under name is read through the NBTPrimitive accessor rather
        // than rejected.
        return val != null && val instanceof NBTPrimitive ? ((NBTPrimitive) val).func_150288_h() : defaultValue;
    }

    @Override
    public void setNBT(NBTTagCompound tag, Float val) {
        tag.func_74776_a(name, val);
    }
}
