// Stand-in for the game's command manager (net.minecraft.command.ICommandManager): plain, see README.
package net.minecraft.command;

public interface ICommandManager
{
	int func_71556_a(ICommandSender sender, String rawCommand);
}
