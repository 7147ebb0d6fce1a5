/*
 * Sends the target player, either the sender or the player named in args[1], a WinGamePacket
 * carrying a credits name from args[0], with "mc4:prime_1" as the default. It then changes the
 * player's world and a player field, and reports success with the name and the player's display
 * name.
 */
package velranor.mc4.commands;

import com.google.common.collect.ImmutableList;

import velranor.mc4.Main;
import velranor.mc4.api.util.CreditsRegistry;
import velranor.mc4.networking.client.WinGamePacket;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public class CommandMC4Win extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "win";
	}

	@Override
	public List<String> func_71514_a()
	{
		return ImmutableList.of("mc4win");
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "commands.mc4win.usage";
	}

	@Override
	public int func_82362_a()
	{
		return 2;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		// Resolved outside the try, so a failure here propagates out of the method instead of
		// producing the usage message.
		EntityPlayerMP player = args.length < 2 ? func_71521_c(sender) : func_184888_a(server, sender, args[1]);
		try
		{
			String name = "mc4:prime_1";
			if (args.length > 0) name = args[0];
			Main.network().sendTo(new WinGamePacket(name), player);
			player.field_70170_p.func_72900_e(player);
			player.field_71136_j = true;
			func_152373_a(sender, this, "commands.mc4win.success", new Object[] {name, player.getDisplayNameString()});
		}
		catch (Exception e)
		{
			// Any exception raised after the player is resolved, including one from sending the
			// packet, ends up here.
			func_152373_a(sender, this, "commands.mc4win.usage", new Object[] {});
		}
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		if (args.length == 1)
		{
			Set<ResourceLocation> names = CreditsRegistry.getNames();
			// The array is sized from the set first, then filled in the set's iteration order.
			String[] array = new String[names.size()];
			Iterator<ResourceLocation> it = names.iterator();
			for (int i = 0; i < array.length; i++)
			{
				array[i] = it.next().toString();
			}
			return func_71530_a(args, array);
		}
		if (args.length == 2)
		{
			return func_71530_a(args, server.func_71213_z());
		}
		return Collections.<String>emptyList();
	}

	@Override
	public boolean func_82358_a(String[] args, int index)
	{
		return index == 1;
	}
}
