/*
 * Runs as an AI task for a living creature that has taken light damage, sending it toward a nearby
 * random position that APIUtils.isLightSafe accepts. The start check reads the IMC4Entity
 * capability, searches up to ten random offsets and stores a hit in the shelter fields. Starting
 * the task hands those coordinates and the stored speed to the creature's navigator, and the task
 * lasts until the navigator reports completion.
 */
package velranor.mc4.entity.ai;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.util.APIUtils;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityAIEscapeLight extends EntityAIBase
{
	private final EntityLiving creature;
	private double shelterX;
	private double shelterY;
	private double shelterZ;
	private final double movementSpeed;
	private final World world;

	public EntityAIEscapeLight(EntityLiving theCreatureIn, double movementSpeedIn)
	{
		this.creature = theCreatureIn;
		this.movementSpeed = movementSpeedIn;
		this.world = theCreatureIn.field_70170_p;
		this.func_75248_a(1);
	}

	/**
	 * Returns whether the EntityAIBase should begin execution.
	 */
	public boolean func_75250_a()
	{
		// A creature without the capability never starts this task.
		IMC4Entity playerData = creature.getCapability(Capabilities.mc4Entity, null);
		if (playerData != null && playerData.tookLightDamage().get())
		{
			Vec3d vec3d = this.findPossibleShelter();
			if (vec3d == null)
			{
				return false;
			}
			else
			{
				// These fields carry the result from the start check to func_75249_e, so that
				// method assumes a successful check ran just before it.
				this.shelterX = vec3d.field_72450_a;
				this.shelterY = vec3d.field_72448_b;
				this.shelterZ = vec3d.field_72449_c;
				return true;
			}
		}
		else
		{
			return false;
		}
	}

	/**
	 * Returns whether an in-progress EntityAIBase should continue executing
	 */
	public boolean func_75253_b()
	{
		// The light-damage flag is not checked again while moving, so the creature keeps going
		// even after the flag changes.
		return !this.creature.func_70661_as().func_75500_f();
	}

	/**
	 * Execute a one shot task or start executing a continuous task
	 */
	public void func_75249_e()
	{
		this.creature.func_70661_as().func_75492_a(this.shelterX, this.shelterY, this.shelterZ, this.movementSpeed);
	}

	/**
	 * Return a vector indicating where the creature should run.
	 */
	@Nullable
	private Vec3d findPossibleShelter()
	{
		Random random = this.creature.func_70681_au();
		// BlockPos floors the double coordinates, so the search centres on the block the creature
		// stands in.
		BlockPos blockpos = new BlockPos(this.creature.field_70165_t, this.creature.func_174813_aQ().field_72338_b, this.creature.field_70161_v);

		for (int i = 0; i < 10; ++i)
		{
			// Each axis offset comes from a half-open range: x and z in -10..9, y in -3..2; e.g.
			// draws 0, 5, 19 give (-10, 2, 9).
			BlockPos pos = blockpos.func_177982_a(random.nextInt(20) - 10, random.nextInt(6) - 3, random.nextInt(20) - 10);

			if (APIUtils.isLightSafe(this.world, pos, this.creature))
			{
				return new Vec3d(pos);
			}
		}

		// Null means no accepted position was found in ten tries; the start check then returns
		// false.
		return null;
	}
}
