/*
 * Turns one bomb into a chain of explosions. The original bomb explodes through the inherited
 * explode at tick 20. On the server it then spawns four or six child bombs around it in a cross,
 * offset along directions built from its field_70177_z and field_70125_A, each with the same
 * thrower. A child explodes after 4 ticks and, until stage 3, spawns one more bomb further along
 * its own direction with the next stage. The stage is saved to NBT, so a chain can resume after a
 * reload.
 */
package velranor.mc4.entity.projectile.bomb;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class EntityCrossBomb extends EntityMorphBallBomb
{
	/**
	 * 0 marks the original bomb, children use 1 to 3, and a bomb at stage 3 ends its arm.
	 */
	private int stage = 0;

	public EntityCrossBomb(World world)
	{
		super(world);
	}

	public EntityCrossBomb(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	public EntityCrossBomb(World world, EntityLivingBase entity)
	{
		super(world, entity);
	}

	public EntityCrossBomb(World world, EntityLivingBase entity, double x, double y, double z)
	{
		super(world, entity, x, y, z);
	}

	/**
	 * With the angle check further down, the stage-0 bomb spawns 6 children or 4, and each arm
	 * holds stages 1, 2 and 3, so one bomb gives 1 + 6 × 3 = 19 explosions, or 1 + 4 × 3 = 13.
	 */
	@Override
	public void func_70071_h_() {
		if (stage == 0) {
			if (this.field_70173_aa >= 20) {
				this.explode();
				// Spawning happens only where field_72995_K is false, so the client never creates
				// children of its own; explode() has already run, but this entity's position and
				// angles are still read for the offsets.
				if (!this.field_70170_p.field_72995_K) {
					// Both angle fields are in degrees; 0.017453292F is π/180, which turns them
					// into radians before the MathHelper calls.
					float f = MathHelper.func_76134_b(-this.field_70177_z * 0.017453292F - (float)Math.PI);
			        float f1 = MathHelper.func_76126_a(-this.field_70177_z *  0.017453292F - (float)Math.PI);
			        float f2 = -MathHelper.func_76134_b(-this.field_70125_A * 0.017453292F);
			        float f3 = MathHelper.func_76126_a(-this.field_70125_A * 0.017453292F);
			        float offX = (f1 * f2) * 1;
			        float offY = f3 * 1;
			        float offZ = (f * f2) * 1;
		        	EntityCrossBomb bomb = new EntityCrossBomb(this.field_70170_p, this.getThrower(), this.field_70165_t + offX, this.field_70163_u + offY, this.field_70161_v + offZ);
		        	bomb.stage = 1;
			        bomb.field_70177_z = bomb.field_70126_B = this.field_70177_z;
			        bomb.field_70125_A = bomb.field_70127_C = this.field_70125_A;
		        	this.field_70170_p.func_72838_d(bomb);
		        	bomb = new EntityCrossBomb(this.field_70170_p, this.getThrower(), this.field_70165_t - offX, this.field_70163_u - offY, this.field_70161_v - offZ);
		        	bomb.stage = 1;
			        // The backward child turns field_70177_z by 180 and negates field_70125_A, so
			        // its own arm keeps moving away from the parent.
			        bomb.field_70177_z = bomb.field_70126_B = this.field_70177_z + 180;
			        bomb.field_70125_A = bomb.field_70127_C = -this.field_70125_A;
		        	this.field_70170_p.func_72838_d(bomb);
		    		// The second pair is offset only in the horizontal plane, so these children
		    		// stay at the parent's height, get field_70125_A 0 and face 90 to either side.
		    		offX = f;
			        offZ = -f1;
		        	bomb = new EntityCrossBomb(this.field_70170_p, this.getThrower(), this.field_70165_t + offX, this.field_70163_u, this.field_70161_v + offZ);
		        	bomb.stage = 1;
			        bomb.field_70177_z = bomb.field_70126_B = this.field_70177_z + 90;
			        bomb.field_70125_A = bomb.field_70127_C = 0;
		        	this.field_70170_p.func_72838_d(bomb);
		        	bomb = new EntityCrossBomb(this.field_70170_p, this.getThrower(), this.field_70165_t - offX, this.field_70163_u, this.field_70161_v - offZ);
		        	bomb.stage = 1;
			        bomb.field_70177_z = bomb.field_70126_B = this.field_70177_z - 90;
			        bomb.field_70125_A = bomb.field_70127_C = 0;
		        	this.field_70170_p.func_72838_d(bomb);
			        
			        
			        // The third pair uses the first pair's terms with f2 and -f3 trading places,
			        // giving an offset across both earlier pairs.
			        offX = (f1 * -f3) * 1;
			        offY = f2 * 1;
			        offZ = (f * -f3) * 1;
			        // This pair exists only when field_70125_A is 0 or more; for 30 the children
			        // get 60 and -60, so their arms run along the third axis.
			        if (this.field_70125_A >= 0) {
			        	bomb = new EntityCrossBomb(this.field_70170_p, this.getThrower(), this.field_70165_t + offX, this.field_70163_u + offY, this.field_70161_v + offZ);
			        	bomb.stage = 1;
				        bomb.field_70177_z = bomb.field_70126_B = this.field_70177_z + 180;
				        bomb.field_70125_A = bomb.field_70127_C = 90 - this.field_70125_A;
			        	this.field_70170_p.func_72838_d(bomb);
			        	bomb = new EntityCrossBomb(this.field_70170_p, this.getThrower(), this.field_70165_t - offX, this.field_70163_u - offY, this.field_70161_v - offZ);
			        	bomb.stage = 1;
				        bomb.field_70177_z = bomb.field_70126_B = this.field_70177_z;
				        bomb.field_70125_A = bomb.field_70127_C = this.field_70125_A - 90;
			        	this.field_70170_p.func_72838_d(bomb);
			        }
				}
			}
		}
		else if (this.field_70173_aa >= 4) {
			// A child (stage 1 to 3) explodes once its own field_70173_aa reaches 4.
			this.explode();
			// Only stages 1 and 2 continue the arm: each spawns one bomb at stage + 1, offset
			// forward along its own angles, which it passes on.
			if (this.stage < 3 && !this.field_70170_p.field_72995_K) {
				float f = MathHelper.func_76134_b(-this.field_70177_z * 0.017453292F - (float)Math.PI);
		        float f1 = MathHelper.func_76126_a(-this.field_70177_z *  0.017453292F - (float)Math.PI);
		        float f2 = -MathHelper.func_76134_b(-this.field_70125_A * 0.017453292F);
		        float offX = (f1 * f2) * 1;
		        float offY = MathHelper.func_76126_a(-this.field_70125_A * 0.017453292F) * 1;
		        float offZ = (f * f2) * 1;
	        	EntityCrossBomb bomb = new EntityCrossBomb(this.field_70170_p, this.getThrower(), this.field_70165_t + offX, this.field_70163_u + offY, this.field_70161_v + offZ);
		        bomb.field_70177_z = bomb.field_70126_B = this.field_70177_z;
		        bomb.field_70125_A = bomb.field_70127_C = this.field_70125_A;
		        bomb.stage = this.stage + 1;
	        	this.field_70170_p.func_72838_d(bomb);
			}
		}
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		// Saved as a byte by func_70014_b, which is ample for the range 0 to 3.
		this.stage = compound.func_74771_c("stage");
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74774_a("stage", (byte) this.stage);
	}
}
