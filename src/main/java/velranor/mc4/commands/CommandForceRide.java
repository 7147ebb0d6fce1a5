/*
 * Server command that takes one or two arguments. Every entity gathered from the first argument,
 * or the sender's func_174793_f entity in the one-argument form, is passed to func_184205_a with
 * the entity parsed from the last argument and true. The parse helpers run before any entity is
 * changed, so a bad selector leaves every entity untouched.
 */
package velranor.mc4.commands;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class CommandForceRide extends CommandBase {

    @Override
    public String func_71517_b() {
        return "forceride";
    }

    @Override
    public List<String> func_71514_a() {
        return ImmutableList.of("mc4forceride");
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "commands.mc4forceride.usage";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {

        // Rejects zero or more than two arguments, and the one-argument form when func_174793_f is
        // null, because that value would be the only entity in the list.
        if (args.length < 1 || args.length > 2 || args.length == 1 && sender.func_174793_f() == null) {
            func_152373_a(sender, this, "commands.mc4forceride.usage");
            return;
        }

        List<Entity> riders = args.length == 1 ? (Collections.singletonList(sender.func_174793_f())) : func_184890_c(server, sender, args[0]);

        // args.length - 1 picks args[0] in the one-argument form and args[1] in the two-argument
        // form, so a single argument names the target, not the riders.
        Entity toRide = func_184885_b(server, sender, args[args.length - 1]);
        
        riders.forEach(rider -> {
            rider.func_184205_a(toRide, true);
        });

    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        // Completions come from the server's func_71213_z list at both argument positions, and
        // nowhere else.
        if (args.length != 1 && args.length != 2) {
            return Collections.emptyList();
        }

        return func_71530_a(args, server.func_71213_z());
    }
}
