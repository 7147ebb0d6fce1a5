/*
 * Models a charged power-beam projectile whose behaviour depends on the beam upgrades the shooting
 * player had active when it was created. The constructor reads those upgrades into six flags. The
 * flags then drive damage scaling, freeze and burn effects on hit, whether the bolt passes through
 * entities or blocks, and which impact sound plays. The flags travel as one bitmask byte, packed
 * by getUpgradeKey and unpacked by setUpgradeKey, in both the spawn buffer and the saved tag, so
 * client-side and reloaded copies rebuild the same flags and damage attributes. The charge level
 * scales damage and feeds the freeze and burn chance rolls.
 */
package velranor.mc4.entity.projectile.power;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.entity.projectile.EntityChargedMetroidProjectile;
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

public class EntityChargedPowerBolt extends EntityChargedMetroidProjectile
{
	/**
	 * Held per instance rather than shared, because ICE, HEAT and ELECTRIC are toggled on it to
	 * match each bolt's flags, while BEAM, POWER and CHARGED are set for every bolt.
	 */
	private final SimpleAttributeHolder damageType = new SimpleAttributeHolder()
			.setAttributeChain(DamageAttributes.BEAM, true)
			.setAttributeChain(DamageAttributes.POWER, true)
			.setAttributeChain(DamageAttributes.CHARGED, true);
	/**
	 * All false unless the constructor finds a player capability or a stored key sets them.
	 */
	private boolean hasWave, hasIce, hasPlasma, hasPlasmaMP3, hasNova, hasDiffusion;

	/**
	 * Used when the entity is rebuilt without a shooter; the flags stay false until setUpgradeKey
	 * runs from spawn data or the tag.
	 */
	public EntityChargedPowerBolt(World world)
	{
		super(world);
	}

