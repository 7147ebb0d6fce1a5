// Stand-in for the loader's common handler (net.minecraftforge.fml.common.FMLCommonHandler): plain, see README.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The physical side (CLIENT unless the host sets SERVER), the side the current thread acts for
 * and the running server, which registers itself through setServer.
 */
public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	private volatile Side side = Side.CLIENT;
	private volatile MinecraftServer server;
	private final ThreadLocal<Side> effectiveSide = new ThreadLocal<>();

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	public Side getSide()
	{
		return this.side;
	}

	/** Stand-in helper for the host: sets the physical side. */
	public void setSide(Side side)
	{
		this.side = side;
	}

	/**
	 * SERVER on a dedicated server, on the thread named "Server thread" and while the current
	 * thread acts for the server (see setEffectiveSide); CLIENT otherwise.
	 */
	public Side getEffectiveSide()
	{
		Side forced = this.effectiveSide.get();
		if (forced != null) return forced;
		if (this.side == Side.SERVER) return Side.SERVER;
		String name = Thread.currentThread().getName();
		return name.equals("Server thread") || name.startsWith("Netty Server IO") ? Side.SERVER : Side.CLIENT;
	}

	/**
	 * Stand-in helper: makes the current thread act for the given side (null: back to the
	 * thread's own) and returns the side it acted for before.
	 */
	public Side setEffectiveSide(Side side)
	{
		Side before = this.effectiveSide.get();
		this.effectiveSide.set(side);
		return before;
	}

	public MinecraftServer getMinecraftServerInstance()
	{
		return this.server;
	}

	/** Stand-in helper: MinecraftServer registers itself here when it is built. */
	public void setServer(MinecraftServer server)
	{
		this.server = server;
	}

	/**
	 * The game stops the process here; the stand-in throws instead, so a host or a test sees the
	 * stop without losing its own process.
	 */
	public void exitJava(int exitCode, boolean hardExit)
	{
		throw new IllegalStateException("exitJava(" + exitCode + ", " + hardExit + ") called: the game would stop here");
	}
}
