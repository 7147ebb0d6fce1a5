/*
 * Unlocks, resets or opens logbook entries for a player, with arguments [entry key or *] [action]
 * [player]. It first resolves the player and their mc4Player capability, then the action, then
 * expands "*" to every entry from LogBook.LOGBOOK. Unlock and remove then change each key. The
 * success message key is built from the action's name, so the enum names must match the lang keys.
 */
package velranor.mc4.commands;

import com.google.common.collect.ImmutableList;

import velranor.mc4.Main;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.logbook.LogBook;
import velranor.mc4.networking.client.LogbookOpenPacket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class CommandLogbook extends CommandBase {
    
    @Override
    public String func_71517_b() {
        return "logbook";
    }
    
    @Override
    public List<String> func_71514_a() {
        return ImmutableList.of("mc4logbook");
    }
    
    @Override
    public String func_71518_a(ICommandSender sender) {
        return "commands.logbook.usage";
    }
    
    @Override
    public int func_82362_a() {
        return 2;
    }
    
    /**
     * Sub-commands for the second argument. Their lowercase names feed both parsing and tab
     * completion.
     */
    public static enum Action {
        UNLOCK("unlock"),
        REMOVE("remove"),
        VIEW("view");
        
        final String name;

        private Action(String name) {
            // Each constant appends its name to the outer ACTION_NAMES while Action initializes,
            // so the list ends up as unlock, remove, view in declaration order.
            ACTION_NAMES.add(this.name = name);
        }
        
        /**
         * Matches without regard to case and returns null when nothing matches, which execute
         * turns into the usage message.
         */
        static public Action getAction(String name) {
            for (Action action : values()) {
                if (action.name.equalsIgnoreCase(name)) {
                    return action;
                }
            }
            return null;
        }
    }
    
    final static List<String> ACTION_NAMES = new ArrayList<>();
    
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // With up to two arguments the sender itself must be a player. A third argument picks
        // another player.
        EntityPlayerMP player = args.length <= 2 ? func_71521_c(sender) : func_184888_a(server, sender, args[2]);
        
        // This lookup runs before the argument-count check, so with zero arguments a player
        // lacking the capability gets the capability message instead of usage.
        IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
        
        if (mc4Player == null) {
            func_152373_a(sender, this, "commands.missingcapability.mc4player");
            return;
        }
        
        // A missing action defaults to UNLOCK, so "logbook intro" unlocks intro for the sender.
        Action action = args.length <= 1 ? Action.UNLOCK : Action.getAction(args[1]);
        
        if (args.length < 1 || action == null) {
            func_152373_a(sender, this, "commands.logbook.usage");
            return;
        }
        
        // key is only used in the success message; keys holds the entries the action actually
        // works on.
        String key = args[0].equals("*") ? "all logbook entries" : args[0];
        String[] keys = args[0].equals("*") ? LogBook.LOGBOOK.getAllEntries() : new String[]{args[0]};
        
        switch (action) {
        case UNLOCK:
            for (String k : keys) {
            	mc4Player.unlockLogBookEntry(k);
            }
            break;
        case REMOVE:
            for (String k : keys) {
            	// Removing writes state 0 for each key; it does not delete the entry.
            	mc4Player.setLogBookState(k, (byte) 0);
            }
            break;
        case VIEW:
            // VIEW works only when exactly one key results. "*" normally yields several, so it
            // gets the onlyone message and returns before the success message.
            if (keys.length == 1) {
                Main.network().sendTo(new LogbookOpenPacket(keys[0]), player);
            } else {
                func_152373_a(sender, this, "commands.logbook.onlyone");
                return;
            }
        }
        
        // For example, REMOVE produces "commands.logbook.success.remove" with the key text and the
        // player's display name.
        func_152373_a(sender, this, "commands.logbook.success." + action.name, key, player.getDisplayNameString());
    }
    
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        // Positions match execute: entry keys, then action names, then server names for the
        // player.
        if (args.length == 1) {
            return func_71530_a(args, LogBook.LOGBOOK.getAllEntries());
        } else if (args.length == 2) {
            return func_175762_a(args, ACTION_NAMES);
        } else if (args.length == 3) {
            return func_71530_a(args, sender.func_184102_h().func_71213_z());
        } else {
            return Collections.emptyList();
        }
    }
    
    @Override
    public boolean func_82358_a(String[] args, int index)
    {
        // the target player is args[2]
        return index == 2;
    }
}
