/*
 * Holds per-entity state for a living entity: an NBT attribute tag with a decoded-value cache and
 * a pending sync delta, frozen and hypermode states with tick timers, and a temperature/alignment
 * pair that drives environmental damage. update runs each tick; server side it fills unset
 * temperature and alignment from biome or world properties, deals heat/cold, light/dark and the
 * strongest recorded fluid damage, counts timers down and records which kinds hit. On both sides
 * it then advances the prioritized variables and clears fluid damage. preUpdate, postUpdate and
 * postSynced drive the remaining variable wrappers.
 */
package velranor.mc4.capabilities;

import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.INBTAttribute;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.capabilities.IMC4EntityProperties;
import velranor.mc4.api.capabilities.IMC4WorldProperties;
import velranor.mc4.api.enums.FrozenType;
import velranor.mc4.api.enums.HypermodeType;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.api.variable.BooleanVariable;
import velranor.mc4.api.variable.EnumVariable;
import velranor.mc4.api.variable.FloatPrioritizedVariable;
import velranor.mc4.api.variable.IntVariable;
import velranor.mc4.util.Utils;
import velranor.mc4.util.damage.MC4DamageSources;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MC4Entity implements IMC4Entity
{
	protected final EntityLivingBase entity;
	
	/**
	 * Collects only the attributes changed since the last resetAttributeSync; setAttribute writes
	 * into it, and getAttributesToSync hands it out only while needsAttributeSync is set.
	 */
	protected NBTTagCompound attributesToSync = new NBTTagCompound();
	protected boolean needsAttributeSync = false;
	protected NBTTagCompound attributes = new NBTTagCompound();
	/**
	 * Decoded values keyed by attribute; cleared whenever the attribute tag is read, replaced or
	 * merged, so cached values never outlive the tag they came from.
	 */
	protected final Map<INBTAttribute<?>, Object> cachedAttributes = new HashMap<>();
	
	protected final EnumVariable<FrozenType> frozenType;
	protected final IntVariable frozenTime;
	protected final EnumVariable<HypermodeType> hypermodeType;
	protected final IntVariable hypermodeTime;
	
	protected BlockPos lastPortalPos = null;
	protected int syncTimer = 19;
	/**
	 * Stays false for the first server tick so a freshly spawned entity takes no environmental
	 * damage; update then sets it.
	 */
	public boolean firstInit = false;
	public final BooleanVariable tookHeatDamage;
	public final BooleanVariable tookColdDamage;
	public final BooleanVariable tookLightDamage;
	public final BooleanVariable tookDarkDamage;
	public final FloatPrioritizedVariable damageTemp;
	public final FloatPrioritizedVariable damageAlignment;
	
	public MC4Entity(EntityLivingBase entity)
	{
		// Takes isClient from the world flag; update uses the same flag to decide whether to run
		// its server-only part.
		this(entity, entity.field_70170_p.field_72995_K);
	}
	
	public MC4Entity(EntityLivingBase entity, boolean isClient)
	{
		this.entity = entity;
		boolean isServer = !isClient;
		this.frozenType = EnumVariable.create(isServer, FrozenType.values(), FrozenType.NONE);
		this.frozenTime = IntVariable.create(isServer, isClient, 0);
		// The limiter maps any new value below 0 to 0, so a negative tag value or an overshooting
		// subtraction leaves the timer at 0.
		this.frozenTime.addLimiter((o, n) -> n < 0 ? 0 : n);
		this.hypermodeType = EnumVariable.create(isServer, HypermodeType.values(), HypermodeType.NONE);
		this.hypermodeTime = IntVariable.create(isServer, isClient, 0);
		this.hypermodeTime.addLimiter((o, n) -> n < 0 ? 0 : n);
		this.damageTemp = FloatPrioritizedVariable.create(isServer, isClient, 0f);
		this.damageAlignment = FloatPrioritizedVariable.create(isServer, isClient, 0f);
		this.tookHeatDamage = BooleanVariable.create(isServer, false);
		this.tookColdDamage = BooleanVariable.create(isServer, false);
		this.tookLightDamage = BooleanVariable.create(isServer, false);
		this.tookDarkDamage = BooleanVariable.create(isServer, false);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public boolean needsSync()
	{
		// Starting at 19, the first call wraps to 0 and returns true, then every 20th call does;
		// once setSynced parks it at -1 it returns false for good.
		return syncTimer >= 0 ? (syncTimer = (syncTimer + 1) % 20) == 0 : false;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void setSynced()
	{
		syncTimer = -1;
	}
	
	@Override
	public NBTBase writeNBT() 
	{
		// The data is nested under an "MC4" compound, which is exactly what readNBT looks for.
		NBTTagCompound base = new NBTTagCompound();
		NBTTagCompound tag = new NBTTagCompound();
		writeToNBT(tag);
		base.func_74782_a("MC4", tag);
		return base;
	}
	
	@Override
	public void readNBT(NBTBase nbt)
	{
		if (nbt instanceof NBTTagCompound)
		{
			NBTTagCompound base = (NBTTagCompound) nbt;
			// Type 10 is the compound tag id; input that isn't a compound or lacks "MC4" leaves
			// the current state untouched.
			if (base.func_150297_b("MC4", 10))
			{
				NBTTagCompound tag = base.func_74775_l("MC4");
				readFromNBT(tag);
			}
		}
	}
	
	public void writeToNBT(NBTTagCompound tag)
	{
		tag.func_74782_a("attributes", this.attributes);
		// Enum states are stored as their byte id and restored through getType in readFromNBT.
		tag.func_74774_a("frozenType", frozenType.get().id);
		tag.func_74768_a("frozenTime", frozenTime.get());
		tag.func_74774_a("hypermodeType", hypermodeType.get().id);
		tag.func_74768_a("hypermodeTime", hypermodeTime.get());
	}
	
	public void readFromNBT(NBTTagCompound tag)
	{
		// The cache is cleared first because the tag may be swapped; if "attributes" is missing
		// the old tag is kept.
		this.cachedAttributes.clear();
		if (tag.func_150297_b("attributes", 10)) this.attributes = tag.func_74775_l("attributes");
		frozenType.set(FrozenType.getType(tag.func_74771_c("frozenType")));
		frozenTime.set(tag.func_74762_e("frozenTime"));
		hypermodeType.set(HypermodeType.getType(tag.func_74771_c("hypermodeType")));
		hypermodeTime.set(tag.func_74762_e("hypermodeTime"));
	}
	
	@Override
	public <T> void setAttribute(INBTAttribute<T> attr, T value)
	{
		// Besides the default write, the value also goes into the pending sync delta and the delta
		// is flagged so getAttributesToSync returns it.
		IMC4Entity.super.setAttribute(attr, value);
		attr.toNBT(value, attributesToSync);
		needsAttributeSync = true;
	}
	
	@Override
	public EnumVariable<FrozenType> frozenType()
	{
		return frozenType;
	}
	
	@Override
	public IntVariable frozenTime()
	{
		return frozenTime;
	}
	
	@Override
	public void setFrozen(FrozenType type, int time)
	{
		this.frozenType.set(type);
		this.frozenTime.set(time);
	}
	
	@Override
	public EnumVariable<HypermodeType> hypermodeType()
	{
		return hypermodeType;
	}
	
	@Override
	public IntVariable timeInHypermode()
	{
		return hypermodeTime;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void setNBTAttributes(NBTTagCompound attributes)
	{
		// Replaces the whole tag, so keys absent from the incoming one are dropped; the cache is
		// cleared to match.
		this.attributes = attributes;
		this.cachedAttributes.clear();
	}
	
	@Override
	public NBTTagCompound getNBTAttributes()
	{
		return attributes;
	}
	
	@Override
	public NBTTagCompound getAttributesToSync() 
	{
		// null means nothing changed since the last resetAttributeSync.
		return needsAttributeSync ? attributesToSync : null;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void mergeNBTAttributes(NBTTagCompound attributes)
	{
		// Hands the incoming tag to func_179237_a on the current tag instead of replacing it as
		// setNBTAttributes does.
		this.attributes.func_179237_a(attributes);
		this.cachedAttributes.clear();
	}

	@Override
	public void resetAttributeSync()
	{
		needsAttributeSync = false;
		// A fresh compound is created rather than emptying the old one, so a tag already handed
		// out is left as it was.
		attributesToSync = new NBTTagCompound();
	}

	@Override
	public EntityLivingBase getOwner()
	{
		return entity;
	}

	@Override
	public BlockPos getLastPortalPos()
	{
		return lastPortalPos;
	}

	@Override
	public void setLastPortalPos(BlockPos pos)
	{
		this.lastPortalPos = pos;
	}
	
	@Override
	public FloatPrioritizedVariable atmosphericTemperature()
	{
		return damageTemp;
	}
	
	@Override
	public FloatPrioritizedVariable atmosphericAlignment()
	{
		return damageAlignment;
	}
	
	@Override
	public void update()
	{
		// Runs only when the world flag that the constructor passes as isClient is false.
		if (!entity.field_70170_p.field_72995_K)
		{
			boolean tookHeatDamage = false;
			boolean tookColdDamage = false;
			boolean tookLightDamage = false;
			boolean tookDarkDamage = false;
			if (firstInit) //don't damage on spawn
			{
				if (!entity.func_190530_aW())
				{
					// Values set elsewhere this tick take precedence; only unset ones are filled
					// at priority 0, from the biome if it implements IMC4WorldProperties, else
					// from the world capability. A null source leaves both unchanged.
					if (!damageTemp.wasSetThisTick() || !damageAlignment.wasSetThisTick())
					{
						final Biome biome = entity.field_70170_p.func_180494_b(entity.func_180425_c());
						IMC4WorldProperties props;
						if (biome instanceof IMC4WorldProperties)
						{
							props = (IMC4WorldProperties) biome;
						}
						else
						{
							props = entity.field_70170_p.getCapability(Capabilities.mc4WorldProperties, null);
						}
						if (props != null)
						{
							// Here only alignment was left unset, so temperature is not
							// overwritten.
							if (damageTemp.wasSetThisTick())
							{
								damageAlignment.set(props.getAlignment(), 0);
							}
							else
							{
								damageTemp.set(props.getTemperature(), 0);
								if (!damageAlignment.wasSetThisTick())
								{
									damageAlignment.set(props.getAlignment(), 0);
								}
							}
						}
					}
					final float damageTemp = this.damageTemp.get();
					final float damageAlignment = this.damageAlignment.get();
					// With both at zero no damage applies and the entity properties lookup is
					// skipped.
					if (damageTemp != 0 || damageAlignment != 0)
					{
						final IMC4EntityProperties props;
						if (entity instanceof IMC4EntityProperties)
						{
							props = (IMC4EntityProperties) entity;
						}
						else
						{
							props = entity.getCapability(Capabilities.mc4EntityProperties, null);
						}
						// The sign picks the kind and the magnitude is passed on; e.g. temperature
						// -3 asks getColdDamage for 3, and the damage is dealt only if the result
						// is above 0.
						if (damageTemp > 0)
						{
							float damage = getHeatDamage(props, damageTemp);
							if (damage > 0)
							{
								Utils.damageEntityContinuous(entity, MC4DamageSources.HEAT, damage);
								tookHeatDamage = true;
							}
						}
						else if (damageTemp < 0)
						{
							float damage = getColdDamage(props, -damageTemp);
							if (damage > 0)
							{
								Utils.damageEntityContinuous(entity, MC4DamageSources.COLD, damage);
								tookColdDamage = true;
							}
						}
						if (damageAlignment > 0)
						{
							float damage = getLightDamage(props, damageAlignment);
							if (damage > 0)
							{
								Utils.damageEntityContinuous(entity, MC4DamageSources.LIGHT, damage);
								tookLightDamage = true;
							}
						}
						else if (damageAlignment < 0)
						{
							float damage = getDarkDamage(props, -damageAlignment);
							if (damage > 0)
							{
								Utils.damageEntityContinuous(entity, MC4DamageSources.DARK, damage);
								tookDarkDamage = true;
							}
						}
					}
					// fluidDamage is the largest amount passed to setFluidDamage since the last
					// update; sources that carry attributes go through
					// damageEntityContinuousAdjust.
					if (fluidDamage > 0)
					{
						if (fluidDamageSource instanceof IAttributeHolder)
						{
							Utils.damageEntityContinuousAdjust(entity, (DamageSource & IAttributeHolder) fluidDamageSource, fluidDamage);
						}
						else
						{
							Utils.damageEntityContinuous(entity, fluidDamageSource, fluidDamage);
						}
					}
				}
			}
			else firstInit = true;
			// The frozen and hypermode times count down and end their type at 0 (a player's time
			// in PED hypermode counts up instead, in MC4PlayerServer.updatePlayer).
			if (countDown(frozenTime)) frozenType.set(FrozenType.NONE);
			if (!(this instanceof MC4Player) && countDown(hypermodeTime)) hypermodeType.set(HypermodeType.NONE);
			// All four flags are written every server tick, so each reflects only this tick's
			// damage.
			this.tookHeatDamage.set(tookHeatDamage);
			this.tookColdDamage.set(tookColdDamage);
			this.tookLightDamage.set(tookLightDamage);
			this.tookDarkDamage.set(tookDarkDamage);
		}
		// Runs on both sides after the damage step, closing this tick for the prioritized
		// variables; fluid damage is reset so setFluidDamage compares against 0 next tick.
		damageTemp.postUpdate();
		damageAlignment.postUpdate();
		damageTemp.preUpdate();
		damageAlignment.preUpdate();
		fluidDamage = 0.0f;
		fluidDamageSource = null;
	}
	
	/**
	 * Lowers a running time by one tick; true when it runs out.
	 */
	private static boolean countDown(IntVariable time)
	{
		// A time already at 0 stays idle, so the type is reset only on the tick it reaches 0; e.g.
		// 1 returns true, 0 returns false.
		if (time.get() <= 0) return false;
		time.sub(1);
		return time.get() == 0;
	}
	
	@Override
	public float getHeatDamage(IMC4EntityProperties props, float damage)
	{
		// Heat is cancelled by the func_70644_a check on MobEffects.field_76426_n, by
		// func_70045_F, or by props resisting heat; otherwise APIUtils.getEntityDamage computes
		// the amount.
		return !entity.func_70644_a(MobEffects.field_76426_n) && !entity.func_70045_F() && (props == null || !props.resistHeatDamage()) ? APIUtils.getEntityDamage(entity, MC4DamageSources.HEAT, damage) : 0;
	}
	
	@Override
	public float getColdDamage(IMC4EntityProperties props, float damage)
	{
		return (props == null || !props.resistColdDamage()) ? APIUtils.getEntityDamage(entity, MC4DamageSources.COLD, damage) : 0;
	}
	
	@Override
	public float getDarkDamage(IMC4EntityProperties props, float damage)
	{
		// Dark hits entities with no properties or positive alignment; light hits only those with
		// properties and negative alignment, so alignment 0 takes neither.
		return (props == null || props.getAlignment() > 0) ? APIUtils.getEntityDamage(entity, MC4DamageSources.DARK, damage) : 0;
	}
	
	@Override
	public float getLightDamage(IMC4EntityProperties props, float damage)
	{
		return (props == null || props.getAlignment() >= 0) ? 0 : APIUtils.getEntityDamage(entity, MC4DamageSources.LIGHT, damage);
	}

	@Override
	public BooleanVariable tookHeatDamage()
	{
		return tookHeatDamage;
	}

	@Override
	public BooleanVariable tookColdDamage()
	{
		return tookColdDamage;
	}

	@Override
	public BooleanVariable tookLightDamage()
	{
		return tookLightDamage;
	}

	@Override
	public BooleanVariable tookDarkDamage()
	{
		return tookDarkDamage;
	}
	
	public float fluidDamage = 0f;
	public DamageSource fluidDamageSource = null;

	@Override
	public void setFluidDamage(float damage, DamageSource source)
	{
		// Keeps only the strongest fluid hit per tick; equal or lower amounts, including 0, are
		// ignored along with their source.
		if (damage > fluidDamage)
		{
			this.fluidDamage = damage;
			this.fluidDamageSource = source;
		}
	}

	@Override
	public Map<INBTAttribute<?>, Object> getAttributeCache()
	{
		return cachedAttributes;
	}

	@Override
	public NBTTagCompound getAttributeTag()
	{
		return attributes;
	}

	@Override
	public boolean isMoving()
	{
		// Compares current and previous coordinates per axis; a change above 0.0001 on any axis
		// counts as moving.
		return
				Math.abs(entity.field_70165_t - entity.field_70169_q) > 0.0001 || 
				Math.abs(entity.field_70163_u - entity.field_70167_r) > 0.0001 || 
				Math.abs(entity.field_70161_v - entity.field_70166_s) > 0.0001;
	}
	
	@Override
	public void preUpdate()
	{
		// Only the frozen and hypermode variables are advanced here; damageTemp and
		// damageAlignment are advanced inside update.
		this.frozenType.preUpdate();
		this.frozenTime.preUpdate();
		this.hypermodeType.preUpdate();
		this.hypermodeTime.preUpdate();
	}
	
	@Override
	public void postUpdate()
	{
		this.frozenType.postUpdate();
		this.frozenTime.postUpdate();
		this.hypermodeType.postUpdate();
		this.hypermodeTime.postUpdate();
	}
	
	/**
	 * Marks every synced variable as synced.
	 */
	@Override
	public void postSynced()
	{
		this.frozenType.setSynced();
		this.frozenTime.setSynced();
		this.hypermodeType.setSynced();
		this.hypermodeTime.setSynced();
		this.damageTemp.setSynced();
		this.damageAlignment.setSynced();
		this.tookHeatDamage.setSynced();
		this.tookColdDamage.setSynced();
		this.tookLightDamage.setSynced();
		this.tookDarkDamage.setSynced();
	}
}
