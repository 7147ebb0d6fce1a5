/*
 * Sets up the mod during pre-initialization. On the client it first probes for Vivecraft through
 * reflection. On both sides it marks each listed compatibility provider present when its mod is
 * loaded and accepted, and adds any event handler that provider offers. It then runs the base
 * class setup and registers this object as the forced-chunk callback. When Forge restores saved
 * chunk tickets, ticketsLoaded hands NORMAL tickets back to the chunk-loading tile entity recorded
 * in their data and releases every other ticket, while static accessors expose the single
 * instance, its logger, network wrapper and proxy.
 */
package velranor.mc4;

import velranor.api.core.CoreModMainClass;
import velranor.api.core.IChunkLoader;
import velranor.api.core.ICompatProvider;
import velranor.api.core.IFMLEventHandler;
import velranor.api.mcms.MCMSAPI;
import velranor.mc4.client.ClientProxy;
import velranor.mc4.common.CommonProxy;
import velranor.mc4.compat.enderio.CompatProviderEnderIO;
import velranor.mc4.compat.galacticraft.core.CompatProviderGalacticraftCore;
import velranor.mc4.compat.jaopca.CompatProviderJAOPCA;
import velranor.mc4.compat.tconstruct.CompatProviderTConstruct;
import velranor.mc4.compat.waila.CompatProviderWaila;
import velranor.mc4.plugin.Core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.ForgeChunkManager.LoadingCallback;
import net.minecraftforge.common.ForgeChunkManager.Ticket;
import net.minecraftforge.fml.common.LoadController;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Main extends CoreModMainClass<CommonProxy> implements LoadingCallback
{
	/**
	 * Runs once when the class is initialized, which happens before the constructor or any static
	 * accessor can run.
	 */
	static
	{
		MCMSAPI.init();
	}

	/**
	 * Set only by the constructor, so it is null until Forge constructs the mod, and network() and
	 * proxy() need it set before they are called.
	 */
	private static Main instance;

	/**
	 * Walked in this order during pre-initialization; a provider activates only when its mod ID is
	 * in Forge's indexed mod list and isValid accepts that container.
	 */
	public static final ICompatProvider[] COMPAT_PROVIDERS = new ICompatProvider[]
	{
			CompatProviderJAOPCA.INSTANCE, CompatProviderTConstruct.INSTANCE, CompatProviderGalacticraftCore.INSTANCE,
			CompatProviderEnderIO.INSTANCE, CompatProviderWaila.INSTANCE
	};

	public static Main instance()
	{
		return instance;
	}

	public static final Logger LOGGER = LogManager.getLogger("MC4");

	public static Logger logger()
	{
		return LOGGER;
	}

	/**
	 * isViveCraft is true only when Minecraft has a public vrPlayer field; is2DViveCraft is true
	 * in that case too, or on its own when the Vivecraft player model class can be loaded.
	 */
	public static boolean isViveCraft = false, is2DViveCraft = false;

	public Main()
	{
		instance = this;
	}

	@Override
	public void onPreInitialization(FMLPreInitializationEvent event)
	{
		if (event.getSide().isClient())
		{
			// getField throws instead of returning null when the field is missing, so it is the
			// catch that leaves isViveCraft false.
			try
			{
				if (Minecraft.class.getField("vrPlayer") != null)
				{
					is2DViveCraft = true;
					isViveCraft = true;
					LOGGER.info("Vivecraft detected. Deploying Virtual Reality features.");
					LOGGER.warn("Do not touch the operational end of The Device.");
					LOGGER.warn("Do not look directly at the operational end of The Device.");
					LOGGER.warn("Do not submerge The Device in liquid, even partially.");
					LOGGER.warn("Most importantly, under no circumstances should you Akh/eEcNLE2PHgUOP9eyoNR9prRz/YXJf3ZshkjFJKk=");
				}
			}
			catch (Throwable e)
			{
				isViveCraft = false;
			}
			// Checked only when the VR field was absent; Class.forName throws if the class can't
			// be loaded, and the catch then leaves is2DViveCraft false.
			if (!isViveCraft)
			{
				try
				{
					if (Class.forName("org.vivecraft.render.PlayerModelController") != null)
					{
						is2DViveCraft = true;
					}
				}
				catch (Throwable e)
				{
					is2DViveCraft = false;
				}
			}
		}
		// This part runs on both sides, unlike the Vivecraft probe above.
		final Map<String, ModContainer> mods = Loader.instance().getIndexedModList();
		for (ICompatProvider compatProvider : COMPAT_PROVIDERS)
		{
			final ModContainer modContainer = mods.get(compatProvider.getModID());
			if (modContainer != null && compatProvider.isValid(modContainer))
			{
				compatProvider.setPresent();
				final IFMLEventHandler handler = compatProvider.getEventHandler();
				if (handler != null) addFMLEventHandler(handler);
			}
		}
		// Providers are marked and their handlers added before the base class pre-initialization
		// runs, so the handlers are already present when it does.
		super.onPreInitialization(event);
		// Restored tickets for this mod are routed to ticketsLoaded below.
		ForgeChunkManager.setForcedChunkLoadingCallback(this, this);
	}

	@SideOnly(Side.CLIENT)
	@Override
	protected CommonProxy makeClientProxy()
	{
		return new ClientProxy();
	}

	@SideOnly(Side.SERVER)
	@Override
	protected CommonProxy makeServerProxy()
	{
		return new CommonProxy();
	}

	@Override
	public ModContainer getModContainer()
	{
		return Core.getInstance();
	}

	@Override
	public LoadController getLoadController()
	{
		return Core.loadController;
	}

	/**
	 * A NORMAL ticket is kept only if the tile entity at its stored x, y, z implements
	 * IChunkLoader and setTicket returns true; ENTITY, PLAYER and any other type are always
	 * released. For example, a NORMAL ticket recording 10, 64, -5 whose block now holds an
	 * ordinary tile entity is released.
	 */
	@Override
	public void ticketsLoaded(List<Ticket> tickets, World world) {
		// Rejected tickets are gathered here and released together once the loop has finished.
		final List<Ticket> invalid = new ArrayList<>();
		tickets.forEach(ticket -> {
			switch (ticket.getType())
			{
			case ENTITY:
				invalid.add(ticket);
				break;
			case NORMAL:
				// The ticket's mod data carries the coordinates of the tile that owned it, and
				// these coordinates are rebuilt into a BlockPos for the lookup.
				final NBTTagCompound tag = ticket.getModData();
				final int x = tag.func_74762_e("x");
				final int y = tag.func_74762_e("y");
				final int z = tag.func_74762_e("z");
				final BlockPos pos = new BlockPos(x, y, z);
				final TileEntity tile = world.func_175625_s(pos);
				// The empty branch is the keep case. A missing tile, a tile of the wrong type, or
				// a false result from setTicket all send the ticket to the release list.
				if (tile instanceof IChunkLoader && ((IChunkLoader) tile).setTicket(ticket)) {}
				else invalid.add(ticket);
				break;
			case PLAYER:
			// PLAYER falls through into default and is released with any other type.
			default: //discard anything else
				invalid.add(ticket);
			}
		});
		invalid.forEach(ForgeChunkManager::releaseTicket);
	}
	
	/**
	 * Both this and proxy() dereference instance, so they throw if they are called before the
	 * constructor has run.
	 */
	public static SimpleNetworkWrapper network()
	{
		return instance.network;
	}
	
	public static CommonProxy proxy()
	{
		return instance.proxy;
	}
}
