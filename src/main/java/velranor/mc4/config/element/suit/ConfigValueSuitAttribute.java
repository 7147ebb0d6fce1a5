/*
 * Links one named config entry to one attribute on a suit, so the value can move between the Forge
 * config file, an NBT tag and the suit itself. Each load reads the value through a subclass's
 * getter and sets it on the suit. Each save reads the suit's attribute and hands it to the
 * subclass's setter. The suit is fetched from the supplier on every call, not at construction.
 */
package velranor.mc4.config.element.suit;

import velranor.api.config.Category;
import velranor.api.config.ConfigValueBase;
import velranor.mc4.api.attributes.INBTAttribute;
import velranor.mc4.api.suits.ISuit;

import java.util.function.Supplier;

import net.minecraft.nbt.NBTTagCompound;

public abstract class ConfigValueSuitAttribute<T> extends ConfigValueBase {
    /**
     * Kept as a supplier so the suit object can be looked up later than this entry is built.
     */
    public final Supplier<ISuit> suit;
    public final INBTAttribute<T> attribute;

    public ConfigValueSuitAttribute(Category category, String name, Supplier<ISuit> suit, INBTAttribute<T> attribute, String comment) {
        super(category, name, comment);
        this.suit = suit;
        this.attribute = attribute;
    }

    public abstract T getConfig();

    public abstract void setConfig(T val);

    public abstract T getNBT(NBTTagCompound tag);

    public abstract void setNBT(NBTTagCompound tag, T val);

    @Override
    public void loadConfig() {
        suit.get().setAttribute(attribute, getConfig());
    }

    @Override
    public void saveConfig() {
        setConfig(suit.get().getAttribute(attribute));
    }

    @Override
    public void loadNBT(NBTTagCompound tag) {
        suit.get().setAttribute(attribute, getNBT(tag));
    }

    @Override
    public void saveNBT(NBTTagCompound tag) {
        setNBT(tag, suit.get().getAttribute(attribute));
    }
}
