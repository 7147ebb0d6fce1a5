// Stand-in for the maker's music library (velranor.custombgm): small working replacement, see README.
package velranor.custombgm;

import velranor.custombgm.networking.client.TileGUIPacket;
import velranor.custombgm.networking.server.TileGUIClosedPacket;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The music library's own network channel, made with its two screen packets on first use.
 */
public class Main
{
	public static final String MODID = "custombgm";
	private static SimpleNetworkWrapper network;

	public static synchronized SimpleNetworkWrapper network()
	{
		if (network == null)
		{
			network = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
			network.registerMessage(TileGUIPacket.Handler.class, TileGUIPacket.class, 0, Side.CLIENT);
			network.registerMessage(TileGUIClosedPacket.Handler.class, TileGUIClosedPacket.class, 1, Side.SERVER);
		}
		return network;
	}
}
