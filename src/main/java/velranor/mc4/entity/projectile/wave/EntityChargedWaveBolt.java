/*
 * Defines the charged wave bolt, a seeking projectile whose charge level sets both the energy it
 * carries and its damage. The energy is fixed at creation from chargeAmount and is saved and
 * restored through NBT. It is drained whenever the bolt crosses a block whose tile entity offers
 * the wave-chargeable capability. Because beamDamage scales by the share of energy still carried,
 * each transfer into such a block weakens later hits, and a bolt that gives away all of its energy
 * is absorbed.
 */
package velranor.mc4.entity.projectile.wave;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4WaveChargable;
import velranor.mc4.api.entity.projectile.EntityChargedSeekingMetroidProjectile;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.util.EnumBeamReaction;
import velranor.mc4.api.util.IntersectData;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Quaterniond;

public class EntityChargedWaveBolt extends EntityChargedSeekingMetroidProjectile {
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.ELECTRIC, true).setAttributeChain(DamageAttributes.CHARGED, true);
	/**
	 * Energy left to hand to chargeable blocks; impactBlock lowers it by whatever a block accepts.
	 */
	public int energyCarried;
	
	public EntityChargedWaveBolt(World world) {
		super(world);
		// Without a charge value this constructor starts from minRF alone, which is the
		// zero-charge amount.
		energyCarried = ConfigProperties.INSTANCE.waveBeamChargedRFProvided.minRF;
	}

	public EntityChargedWaveBolt(World world, EntityLivingBase player, Vec3d pos, Quaterniond dir, LockOn lock, float chargeAmount) {
		super(world, player, pos, dir, lock, chargeAmount);
		// Energy is floor(minRF + deltaRF*chargeAmount). For example, minRF 100, deltaRF 200 and a
		// charge of 0.5 give 200.
		energyCarried = MathHelper.func_76141_d(ConfigProperties.INSTANCE.waveBeamChargedRFProvided.minRF + ConfigProperties.INSTANCE.waveBeamChargedRFProvided.deltaRF * chargeAmount);
	}

	@Override
	public NBTTagCompound func_189511_e(NBTTagCompound tag) {
		super.func_189511_e(tag);
		tag.func_74768_a("energyCarried", energyCarried);
		return tag;
	}

	@Override
	public void func_70020_e(NBTTagCompound tag) {
		super.func_70020_e(tag);
		// When the saved tag lacks energyCarried, the full amount is recomputed from chargeAmount
		// as left by super.func_70020_e, so the call to super must come first.
		energyCarried = tag.func_150297_b("energyCarried", 99) ? tag.func_74762_e("energyCarried") : MathHelper.func_76141_d(ConfigProperties.INSTANCE.waveBeamChargedRFProvided.minRF + ConfigProperties.INSTANCE.waveBeamChargedRFProvided.deltaRF * chargeAmount);
	}
	
	@Override
	public IAttributeHolder damageType() {
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity entity) {
		float maxProvide = ConfigProperties.INSTANCE.waveBeamChargedRFProvided.minRF + ConfigProperties.INSTANCE.waveBeamChargedRFProvided.deltaRF * chargeAmount;
		// mul is the fraction of the full charge still carried, so having 100 of 200 left halves
		// the damage. A non-positive full amount leaves mul at 1 to avoid dividing by zero.
		float mul = maxProvide <= 0 ? 1 : (energyCarried / maxProvide);
		return mul * (ConfigProperties.INSTANCE.waveBeamChargedDamage.minDamage + ConfigProperties.INSTANCE.waveBeamChargedDamage.deltaDamage * chargeAmount);
	}

	@Override
	public SoundEvent hitSound() {
		return MC4Sounds.WAVE_CHARGEDIMPACT.sound;
	}

	@Override
	public int defaultLifetime() {
		return ConfigProperties.INSTANCE.waveBeamChargedSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort() {
		return ConfigProperties.INSTANCE.waveBeamChargedSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed() {
		return ConfigProperties.INSTANCE.waveBeamChargedSpeed.speed;
	}

	@Override
	public float getMaxSeekAngle() {
		// Seek angle reuses the uncharged wave setting, so both wave bolts share one limit.
		return ConfigProperties.INSTANCE.waveBeamSeekAngle.val;
	}

	@Override
	public EnumBeamReaction impactBlock(IBlockState blockState, BlockPos pos, IntersectData impact, EnumBeamReaction reaction) {
		TileEntity tile = field_70170_p.func_175625_s(pos);
		if (tile != null) {
    		IMC4WaveChargable chargable = tile.getCapability(Capabilities.mc4WaveChargable, impact.side1);
    		if (chargable != null) {
    			// The offer is the lesser of the energy left and floor(defaultRFPerMeter *
    			// impact.length), and only what receiveCharge reports as accepted is subtracted.
    			// With 50 per meter over 1.5 meters and 60 carried, 60 is offered; if all of it is
    			// taken, the bolt drops to 0 and is absorbed.
    			if ((energyCarried -= chargable.receiveCharge(impact.side1, impact.side2, Math.min(energyCarried, MathHelper.func_76128_c(ConfigProperties.INSTANCE.waveBeamChargedRFProvided.defaultRFPerMeter * impact.length)))) <= 0) return EnumBeamReaction.ABSORB;
    		}
    	}
    	// Otherwise DEFAULT and ABSORB both become PASS_THROUGH while any other incoming reaction
    	// is kept, so plain blocks do not stop the bolt.
    	return reaction != EnumBeamReaction.DEFAULT && reaction != EnumBeamReaction.ABSORB ? reaction : EnumBeamReaction.PASS_THROUGH;
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// field_70145_X is the base Entity's no-clip flag, turned on once the parent's setup has
		// run.
		field_70145_X = true;
	}

	@Override
	public float getInitialError()  {
		// Scatter values come from the charged wave scatter config rather than the uncharged one.
		return ConfigProperties.INSTANCE.waveBeamChargedScatter.initialError;
	}

	@Override
	public float getInitialErrorWithLockon() {
		return ConfigProperties.INSTANCE.waveBeamChargedScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError() {
		return ConfigProperties.INSTANCE.waveBeamChargedScatter.continuousError;
	}
}
