// Stand-in for another player as a client sees it (net.minecraft.client.entity.EntityOtherPlayerMP): plain, see README.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.World;

public class EntityOtherPlayerMP extends AbstractClientPlayer
{
	public EntityOtherPlayerMP(World world, GameProfile profile)
	{
		super(world, profile);
	}
}
