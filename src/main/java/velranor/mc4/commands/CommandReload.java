/*
 * Defines a server command that reloads the configuration held by ConfigProperties.INSTANCE and
 * then sends the sender a translated success message. It also holds the nested EnumRefill enum,
 * whose NAMES array supplies completions for the second argument.
 */
package velranor.mc4.commands;

import com.google.common.collect.ImmutableList;

import velranor.mc4.config.ConfigProperties;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class CommandReload extends CommandBase
{

    @Override
    public String func_71517_b()
    {
        return "reload";
    }

    @Override
    public List<String> func_71514_a()
    {
        return ImmutableList.of("mc4reload");
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        return "commands.reload.usage";
    }

    @Override
    public int func_82362_a()
    {
        return 2;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
    {
    	// extra arguments only show the usage; the config is reloaded regardless
    	if (args.length != 0)
    		func_152373_a(sender, this, "commands.reload.usage", new Object[0]);
		// This runs after any usage message, so a call with arguments sends both the usage and the
		// success message.
		ConfigProperties.INSTANCE.loadConfig();
    	func_152373_a(sender, this, "commands.reload.success", new Object[0]);
    }

	@Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		// Completion is positional: one typed argument is matched against server.func_71213_z(),
		// two against EnumRefill.NAMES, and three or more get an empty list.
		if (args.length == 1) return func_71530_a(args, server.func_71213_z());
        else if (args.length == 2) return func_71530_a(args, EnumRefill.NAMES);
        else return Collections.emptyList();
	}
    
    @Override
    public boolean func_82358_a(String[] args, int index)
    {
        // Only argument position 0 returns true here.
        return index == 0;
    }
    
    /**
     * Each constant pairs a lowercase name with seven flags in the constructor's order. The
     * single-kind constants set exactly one flag. AMMO sets every flag except energy and aeion,
     * and ALL sets all seven.
     */
    public static enum EnumRefill
    {
    	ENERGY("energy", true, false, false, false, false, false, false),
    	DARK_AMMO("dark_ammo", false, true, false, false, false, false, false),
    	LIGHT_AMMO("light_ammo", false, false, true, false, false, false, false),
    	UNIVERSAL_AMMO("universal_ammo", false, false, false, true, false, false, false),
    	AEION("aeion", false, false, false, false, true, false, false),
    	MISSILES("missiles", false, false, false, false, false, true, false),
    	POWERBOMBS("powerbombs", false, false, false, false, false, false, true),
    	AMMO("ammo", false, true, true, true, false, true, true),
    	ALL("all", true, true, true, true, true, true, true),
    	;

    	public final String name;
        public final boolean doEnergy, doDarkAmmo, doLightAmmo, doUniversalAmmo, doAeion, doMissiles, doPowerbombs;

        /**
         * Sized from values(), so it holds one name per constant in declaration order. The static
         * block below can fill it because enum constants are always initialized before the other
         * static fields and blocks.
         */
        public static final String[] NAMES = new String[values().length];
        
        static
        {
        	for (int i = 0; i < NAMES.length; i++)
        		NAMES[i] = values()[i].name;
        }
        
        /**
         * Every field is final and set only here, so a constant's flags cannot change after class
         * loading.
         */
        private EnumRefill(String name, boolean doEnergy, boolean doDarkAmmo, boolean doLightAmmo, boolean doUniversalAmmo, boolean doAeion, boolean doMissiles, boolean doPowerbombs)
        {
        	this.name = name;
        	this.doEnergy = doEnergy;
        	this.doDarkAmmo = doDarkAmmo;
        	this.doLightAmmo = doLightAmmo;
        	this.doUniversalAmmo = doUniversalAmmo;
        	this.doAeion = doAeion;
        	this.doMissiles = doMissiles;
        	this.doPowerbombs = doPowerbombs;
        }
    }

}
