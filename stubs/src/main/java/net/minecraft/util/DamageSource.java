// Stand-in for the game's damage kind (net.minecraft.util.DamageSource): plain, see README.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class DamageSource
{
	public static final DamageSource field_190095_e = new DamageSource("hotFloor").func_76361_j();
	public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();

	public final String field_76373_n;
	private boolean field_76374_o;
	private boolean field_76385_w;
	private boolean field_76384_x;
	private boolean field_76378_k;
	private boolean explosion;

	public DamageSource(String damageType)
	{
		this.field_76373_n = damageType;
	}

	public DamageSource func_76348_h()
	{
		this.field_76374_o = true;
		return this;
	}

	public DamageSource func_151518_m()
	{
		this.field_76384_x = true;
		return this;
	}

	public DamageSource func_76361_j()
	{
		this.field_76378_k = true;
		return this;
	}

	public DamageSource func_76351_m()
	{
		this.field_76385_w = true;
		return this;
	}

	public DamageSource func_94540_d()
	{
		this.explosion = true;
		return this;
	}

	@Nullable
	public Entity func_76346_g()
	{
		return null;
	}
}
