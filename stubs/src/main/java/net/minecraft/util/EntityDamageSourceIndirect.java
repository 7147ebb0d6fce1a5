// Stand-in for the game's damage by a thrown entity (net.minecraft.util.EntityDamageSourceIndirect): plain, see README.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource
{
	private final Entity field_76387_p;

	public EntityDamageSourceIndirect(String damageType, Entity source, @Nullable Entity indirectEntity)
	{
		super(damageType, source);
		this.field_76387_p = indirectEntity;
	}

	@Override
	@Nullable
	public Entity func_76346_g()
	{
		return this.field_76387_p;
	}
}
