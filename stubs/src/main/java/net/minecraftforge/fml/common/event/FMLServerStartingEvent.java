// Stand-in for the loader's server-starting event (net.minecraftforge.fml.common.event.FMLServerStartingEvent): plain, see README.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class FMLServerStartingEvent extends FMLStateEvent
{
	private final MinecraftServer server;

	public FMLServerStartingEvent(MinecraftServer server)
	{
		super(Side.SERVER);
		this.server = server;
	}

	public void registerServerCommand(ICommand command)
	{
		((CommandHandler) this.server.func_71187_D()).func_71560_a(command);
	}
}
