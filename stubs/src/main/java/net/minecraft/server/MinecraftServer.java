// Stand-in for the game's server (net.minecraft.server.MinecraftServer): plain, see README.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * Has its worlds (the host loads the overworld and each registered dimension's, an unloaded one is made again when asked for), its player list and its command manager, and
 * registers itself with the loader when made. As a command sender it keeps what it is sent.
 */
public class MinecraftServer implements ICommandSender
{
	public WorldServer[] field_71305_c = new WorldServer[0];
	private final PlayerList field_71318_t = new PlayerList(this);
	private final CommandHandler field_71321_q = new CommandHandler();
	/** Stand-in helper: the messages sent to the server as a command sender, oldest first. */
	public final List<ITextComponent> messages = new ArrayList<>();

	public MinecraftServer()
	{
		FMLCommonHandler.instance().setServer(this);
	}

	public PlayerList func_184103_al()
	{
		return this.field_71318_t;
	}

	public ICommandManager func_71187_D()
	{
		return this.field_71321_q;
	}

	/** The dimension's world; a registered dimension's is made and loaded on first request, the overworld stands for any other. */
	public WorldServer func_71218_a(int dimension)
	{
		for (WorldServer world : this.field_71305_c) if (world != null && world.field_73011_w.getDimension() == dimension) return world;
		if (dimension != 0 && DimensionManager.isDimensionRegistered(dimension))
		{
			DimensionManager.initDimension(dimension);
			return this.func_71218_a(dimension);
		}
		// Forge's server asks its DimensionManager and gives null for an unregistered dimension.
		return this.field_71305_c.length > 0 ? this.field_71305_c[0] : null;
	}

	public String[] func_71213_z()
	{
		List<EntityPlayerMP> players = this.field_71318_t.func_181057_v();
		String[] names = new String[players.size()];
		for (int i = 0; i < names.length; i++) names[i] = players.get(i).func_70005_c_();
		return names;
	}

	@Override
	public String func_70005_c_()
	{
		return "Server";
	}

	@Override
	public void func_145747_a(ITextComponent component)
	{
		// The game's server logs the message; this one only keeps it.
		synchronized (this.messages)
		{
			this.messages.add(component);
		}
	}

	/** The server's own console may use every command. */
	@Override
	public boolean func_70003_b(int permLevel, String commandName)
	{
		return true;
	}

	@Override
	public World func_130014_f_()
	{
		return this.field_71305_c.length > 0 ? this.field_71305_c[0] : null;
	}

	@Override
	public MinecraftServer func_184102_h()
	{
		return this;
	}
}
