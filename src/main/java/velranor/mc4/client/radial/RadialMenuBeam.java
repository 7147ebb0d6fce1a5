/*
 * A radial menu of beam types, with powerBeam as the fixed default and every other active type as
 * an entry. A choice becomes a packet carrying the type's id.
 */
package velranor.mc4.client.radial;

import velranor.mc4.Main;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.radial.IRadialMenu;
import velranor.mc4.api.type.BeamType;
import velranor.mc4.networking.server.BeamTypePacket;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.player.EntityPlayer;

public class RadialMenuBeam implements IRadialMenu<BeamType>
{
	public static final RadialMenuBeam INSTANCE = new RadialMenuBeam();

	@Override
	public BeamType getDefaultItem(EntityPlayer player, IMC4Player p)
	{
		return BeamType.powerBeam;
	}

	@Override
	public List<BeamType> getNonDefaultItems(EntityPlayer player, IMC4Player p)
	{
		// powerBeam is removed here because it already appears as the default entry.
		return BeamType.getTypes().stream().filter(b -> b != BeamType.powerBeam && b.isActive(p)).collect(Collectors.toList());
	}

	@Override
	public void onSelected(BeamType item, EntityPlayer player, IMC4Player p)
	{
		// A null beam state counts as allowing the switch; otherwise no packet is sent unless
		// allowBeamSwitch is true.
		if (p.getBeamState() == null || p.getBeamState().allowBeamSwitch()) Main.network().sendToServer(new BeamTypePacket(item.getID().toString()));
	}
}
