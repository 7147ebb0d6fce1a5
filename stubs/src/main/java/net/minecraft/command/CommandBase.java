// Stand-in for the game's command base (net.minecraft.command.CommandBase): plain, see README.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldServer;

/** The game's defaults plus the parse helpers: numbers, booleans, players, entities and tab completion. */
public abstract class CommandBase implements ICommand
{
	public int func_82362_a()
	{
		return 4;
	}

	@Override
	public List<String> func_71514_a()
	{
		return Collections.emptyList();
	}

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
	{
		return sender.func_70003_b(this.func_82362_a(), this.func_71517_b());
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		return Collections.emptyList();
	}

	@Override
	public boolean func_82358_a(String[] args, int index)
	{
		return false;
	}

	@Override
	public int compareTo(ICommand other)
	{
		return this.func_71517_b().compareTo(other.func_71517_b());
	}

	public static int func_175755_a(String input) throws CommandException
	{
		try
		{
			return Integer.parseInt(input);
		}
		catch (NumberFormatException e)
		{
			// This stub throws a plain CommandException; the game throws NumberInvalidException,
			// so catch blocks for that subclass never run here.
			throw new CommandException("commands.generic.num.invalid", input);
		}
	}

	public static int func_180528_a(String input, int min) throws CommandException
	{
		int i = func_175755_a(input);
		if (i < min) throw new CommandException("commands.generic.num.tooSmall", i, min);
		return i;
	}

	public static double func_175765_c(String input) throws CommandException
	{
		try
		{
			double d = Double.parseDouble(input);
			if (!Double.isFinite(d)) throw new CommandException("commands.generic.num.invalid", input);
			return d;
		}
		catch (NumberFormatException e)
		{
			throw new CommandException("commands.generic.num.invalid", input);
		}
	}

	public static boolean func_180527_d(String input) throws CommandException
	{
		if ("true".equals(input) || "1".equals(input)) return true;
		if ("false".equals(input) || "0".equals(input)) return false;
		throw new CommandException("commands.generic.boolean.invalid", input);
	}

	public static EntityPlayerMP func_71521_c(ICommandSender sender) throws CommandException
	{
		if (sender instanceof EntityPlayerMP) return (EntityPlayerMP) sender;
		throw new CommandException("commands.generic.player.unspecified");
	}

	public static EntityPlayerMP func_184888_a(MinecraftServer server, ICommandSender sender, String target) throws CommandException
	{
		if (target.startsWith("@"))
		{
			List<EntityPlayerMP> players = EntitySelector.func_179656_b(sender, target, EntityPlayerMP.class);
			if (players.size() == 1) return players.get(0);
			throw new CommandException("commands.generic.player.notFound", target);
		}
		for (EntityPlayerMP player : server.func_184103_al().func_181057_v())
		{
			// Names must match exactly in this stub; the game's player list looks names up
			// ignoring case.
			if (player.func_70005_c_().equals(target) || player.func_110124_au().toString().equals(target)) return player;
		}
		throw new CommandException("commands.generic.player.notFound", target);
	}

	public static Entity func_184885_b(MinecraftServer server, ICommandSender sender, String target) throws CommandException
	{
		List<Entity> list = func_184890_c(server, sender, target);
		if (list.size() != 1) throw new CommandException("commands.generic.entity.notFound", target);
		return list.get(0);
	}

	public static List<Entity> func_184890_c(MinecraftServer server, ICommandSender sender, String target) throws CommandException
	{
		if (target.startsWith("@")) return EntitySelector.func_179656_b(sender, target, Entity.class);
		List<Entity> list = new ArrayList<>();
		for (WorldServer world : server.field_71305_c)
		{
			if (world == null) continue;
			for (Entity entity : world.field_72996_f)
			{
				if (entity.func_110124_au().toString().equals(target) || entity instanceof EntityPlayerMP && entity.func_70005_c_().equals(target)) list.add(entity);
			}
		}
		if (list.isEmpty()) throw new CommandException("commands.generic.entity.notFound", target);
		return list;
	}

	public static NBTTagCompound func_184887_a(Entity entity)
	{
		return entity.func_189511_e(new NBTTagCompound());
	}

	public static void func_152373_a(ICommandSender sender, ICommand command, String translationKey, Object... args)
	{
		// The message goes straight to the sender here; the game hands it to the server's command
		// listener instead.
		sender.func_145747_a(new TextComponentTranslation(translationKey, args));
	}

	public static List<String> func_71530_a(String[] args, String... possibilities)
	{
		return func_175762_a(args, Arrays.asList(possibilities));
	}

	public static List<String> func_175762_a(String[] args, Collection<?> possibilities)
	{
		String last = args.length == 0 ? "" : args[args.length - 1];
		List<String> list = new ArrayList<>();
		for (Object o : possibilities)
		{
			String s = o instanceof ResourceLocation ? o.toString() : String.valueOf(o);
			// The game also offers a ResourceLocation when the typed word matches its path alone,
			// such as stone for minecraft:stone; this stub matches the full string only.
			if (s.regionMatches(true, 0, last, 0, last.length())) list.add(s);
		}
		return list;
	}
}
