/*
 * A radial menu over Aeion abilities. Its default entry, DEFAULT, fires the player's currently
 * held ability, and the other entries are every registered ability for which isActive holds.
 * Choosing an entry runs the ability on the client first and then tells the server through a
 * packet.
 */
package velranor.mc4.client.radial;

import velranor.mc4.Main;
import velranor.mc4.aeion.AeionAbilityActivate;
import velranor.mc4.api.aeion.AeionAbility;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.radial.IRadialMenu;
import velranor.mc4.networking.server.AeionAbilityActivatePacket;
import velranor.mc4.networking.server.AeionAbilitySelectPacket;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.player.EntityPlayer;

public class RadialMenuAeion implements IRadialMenu<AeionAbility>
{
	public static final RadialMenuAeion INSTANCE = new RadialMenuAeion();
	public static final AeionAbilityActivate DEFAULT = new AeionAbilityActivate();
	
	@Override
	public AeionAbility getDefaultItem(EntityPlayer player, IMC4Player p)
	{
		return DEFAULT;
	}

	@Override
	public List<AeionAbility> getNonDefaultItems(EntityPlayer player, IMC4Player p)
	{
		return AeionAbility.getTypes().stream().filter(ability -> ability.isActive(p)).collect(Collectors.toList());
	}

	@Override
	public void onSelected(AeionAbility item, EntityPlayer player, IMC4Player p)
	{
		// Compared by identity, so only the shared DEFAULT instance takes this branch.
		if (item == DEFAULT)
		{
			AeionAbility activeAbility = p.getAeionAbility();
			// With no held ability, or one that is inactive or cannot activate, the call does
			// nothing and sends no packet.
			if (activeAbility != null && activeAbility.isActive(p))
			{
				if (activeAbility.canActivate(player, p))
				{
					activeAbility.activateClient(player, p);
					Main.network().sendToServer(new AeionAbilityActivatePacket());
				}
			}
		}
		else if (item != null && item.isActive(p))
		{
			if (item.canActivate(player, p))
			{
				item.activateClient(player, p);
				Main.network().sendToServer(new AeionAbilitySelectPacket(item.getID().toString(), true));
			}
			else Main.network().sendToServer(new AeionAbilitySelectPacket(item.getID().toString(), false));
		}
	}
}
