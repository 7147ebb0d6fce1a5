/*
 * Defines shared damage source constants and factory methods that build a fresh damage source for
 * each hit caused by an entity, projectile or bomb. Each source carries a name, and most carry
 * damage attributes added through setAttributeChain. Every MetroidDamageSource constant includes
 * ATMOSPHERIC alongside its own attributes.
 */
package velranor.mc4.util.damage;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.damage.MetroidDamageSource;
import velranor.mc4.api.damage.MetroidDamageSourceIndirect;
import velranor.mc4.api.damage.MetroidEntityDamageSource;
import velranor.mc4.api.entity.projectile.EntityMetroidProjectile;
import velranor.mc4.entity.projectile.bomb.EntityPowerBomb;
import velranor.mc4.entity.projectile.bomb.EntityTheronianBomb;
import velranor.mc4.entity.projectile.dark.EntityDarkBurst;
import velranor.mc4.entity.projectile.light.EntitySunBurst;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;

public class MC4DamageSources {
    /**
     * Each constant is a single shared instance, so every caller that uses it gets the same
     * object; the cast keeps the field typed as MetroidDamageSource after the func_ calls.
     */
    public static final MetroidDamageSource PHAZON = (MetroidDamageSource) new MetroidDamageSource("mc4.phazon")
    		.setAttributeChain(DamageAttributes.PHAZON, true)
    		.setAttributeChain(DamageAttributes.ATMOSPHERIC, true)
    		.func_76348_h()
    		.func_151518_m();
    /**
     * Shares the mc4.phazon name with PHAZON and differs from it only by also carrying the
     * RED_PHAZON attribute.
     */
    public static final MetroidDamageSource RED_PHAZON = (MetroidDamageSource) new MetroidDamageSource("mc4.phazon")
    		.setAttributeChain(DamageAttributes.PHAZON, true)
    		.setAttributeChain(DamageAttributes.RED_PHAZON, true)
    		.setAttributeChain(DamageAttributes.ATMOSPHERIC, true)
    		.func_76348_h()
    		.func_151518_m();
    public static final MetroidDamageSource ACID = new MetroidDamageSource("mc4.acid")
    		.setAttributeChain(DamageAttributes.ACID, true)
    		.setAttributeChain(DamageAttributes.ATMOSPHERIC, true);
    /**
     * Shares the mc4.acid name with ACID but carries only ATMOSPHERIC, without the ACID attribute.
     */
    public static final MetroidDamageSource BETA_ACID = new MetroidDamageSource("mc4.acid")
    		.setAttributeChain(DamageAttributes.ATMOSPHERIC, true);
    /**
     * Only HEAT adds func_76361_j to the func_76348_h and func_151518_m calls.
     */
    public static final MetroidDamageSource HEAT = (MetroidDamageSource) new MetroidDamageSource("mc4.heat")
    		.setAttributeChain(DamageAttributes.HEAT, true)
    		.setAttributeChain(DamageAttributes.ATMOSPHERIC, true)
    		.func_76361_j()
    		.func_76348_h()
    		.func_151518_m();
    public static final MetroidDamageSource COLD = (MetroidDamageSource) new MetroidDamageSource("mc4.cold")
    		.setAttributeChain(DamageAttributes.ICE, true)
    		.setAttributeChain(DamageAttributes.ATMOSPHERIC, true)
    		.func_76348_h()
    		.func_151518_m();
    public static final MetroidDamageSource DARK = (MetroidDamageSource) new MetroidDamageSource("mc4.dark")
    		.setAttributeChain(DamageAttributes.DARK, true)
    		.setAttributeChain(DamageAttributes.ATMOSPHERIC, true)
    		.func_76348_h()
    		.func_151518_m();
    public static final MetroidDamageSource LIGHT = (MetroidDamageSource) new MetroidDamageSource("mc4.light")
    		.setAttributeChain(DamageAttributes.LIGHT, true)
    		.setAttributeChain(DamageAttributes.ATMOSPHERIC, true)
    		.func_76348_h()
    		.func_151518_m();
    /**
     * Carries the same attributes and calls as DARK; only the name, mc4.darkwater, tells the two
     * apart.
     */
    public static final MetroidDamageSource DARK_WATER = (MetroidDamageSource) new MetroidDamageSource("mc4.darkwater")
    		.setAttributeChain(DamageAttributes.DARK, true)
    		.setAttributeChain(DamageAttributes.ATMOSPHERIC, true)
    		.func_76348_h()
    		.func_151518_m();
    /**
     * A plain DamageSource with no attribute chain, unlike the MetroidDamageSource constants.
     */
    public static final DamageSource PHAZON_OVERLOAD = new DamageSource("mc4.overload").func_151518_m().func_76348_h();

    /**
     * Each factory call builds a new source bound to the given entity, so no source object is
     * shared between hits.
     */
    public static MetroidEntityDamageSource causeScrewDamage(Entity entity)
    {
    	return new MetroidEntityDamageSource("mc4.screwattack", entity).setAttributeChain(DamageAttributes.SCREW_ATTACK, true);
    }

    public static MetroidEntityDamageSource causeBoosterDamage(Entity entity)
    {
    	return new MetroidEntityDamageSource("mc4.speedbooster", entity).setAttributeChain(DamageAttributes.SPEED_BOOSTER, true);
    }

    /**
     * Returns a plain EntityDamageSource with no attributes.
     */
    public static EntityDamageSource causeMetroidDamage(Entity entity)
    {
        return new EntityDamageSource("mc4.metroid", entity);
    }

    /**
     * Beam, dark burst and sun burst sources take their damage type from the projectile instance,
     * while both bomb sources use the fixed EntityPowerBomb.DAMAGE_TYPE.
     */
    public static MetroidDamageSourceIndirect causeBeamDamage(EntityMetroidProjectile proj)
    {
        return new MetroidDamageSourceIndirect("mc4.beam", proj, proj.getThrower(), proj.damageType());
    }

    public static MetroidDamageSourceIndirect causeDarkBurstDamage(EntityDarkBurst proj)
    {
        return new MetroidDamageSourceIndirect("mc4.darkburst", proj, proj.getThrower(), proj.damageType());
    }

    public static MetroidDamageSourceIndirect causeSunBurstDamage(EntitySunBurst entitySunBurst)
    {
        return new MetroidDamageSourceIndirect("mc4.sunburst", entitySunBurst, entitySunBurst.getThrower(), entitySunBurst.damageType());
    }

    public static MetroidDamageSourceIndirect causePowerbombDamage(EntityPowerBomb bomb)
    {
        return new MetroidDamageSourceIndirect("mc4.powerbomb", bomb, bomb.getThrower(), EntityPowerBomb.DAMAGE_TYPE);
    }

    /**
     * Uses the same EntityPowerBomb.DAMAGE_TYPE as causePowerbombDamage and differs from it only
     * in the name and the bomb class.
     */
    public static MetroidDamageSourceIndirect causeTheronianBombDamage(EntityTheronianBomb bomb)
    {
        return new MetroidDamageSourceIndirect("mc4.theronianbomb", bomb, bomb.getThrower(), EntityPowerBomb.DAMAGE_TYPE);
    }
}
