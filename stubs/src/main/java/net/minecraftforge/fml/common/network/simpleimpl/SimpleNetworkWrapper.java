// Stand-in for the loader's network channel (net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper): plain, see README.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * One channel. Both sides run in this process, so sending hands the message to the handler
 * registered for the other side right away: the message is written with toBytes, read back into
 * a new instance with fromBytes (a real copy through a netty buffer, discriminator byte first),
 * and the handler runs with the current thread acting for the receiving side. The client here is
 * the one Minecraft instance (absent on a dedicated server); its player stands for the server
 * player with the same UUID.
 */
public class SimpleNetworkWrapper
{
	private static final class Registration
	{
		final Class<? extends IMessage> type;
		final IMessageHandler<IMessage, ? extends IMessage> handler;

		Registration(Class<? extends IMessage> type, IMessageHandler<IMessage, ? extends IMessage> handler)
		{
			this.type = type;
			this.handler = handler;
		}
	}

	private final String channelName;
	private final Map<Side, Map<Integer, Registration>> byId = new EnumMap<>(Side.class);
	private final Map<Class<? extends IMessage>, Integer> ids = new HashMap<>();

	public SimpleNetworkWrapper(String channelName)
	{
		this.channelName = channelName;
		this.byId.put(Side.CLIENT, new HashMap<>());
		this.byId.put(Side.SERVER, new HashMap<>());
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		this.registerMessage(instantiate(messageHandler), requestMessageType, discriminator, side);
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		if (discriminator < 0 || discriminator > 255) throw new IllegalArgumentException("Discriminator out of range: " + discriminator);
		Integer known = this.ids.get(requestMessageType);
		if (known != null && known != discriminator) throw new IllegalArgumentException(requestMessageType + " is already registered as " + known);
		Registration old = this.byId.get(side).get(discriminator);
		if (old != null && old.type != requestMessageType) throw new IllegalArgumentException("Discriminator " + discriminator + " is already taken by " + old.type + " on " + side);
		this.ids.put(requestMessageType, discriminator);
		this.byId.get(side).put(discriminator, new Registration(requestMessageType, (IMessageHandler<IMessage, ? extends IMessage>) messageHandler));
	}

	/** To the client of the given player. */
	public void sendTo(IMessage message, EntityPlayerMP player)
	{
		// Messages for any player other than the local client's are dropped, where Forge sends to
		// that player's client.
		if (isLocalClient(player)) this.deliver(message, Side.CLIENT, null);
	}

	/** To the server, as the local client's player. */
	public void sendToServer(IMessage message)
	{
		EntityPlayerMP player = localServerPlayer();
		// With no matching server player the message is dropped silently; Forge would still send
		// it to the server.
		if (player != null) this.deliver(message, Side.SERVER, player);
	}

	private void deliver(IMessage message, Side side, EntityPlayerMP sender)
	{
		Integer id = this.ids.get(message.getClass());
		Registration reg = id == null ? null : this.byId.get(side).get(id);
		if (reg == null) throw new IllegalArgumentException("No handler for " + message.getClass().getName() + " on " + side + " in channel " + this.channelName);
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(id);
		message.toBytes(buf);
		IMessage copy = instantiate(reg.type);
		buf.readUnsignedByte();
		copy.fromBytes(buf);
		buf.release();
		INetHandler handler = side == Side.SERVER ? sender.field_71135_a : clientConnection();
		Side before = FMLCommonHandler.instance().setEffectiveSide(side);
		IMessage reply;
		try
		{
			// The handler runs at once on the sending thread; Forge runs it later on a network
			// thread.
			reply = reg.handler.onMessage(copy, new MessageContext(handler, side));
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(before);
		}
		if (reply != null)
		{
			if (side == Side.SERVER) this.sendTo(reply, sender);
			else this.sendToServer(reply);
		}
	}

	private static Minecraft localClient()
	{
		return FMLCommonHandler.instance().getSide() == Side.CLIENT ? Minecraft.func_71410_x() : null;
	}

	private static INetHandler clientConnection()
	{
		Minecraft mc = localClient();
		return mc == null ? null : mc.func_147114_u();
	}

	private static boolean isLocalClient(EntityPlayerMP player)
	{
		Minecraft mc = localClient();
		if (mc == null || player == null) return false;
		return mc.field_71439_g == null || player.func_110124_au().equals(mc.field_71439_g.func_110124_au());
	}

	/** The server's player for the local client: the one with its player's UUID, else the only one. */
	private static EntityPlayerMP localServerPlayer()
	{
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		if (server == null || server.func_184103_al() == null) return null;
		Minecraft mc = localClient();
		if (mc != null && mc.field_71439_g != null)
		{
			UUID id = mc.field_71439_g.func_110124_au();
			for (EntityPlayerMP p : server.func_184103_al().func_181057_v()) if (p.func_110124_au().equals(id)) return p;
		}
		return server.func_184103_al().func_181057_v().size() == 1 ? server.func_184103_al().func_181057_v().get(0) : null;
	}

	private static <T> T instantiate(Class<? extends T> type)
	{
		try
		{
			Constructor<? extends T> c = type.getDeclaredConstructor();
			c.setAccessible(true);
			return c.newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Cannot build " + type.getName() + " through its no-argument constructor", e);
		}
	}
}
