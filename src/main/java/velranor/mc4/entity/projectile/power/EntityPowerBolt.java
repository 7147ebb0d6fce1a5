/*
 * Models an uncharged power-beam projectile whose behaviour follows the beam upgrades active on
 * the shooting player at creation. Five flags captured in the constructor drive damage
 * multipliers, freeze and burn chances on living targets, pass-through on entities and blocks, and
 * the impact sound. getUpgradeKey and setUpgradeKey pack and unpack the flags as one byte, sent in
 * spawn data and saved in the tag, so client and reloaded copies rebuild the same flags and damage
 * attributes. Unlike the charged bolt, it has no diffusion flag and no charge level.
 */
package velranor.mc4.entity.projectile.power;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.entity.projectile.EntityMetroidProjectile;
import velranor.mc4.api.enums.FrozenType;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.api.util.EnumBeamReaction;
import velranor.mc4.api.util.IntersectData;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Sounds;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public class EntityPowerBolt extends EntityMetroidProjectile
{
	/**
	 * Held per instance because ICE, HEAT and ELECTRIC are toggled on it to match each bolt's
	 * flags; BEAM and POWER are always set.
	 */
	private final SimpleAttributeHolder damageType = new SimpleAttributeHolder()
			.setAttributeChain(DamageAttributes.BEAM, true)
			.setAttributeChain(DamageAttributes.POWER, true);
	/**
	 * All false unless a player capability or a stored key sets them.
	 */
	private boolean hasWave, hasIce, hasPlasma, hasPlasmaMP3, hasNova;

	/**
	 * Used when the entity is rebuilt without a shooter; setUpgradeKey from spawn data or the tag
	 * supplies the flags afterwards.
	 */
	public EntityPowerBolt(World world)
	{
		super(world);
	}

	public EntityPowerBolt(World world, EntityLivingBase thrower, Vec3d pos, Quaterniond dir, LockOn lock)
	{
		super(world, thrower, pos, dir, lock);
		// Non-player shooters, and players without the capability, leave every flag false.
		if (thrower instanceof EntityPlayer)
		{
			IMC4Player mc4Player = thrower.getCapability(Capabilities.mc4Player, null);
			if (mc4Player != null) {
				this.hasWave = Upgrades.waveBeam2D.isActive(mc4Player);
				this.hasPlasma = Upgrades.plasmaBeam2D.isActive(mc4Player);
				this.damageType.setAttributeChain(DamageAttributes.ICE, this.hasIce = Upgrades.iceBeam2D.isActive(mc4Player));
				this.damageType.setAttributeChain(DamageAttributes.HEAT, this.hasPlasmaMP3 = Upgrades.plasmaBeamMP3.isActive(mc4Player));
				// Nova is only recorded when MP3 plasma is also active.
				this.damageType.setAttributeChain(DamageAttributes.ELECTRIC, this.hasNova = this.hasPlasmaMP3 && Upgrades.novaBeam.isActive(mc4Player));
			}
		}
	}

	public boolean hasWave()
	{
		return this.hasWave;
	}

	public boolean hasIce()
	{
		return this.hasIce;
	}

	public boolean hasPlasma()
	{
		return this.hasPlasma;
	}

	public boolean hasPlasmaMP3()
	{
		return this.hasPlasmaMP3;
	}

	public boolean hasNova()
	{
		return this.hasNova;
	}

	/**
	 * Uses the same bit positions as the charged bolt: wave 0x01, ice 0x02, plasma 0x04, MP3
	 * plasma 0x08, nova 0x10. Bit 0x20 is never set here. Plasma plus nova with MP3 plasma gives
	 * 0x1C.
	 */
	public byte getUpgradeKey()
	{
		byte key = 0;
		if (this.hasWave) key |= 0x01;
		if (this.hasIce) key |= 0x02;
		if (this.hasPlasma) key |= 0x04;
		if (this.hasPlasmaMP3) key |= 0x08;
		if (this.hasNova) key |= 0x10;
		return key;
	}

	/**
	 * Overwrites every flag and the three toggled attributes from the key; bits outside the five
	 * used ones are ignored.
	 */
	public void setUpgradeKey(byte key)
	{
		this.hasWave = (key & 0x01) != 0;
		this.hasPlasma = (key & 0x04) != 0;
		this.damageType.setAttributeChain(DamageAttributes.ICE, this.hasIce = (key & 0x02) != 0);
		this.damageType.setAttributeChain(DamageAttributes.HEAT, this.hasPlasmaMP3 = (key & 0x08) != 0);
		this.damageType.setAttributeChain(DamageAttributes.ELECTRIC, this.hasNova = (key & 0x10) != 0);
	}

	@Override
	public void writeSpawnData(ByteBuf buffer) {
		super.writeSpawnData(buffer);
		// Follows the superclass data and must stay in step with readSpawnData's read order.
		buffer.writeByte(this.getUpgradeKey());
	}

	@Override
	public void readSpawnData(ByteBuf additionalData) {
		super.readSpawnData(additionalData);
		this.setUpgradeKey(additionalData.readByte());
	}

	@Override
	public NBTTagCompound func_189511_e(NBTTagCompound tag)
	{
		super.func_189511_e(tag);
		// Saved as one byte under "upgradeKey" and restored through setUpgradeKey in func_70020_e.
		tag.func_74774_a("upgradeKey", this.getUpgradeKey());
		return tag;
	}

	@Override
	public void func_70020_e(NBTTagCompound tag)
	{
		super.func_70020_e(tag);
		this.setUpgradeKey(tag.func_74771_c("upgradeKey"));
	}

	@Override
	public IAttributeHolder damageType()
	{
		return this.damageType;
	}

	@Override
	public float beamDamage(Entity entity)
	{
		ConfigProperties config = ConfigProperties.INSTANCE;
		// Base damage is fixed rather than charge-scaled, and each active upgrade multiplies it: a
		// base of 2 with ice at 1.5 and plasma at 2 gives 6.
		float damage = config.powerBeamDamage.val;
		if (this.hasWave) damage *= config.waveBeamDamageMultiplier.val;
		if (this.hasIce) damage *= config.iceBeamDamageMultiplier.val;
		if (this.hasPlasma) damage *= config.plasmaBeamDamageMultiplier.val;
		if (this.hasPlasmaMP3) damage *= config.plasmaBeamMP3DamageMultiplier.val;
		if (this.hasNova) damage *= config.novaBeamDamageMultiplier.val;
		return damage;
	}

	@Override
	public EnumBeamReaction impactEntity(Entity entity, IntersectData impact, EnumBeamReaction reaction)
	{
		// Freezing applies only to living targets carrying the mc4Entity capability, and the roll
		// uses the uncharged freeze settings.
		if (this.hasIce && entity instanceof EntityLivingBase)
		{
			IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
			if (mc4Entity != null)
			{
				ConfigProperties config = ConfigProperties.INSTANCE;
				if (config.iceBeam2DFreezeChance.test(this.field_70146_Z))
				{
					int frozenTime = config.iceBeam2DFreezeChance.getDuration(this.field_70146_Z);
					// A duration of zero or less leaves the target unfrozen even after a
					// successful roll.
					if (frozenTime > 0) mc4Entity.setFrozen(FrozenType.ICE, frozenTime);
				}
			}
		}
		// The burn roll is independent of the freeze roll, so both can land on one hit.
		if (this.hasPlasmaMP3 && entity instanceof EntityLivingBase)
		{
			ConfigProperties config = ConfigProperties.INSTANCE;
			if (config.plasmaBeamMP3BurnChance.test(this.field_70146_Z))
			{
				int burnTime = config.plasmaBeamMP3BurnChance.getDuration(this.field_70146_Z);
				if (burnTime > 0) entity.func_70015_d(burnTime);
			}
		}
		// Plasma converts only a DEFAULT reaction into PASS_THROUGH; every other reaction passes
		// back unchanged.
		return reaction == EnumBeamReaction.DEFAULT && this.hasPlasma ? EnumBeamReaction.PASS_THROUGH : reaction;
	}

	@Override
	public EnumBeamReaction impactBlock(IBlockState blockState, BlockPos pos, IntersectData impact, EnumBeamReaction reaction)
	{
		// With wave, DEFAULT and ABSORB block reactions become PASS_THROUGH; any other reaction,
		// or no wave, keeps the given reaction.
		return (reaction != EnumBeamReaction.DEFAULT && reaction != EnumBeamReaction.ABSORB) || !this.hasWave ? reaction : EnumBeamReaction.PASS_THROUGH;
	}

	@Override
	public SoundEvent hitSound()
	{
		// Nova wins over MP3 plasma, and MP3 plasma wins over the plain power sound.
		return (this.hasNova ? MC4Sounds.NOVA_IMPACT : (this.hasPlasmaMP3 ? MC4Sounds.PLASMA_MP3_IMPACT : MC4Sounds.POWER_IMPACT)).sound;
	}

	@Override
	public int defaultLifetime()
	{
		// Lifetime, speed and scatter come from the uncharged power-beam config entries and ignore
		// upgrades.
		return ConfigProperties.INSTANCE.powerBeamSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort()
	{
		return ConfigProperties.INSTANCE.powerBeamSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.powerBeamSpeed.speed;
	}

	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.powerBeamScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.powerBeamScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.powerBeamScatter.continuousError;
	}
}
