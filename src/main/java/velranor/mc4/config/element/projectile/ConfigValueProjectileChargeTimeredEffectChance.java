/*
 * Describes a random effect whose chance and duration both scale with charge amount. Six config
 * entries, named from a caller-given prefix, give the chance and the shortest and longest duration
 * at minimum and at maximum charge. loadConfig reduces them to a base and differences, and
 * saveConfig rebuilds the six. test rolls whether the effect happens and getDuration picks how
 * many ticks it lasts; both interpolate by amount, which gives the minimum-charge values at 0 and
 * the maximum-charge values at 1.
 */
package velranor.mc4.config.element.projectile;

import velranor.api.config.Category;
import velranor.api.config.ConfigValue;

import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.common.config.Property;

public class ConfigValueProjectileChargeTimeredEffectChance extends ConfigValue
{
    public final float defaultChanceMin, defaultChanceMax;
    public final int defaultMinTicksMin, defaultMinTicksMax, defaultMaxTicksMin, defaultMaxTicksMax;
    /**
     * chanceDelta is the chance at maximum charge minus the chance at minimum charge, so 0.2 and
     * 0.6 give 0.4.
     */
    public float chanceMin, chanceDelta;
    /**
     * minTicksMin is the shortest duration at minimum charge and minTicksDelta is how much that
     * shortest grows by full charge. deltaTicksMin is the spread between shortest and longest at
     * minimum charge, and deltaTicksDelta is how much that spread grows by full charge.
     */
    public int minTicksMin, minTicksDelta, deltaTicksMin, deltaTicksDelta;
    /**
     * Keys are built once from the prefix, so two instances in one category need different
     * prefixes or they read and write the same entries. The four delta keys are used only for NBT.
     */
    public final String configChanceMin, configChanceMax, configMinTicksMin, configMinTicksMax, configMaxTicksMin, configMaxTicksMax, configChanceDelta, configMinTicksDelta, configDeltaTicksMin, configDeltaTicksDelta;
    public final String commentChanceMin, commentChanceMax, commentMinTicksMin, commentMinTicksMax, commentMaxTicksMin, commentMaxTicksMax;

    /**
     * Parameters are grouped by charge level: chance, shortest and longest at minimum, then the
     * same three at maximum. onSuccess is pasted into each comment after "Chance to" or "number of
     * ticks to".
     */
    public ConfigValueProjectileChargeTimeredEffectChance(Category category, float defaultChanceMin, int defaultMinTicksMin, int defaultMaxTicksMin,
    		float defaultChanceMax, int defaultMinTicksMax, int defaultMaxTicksMax, String onSuccess, String configPrefix) 
    {
        super(category);
        this.defaultChanceMin = defaultChanceMin;
        this.defaultChanceMax = defaultChanceMax;
        this.defaultMinTicksMin = defaultMinTicksMin;
        this.defaultMinTicksMax = defaultMinTicksMax;
        this.defaultMaxTicksMin = defaultMaxTicksMin;
        this.defaultMaxTicksMax = defaultMaxTicksMax;
        this.configChanceMin = configPrefix + "_chance_min";
        this.configChanceMax = configPrefix + "_chance_max";
        this.configMinTicksMin = configPrefix + "_min_ticks_min";
        this.configMinTicksMax = configPrefix + "_min_ticks_max";
        this.configMaxTicksMin = configPrefix + "_max_ticks_min";
        this.configMaxTicksMax = configPrefix + "_max_ticks_max";
        this.configChanceDelta = configPrefix + "_chance_delta";
        this.configMinTicksDelta = configPrefix + "_min_ticks_delta";
        this.configDeltaTicksMin = configPrefix + "_delta_ticks_min";
        this.configDeltaTicksDelta = configPrefix + "_delta_ticks_delta";
        this.commentChanceMin = "Chance to " + onSuccess + " at minimum charge [default: " + defaultChanceMin + ", min: 0, max: 1]";
        this.commentChanceMax = "Chance to " + onSuccess + " at maximum charge [default: " + defaultChanceMax + ", min: 0, max: 1]";
        this.commentMinTicksMin = "Minimum number of ticks to " + onSuccess + " at minimum charge [default: " + defaultMinTicksMin + ", min: 1, max: 1000]";
        this.commentMinTicksMax = "Minimum number of ticks to " + onSuccess + " at maximum charge [default: " + defaultMinTicksMax + ", min: 1, max: 1000]";
        this.commentMaxTicksMin = "Maximum number of ticks to " + onSuccess + " at minimum charge [default: " + defaultMaxTicksMin + ", min: 1, max: 1000]";
        this.commentMaxTicksMax = "Maximum number of ticks to " + onSuccess + " at maximum charge [default: " + defaultMaxTicksMax + ", min: 1, max: 1000]";
    }

    public Property getChanceMinProperty()
    {
        return this.config.get(this.category, this.configChanceMin, this.defaultChanceMin, this.commentChanceMin, 0, 1);
    }

    public Property getChanceMaxProperty()
    {
        return this.config.get(this.category, this.configChanceMax, this.defaultChanceMax, this.commentChanceMax, 0, 1);
    }

