/*
 * Describes a random timed effect on a projectile: a chance that it happens, and a duration drawn
 * between a minimum and a maximum number of ticks. Every config and NBT key name is built from
 * configPrefix, so instances given different prefixes can share one category. The config file
 * stores min and max ticks, but the fields and the NBT tag hold min and a delta, so loadConfig
 * converts max to delta and saveConfig rebuilds max as min plus delta. Callers roll test first
 * and, on success, call getDuration for how long the effect lasts.
 */
package velranor.mc4.config.element.projectile;

import velranor.api.config.Category;
import velranor.api.config.ConfigValue;

import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.config.Property;

public class ConfigValueProjectileTimeredEffectChance extends ConfigValue {
    public final float defaultChance;
    public final int defaultMinTicks, defaultMaxTicks;
    public float chance;
    public int minTicks;
    /**
     * The most ticks added on top of minTicks, so the longest duration is minTicks + deltaTicks.
     */
    public int deltaTicks;
    public final String configChance, configMinTicks, configMaxTicks, configDeltaTicks;
    public final String commentChance, commentMinTicks, commentMaxTicks;

    public ConfigValueProjectileTimeredEffectChance(final Category category, final float defaultChance, final int defaultMinTicks, final int defaultMaxTicks, final String onSuccess, final String configPrefix) {
        super(category);
        this.defaultChance = defaultChance;
        this.defaultMinTicks = defaultMinTicks;
        this.defaultMaxTicks = defaultMaxTicks;
        configChance = configPrefix + "_chance";
        configMinTicks = configPrefix + "_min_ticks";
        configMaxTicks = configPrefix + "_max_ticks";
        // This key is used only for NBT, because the config file has no delta entry.
        configDeltaTicks = configPrefix + "_delta_ticks";
        // onSuccess is spliced in after "to" in all three comments, so it should read as a verb
        // phrase.
        commentChance = "Chance to " + onSuccess + " [default: " + defaultChance + ", min: 0, max: 1]";
        commentMinTicks = "Minimum number of ticks to " + onSuccess + " [default: " + defaultMinTicks + ", min: 1, max: 1000]";
        commentMaxTicks = "Maximum number of ticks to " + onSuccess + " [default: " + defaultMaxTicks + ", min: 1, max: 1000]";
    }

    public Property getChanceProperty() {
        return config.get(category, configChance, defaultChance, commentChance, 0, 1);
    }

    public Property getMinTicksProperty() {
        return config.get(category, configMinTicks, defaultMinTicks, commentMinTicks, 1, 1000);
    }

    public Property getMaxTicksProperty() {
        return config.get(category, configMaxTicks, defaultMaxTicks, commentMaxTicks, 1, 1000);
    }

    @Override
    public void loadConfig() {
        chance = (float) getChanceProperty().getDouble();
        minTicks = getMinTicksProperty().getInt();
        // If max is less than min, delta is held at 0, so the duration is always min.
        // Example: min 20 and max 60 give delta 40.
        deltaTicks = Math.max(0, getMaxTicksProperty().getInt() - minTicks);
    }

    @Override
    public void saveConfig() {
        getChanceProperty().set(chance);
        getMinTicksProperty().set(minTicks);
        // Max is rebuilt from min and delta, so min 20 and delta 40 write 60. A max below min,
        // held at delta 0 on load, is saved as min.
        getMaxTicksProperty().set(minTicks + deltaTicks);
    }

    @Override
    public void loadNBT(NBTTagCompound tag) {
        chance = tag.func_74760_g(configChance);
        minTicks = tag.func_74762_e(configMinTicks);
        deltaTicks = tag.func_74762_e(configDeltaTicks);
    }

    @Override
    public void saveNBT(NBTTagCompound tag) {
        tag.func_74776_a(configChance, chance);
        tag.func_74768_a(configMinTicks, minTicks);
        tag.func_74768_a(configDeltaTicks, deltaTicks);
    }

    public boolean test(Random rand) {
        // nextDouble returns a value in [0, 1), so chance 0 never succeeds and chance 1 always
        // does; chance 0.25 succeeds about one call in four.
        return rand.nextDouble() < chance;
    }

    public int getDuration(Random rand) {
        // The bound of nextInt is exclusive, so the +1 makes the maximum reachable. Min 20 and
        // delta 40 give a uniform value from 20 to 60 inclusive, and delta 0 always returns min.
        return minTicks + rand.nextInt(deltaTicks + 1);
    }
}
