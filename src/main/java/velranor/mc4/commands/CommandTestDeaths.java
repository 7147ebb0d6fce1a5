/*
 * Defines a server command that sends the sender translated death messages built from a death-type
 * argument. Optional second and third arguments select target and attacker entities. Every target
 * is paired with every attacker, and the ".player" key is used when an attacker exists and that
 * key passes I18n.func_94522_b.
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
import net.minecraft.util.text.translation.I18n;

public class CommandTestDeaths extends CommandBase
{
    @Override
    public String func_71517_b()
    {
        return "testdeath";
    }

    @Override
    public List<String> func_71514_a()
    {
        return ImmutableList.of("mc4testdeath");
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        return "commands.testdeath.usage";
    }

    @Override
    public int func_82362_a()
    {
        return 2;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
    {
        // Only one to three arguments are accepted; zero or more than three show the usage.
        if (args.length >= 1 && args.length <= 3)
        {
        	// For example, args {"mc4.heat"} give msg1 "death.attack.mc4.heat" and msg2
        	// "death.attack.mc4.heat.player".
        	String msg1 = "death.attack." + args[0];
        	String msg2 = msg1 + ".player";
        	List<Entity> attackeds;
        	List<Entity> attackers;
        	if (args.length > 1)
        	{
        		attackeds = func_184890_c(server, sender, args[1]);
        		if (args.length > 2)
        			attackers = func_184890_c(server, sender, args[2]);
        		else
        			attackers = Collections.singletonList(null);
        	}
        	else
        	{
        		// Without a target argument, the sender's own entity is the target; if it is null,
        		// the sender gets the usage message.
        		if (sender.func_174793_f() == null)
        		{
        			func_152373_a(sender, this, "commands.testdeath.usage", new Object[0]);
        			return;
        		}
        		attackeds = Collections.singletonList(sender.func_174793_f());
        		attackers = Collections.singletonList(null);
        	}
        	attackeds.forEach((attacked) -> 
        	{
        		if (attacked != null)
        		{
        			attackers.forEach((attacker) -> 
        			{
        				// msg2 is used only when the attacker is non-null and
        				// I18n.func_94522_b(msg2) is true; otherwise msg1 names only the target.
        				if (attacker != null && I18n.func_94522_b(msg2))
        					func_152373_a(sender, this, msg2, new Object[] {attacked.func_145748_c_(), attacker.func_145748_c_()});
                		else func_152373_a(sender, this, msg1, new Object[] {attacked.func_145748_c_()});
        			});
        		}
        	});
        }
        else func_152373_a(sender, this, "commands.testdeath.usage", new Object[0]);
    }
    
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
    {
        switch (args.length)
        {
            case 1:
                // Only these death types are offered for the first argument; each becomes a key
                // such as death.attack.mc4.dark when the command runs.
                return func_71530_a(args, new String[] {"mc4.phazon", "mc4.heat", "mc4.dark", "mc4.light", "mc4.darkwater", "mc4.overload", "mc4.suit_failure"});
            case 2:
            // The target and attacker positions complete from the same server-supplied list.
            case 3:
                return func_71530_a(args, server.func_71213_z());
            default:
                return Collections.emptyList();
        }
    }
}
