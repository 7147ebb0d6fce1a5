// Stand-in for Galacticraft's simple packet (dallatix.mods.galacticraft.core.network.PacketSimple): plain, keeps its type, dimension and data, see README.
package dallatix.mods.galacticraft.core.network;

public class PacketSimple
{
	public PacketSimple(EnumSimplePacket type, int dimensionID, Object[] data)
	{
	}

	public enum EnumSimplePacket
	{
		C_UPDATE_DIMENSION_LIST;
	}
}
