// Stand-in for Galacticraft's simple packet (dallatix.mods.galacticraft.core.network.PacketSimple): plain, keeps its type, dimension and data, see README.
package dallatix.mods.galacticraft.core.network;

import java.util.Arrays;
import java.util.List;

public class PacketSimple
{
	public final EnumSimplePacket type;
	public final int dimensionID;
	public final List<Object> data;

	public PacketSimple(EnumSimplePacket type, int dimensionID, Object[] data)
	{
		this.type = type;
		this.dimensionID = dimensionID;
		this.data = Arrays.asList(data);
	}

	public enum EnumSimplePacket
	{
		C_UPDATE_DIMENSION_LIST;
	}
}
