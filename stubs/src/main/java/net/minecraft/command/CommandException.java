// Stand-in for the game's command error (net.minecraft.command.CommandException): plain, see README.
package net.minecraft.command;

public class CommandException extends Exception
{
	private final Object[] field_74845_a;

	public CommandException(String message, Object... objects)
	{
		super(message);
		this.field_74845_a = objects;
	}

	public Object[] func_74844_a()
	{
		return this.field_74845_a;
	}
}
