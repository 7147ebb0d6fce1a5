/*
 * Shared behaviour for refill pickups: a small entity that takes no damage, floats without
 * gravity, loses speed by drag each tick, and is collected on the server when a player touches it.
 * Subclasses supply the model and texture, plus the onCollide and pickupSound hooks. The variant
 * is a byte in the entity's synced data, so client and server show the same variant. It is saved
 * and loaded as the "type" NBT byte. On contact, the server fetches the player capability and asks
 * onCollide. Only when that returns true is the entity removed and the sound played.
 */
package velranor.mc4.entity.refill;

import velranor.api.mcms.util.IModeledEntity;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4GravityWell;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import org.joml.Matrix4d;

public abstract class EntityRefillBase extends Entity implements IMC4GravityWell, IModeledEntity
{
	/**
	 * Byte data slot for the variant. It is registered against this class, so every subclass
	 * shares this one slot.
	 */
	private static final DataParameter<Byte> TYPE = EntityDataManager.func_187226_a(EntityRefillBase.class, DataSerializers.field_187191_a);
    /**
     * A fixed model offset of 0.15625 blocks upward. The one matrix is shared by all instances and
     * returned by getRootTick.
     */
    public static final Matrix4d ROOT = new Matrix4d().translate(0, 0.15625D, 0);
    
    public Matrix4d getRootTick()
    {
        return ROOT;
    }
	
	public EntityRefillBase(World worldIn)
	{
		super(worldIn);
	}
	
	public EntityRefillBase(World worldIn, byte type)
	{
		super(worldIn);
	}
	
	@Override
	protected void func_70088_a()
	{
        // Registers the type with a default of 0, which is the first enum constant in each
        // subclass shown. It also sets a 0.3125 by 0.3125 hitbox.
        this.field_70180_af.func_187214_a(TYPE, Byte.valueOf((byte)0));
        func_70105_a(0.3125F, 0.3125F);
	}
	
	@Override
    protected void func_70037_a(NBTTagCompound compound)
    {
		// Out-of-range bytes are accepted here; the subclass type lookups shown turn them into a
		// default constant.
		setType(compound.func_74771_c("type"));
	}
	
	@Override
    protected void func_70014_b(NBTTagCompound compound)
    {
		compound.func_74774_a("type", getType());
	}
	
	public byte getType()
	{
		return this.field_70180_af.func_187225_a(TYPE).byteValue();
	}
	
	public void setType(byte type)
	{
		this.field_70180_af.func_187227_b(TYPE, Byte.valueOf(type));
	}

	@Override
	public boolean func_70075_an()
	{
		return false;
	}

	@Override
	public boolean func_70072_I()
	{
		return false;
	}
	
	@Override
	protected void func_70081_e(int amount) {}

    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        return false;
    }

	/**
	 * Fraction of motion kept each tick in the air. On the ground, it is multiplied by the block's
	 * slipperiness.
	 */
	public float drag()
	{
		return 0.9F;
	}

    @Override
    public boolean func_189652_ae()
    {
        return true;
    }

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// The old position is copied before moving, so rendering can interpolate between the old
		// and new spot.
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		// Motion before this tick is kept so the server can measure how much it changed by the
		// end.
		double motXPrev = this.field_70159_w;
		double motYPrev = this.field_70181_x;
		double motZPrev = this.field_70179_y;
		
		// This class reports no gravity, so nothing is subtracted here. A subclass that reports
		// gravity would fall by 0.04 more each tick.
		if (!func_189652_ae()) this.field_70181_x -= 0.04F;
		
		// On the server, the push-out-of-blocks check at the box's vertical middle sets noClip, so
		// a pickup stuck inside a block can be moved out. The client always clears noClip.
		if (this.field_70170_p.field_72995_K) this.field_70145_X = false;
		else this.field_70145_X = this.func_145771_j(this.field_70165_t, (this.func_174813_aQ().field_72338_b + this.func_174813_aQ().field_72337_e) / 2.0D, this.field_70161_v);
		
		this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		
		float drag = this.drag();
		float motKeptXZ;
		
		// On the ground, the horizontal factor is the slipperiness of the block below times drag.
		// A normal block at 0.6 gives 0.54, and ice at 0.98 gives 0.882.
		if (this.field_70122_E)
		{
			BlockPos pos = new BlockPos(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.func_174813_aQ().field_72338_b) - 1, MathHelper.func_76128_c(this.field_70161_v));
			IBlockState state = this.field_70170_p.func_180495_p(pos);
			motKeptXZ = state.func_177230_c().getSlipperiness(state, this.field_70170_p, pos, this) * drag;
		}
		else motKeptXZ = drag;
		
		this.field_70159_w *= motKeptXZ;
		this.field_70181_x *= drag;
		this.field_70179_y *= motKeptXZ;
		
		// On landing, vertical motion is reversed and halved, which gives a small bounce.
		if (this.field_70122_E) this.field_70181_x *= -0.5D;
		
		// The server compares motion after this tick with motion before it. If the squared change
		// is above 0.01, i.e. more than 0.1 per tick, velocityChanged is set so clients get the
		// new motion.
		if (!this.field_70170_p.field_72995_K)
		{
			double motX = this.field_70159_w - motXPrev;
			double motY = this.field_70181_x - motYPrev;
			double motZ = this.field_70179_y - motZPrev;
			double velocity2 = motX * motX + motY * motY + motZ * motZ;
			if (velocity2 > 0.01D) this.field_70160_al = true;
		}
	}

	@Override
	protected boolean func_70041_e_()
	{
		return false;
	}
	
	@Override
	public boolean canPull(EntityPlayer player, IMC4Player mc4Player)
	{
		return true;
	}

    @Override
    public void func_70100_b_(EntityPlayer player)
    {
        // Only the server collects, so removal and the sound happen once and reach clients through
        // normal entity sync.
        if (!field_70170_p.field_72995_K)
        {
        	// A player without the capability cannot collect anything.
        	IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
        	if (mc4Player != null)
        	{
	        	if (onCollide(player, mc4Player))
	        	{
	        		this.func_70106_y();
	        		func_184185_a(pickupSound(), 1.0F, 1.0F);
	        	}
        	}
        }
    }
    
    public abstract boolean onCollide(EntityPlayer player, IMC4Player mc4Player);

    @Override
    public boolean shouldRenderInPass(int pass)
    {
        // Draws in pass 0 when Main.isViveCraft is true and in pass 1 otherwise, so each frame
        // draws it in exactly one pass.
        return pass == (Main.isViveCraft ? 0 : 1);
    }
    
    public abstract SoundEvent pickupSound();
}
