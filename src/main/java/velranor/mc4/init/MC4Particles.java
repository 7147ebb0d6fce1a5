package velranor.mc4.init;

import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class MC4Particles
{
	/**
	 * Sent from the server to the clients watching: one particle of the given id (the game's particle
	 * ids) moving with the given velocity. ignoreRange and minimiseParticleLevel are the client's
	 * choices; the server's particle message carries neither.
	 */
	public static void spawnParticleServer(int particleID, World world, boolean ignoreRange, boolean minimiseParticleLevel, double x, double y, double z, double vx, double vy, double vz)
	{
		// Client worlds and ids outside the enum are dropped, so values() is never indexed out of
		// range.
		if (!(world instanceof WorldServer) || particleID < 0 || particleID >= EnumParticleTypes.values().length) return;
		((WorldServer) world).func_175739_a(EnumParticleTypes.values()[particleID], x, y, z, 0, vx, vy, vz, 1.0D);
	}
}
