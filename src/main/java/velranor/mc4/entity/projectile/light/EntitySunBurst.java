/*
 * Defines a light missile that, besides its impact damage, hurts and may burn living entities near
 * it on every update. Each update runs the base update, collects living entities in a cube
 * reaching 3 along each axis from its position, drops the shooter (or, on the other side, the
 * local player from the proxy), and damages those that pass APIUtils.intersects. On its final
 * impact field_70173_aa jumps to lifetime, which ends echoing; the side where field_72995_K is
 * false sends that value to tracking clients. Its kill time is 80 more than the base value.
 */
package velranor.mc4.entity.projectile.light;

import velranor.mc4.Main;
import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.entity.projectile.EntityMetroidProjectile;
import velranor.mc4.api.entity.projectile.ISpecialEcho;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.api.util.IntersectData;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.networking.client.TicksAlivePacket;
import velranor.mc4.plugin.Plugin;
import velranor.mc4.util.Utils;
import velranor.mc4.util.damage.MC4DamageSources;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public class EntitySunBurst extends EntityMetroidProjectile implements ISpecialEcho
{
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.MISSILE, true).setAttributeChain(DamageAttributes.LIGHT, true).setAttributeChain(DamageAttributes.CHARGED, true);

	public EntitySunBurst(World world)
	{
		super(world);
	}

	public EntitySunBurst(World world, EntityLivingBase entity, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, entity, pos, dir, lock);
	}

	@Override
	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(this.field_70165_t - 3.0D, this.field_70163_u - 3.0D, this.field_70161_v - 3.0D, this.field_70165_t + 3.0D, this.field_70163_u + 3.0D, this.field_70161_v + 3.0D));
		// Removes at most one entity: the thrower when field_72995_K is false, otherwise the
		// player from Main.proxy(); if that entity is not in the list, nothing is removed.
		list.remove(!this.field_70170_p.field_72995_K ? this.getThrower() : Main.proxy().getPlayer());
		list.forEach(entity ->
		{
			// The cube is only a coarse query; this test against 3 decides which of its entities
			// are actually hit.
			if (APIUtils.intersects(this.field_70165_t, this.field_70163_u, this.field_70161_v, 3, entity.func_174813_aQ()))
			{
				// A fixed 2.5 on every update, separate from the configured impact damage that
				// beamDamage returns.
				float damage = 2.5F;
				Utils.damageEntityContinuousAdjust(entity, MC4DamageSources.causeSunBurstDamage(this), damage);
				ConfigProperties config = ConfigProperties.INSTANCE;
				// The burn roll happens per entity and per update, so an entity that stays in
				// range gets a new chance each time.
				if (config.sunBurstBurnChance.test(this.field_70146_Z))
				{
					int burnTime = config.sunBurstBurnChance.getDuration(this.field_70146_Z);
					if (burnTime > 0) entity.func_70015_d(burnTime);
				}
			}
		});
	}

	@Override
	public float beamDamage(Entity entityHit)
	{
		return ConfigProperties.INSTANCE.sunBurstImpactDamage.val;
	}

	@Override
	public int defaultLifetime()
	{
		return ConfigProperties.INSTANCE.sunBurstSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort()
	{
		return ConfigProperties.INSTANCE.sunBurstSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.sunBurstSpeed.speed;
	}

	@Override
	public int getKillTime()
	{
		// Keeps the entity 80 past the base kill time; for example a base of 100 gives 180.
		return super.getKillTime() + 80;
	}

	@Override
	public SoundEvent hitSound()
	{
		return MC4Sounds.LIGHT_COMBOIMPACT.sound;
	}

	@Override
	public boolean doesEcho()
	{
		// True until field_70173_aa reaches lifetime; onFinalImpact sets it there at once.
		return this.field_70173_aa < this.lifetime;
	}

	@Override
	public void onFinalImpact(IntersectData data)
	{
		this.field_70173_aa = this.lifetime;
		// Only the side with field_72995_K false sends the packet, so tracking clients get the new
		// value instead of counting up to it themselves.
		if (!this.field_70170_p.field_72995_K) Utils.sendToAllTracking(new TicksAlivePacket(this), this);
	}

	@Override
	public byte getLightAuraMode(byte currentMode)
	{
		return (byte) (currentMode <= 2 ? 2 : -1);
	}

	@Override
	public byte getDarkAuraMode(byte currentMode)
	{
		return 0;
	}

	@Override
	public boolean shouldRenderInPass(int pass)
	{
		// Draws in pass 0 when Plugin.isVivecraft() is true, and in pass 1 otherwise.
		return pass == (Plugin.isVivecraft() ? 0 : 1);
	}

	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.sunBurstScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.sunBurstScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.sunBurstScatter.continuousError;
	}
}
