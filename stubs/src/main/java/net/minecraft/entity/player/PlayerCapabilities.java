// Stand-in for the game's player abilities (net.minecraft.entity.player.PlayerCapabilities): plain, see README.
package net.minecraft.entity.player;

import net.minecraft.nbt.NBTTagCompound;

public class PlayerCapabilities
{
	public boolean field_75102_a;
	public boolean field_75100_b;
	public boolean field_75101_c;
	public boolean field_75098_d;
	public boolean field_75099_e = true;
	private float flySpeed = 0.05F;
	private float walkSpeed = 0.1F;

	public void func_75091_a(NBTTagCompound compound)
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74757_a("invulnerable", field_75102_a);
		tag.func_74757_a("flying", field_75100_b);
		tag.func_74757_a("mayfly", field_75101_c);
		tag.func_74757_a("instabuild", field_75098_d);
		tag.func_74757_a("mayBuild", field_75099_e);
		tag.func_74776_a("flySpeed", flySpeed);
		tag.func_74776_a("walkSpeed", walkSpeed);
		compound.func_74782_a("abilities", tag);
	}

	public void func_75095_b(NBTTagCompound compound)
	{
		if (!compound.func_150297_b("abilities", 10)) return;
		NBTTagCompound tag = compound.func_74775_l("abilities");
		this.field_75102_a = tag.func_74767_n("invulnerable");
		this.field_75100_b = tag.func_74767_n("flying");
		this.field_75101_c = tag.func_74767_n("mayfly");
		this.field_75098_d = tag.func_74767_n("instabuild");
		if (tag.func_150297_b("flySpeed", 99)) this.flySpeed = tag.func_74760_g("flySpeed");
		// Each speed is read on its own here, while the game reads walkSpeed only when flySpeed is
		// present.
		if (tag.func_150297_b("walkSpeed", 99)) this.walkSpeed = tag.func_74760_g("walkSpeed");
		if (tag.func_150297_b("mayBuild", 1)) this.field_75099_e = tag.func_74767_n("mayBuild");
	}
}
