/*
 * Sets or clears a frozen state in the mc4Entity capability of each living entity matched by the
 * first argument. The optional second argument is a time and the optional third is a FrozenType
 * name. A missing or zero time clears the state. Each living entity gets its own message: freeze,
 * unfreeze, or missing capability.
 */
package velranor.mc4.commands;

import com.google.common.collect.ImmutableList;

import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.enums.FrozenType;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class CommandFreeze extends CommandBase {

    @Override
    public String func_71517_b() {
        return "freeze";
    }

    @Override
    public List<String> func_71514_a() {
        return ImmutableList.of("mc4freeze");
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "commands.mc4freeze.usage";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 1) {
            func_152373_a(sender, this, "commands.mc4freeze.usage");
            return;
        }

        List<Entity> list = func_184890_c(server, sender, args[0]);

        // With no second argument the time is 0, which later leads to unfreezing.
        int time = args.length < 2 ? 0 : func_180528_a(args[1], 0);

        // A time of 0 forces NONE whatever the third argument says. For example, "freeze @e 40"
        // gives ICE for 40, and "freeze @e 40 fire" uses FrozenType.getType("fire").
        FrozenType type = time == 0 ? FrozenType.NONE : args.length < 3 ? FrozenType.ICE : FrozenType.getType(args[2]);

        // An unrecognized type stops the command before any entity is touched.
        if (type == null) {
            func_152373_a(sender, this, "commands.mc4freeze.usage");
            return;
        }

        list.forEach(entity -> {
            // Matched entities that are not EntityLivingBase are skipped without any message.
            if (entity instanceof EntityLivingBase) {
                IMC4Entity mc4Entity = entity.getCapability(Capabilities.mc4Entity, null);
                if (mc4Entity != null) {
                    // Every other case clears the state and reports an unfreeze, for example a
                    // positive time whose type resolves to NONE.
                    if (time > 0 && type != FrozenType.NONE) {
                        mc4Entity.setFrozen(type, time);
                        func_152373_a(sender, this, "commands.mc4freeze.success.freeze", entity.func_70005_c_(), type.name(), time);
                    } else {
                        mc4Entity.setFrozen(FrozenType.NONE, 0);
                        func_152373_a(sender, this, "commands.mc4freeze.success.unfreeze", entity.func_70005_c_());
                    }
                } else {
                    // Sent once for each living entity without the capability, so a wide selector
                    // can produce many of these.
                    func_152373_a(sender, this, "commands.missingcapability.mc4entity");
                }
            }
        });
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
    	// The time argument at position 2 gets no suggestions. Type names are offered only at
    	// position 3.
    	if (args.length == 1) return func_71530_a(args, server.func_71213_z());
        if (args.length == 3)
        {
        	return func_175762_a(args, FrozenType.getNames());
        }

        return Collections.emptyList();
    }
}
