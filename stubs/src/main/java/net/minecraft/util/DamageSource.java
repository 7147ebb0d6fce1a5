// Stand-in for the game's damage kind (net.minecraft.util.DamageSource): plain, see README.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class DamageSource
{
	public static final DamageSource field_190095_e = new DamageSource("hotFloor").func_76361_j();
	public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();

	/**
	 * The type name is dropped and the setters below only return this, unlike the game, which
	 * stores both.
	 */
	public DamageSource(String damageType)
	{
	}

	public DamageSource func_76348_h()
	{
		return this;
	}

	public DamageSource func_151518_m()
	{
		return this;
	}

	public DamageSource func_76361_j()
	{
		return this;
	}

	public DamageSource func_76351_m()
	{
		return this;
	}

	public DamageSource func_94540_d()
	{
		return this;
	}

	@Nullable
	public Entity func_76346_g()
	{
		return null;
	}
}
