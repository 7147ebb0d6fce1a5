// Stand-in for the game's command sender (net.minecraft.command.ICommandSender): plain, see README.
package net.minecraft.command;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public interface ICommandSender
{
	String func_70005_c_();

	default void func_145747_a(ITextComponent component)
	{
	}

	boolean func_70003_b(int permLevel, String commandName);

	default BlockPos func_180425_c()
	{
		return new BlockPos(0, 0, 0);
	}

	default Vec3d func_174791_d()
	{
		return new Vec3d(0.0D, 0.0D, 0.0D);
	}

	World func_130014_f_();

	@Nullable
	default Entity func_174793_f()
	{
		return null;
	}

	default void func_174794_a(CommandResultStats.Type type, int amount)
	{
	}

	@Nullable
	MinecraftServer func_184102_h();
}