    public Property getMinTicksMinProperty()
    {
        return this.config.get(this.category, this.configMinTicksMin, this.defaultMinTicksMin, this.commentMinTicksMin, 1, 1000);
    }

    public Property getMinTicksMaxProperty()
    {
        return this.config.get(this.category, this.configMinTicksMax, this.defaultMinTicksMax, this.commentMinTicksMax, 1, 1000);
    }

    public Property getMaxTicksMinProperty()
    {
        return this.config.get(this.category, this.configMaxTicksMin, this.defaultMaxTicksMin, this.commentMaxTicksMin, 1, 1000);
    }

    public Property getMaxTicksMaxProperty()
    {
        return this.config.get(this.category, this.configMaxTicksMax, this.defaultMaxTicksMax, this.commentMaxTicksMax, 1, 1000);
    }

    @Override
    public void loadConfig()
    {
        this.chanceMin = (float) this.getChanceMinProperty().getDouble();
        this.chanceDelta = (float) this.getChanceMaxProperty().getDouble() - this.chanceMin;
        this.minTicksMin = this.getMinTicksMinProperty().getInt();
        // Order matters: minTicksMin, deltaTicksMin and minTicksDelta must all be set before the
        // last line, which subtracts them from the longest duration at maximum charge.
        this.deltaTicksMin = this.getMaxTicksMinProperty().getInt() - this.minTicksMin;
        this.minTicksDelta = this.getMinTicksMaxProperty().getInt() - this.minTicksMin;
        // Example: shortest 20 and longest 60 at minimum charge, shortest 40 and longest 100 at
        // maximum charge. That gives minTicksMin 20, deltaTicksMin 40, minTicksDelta 20 and
        // deltaTicksDelta = 100 - (20 + 40 + 20) = 20, so the spread grows from 40 to 60.
        this.deltaTicksDelta = this.getMaxTicksMaxProperty().getInt() - (this.minTicksMin + this.deltaTicksMin + this.minTicksDelta);
    }

    @Override
    public void saveConfig()
    {
        this.getChanceMinProperty().set(this.chanceMin);
        this.getChanceMaxProperty().set(this.chanceMin + this.chanceDelta);
        this.getMinTicksMinProperty().set(this.minTicksMin);
        this.getMinTicksMaxProperty().set(this.minTicksMin + this.minTicksDelta);
        this.getMaxTicksMinProperty().set(this.minTicksMin + this.deltaTicksMin);
        // Sums all four parts, the inverse of the last step of loadConfig; with the example
        // values, 20 + 20 + 40 + 20 writes 100 back.
        this.getMaxTicksMaxProperty().set(this.minTicksMin + this.minTicksDelta + this.deltaTicksMin + this.deltaTicksDelta);
    }

    @Override
    public void loadNBT(NBTTagCompound tag) 
    {
        // The tag already holds the reduced form, so it is read back without the subtractions
        // loadConfig performs.
        this.chanceMin = tag.func_74760_g(this.configChanceMin);
        this.chanceDelta = tag.func_74760_g(this.configChanceDelta);
        this.minTicksMin = tag.func_74762_e(this.configMinTicksMin);
        this.minTicksDelta = tag.func_74762_e(this.configMinTicksDelta);
        this.deltaTicksMin = tag.func_74762_e(this.configDeltaTicksMin);
        this.deltaTicksDelta = tag.func_74762_e(this.configDeltaTicksDelta);
    }

    @Override
    public void saveNBT(NBTTagCompound tag) 
    {
        tag.func_74776_a(this.configChanceMin, this.chanceMin);
        tag.func_74776_a(this.configChanceDelta, this.chanceDelta);
        tag.func_74768_a(this.configMinTicksMin, this.minTicksMin);
        tag.func_74768_a(this.configMinTicksDelta, this.minTicksDelta);
        tag.func_74768_a(this.configDeltaTicksMin, this.deltaTicksMin);
        tag.func_74768_a(this.configDeltaTicksDelta, this.deltaTicksDelta);
    }
    
    /**
     * Passes with probability chanceMin + chanceDelta * amount, because nextDouble is uniform in
     * [0, 1): at amount 0.5 with 0.2 and 0.4 that is 0.4. A sum of 0 or less never passes, and a
     * sum of 1 or more always passes.
     */
    public boolean test(Random rand, float amount)
    {
        return rand.nextDouble() < this.chanceMin + this.chanceDelta * amount;
    }
    
    /**
     * amount is not clamped here, so values outside 0 to 1 extrapolate past the configured ends.
     */
    public int getDuration(Random rand, float amount)
    {
        // Base plus floored growth, plus a uniform value from 0 to the spread inclusive, hence the
        // + 1. Example with the values above at amount 0.5: 20 + 10 + nextInt(40 + 10 + 1), so 30
        // to 80 ticks. If the longest is set below the shortest the spread is treated as zero
        // and the shortest duration is used.
        return this.minTicksMin + MathHelper.func_76141_d(this.minTicksDelta * amount) + rand.nextInt(Math.max(0, this.deltaTicksMin + MathHelper.func_76141_d(this.deltaTicksDelta * amount)) + 1);
    }
}
