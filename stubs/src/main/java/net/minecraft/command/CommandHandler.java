// Stand-in for the game's command dispatcher (net.minecraft.command.CommandHandler): plain, see README.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

/** Finds a command by name or alias, checks the sender's permission and runs it; errors go back to the sender in red. */
public class CommandHandler implements ICommandManager
{
	private final Map<String, ICommand> field_71562_a = new HashMap<>();

	@Override
	public int func_71556_a(ICommandSender sender, String rawCommand)
	{
		rawCommand = rawCommand.trim();
		if (rawCommand.startsWith("/")) rawCommand = rawCommand.substring(1);
		String[] parts = rawCommand.split(" ");
		String name = parts[0];
		String[] args = Arrays.copyOfRange(parts, 1, parts.length);
		ICommand command = this.field_71562_a.get(name);
		if (command == null)
		{
			sender.func_145747_a(red(new TextComponentTranslation("commands.generic.notFound")));
			return 0;
		}
		if (!command.func_184882_a(sender.func_184102_h(), sender))
		{
			sender.func_145747_a(red(new TextComponentTranslation("commands.generic.permission")));
			return 0;
		}
		// Only CommandException is caught here; the game also reports other throwables as
		// commands.generic.exception and runs a command once for each entity an @-selector
		// argument matches.
		try
		{
			command.func_184881_a(sender.func_184102_h(), sender, args);
			return 1;
		}
		catch (CommandException e)
		{
			sender.func_145747_a(red(new TextComponentTranslation(e.getMessage(), e.func_74844_a())));
			return 0;
		}
	}

	private static TextComponentTranslation red(TextComponentTranslation text)
	{
		text.func_150256_b().func_150238_a(TextFormatting.RED);
		return text;
	}

	public ICommand func_71560_a(ICommand command)
	{
		this.field_71562_a.put(command.func_71517_b(), command);
		for (String alias : command.func_71514_a()) this.field_71562_a.putIfAbsent(alias, command);
		return command;
	}
}
