// Stand-in for the client's own player (net.minecraft.client.entity.EntityPlayerSP): holds its connection, sneaks and sprints by key, sends its sneaking and moves, prints what it is sent in the chat; see README.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.network.play.client.CPacketEntityAction;
import net.minecraft.network.play.client.CPacketPlayer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer
{
	public final NetHandlerPlayClient field_71174_a;
	/** Whether the server was last told that this player sneaks. */
	private boolean serverSneakState;

	public EntityPlayerSP(Minecraft mc, World world, GameProfile profile)
	{
		super(world, profile);
		this.field_71174_a = mc.func_147114_u();
	}

	/** One tick, then a change of sneaking and the move message: the position (unless it rides), rotation and ground state go to the server. */
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (this.func_70093_af() != this.serverSneakState)
		{
			this.serverSneakState = this.func_70093_af();
			this.field_71174_a.func_147297_a(new CPacketEntityAction(this, this.serverSneakState ? CPacketEntityAction.Action.START_SNEAKING : CPacketEntityAction.Action.STOP_SNEAKING));
		}
		// A move message goes every tick here and sprinting is never sent; the game sends a move
		// only on a change or every 20 ticks.
		if (this.func_184218_aH()) this.field_71174_a.func_147297_a(new CPacketPlayer.Rotation(this.field_70177_z, this.field_70125_A, this.field_70122_E));
		else this.field_71174_a.func_147297_a(new CPacketPlayer.PositionRotation(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A, this.field_70122_E));
	}

	/** The own player's living update: it sneaks while the sneak key is held and sprints while the sprint key is. */
	@Override
	public void func_70636_d()
	{
		GameSettings settings = Minecraft.func_71410_x().field_71474_y;
		this.func_70095_a(settings.field_74311_E.func_151470_d());
		this.func_70031_b(settings.field_151444_V.func_151470_d());
		super.func_70636_d();
	}

	/** A message to the own player is printed in the chat. */
	@Override
	public void func_145747_a(ITextComponent message)
	{
		Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(message);
	}

	/** Drops one of the held stack, or all of it. */
	public EntityItem func_71040_bB(boolean dropAll)
	{
		return this.func_71019_a(this.field_71071_by.func_70298_a(this.field_71071_by.field_70461_c, dropAll ? this.field_71071_by.func_70448_g().func_190916_E() : 1), false);
	}
}
