/*
 * Integer form of the suit attribute entry, with optional bounds. The short constructor spans the
 * whole int range and leaves the bounds out of the comment, while the long one lists default, min
 * and max. Config values come from the property's int value. NBT reads take any numeric entry
 * under name, so a value stored with another numeric type is still read, while a missing or
 * non-numeric entry yields defaultValue.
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

public class ConfigValueSuitAttributeInteger extends ConfigValueSuitAttribute<Integer> {
    public final int defaultValue;
    public final int min, max;

    public ConfigValueSuitAttributeInteger(Category category, String name, int defaultValue, Supplier<ISuit> suit, INBTAttribute<Integer> attribute, String comment) {
        super(category, name, suit, attribute, comment + " [default: " + defaultValue + "]");
        this.defaultValue = defaultValue;
        // Integer.MIN_VALUE to MAX_VALUE covers every int, so these bounds exclude nothing.
        min = Integer.MIN_VALUE;
        max = Integer.MAX_VALUE;
    }

    public ConfigValueSuitAttributeInteger(Category category, String name, int defaultValue, int min, int max, Supplier<ISuit> suit, INBTAttribute<Integer> attribute, String comment) {
        super(category, name, suit, attribute, comment + " [default: " + defaultValue + ", min: " + min + ", max: " + max + "]");
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public Property getProperty() {
        return config.get(category, name, defaultValue, comment, min, max);
    }

    @Override
    public Integer getConfig() {
        return getProperty().getInt();
    }

    @Override
    public void setConfig(Integer val) {
        getProperty().set(val);
    }

    @Override
    public Integer getNBT(NBTTagCompound tag) {
        NBTBase val = tag.func_74781_a(name);
        // This uses the same fallback as the float and boolean forms: defaultValue when the key is
        // absent or holds a non-numeric tag such as a string or compound.
        return val != null && val instanceof NBTPrimitive ? ((NBTPrimitive) val).func_150287_d() : defaultValue;
    }

    @Override
    public void setNBT(NBTTagCompound tag, Integer val) {
        tag.func_74768_a(name, val);
    }
}
