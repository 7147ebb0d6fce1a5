/*
 * A radial menu of visor types, with the combat visor as the fixed default and every other active
 * visor as an entry. Any choice is sent to the server as the visor's id, with no client-side
 * check.
 */
package velranor.mc4.client.radial;

import velranor.mc4.Main;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.radial.IRadialMenu;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.networking.server.VisorTypePacket;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.player.EntityPlayer;

public class RadialMenuVisor implements IRadialMenu<VisorType>
{
	public static final RadialMenuVisor INSTANCE = new RadialMenuVisor();

	@Override
	public VisorType getDefaultItem(EntityPlayer player, IMC4Player p)
	{
		return VisorType.combat;
	}

	@Override
	public List<VisorType> getNonDefaultItems(EntityPlayer player, IMC4Player p)
	{
		// combat is removed here because it already appears as the default entry.
		return VisorType.getTypes().stream().filter(v -> v != VisorType.combat && v.isActive(p)).collect(Collectors.toList());
	}

	@Override
	public void onSelected(VisorType item, EntityPlayer player, IMC4Player p)
	{
		Main.network().sendToServer(new VisorTypePacket(item.getID().toString()));
	}
}