	public EntityChargedPowerBolt(World world, EntityLivingBase entity, Vec3d pos, Quaterniond dir, LockOn lock, float chargeAmount)
	{
		super(world, entity, pos, dir, lock, chargeAmount);
		// Non-player shooters, and players without the capability, get a plain charged bolt with
		// every flag false.
		if (entity instanceof EntityPlayer)
		{
			IMC4Player mc4Player = entity.getCapability(Capabilities.mc4Player, null);
			if (mc4Player != null) {
				this.hasWave = Upgrades.waveBeam2D.isActive(mc4Player);
				this.hasPlasma = Upgrades.plasmaBeam2D.isActive(mc4Player);
				this.hasDiffusion = Upgrades.diffusionBeam.isActive(mc4Player);
				this.damageType.setAttributeChain(DamageAttributes.ICE, this.hasIce = Upgrades.iceBeam2D.isActive(mc4Player));
				this.damageType.setAttributeChain(DamageAttributes.HEAT, this.hasPlasmaMP3 = Upgrades.plasmaBeamMP3.isActive(mc4Player));
				// Nova only counts while the MP3 plasma upgrade is also active, so for bolts
				// created here hasNova implies hasPlasmaMP3.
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

	public boolean hasDiffusion()
	{
		return this.hasDiffusion;
	}

	/**
	 * Bit layout is wave 0x01, ice 0x02, plasma 0x04, MP3 plasma 0x08, nova 0x10, diffusion 0x20;
	 * for example, wave plus ice gives 0x03. setUpgradeKey and any saved data rely on this same
	 * layout.
	 */
	public byte getUpgradeKey()
	{
		byte key = 0;
		if (this.hasWave) key |= 0x01;
		if (this.hasIce) key |= 0x02;
		if (this.hasPlasma) key |= 0x04;
		if (this.hasPlasmaMP3) key |= 0x08;
		if (this.hasNova) key |= 0x10;
		if (this.hasDiffusion) key |= 0x20;
		return key;
	}

	/**
	 * Decodes each bit independently and resets the three toggled attributes as well, so a call
	 * replaces the earlier flags and attribute state rather than merging with them.
	 */
	public void setUpgradeKey(byte key)
	{
		this.hasWave = (key & 0x01) != 0;
		this.hasPlasma = (key & 0x04) != 0;
		this.hasDiffusion = (key & 0x20) != 0;
		this.damageType.setAttributeChain(DamageAttributes.ICE, this.hasIce = (key & 0x02) != 0);
		this.damageType.setAttributeChain(DamageAttributes.HEAT, this.hasPlasmaMP3 = (key & 0x08) != 0);
		this.damageType.setAttributeChain(DamageAttributes.ELECTRIC, this.hasNova = (key & 0x10) != 0);
	}

	@Override
	public void writeSpawnData(ByteBuf buffer) {
		super.writeSpawnData(buffer);
		// Written after the superclass data; readSpawnData reads in the same order, so the two
		// methods must change together.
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
		// Stored as a single byte under "upgradeKey", which func_70020_e reads back with
		// setUpgradeKey.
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
		// Damage grows linearly with charge: minDamage 4, deltaDamage 6 and chargeAmount 0.5 give
		// 7, and an active wave multiplier of 1.5 then makes 10.5. Each active upgrade multiplies
		// in turn, so multipliers compound; diffusion adds none.
		float damage = ConfigProperties.INSTANCE.powerBeamChargedDamage.minDamage + ConfigProperties.INSTANCE.powerBeamChargedDamage.deltaDamage * this.chargeAmount;
		if (this.hasWave) damage *= config.waveBeamChargedDamageMultiplier.val;
		if (this.hasIce) damage *= config.iceBeamChargedDamageMultiplier.val;
		if (this.hasPlasma) damage *= config.plasmaBeamChargedDamageMultiplier.val;
		if (this.hasPlasmaMP3) damage *= config.plasmaBeamMP3ChargedDamageMultiplier.val;
		if (this.hasNova) damage *= config.novaBeamChargedDamageMultiplier.val;
		return damage;
	}

	@Override
	public EnumBeamReaction impactEntity(Entity entity, IntersectData impact, EnumBeamReaction reaction)
	{
		// Freezing needs a living target that exposes the mc4Entity capability; both the chance
		// roll and the duration use field_70146_Z and the charge amount.
		if (this.hasIce && entity instanceof EntityLivingBase)
		{
			IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
			if (mc4Entity != null)
			{
				ConfigProperties config = ConfigProperties.INSTANCE;
				if (config.iceBeam2DChargedFreezeChance.test(this.field_70146_Z, this.chargeAmount))
				{
					int frozenTime = config.iceBeam2DChargedFreezeChance.getDuration(this.field_70146_Z, this.chargeAmount);
					// A zero or negative duration skips freezing even when the roll succeeds.
					if (frozenTime > 0) mc4Entity.setFrozen(FrozenType.ICE, frozenTime);
				}
			}
		}
		// Burning is rolled separately from freezing, so one hit can both freeze and burn.
		if (this.hasPlasmaMP3 && entity instanceof EntityLivingBase)
		{
			ConfigProperties config = ConfigProperties.INSTANCE;
			if (config.plasmaBeamMP3ChargedBurnChance.test(this.field_70146_Z, this.chargeAmount))
			{
				int burnTime = config.plasmaBeamMP3ChargedBurnChance.getDuration(this.field_70146_Z, this.chargeAmount);
				if (burnTime > 0) entity.func_70015_d(burnTime);
			}
		}
		// Plasma makes the bolt pass through entities only when the incoming reaction is DEFAULT;
		// any other reaction is returned unchanged.
		return reaction == EnumBeamReaction.DEFAULT && this.hasPlasma ? EnumBeamReaction.PASS_THROUGH : reaction;
	}

	@Override
	public EnumBeamReaction impactBlock(IBlockState blockState, BlockPos pos, IntersectData impact, EnumBeamReaction reaction)
	{
		// Wave turns a DEFAULT or ABSORB block reaction into PASS_THROUGH; without wave, and for
		// any other reaction, the given reaction is kept.
		return (reaction != EnumBeamReaction.DEFAULT && reaction != EnumBeamReaction.ABSORB) || !this.hasWave ? reaction : EnumBeamReaction.PASS_THROUGH;
	}

	@Override
	public SoundEvent hitSound()
	{
		// Nova takes precedence over MP3 plasma, which takes precedence over the plain charged
		// sound.
		return (this.hasNova ? MC4Sounds.NOVA_CHARGEDIMPACT : (this.hasPlasmaMP3 ? MC4Sounds.PLASMA_MP3_CHARGEDIMPACT : MC4Sounds.POWER_CHARGEDIMPACT)).sound;
	}

	@Override
	public int defaultLifetime()
	{
		// Lifetime, speed and scatter come from the charged power-beam config entries and do not
		// change with upgrades.
		return ConfigProperties.INSTANCE.powerBeamChargedSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort()
	{
		return ConfigProperties.INSTANCE.powerBeamChargedSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed()
	{
		return ConfigProperties.INSTANCE.powerBeamChargedSpeed.speed;
	}

	@Override
	public float getInitialError()
	{
		return ConfigProperties.INSTANCE.powerBeamChargedScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon()
	{
		return ConfigProperties.INSTANCE.powerBeamChargedScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError()
	{
		return ConfigProperties.INSTANCE.powerBeamChargedScatter.continuousError;
	}
}
