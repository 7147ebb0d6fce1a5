/*
 * Boolean form of the suit attribute entry, which reads and writes a true/false value in the
 * config file under name and in an NBT tag under the same key. The default is appended to the
 * comment passed up. It is also the value used when a tag lacks a usable entry.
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

public class ConfigValueSuitAttributeBoolean extends ConfigValueSuitAttribute<Boolean> {
    public final boolean defaultValue;

    public ConfigValueSuitAttributeBoolean(Category category, String name, boolean defaultValue, Supplier<ISuit> suit, INBTAttribute<Boolean> attribute, String comment) {
        super(category, name, suit, attribute, comment + " [default: " + defaultValue + "]");
        this.defaultValue = defaultValue;
    }

    public Property getProperty() {
        return config.get(category, name, defaultValue, comment);
    }

    @Override
    public Boolean getConfig() {
        return getProperty().getBoolean();
    }

    @Override
    public void setConfig(Boolean val) {
        getProperty().set(val);
    }

    @Override
    public Boolean getNBT(NBTTagCompound tag) {
        NBTBase val = tag.func_74781_a(name);
        // Any numeric NBT entry counts, not only a boolean one. A value above zero gives true,
        // zero or below gives false, and a missing or non-numeric entry gives defaultValue.
        return val != null && val instanceof NBTPrimitive ? ((NBTPrimitive) val).func_150286_g() > 0 : defaultValue;
    }

    @Override
    public void setNBT(NBTTagCompound tag, Boolean val) {
        tag.func_74757_a(name, val);
    }
}
