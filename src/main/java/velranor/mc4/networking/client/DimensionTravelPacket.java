/*
 * Tells the client to open a teleport screen for a dimension. The packet carries a dimension id
 * and a travel type, and the type goes on the wire as a single byte holding the enum ordinal. When
 * handled, a task is queued on ClientState.QUEUED_ACTIONS that asks the type for a GuiTeleport and
 * shows it through the Minecraft instance. A type byte that does not match a constant decodes to
 * null, and the handler then does nothing.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.client.ClientState;
import velranor.mc4.client.gui.teleport.GuiTeleport;

import io.netty.buffer.ByteBuf;

import java.util.function.IntFunction;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class DimensionTravelPacket extends ClientPacket
{
	public int dim;
	public EnumTravelType type;

	public DimensionTravelPacket() {}

	public DimensionTravelPacket(int dim, EnumTravelType type)
	{
		this.dim = dim;
		this.type = type;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		dim = buf.readInt();
		int typeId = buf.readByte();
		// The byte is read signed, so ids from -128 to 127 arrive, and only 0 up to
		// values().length - 1 map to a constant.
		if (typeId >= 0 && typeId < EnumTravelType.values().length) type = EnumTravelType.values()[typeId];
		else type = null;
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(dim);
		// Reordering or inserting constants in EnumTravelType changes these ids, so both sides
		// must share the same enum order.
		buf.writeByte(type.ordinal());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		if (type != null)
		{
			ClientState.QUEUED_ACTIONS.add(() ->
			{
				GuiTeleport gui = type.getGui(dim);
				if (gui != null) Minecraft.func_71410_x().func_147108_a(gui);
			});
		}
	}

	public static class Handler extends ClientPacket.Handler<DimensionTravelPacket> {}

	/**
	 * Each constant holds an IntFunction from dimension id to screen: GuiTeleport::new on the
	 * client and a null-returning lambda on any other side.
	 */
	public static enum EnumTravelType
	{
		// the GUI constructor is only referenced on the client side
		INTERPLANETARY(FMLCommonHandler.instance().getSide().isClient() ? GuiTeleport::new : (val) -> null), DARK_WORLD(FMLCommonHandler.instance().getSide().isClient() ? GuiTeleport::new : (val) -> null), LIGHT_WORLD(FMLCommonHandler.instance().getSide().isClient() ? GuiTeleport::new : (val) -> null);

		/**
		 * Typed as IntFunction<?> so the field's declared type does not name GuiTeleport.
		 */
		private final IntFunction<?> gui;

		private EnumTravelType(IntFunction<?> gui)
		{
			this.gui = gui;
		}

		@SuppressWarnings("unchecked")
		@SideOnly(Side.CLIENT)
		public GuiTeleport getGui(int dim)
		{
			// The cast holds on the client because the function stored there is GuiTeleport::new;
			// elsewhere the stored function returns null.
			return ((IntFunction<GuiTeleport>)gui).apply(dim);
		}
	}
}
