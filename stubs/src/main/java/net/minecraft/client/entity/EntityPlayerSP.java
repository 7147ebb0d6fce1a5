// Stand-in for the client's own player (net.minecraft.client.entity.EntityPlayerSP): holds its connection; see README.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer
{
	public final NetHandlerPlayClient field_71174_a;

	public EntityPlayerSP(Minecraft mc, World world, GameProfile profile)
	{
		super(world, profile);
		this.field_71174_a = mc.func_147114_u();
	}

	/** Drops one of the held stack, or all of it. */
	public EntityItem func_71040_bB(boolean dropAll)
	{
		return this.func_71019_a(this.field_71071_by.func_70298_a(this.field_71071_by.field_70461_c, dropAll ? this.field_71071_by.func_70448_g().func_190916_E() : 1), false);
	}
}
