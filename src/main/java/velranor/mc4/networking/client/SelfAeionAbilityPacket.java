/*
 * Tells the client which aeion ability its own player now has, sent as a resource-location string.
 * The handler queues an action that resolves the string through AeionAbility.getType and stores
 * the result on ClientState.clientPlayer. The action does nothing unless both field_71439_g and
 * that player are present.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.Main;
import velranor.mc4.api.aeion.AeionAbility;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.client.ClientState;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SelfAeionAbilityPacket extends ClientPacket
{
	/**
	 * An empty string means no ability, so a packet made with the no-argument constructor and
	 * never filled by fromBytes clears the ability.
	 */
	private String ability = "";
	
	public SelfAeionAbilityPacket() {}
	
	public SelfAeionAbilityPacket(String ability)
	{
		this.ability = ability;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.ability = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeUTF8String(buf, this.ability);
	}
	
	public static class Handler extends ClientPacket.Handler<SelfAeionAbilityPacket> {}

    @SideOnly(Side.CLIENT)
	@Override
    public void handleClientSide()
    {
    	ClientState.QUEUED_ACTIONS.add(() -> {
        	EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        	if (player != null)
        	{
        		IMC4Player mc4Player = ClientState.clientPlayer;
            	if (mc4Player != null)
            	{
            		if (this.ability.isEmpty())
            		{
            			mc4Player.setAeionAbility(null);
            		}
            		else
            		{
            			AeionAbility ability = AeionAbility.getType(new ResourceLocation(this.ability));
            			// An unknown name, such as a misspelt id, is shown to the player as a chat
            			// message and logged as a warning, and the current ability is left
            			// unchanged.
            			if (ability == null)
            			{
            				String text = player.func_70005_c_() + " activated missing/invalid aeion ability " + this.ability;
            				player.func_145747_a(new TextComponentString(text));
            				Main.logger().warn(text);
            				return;
            			}
            			// The comparison is by reference, so setAeionAbility is called only when
            			// the resolved ability differs from the one already held.
            			if (ability != mc4Player.getAeionAbility())
            				mc4Player.setAeionAbility(ability);
                	}
            	}
        	}
    	});
    }
}
