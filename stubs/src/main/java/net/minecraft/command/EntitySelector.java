// Stand-in for the game's @-selectors (net.minecraft.command.EntitySelector): plain, see README.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** @a, @p, @r, @e and @s over the sender's world, with the arguments name, r and c. */
public class EntitySelector
{
	public static <T extends Entity> List<T> func_179656_b(ICommandSender sender, String token, Class<? extends T> target) throws CommandException
	{
		if (token.length() < 2 || token.charAt(0) != '@') throw new CommandException("commands.generic.entity.invalidUuid", token);
		char kind = token.charAt(1);
		Map<String, String> params = new HashMap<>();
		int open = token.indexOf('[');
		if (open >= 0 && token.endsWith("]"))
		{
			for (String pair : token.substring(open + 1, token.length() - 1).split(","))
			{
				int eq = pair.indexOf('=');
				if (eq > 0) params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
			}
		}
		World world = sender.func_130014_f_();
		Vec3d at = sender.func_174791_d();
		List<T> list = new ArrayList<>();
		if (kind == 's')
		{
			Entity self = sender.func_174793_f();
			if (self != null && target.isInstance(self)) list.add(target.cast(self));
			return list;
		}
		Class<? extends Entity> kindClass = kind == 'e' ? Entity.class : EntityPlayer.class;
		// Only the sender's world is searched here; without position arguments the game searches
		// every world of the server.
		for (Entity entity : new ArrayList<>(world.field_72996_f))
		{
			if (!kindClass.isInstance(entity) || !target.isInstance(entity)) continue;
			if (params.containsKey("name") && !params.get("name").equals(entity.func_70005_c_())) continue;
			if (params.containsKey("r") && entity.func_70092_e(at.field_72450_a, at.field_72448_b, at.field_72449_c) > Math.pow(Double.parseDouble(params.get("r")), 2)) continue;
			list.add(target.cast(entity));
		}
		list.sort(Comparator.comparingDouble(e -> e.func_70092_e(at.field_72450_a, at.field_72448_b, at.field_72449_c)));
		int count = kind == 'p' || kind == 'r' ? 1 : Integer.MAX_VALUE;
		if (params.containsKey("c")) count = Integer.parseInt(params.get("c"));
		if (kind == 'r') Collections.shuffle(list, world.field_73012_v);
		return list.size() > count ? new ArrayList<>(list.subList(0, count)) : list;
	}
}
