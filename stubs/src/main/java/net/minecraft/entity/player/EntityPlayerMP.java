// Stand-in for the game's server-side player (net.minecraft.entity.player.EntityPlayerMP): plain, see README.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer
{
	public NetHandlerPlayServer field_71135_a;
	public final MinecraftServer field_71133_b;
	public boolean field_71136_j;

	/** The game's constructor also takes the interaction manager; the stand-in keeps the game type on the player. */
	public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile)
	{
		super(world, profile);
		this.field_71133_b = server;
	}
}
