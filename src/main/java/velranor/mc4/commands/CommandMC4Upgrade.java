/*
 * Runs an admin command that applies one action to one upgrade, or to every registered upgrade
 * when the first argument is "*", for a target player. The execute method resolves its arguments
 * in a fixed order: first the upgrade set from args[0], then the player from args[1] or the
 * sender, then an action chosen by args[2] and checked against the argument count. Each action is
 * a lambda over the player's IMC4Player capability and one upgrade that returns a per-upgrade
 * count. Those counts are summed into the SUCCESS_COUNT result stat. Tab completion offers
 * suggestions for the same argument positions.
 */
package velranor.mc4.commands;

import com.google.common.collect.ImmutableList;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.Upgrades;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.ToIntBiFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.CommandResultStats;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.ItemHandlerHelper;

import org.apache.commons.lang3.tuple.Pair;

public class CommandMC4Upgrade extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "upgrade";
	}

	@Override
	public List<String> func_71514_a()
	{
		return ImmutableList.of("mc4upgrade");
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "commands.mc4upgrade.usage";
	}

	@Override
	public int func_82362_a()
	{
		return 2;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
        // The command takes one to five arguments: the upgrade, the player, the action, and up to
        // two action parameters, which only remove fully uses (count and drop flag). Any other
        // count only answers with the usage key.
        if (args.length >= 1 && args.length <= 5)
        {
        	// Kept as a lazy stream, so it is built here but consumed once, only after both the
        	// action and the capability are in hand.
        	Stream<IUpgrade> upgrades;
        	// "*" selects every registered upgrade
        	if (args[0].equals("*")) upgrades = Upgrades.getAllUpgrades().stream();
        	else
        	{
        		// args[0] is parsed as a ResourceLocation and looked up. An unknown id ends the
        		// command before the player is resolved.
        		IUpgrade upgrade = Upgrades.getUpgrade(new ResourceLocation(args[0]));
        		if (upgrade == null)
        		{
        			upgrades = null;
                    func_152373_a(sender, this, "commands.mc4upgrade.not_an_upgrade", new Object[] {args[0]});
        			return;
        		}
        		else upgrades = Stream.of(upgrade);
        	}
            // With only the upgrade given, the sender is the target; otherwise args[1] is resolved
            // against the server.
            EntityPlayerMP player = args.length < 2 ? func_71521_c(sender) : func_184888_a(server, sender, args[1]);
            if (player == null)
            {
                func_152373_a(sender, this, "commands.mc4upgrade.usage", new Object[] {});
                return;
            }
            // Every branch of the selection below either assigns action exactly once or returns,
            // so action is definitely assigned and effectively final where the summing lambda
            // captures it.
            ToIntBiFunction<IMC4Player, IUpgrade> action;
            // When no action is given, or when exactly three arguments end in "add" (any case),
            // the single-add path runs, counting 1 per upgrade added. A four-argument "add" skips
            // this and reaches the switch, so a count can be given.
            if (args.length < 3 || args.length == 3 && args[2].equalsIgnoreCase("add")) action = (mc4Player, upgrade) -> {
            	if (upgrade.tryAdd(mc4Player))
            	{
                	func_152373_a(sender, this, "commands.mc4upgrade.success.add", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString()});
                	return 1;
            	}
            	return 0;
            };
            else switch (args[2].toLowerCase(Locale.ENGLISH)) {
	            case "add":
            	{
                    // Reached only with four or more arguments, since a three-argument "add" was
                    // handled above; five is rejected.
                    if (args.length > 4)
                    {
                        func_152373_a(sender, this, "commands.mc4upgrade.usage", new Object[] {});
                        return;
                    }
                    // The count comes from args[3] through func_180528_a with 1 passed alongside;
                    // without args[3], one is requested.
                    int num = args.length == 4 ? func_180528_a(args[3], 1) : 1;
                    action = (mc4Player, upgrade) -> {
                    	// tryAdd returns how many were added, and that number, not 1, becomes this
                    	// upgrade's share of the success count; for example, if it reports 2, the
                    	// total grows by 2.
                    	int added = upgrade.tryAdd(mc4Player, num);
                    	if (added > 0)
                    	{
                        	func_152373_a(sender, this, "commands.mc4upgrade.success.add", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString()});
                        	return added;
                    	}
                    	return 0;
                	};
                    break;
            	}
	            case "add_disable":
            	{
                    if (args.length > 4)
                    {
                        func_152373_a(sender, this, "commands.mc4upgrade.usage", new Object[] {});
                        return;
                    }
                    int num = args.length == 4 ? func_180528_a(args[3], 1) : 1;
                    action = (mc4Player, upgrade) -> {
                    	int added = upgrade.tryAdd(mc4Player, num);
                    	if (added > 0)
                    	{
                    		// After a successful add, disabling is tried only when the upgrade
                    		// allows it. isEnabled is re-read so the add_disable key is sent only
                    		// if the disable took effect; otherwise the plain add key is sent.
                    		// Either way the added count is returned.
                    		if (upgrade.canBeDisabled())
                    		{
                    			upgrade.setEnabled(mc4Player, false);
                    			if (!upgrade.isEnabled(mc4Player))
                    				func_152373_a(sender, this, "commands.mc4upgrade.success.add_disable", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString()});
                    			else func_152373_a(sender, this, "commands.mc4upgrade.success.add", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString()});
                    		}
                    		else func_152373_a(sender, this, "commands.mc4upgrade.success.add", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString()});
                        	return added;
                    	}
                    	return 0;
                	};
                    break;
            	}
	            case "add_full":
                    // add_full takes no further arguments, so anything beyond the action is
                    // rejected.
                    if (args.length > 3)
                    {
                        func_152373_a(sender, this, "commands.mc4upgrade.usage", new Object[] {});
                        return;
                    }
                    action = (mc4Player, upgrade) -> {
                    	// tryAddFull gives a yes or no result, so each upgrade contributes 1 or 0.
                    	if (upgrade.tryAddFull(mc4Player))
                    	{
                        	func_152373_a(sender, this, "commands.mc4upgrade.success.add_full", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString()});
                        	return 1;
                    	}
                    	return 0;
                	};
	            break;
	            case "add_full_disable":
                    if (args.length > 3)
                    {
                        func_152373_a(sender, this, "commands.mc4upgrade.usage", new Object[] {});
                        return;
                    }
                    action = (mc4Player, upgrade) -> {
                    	if (upgrade.tryAddFull(mc4Player))
                    	{
                    		// Same disable-and-verify step as add_disable, with the add_full key
                    		// as the fallback.
                    		if (upgrade.canBeDisabled())
                    		{
                    			upgrade.setEnabled(mc4Player, false);
                    			if (!upgrade.isEnabled(mc4Player))
                    				func_152373_a(sender, this, "commands.mc4upgrade.success.add_full_disable", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString()});
                    			else func_152373_a(sender, this, "commands.mc4upgrade.success.add_full", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString()});
                    		}
                    		else func_152373_a(sender, this, "commands.mc4upgrade.success.add_full", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString()});
                        	return 1;
                    	}
                    	return 0;
                	};
                    break;
            	case "remove":
            	{
                    if (args.length > 5)
                    {
                        func_152373_a(sender, this, "commands.mc4upgrade.usage", new Object[] {});
                        return;
                    }
                    // For remove, args[3] is the count (default 1) and args[4] is a boolean saying
                    // whether removed items are handed over. Both are optional, so the limit is
                    // five arguments.
                    int num = args.length >= 4 ? func_180528_a(args[3], 1) : 1;
                    boolean drop = args.length == 5 ? func_180527_d(args[4]) : false;
                    action = (mc4Player, upgrade) -> {
                    	Pair<ItemStack[], Integer> result = upgrade.tryRemove(mc4Player, num);
                    	// A null item array in the pair marks a failed removal. On success the
                    	// pair's Integer is returned as this upgrade's share of the total.
                    	if (result.getLeft() != null)
                    	{
                        	func_152373_a(sender, this, "commands.mc4upgrade.success.remove", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString()});
                        	// Items go to the target player resolved earlier, which the lambda
                        	// captures, not to the sender.
                        	if (drop) for (ItemStack item : result.getLeft()) ItemHandlerHelper.giveItemToPlayer(player, item);
                        	return result.getRight().intValue();
                    	}
                    	return 0;
                	};
                    break;
            	}
            	case "remove_full":
            	{
                    if (args.length > 4)
                    {
                        func_152373_a(sender, this, "commands.mc4upgrade.usage", new Object[] {});
                        return;
                    }
                    // remove_full has no count, so its optional drop flag sits in args[3] instead
                    // of args[4].
                    boolean drop = args.length == 4 ? func_180527_d(args[3]) : false;
                    action = (mc4Player, upgrade) -> {
                    	ItemStack[] result = upgrade.tryRemoveFull(mc4Player);
                    	if (result != null)
                    	{
                        	func_152373_a(sender, this, "commands.mc4upgrade.success.remove_full", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString()});
                        	if (drop) for (ItemStack item : result) ItemHandlerHelper.giveItemToPlayer(player, item);
                        	return 1;
                    	}
                    	return 0;
                	};
                    break;
            	}
            	case "enable":
                    if (args.length > 3)
                    {
                        func_152373_a(sender, this, "commands.mc4upgrade.usage", new Object[] {});
                        return;
                    }
                    action = (mc4Player, upgrade) -> {
                    	// Only an owned, disableable upgrade that is currently off is touched. The
                    	// state is re-read after setEnabled, so 1 is counted only if it really
                    	// switched on.
                    	if (upgrade.canBeDisabled() && upgrade.hasUpgrade(mc4Player) && !upgrade.isEnabled(mc4Player))
                    	{
                    		upgrade.setEnabled(mc4Player, true);
                			if (upgrade.isEnabled(mc4Player))
                			{
                            	func_152373_a(sender, this, "commands.mc4upgrade.success.enable", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString()});
                            	return 1;
                			}
                    	}
                    	return 0;
                	};
                    break;
            	case "disable":
                    if (args.length > 3)
                    {
                        func_152373_a(sender, this, "commands.mc4upgrade.usage", new Object[] {});
                        return;
                    }
                    action = (mc4Player, upgrade) -> {
                    	// Mirror of enable: counts 1 only for an owned, disableable upgrade that
                    	// was on and reads as off afterwards.
                    	if (upgrade.canBeDisabled() && upgrade.hasUpgrade(mc4Player) && upgrade.isEnabled(mc4Player))
                    	{
                    		upgrade.setEnabled(mc4Player, false);
                			if (!upgrade.isEnabled(mc4Player))
                			{
                            	func_152373_a(sender, this, "commands.mc4upgrade.success.disable", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString()});
                            	return 1;
                			}
                    	}
                    	return 0;
                	};
                    break;
            	case "is_acquired":
                    if (args.length > 3)
                    {
                        func_152373_a(sender, this, "commands.mc4upgrade.usage", new Object[] {});
                        return;
                    }
                    action = (mc4Player, upgrade) -> {
                    	// Both outcomes send a message, but only a positive answer counts, so with
                    	// "*" the result stat is the number of upgrades acquired.
                    	if (upgrade.hasUpgrade(mc4Player))
                    	{
                        	func_152373_a(sender, this, "commands.mc4upgrade.success.query_acquired", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString()});
                        	return 1;
                    	}
                    	else
                    	{
                        	func_152373_a(sender, this, "commands.mc4upgrade.failure.query_acquired", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString()});
                        	return 0;
                    	}
                	};
                    break;
            	case "is_active":
                    if (args.length > 3)
                    {
                        func_152373_a(sender, this, "commands.mc4upgrade.usage", new Object[] {});
                        return;
                    }
                    action = (mc4Player, upgrade) -> {
                    	// Same reporting and counting as is_acquired, judged by isActive instead.
                    	if (upgrade.isActive(mc4Player))
                    	{
                        	func_152373_a(sender, this, "commands.mc4upgrade.success.query_active", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString()});
                        	return 1;
                    	}
                    	else
                    	{
                        	func_152373_a(sender, this, "commands.mc4upgrade.failure.query_active", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString()});
                        	return 0;
                    	}
                	};
                    break;
            	case "get_count":
                    if (args.length > 3)
                    {
                        func_152373_a(sender, this, "commands.mc4upgrade.usage", new Object[] {});
                        return;
                    }
                    action = (mc4Player, upgrade) -> {
                    	// Returns the raw acquired count, so across "*" the result stat is the sum
                    	// of every upgrade's count; for example, counts 2, 0 and 1 give 3.
                    	int count = upgrade.getAcquired(mc4Player);
                    	func_152373_a(sender, this, "commands.mc4upgrade.success.get_count", new Object[] {mc4Player.getOwner().func_145748_c_(), upgrade.getID().toString(), count});
                    	return count;
                	};
                    break;
            	// An unknown action name stops the command before any upgrade is touched.
            	default:
                    func_152373_a(sender, this, "commands.mc4upgrade.usage", new Object[] {});
                    return;
                }
            // Looked up only after all arguments are validated. A player without the capability
            // gets a message naming them, and no action is applied.
            IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
            if (mc4Player == null)
            {
            	func_152373_a(sender, this, "commands.missingcapability.mc4player", new Object[] {player.func_145748_c_()});
            	return;
            }
            else
            {
	            // The stream is consumed here: the action runs on each selected upgrade in turn
	            // and the returned counts are summed. For example, "*" over four upgrades where
	            // two adds succeed gives 2.
	            int successCount = upgrades.mapToInt(upgrade -> action.applyAsInt(mc4Player, upgrade)).sum();
	            sender.func_174794_a(CommandResultStats.Type.SUCCESS_COUNT, successCount);
            }
        }
        else
            func_152373_a(sender, this, "commands.mc4upgrade.usage", new Object[] {});
	}

	@Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
    {
        // Suggestions follow the argument positions read by execute: upgrade ids, online player
        // names, action names, then per-action parameters.
        return switch (args.length) {
            case 1 -> func_175762_a(args, Upgrades.getAllUpgrades().stream().map(upgrade -> upgrade.getID().toString()).collect(Collectors.toList()));
            case 2 -> func_71530_a(args, server.func_71213_z());
            case 3 -> func_71530_a(args, "add", "add_disable", "add_full", "add_full_disable", "remove", "remove_full", "enable", "disable", "is_acquired", "is_active", "get_count");
            case 4 -> switch (args[2]) {
                // Count suggestion for the actions that read a number from args[3]; remove_full
                // reads its drop flag there instead.
                case "add", "add_disable", "remove" -> func_71530_a(args, "1");
                case "remove_full" -> func_71530_a(args, "false", "true");
                default -> Collections.emptyList();
            };
            // Only remove has a fifth argument, its drop flag.
            case 5 -> args[2].equals("remove") ? func_71530_a(args, "false", "true") : Collections.emptyList();
            default -> Collections.emptyList();
        };
    }

    @Override
    public boolean func_82358_a(String[] args, int index)
    {
        // Index 1 is the argument that execute resolves as the target player.
        return index == 1;
    }
}
