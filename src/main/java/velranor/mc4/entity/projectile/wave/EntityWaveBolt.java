/*
 * Defines the uncharged wave bolt, a seeking projectile that carries a fixed amount of energy. It
 * drains that energy into blocks offering the wave-chargeable capability and deals damage in
 * proportion to what remains. It also counts its own ticks in waveKey. That count is sent in the
 * spawn data and stored in NBT, so it carries over to the client at spawn and survives a reload.
 */
package velranor.mc4.entity.projectile.wave;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4WaveChargable;
import velranor.mc4.api.entity.projectile.EntitySeekingMetroidProjectile;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.util.EnumBeamReaction;
import velranor.mc4.api.util.IntersectData;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Sounds;

import io.netty.buffer.ByteBuf;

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

public class EntityWaveBolt extends EntitySeekingMetroidProjectile {
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.ELECTRIC, true);
	/**
	 * Starts at one third of the rf setting using integer division, so rf 300 gives 100 and rf 10
	 * gives 3.
	 */
	public int energyCarried = ConfigProperties.INSTANCE.waveBeamRFProvided.rf / 3;
	/**
	 * Ticks lived, raised once per update.
	 */
	public int waveKey = 0;
	public static final float AMPLITUDE = 0.125F;
	public static final float WAVELENGTH = 1.5F;
	
	public EntityWaveBolt(World world) {
		super(world);
	}

	public EntityWaveBolt(World world, EntityLivingBase player, Vec3d pos, Quaterniond dir, LockOn lock) {
		super(world, player, pos, dir, lock);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Incremented after super, so the base update still sees the count from before this tick.
		waveKey++;
	}
	
	@Override
    public void writeSpawnData(ByteBuf buffer) {
		super.writeSpawnData(buffer);
		// Written after the base data and read back in the same order in readSpawnData. The two
		// must stay in step or the buffer is misread.
		buffer.writeInt(waveKey);
    }

	@Override
    public void readSpawnData(ByteBuf additionalData) {
		super.readSpawnData(additionalData);
		waveKey = additionalData.readInt();
    }
	
	@Override
	public NBTTagCompound func_189511_e(NBTTagCompound tag) {
		super.func_189511_e(tag);
		tag.func_74768_a("energyCarried", energyCarried);
		tag.func_74768_a("waveKey", waveKey);
		return tag;
	}

	@Override
	public void func_70020_e(NBTTagCompound tag) {
		super.func_70020_e(tag);
		// A tag without energyCarried falls back to rf/3, the same value the field starts with.
		energyCarried = tag.func_150297_b("energyCarried", 99) ? tag.func_74762_e("energyCarried") : ConfigProperties.INSTANCE.waveBeamRFProvided.rf / 3;
		// A missing waveKey reads as 0, which restarts the count.
		waveKey = tag.func_74762_e("waveKey");
	}
	
	@Override
	public IAttributeHolder damageType() {
		return DAMAGE_TYPE;
	}

	@Override
	public float beamDamage(Entity entity) {
		// Damage is val scaled by energyCarried/rf, computed in float since val is a float. With
		// val 6, rf 300 and the starting 100 carried, a hit does 2; a non-positive rf falls back
		// to plain val.
		return ConfigProperties.INSTANCE.waveBeamRFProvided.rf <= 0 ? ConfigProperties.INSTANCE.waveBeamDamage.val : ConfigProperties.INSTANCE.waveBeamDamage.val * energyCarried / ConfigProperties.INSTANCE.waveBeamRFProvided.rf;
	}

	@Override
	public SoundEvent hitSound() {
		return MC4Sounds.WAVE_IMPACT.sound;
	}

	@Override
	public int defaultLifetime() {
		return ConfigProperties.INSTANCE.waveBeamSpeed.lifetime;
	}

	@Override
	public int defaultLifetimeShort() {
		return ConfigProperties.INSTANCE.waveBeamSpeed.lifetimeShort;
	}

	@Override
	public float beamSpeed() {
		return ConfigProperties.INSTANCE.waveBeamSpeed.speed;
	}

	@Override
	public float getMaxSeekAngle() {
		return ConfigProperties.INSTANCE.waveBeamSeekAngle.val;
	}

	@Override
	public EnumBeamReaction impactBlock(IBlockState blockState, BlockPos pos, IntersectData impact, EnumBeamReaction reaction) {
		TileEntity tile = field_70170_p.func_175625_s(pos);
		if (tile != null) {
    		IMC4WaveChargable chargable = tile.getCapability(Capabilities.mc4WaveChargable, impact.side1);
    		if (chargable != null) {
    			// Each crossing offers the lesser of the energy left and floor(rfPerMeter *
    			// impact.length) through impact.side1. It subtracts what receiveCharge accepted
    			// and absorbs the bolt once nothing is left.
    			if ((energyCarried -= chargable.receiveCharge(impact.side1, impact.side2, Math.min(energyCarried, MathHelper.func_76128_c(ConfigProperties.INSTANCE.waveBeamRFProvided.rfPerMeter * impact.length)))) <= 0) return EnumBeamReaction.ABSORB;
    		}
    	}
    	// For any other block, DEFAULT and ABSORB turn into PASS_THROUGH and every other reaction
    	// is kept.
    	return reaction != EnumBeamReaction.DEFAULT && reaction != EnumBeamReaction.ABSORB ? reaction : EnumBeamReaction.PASS_THROUGH;
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Turns on the base Entity's no-clip flag once the parent's setup has run.
		field_70145_X = true;
	}

	@Override
	public float getInitialError()  {
		// Initial error without lock-on is fixed at 0 rather than read from config, so only a
		// locked shot gets initial scatter.
		return 0;
	}

	@Override
	public float getInitialErrorWithLockon() {
		return ConfigProperties.INSTANCE.waveBeamScatter.lockedInitialError;
	}

	@Override
	public float getContinuousError() {
		return ConfigProperties.INSTANCE.waveBeamScatter.continuousError;
	}
}
