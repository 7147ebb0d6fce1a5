/*
 * Defines a missile whose behaviour depends on one synced byte, the ice type. Type 1 reads the
 * iceMissile config entries, type 2 the diffusionMissile entries, and any other value the plain
 * missile entries. Every tuning getter switches on that byte, so the byte must be set before the
 * constructors call beamSpeed, the error getters and defaultLifetime. Types 1 and 2 can freeze a
 * living entity they hit directly, and only type 2 also freezes nearby living entities after the
 * explosion and sprays a shell of particles. The byte is written to and read back from NBT under
 * "iceType".
 */
package velranor.mc4.entity.projectile.missile;

import velranor.mc4.Main;
import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.enums.FrozenType;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.api.util.EnumBeamReaction;
import velranor.mc4.api.util.IntersectData;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Particles;
import velranor.mc4.init.MC4Sounds;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public class EntityMissile extends EntityMissileBase
{
	/**
	 * Attribute sets built once and shared by every missile instance; both freezing types return
	 * DAMAGE_TYPE_ICE, which adds ICE on top of MISSILE.
	 */
	public static final IAttributeHolder DAMAGE_TYPE_NORMAL = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.MISSILE, true);
	public static final IAttributeHolder DAMAGE_TYPE_ICE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.MISSILE, true).setAttributeChain(DamageAttributes.ICE, true);

	public EntityMissile(World world)
	{
		super(world);
	}

	public EntityMissile(World world, EntityLivingBase player, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, player, pos, dir, lock);
	}

	/**
	 * Builds a missile of the given type with no thrower. The type is set before updateMovement so
	 * that beamSpeed and the error getters already read the chosen type's config, and the lifetime
	 * is read the same way.
	 */
	public EntityMissile(World world, byte initialIceType)
	{
		super(world);
		this.setIceType(initialIceType);
        // With a lock-on the locked scatter value is used, otherwise the unlocked one; both come
        // from the current ice type.
        this.updateMovement(this.beamSpeed(), this.lock != null ? this.getInitialErrorWithLockon() : this.getInitialError());
        this.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
        this.lifetime = this.defaultLifetime();
	}

	/**
	 * Used when a shooter fires the missile. The lifetime is shortened unless the shooter's player
	 * capability is missing or has the longBeam upgrade active.
	 */
	public EntityMissile(World world, EntityLivingBase player, Vec3d pos, Quaterniond dir, LockOn lock, byte initialIceType)
	{
		super(world, player, pos, dir, lock);
		this.setIceType(initialIceType);
        this.updateMovement(this.beamSpeed(), this.lock != null ? this.getInitialErrorWithLockon() : this.getInitialError());
        this.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
        // A null player fails this test and takes the else branch, so it gets the full lifetime.
        if (player instanceof EntityLivingBase)
        {
        	IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
        	// A shooter with the capability but without longBeam gets defaultLifetimeShort.
        	// EntityMissileBase returns defaultLifetime for that, and this class does not override
        	// it, so both branches give the same value here.
        	if (mc4Player == null || Upgrades.longBeam.isActive(mc4Player)) this.lifetime = this.defaultLifetime();
        	else this.lifetime = this.defaultLifetimeShort();
        }
        else this.lifetime = this.defaultLifetime();
	}

	@Override
	protected void setup()
	{
		super.setup();
		// Registers the synced ice type with a default of 0, so a missile built without a type
		// reads the plain missile config until setIceType or NBT loading changes it.
		this.field_70180_af.func_187214_a(ICE_TYPE, (byte) 0);
	}

	/**
	 * Synced byte parameter holding the ice type. Keeping it in the data manager gives client
	 * copies the same type, so they pick the same speed, sound and other values.
	 */
	private static final DataParameter<Byte> ICE_TYPE = EntityDataManager.func_187226_a(EntityMissile.class, DataSerializers.field_187191_a);

	public byte getIceType()
	{
		return this.field_70180_af.func_187225_a(ICE_TYPE).byteValue();
	}

	public void setIceType(byte iceType)
	{
		this.field_70180_af.func_187227_b(ICE_TYPE, iceType);
	}

	@Override
	public float getMaxSeekAngle()
	{
		// Every getter below uses the same mapping: 1 reads the ice entries, 2 the diffusion
		// entries, and any other value, including 0, the plain missile entries.
		switch (this.getIceType())
		{
		case 1:
			return ConfigProperties.INSTANCE.iceMissileSeekAngle.val;
		case 2:
			return ConfigProperties.INSTANCE.diffusionMissileSeekAngle.val;
		default:
			return ConfigProperties.INSTANCE.missileSeekAngle.val;
		}
	}

	@Override
	public IAttributeHolder damageType()
	{
		// Both freezing types share the ice attribute set.
		switch (this.getIceType())
		{
		case 1:
			return DAMAGE_TYPE_ICE;
		case 2:
			return DAMAGE_TYPE_ICE;
		default:
			return DAMAGE_TYPE_NORMAL;
		}
	}

	@Override
	public float beamDamage(Entity entity)
	{
		switch (this.getIceType())
		{
		case 1:
			return ConfigProperties.INSTANCE.iceMissileDamage.impactDamage;
		case 2:
			return ConfigProperties.INSTANCE.diffusionMissileDamage.impactDamage;
		default:
			return ConfigProperties.INSTANCE.missileDamage.impactDamage;
		}
	}

	@Override
	public SoundEvent hitSound()
	{
		// Only type 2 has its own impact sound; type 1 uses the plain missile sound.
		switch (this.getIceType())
		{
		case 1:
			return MC4Sounds.MISSILE_IMPACT.sound;
		case 2:
			return MC4Sounds.MISSILE_IMPACT_DIFFUSION.sound;
		default:
			return MC4Sounds.MISSILE_IMPACT.sound;
		}
	}

	@Override
	public int defaultLifetime()
	{
		switch (this.getIceType())
		{
		case 1:
			return ConfigProperties.INSTANCE.iceMissileSpeed.lifetime;
		case 2:
			return ConfigProperties.INSTANCE.diffusionMissileSpeed.lifetime;
		default:
			return ConfigProperties.INSTANCE.missileSpeed.lifetime;
		}
	}

	@Override
	public float beamSpeed()
	{
		switch (this.getIceType())
		{
		case 1:
			return ConfigProperties.INSTANCE.iceMissileSpeed.speed;
		case 2:
			return ConfigProperties.INSTANCE.diffusionMissileSpeed.speed;
		default:
			return ConfigProperties.INSTANCE.missileSpeed.speed;
		}
	}

	@Override
	public float explosionRadius()
	{
		switch (this.getIceType())
		{
		case 1:
			return ConfigProperties.INSTANCE.iceMissileDamage.range;
		case 2:
			return ConfigProperties.INSTANCE.diffusionMissileDamage.range;
		default:
			return ConfigProperties.INSTANCE.missileDamage.range;
		}
	}

	@Override
	public float explosionKnockback()
	{
		switch (this.getIceType())
		{
		case 1:
			return ConfigProperties.INSTANCE.iceMissileKnockback.val;
		case 2:
			return ConfigProperties.INSTANCE.diffusionMissileKnockback.val;
		default:
			return ConfigProperties.INSTANCE.missileKnockback.val;
		}
	}

	@Override
	public float explosionDamage()
	{
		switch (this.getIceType())
		{
		case 1:
			return ConfigProperties.INSTANCE.iceMissileDamage.damage;
		case 2:
			return ConfigProperties.INSTANCE.diffusionMissileDamage.damage;
		default:
			return ConfigProperties.INSTANCE.missileDamage.damage;
		}
	}

	@Override
	public float getInitialError()
	{
		switch (this.getIceType())
		{
		case 1:
			return ConfigProperties.INSTANCE.iceMissileScatter.initialError;
		case 2:
			return ConfigProperties.INSTANCE.diffusionMissileScatter.initialError;
		default:
			return ConfigProperties.INSTANCE.missileScatter.initialError;
		}
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		switch (this.getIceType())
		{
		case 1:
			return ConfigProperties.INSTANCE.iceMissileScatter.lockedInitialError;
		case 2:
			return ConfigProperties.INSTANCE.diffusionMissileScatter.lockedInitialError;
		default:
			return ConfigProperties.INSTANCE.missileScatter.lockedInitialError;
		}
	}

	@Override
	public float getContinuousError()
	{
		switch (this.getIceType())
		{
		case 1:
			return ConfigProperties.INSTANCE.iceMissileScatter.continuousError;
		case 2:
			return ConfigProperties.INSTANCE.diffusionMissileScatter.continuousError;
		default:
			return ConfigProperties.INSTANCE.missileScatter.continuousError;
		}
	}

	/**
	 * Only a living entity with the mc4Entity capability can be frozen by a direct hit.
	 * testForFreeze and then getFreezeTime each draw from the entity's own random, and type 0
	 * never freezes because testForFreeze returns false. The incoming reaction is returned
	 * unchanged.
	 */
	@Override
	public EnumBeamReaction impactEntity(Entity entity, IntersectData impact, EnumBeamReaction reaction)
	{
		if (entity instanceof EntityLivingBase)
		{
			IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
			if (mc4Entity != null)
			{
				if (this.testForFreeze(this.field_70146_Z))
				{
					int frozenTime = this.getFreezeTime(this.field_70146_Z);
					// A duration of zero or less leaves the target unfrozen even after the chance
					// roll passes.
					if (frozenTime > 0) mc4Entity.setFrozen(FrozenType.ICE, frozenTime);
				}
			}
		}
		return reaction;
	}

	/**
	 * Rows of three components, each of roughly unit length, used in onFinalImpact as particle
	 * velocity directions. They are scaled by aoe / 30, so with aoe 3 the row {0, -1, 0} becomes a
	 * velocity of (0, -0.1, 0).
	 */
	public static final double[][] ICOSPHERE = {
	        {0.0, -1.000000, 0.0},
	        {0.723607, -0.447220, 0.525725},
	        {-0.276388, -0.447220, 0.850649},
	        {-0.894426, -0.447216, 0.0},
	        {-0.276388, -0.447220, -0.850649},
	        {0.723607, -0.447220, -0.525725},
	        {0.276388, 0.447220, 0.850649},
	        {-0.723607, 0.447220, 0.525725},
	        {-0.723607, 0.447220, -0.525725},
	        {0.276388, 0.447220, -0.850649},
	        {0.894426, 0.447216, 0.0},
	        {0.0, 1.000000, 0.0},
	        {-0.162456, -0.850654, 0.499995},
	        {0.425323, -0.850654, 0.309011},
	        {0.262869, -0.525738, 0.809012},
	        {0.850648, -0.525736, 0.0},
	        {0.425323, -0.850654, -0.309011},
	        {-0.525730, -0.850652, 0.0},
	        {-0.688189, -0.525736, 0.499997},
	        {-0.162456, -0.850654, -0.499995},
	        {-0.688189, -0.525736, -0.499997},
	        {0.262869, -0.525738, -0.809012},
	        {0.951058, 0.0, 0.309013},
	        {0.951058, 0.0, -0.309013},
	        {0.0, 0.0, 1.0},
	        {0.587786, 0.0, 0.809017},
	        {-0.951058, 0.0, 0.309013},
	        {-0.587786, 0.0, 0.809017},
	        {-0.587786, 0.0, -0.809017},
	        {-0.951058, 0.0, -0.309013},
	        {0.587786, 0.0, -0.809017},
	        {0.0, 0.0, -1.0},
	        {0.688189, 0.525736, 0.499997},
	        {-0.262869, 0.525738, 0.809012},
	        {-0.850648, 0.525736, 0.0},
	        {-0.262869, 0.525738, -0.809012},
	        {0.688189, 0.525736, -0.499997},
	        {0.162456, 0.850654, 0.499995},
	        {0.525730, 0.850652, 0.0},
	        {-0.425323, 0.850654, 0.309011},
	        {-0.425323, 0.850654, -0.309011},
	        {0.162456, 0.850654, -0.499995}
	        };

	@Override
	public void onFinalImpact(IntersectData impact)
	{
		// The base explosion runs first. The area freeze below happens only when getFreezeAOE is
		// positive, which only type 2 can give.
		super.onFinalImpact(impact);
		float aoe = this.getFreezeAOE();
		if (aoe > 0.0f)
		{
			// Particles are spawned from the server side only; the entity search below runs on
			// both sides.
			if (!this.field_70170_p.field_72995_K)
			{
				double d = aoe / 30.0f;
				for (double[] point : ICOSPHERE)
					MC4Particles.spawnParticleServer(0, this.field_70170_p, true, false, this.field_70165_t, this.field_70163_u, this.field_70161_v, d * point[0], d * point[1], d * point[2]);
			}
	        double aoeSqr = aoe * aoe;
			List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(this.field_70165_t - aoe, this.field_70163_u - aoe, this.field_70161_v - aoe, this.field_70165_t + aoe, this.field_70163_u + aoe, this.field_70161_v + aoe));
			// The thrower is never area-frozen, and on the client the local player is also taken
			// out of the list.
			list.remove(this.getThrower());
			if (this.field_70170_p.field_72995_K)
				list.remove(Main.proxy().getPlayer());
			// The directly hit entity was already handled by impactEntity, so it is removed to
			// avoid a second freeze roll.
			if (impact != null && impact.entityHit != null)
				list.remove(impact.entityHit);
			for (EntityLivingBase entityliving : list)
			{
				// The box query is a cube, and this test narrows it to a sphere. Distance is
				// measured to the nearest point of the target's bounding box, not its centre, and
				// compared squared. Example: aoe 4 gives aoeSqr 16. A nearest point offset by (3,
				// 0, 2) gives 9 + 0 + 4 = 13 and is frozen, while (3, 3, 0) gives 18 and is
				// skipped.
				Vec3d closest = APIUtils.getNearestPoint(this.field_70165_t, this.field_70163_u, this.field_70161_v, entityliving.func_174813_aQ());
				double dX = closest.field_72450_a - this.field_70165_t;
				double dY = closest.field_72448_b - this.field_70163_u;
				double dZ = closest.field_72449_c - this.field_70161_v;
				double distance = dX * dX + dY * dY + dZ * dZ;
				if (distance < aoeSqr)
				{
					IMC4Entity mc4Entity = entityliving.getCapability(Capabilities.mc4Entity, null);
					if (mc4Entity != null)
					{
						// Each entity in range gets its own chance roll and duration.
						if (this.testForFreeze(this.field_70146_Z))
						{
							int frozenTime = this.getFreezeTime(this.field_70146_Z);
							if (frozenTime > 0) mc4Entity.setFrozen(FrozenType.ICE, frozenTime);
						}
					}
				}
			}
		}
	}

	/**
	 * Freeze chance for the current type; type 0 returns false without drawing from the random.
	 */
	public boolean testForFreeze(Random rand)
	{
		switch (this.getIceType())
		{
		case 1:
			return ConfigProperties.INSTANCE.iceMissileFreezeChance.test(rand);
		case 2:
			return ConfigProperties.INSTANCE.diffusionMissileFreezeChance.test(rand);
		default:
			return false;
		}
	}

	/**
	 * Duration comes from the same config entry as the chance; type 0 gets 0.
	 */
	public int getFreezeTime(Random rand)
	{
		switch (this.getIceType())
		{
		case 1:
			return ConfigProperties.INSTANCE.iceMissileFreezeChance.getDuration(rand);
		case 2:
			return ConfigProperties.INSTANCE.diffusionMissileFreezeChance.getDuration(rand);
		default:
			return 0;
		}
	}

	/**
	 * Radius of the area freeze. Only type 2 returns a config value, so the other types skip the
	 * whole area block in onFinalImpact.
	 */
	public float getFreezeAOE()
	{
		switch (this.getIceType())
		{
		case 2:
			return ConfigProperties.INSTANCE.diffusionMissileFreezeAOE.val;
		default:
			return 0.0f;
		}
	}

	@Override
	public NBTTagCompound func_189511_e(NBTTagCompound tag)
	{
		super.func_189511_e(tag);
		// Stores the type as a byte under "iceType" after the base data.
		tag.func_74774_a("iceType", this.getIceType());
		return tag;
	}

	@Override
	public void func_70020_e(NBTTagCompound tag)
	{
		super.func_70020_e(tag);
		// Restores the type; a tag without the key reads as 0, which gives plain missile
		// behaviour.
		this.setIceType(tag.func_74771_c("iceType"));
	}
}
