/*
 * Defines a server command that sends a ShinesparkStartPacket carrying a direction vector to one
 * player over Main.network(), then reports that player and the vector to the sender. It accepts no
 * arguments, a player, three numbers, or three numbers then a player. The numbers become the
 * vector when given; otherwise the vector is computed from the chosen player's two look angles.
 */
package velranor.mc4.commands;

import com.google.common.collect.ImmutableList;

import velranor.mc4.Main;
import velranor.mc4.networking.client.ShinesparkStartPacket;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

public class CommandShinespark extends CommandBase
{

    @Override
    public String func_71517_b()
    {
        return "shinespark";
    }

    @Override
    public List<String> func_71514_a()
    {
        return ImmutableList.of("mc4shinespark");
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        return "commands.shinespark.usage";
    }

    @Override
    public int func_82362_a()
    {
        return 2;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
    {
        // The accepted argument counts are 0, 1, 3 and 4; a count of 2 or above 4 only produces
        // the usage message.
        if (args.length > 4 || args.length == 2) func_152373_a(sender, this, "commands.shinespark.usage", new Object[0]);
        else
        {
        	// the player, when given, is always the last argument
        	EntityPlayerMP player = args.length != 0 && args.length != 3 ? func_184888_a(server, sender, args[args.length - 1]) : func_71521_c(sender);
        	// A null player ends the command with the usage message and sends no packet.
        	if (player == null)
        	{
        		func_152373_a(sender, this, "commands.shinespark.usage", new Object[0]);
        		return;
        	}
        	float x, y, z;
        	// With 3 or 4 arguments, the first three are converted by func_175765_c and cast to
        	// float. They are sent exactly as typed and are never normalized.
        	if (args.length >= 3)
        	{
	            x = (float) CommandBase.func_175765_c(args[0]);
	            y = (float) CommandBase.func_175765_c(args[1]);
	            z = (float) CommandBase.func_175765_c(args[2]);
        	}
        	else
        	{
        		// direction the player is looking in
        		float f = MathHelper.func_76134_b(-player.field_70177_z * 0.017453292F - (float)Math.PI);
        		// The first angle is scaled by 0.017453292 (pi/180, degrees to radians) and offset
        		// by pi, and feeds both f and f1. The second angle, f2 and f3, uses no offset.
        		float f1 = MathHelper.func_76126_a(-player.field_70177_z * 0.017453292F - (float)Math.PI);
        		float f2 = -MathHelper.func_76134_b(-player.field_70125_A * 0.017453292F);
        		float f3 = MathHelper.func_76126_a(-player.field_70125_A * 0.017453292F);
        		// x and z both carry the factor f2, while y takes f3 alone.
        		x = f1 * f2;
        		y = f3;
        		z = f * f2;
        	}
        	// The packet goes only to the target player, even when someone else ran the command.
        	Main.network().sendTo(new ShinesparkStartPacket(x, y, z), player);
            func_152373_a(sender, this, "commands.shinespark.success", new Object[] {player.func_145748_c_(), x, y, z});
        }
    }
    
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
    {
        // Names are offered only for the fourth argument, the player slot of the four-argument
        // form; the one-argument player form gets no completion.
        if (args.length == 4) return func_71530_a(args, server.func_71213_z());
        else return Collections.emptyList();
    }
    
    @Override
    public boolean func_82358_a(String[] args, int index)
    {
        return index == 3;
    }
}
