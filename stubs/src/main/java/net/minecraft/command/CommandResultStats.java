// Stand-in for the game's command result stats (net.minecraft.command.CommandResultStats): plain, see README.
package net.minecraft.command;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;

/** Keeps the last amount reported for each type and saves them under "CommandStats". */
public class CommandResultStats
{
	private final Map<Type, Integer> amounts = new EnumMap<>(Type.class);

	public void func_184932_a(MinecraftServer server, ICommandSender sender, Type type, int amount)
	{
		// Only the amount is kept, whereas the game writes it to the scoreboard objective set for
		// that type.
		this.amounts.put(type, amount);
	}

	public void func_179668_a(NBTTagCompound tag)
	{
		if (!tag.func_150297_b("CommandStats", 10)) return;
		NBTTagCompound stats = tag.func_74775_l("CommandStats");
		for (Type type : Type.values()) if (stats.func_150297_b(type.name(), 3)) this.amounts.put(type, stats.func_74762_e(type.name()));
	}

	public void func_179670_b(NBTTagCompound tag)
	{
		NBTTagCompound stats = new NBTTagCompound();
		for (Map.Entry<Type, Integer> e : this.amounts.entrySet()) stats.func_74768_a(e.getKey().name(), e.getValue());
		if (!stats.func_82582_d()) tag.func_74782_a("CommandStats", stats);
	}

	public static enum Type
	{
		SUCCESS_COUNT, AFFECTED_BLOCKS, AFFECTED_ENTITIES, AFFECTED_ITEMS, QUERY_RESULT;
	}
}
