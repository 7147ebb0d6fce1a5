// Stand-in for the client-side player base (net.minecraft.client.entity.AbstractClientPlayer): the default skin; see README.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer
{
	private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/steve.png");

	public AbstractClientPlayer(World world, GameProfile profile)
	{
		super(world, profile);
	}

	/** No skin is downloaded: every player has the default skin with wide arms. */
	public String func_175154_l()
	{
		// Always default; the game gives slim for some UUIDs.
		return "default";
	}

	public ResourceLocation func_110306_p()
	{
		return DEFAULT_SKIN;
	}
}
