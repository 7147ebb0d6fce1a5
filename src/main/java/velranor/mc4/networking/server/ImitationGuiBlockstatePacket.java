/*
 * Sets one property of the block state held by an open imitation container, naming the property
 * and the value with strings. The client constructor turns a property and value into those names.
 * The server finds the property by name in the current state, then finds the value with a matching
 * name, and stores the updated state back in the inventory. Nothing changes if the open container
 * is not a ContainerImitation or no name matches.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.common.CommonState;
import velranor.mc4.inventory.InventoryImitation;
import velranor.mc4.inventory.container.ContainerImitation;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class ImitationGuiBlockstatePacket extends ServerPacket
{
	private String propertyName = "";
	private String valueName = "";
	
	public ImitationGuiBlockstatePacket() {}
	
	/**
	 * The type parameters exist only so the unchecked casts can call the value-naming method on a
	 * wildcard property. value must be of prop's value type.
	 */
	public <T extends Comparable<T>, V extends T> ImitationGuiBlockstatePacket(IProperty<?> prop, Object value)
	{
		this.propertyName = prop.func_177701_a();
		this.valueName = ((IProperty<T>) prop).func_177702_a((T) value);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.propertyName = ByteBufUtils.readUTF8String(buf);
		this.valueName = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeUTF8String(buf, this.propertyName);
		ByteBufUtils.writeUTF8String(buf, this.valueName);
	}
	
	@Override
	public void handleServerSide(EntityPlayerMP player)
	{
		handleProxy(player);
	}
	
	/**
	 * A separate generic method gives the lambda the type variable T it needs for the same casts.
	 */
	public <T extends Comparable<T>, V extends T> void handleProxy(EntityPlayerMP player)
	{
		CommonState.QUEUED_ACTIONS.add(() -> {
			if (player.field_71070_bA instanceof ContainerImitation)
			{
				InventoryImitation inv = ((ContainerImitation) player.field_71070_bA).inv;
				IBlockState state = inv.getBlockState();
				for (IProperty<?> prop : state.func_177227_a()) if (prop.func_177701_a().equals(this.propertyName))
				{
					for (Object val : prop.func_177700_c()) if (((IProperty<T>) prop).func_177702_a((T) val).equals(this.valueName))
					{
						inv.setBlockState(state.func_177226_a((IProperty<T>) prop, (T) val));
						return;
					}
					// Only the first property with a matching name is tried. If none of its values
					// has the sent name, the search stops without looking at other properties.
					break;
				}
			}
		});
	}

	public static class Handler extends ServerPacket.Handler<ImitationGuiBlockstatePacket> {}
}
