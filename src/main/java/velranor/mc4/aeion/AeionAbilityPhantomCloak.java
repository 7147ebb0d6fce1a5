/*
 * Toggles the player's cloaked flag for the mc4:phantom_cloak ability. The client allows
 * activation when the player is already cloaked or when Aeion is full. The common activate turns
 * the cloak off if it is on, or turns it on only at full Aeion. The client hook does nothing.
 */
package velranor.mc4.aeion;

import velranor.mc4.api.aeion.StandardAeionAbility;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AeionAbilityPhantomCloak extends StandardAeionAbility
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "phantom_cloak");
	public static final ResourceLocation ICON = new ResourceLocation("mc4", "textures/gui/aeion/phantom_cloak.png");

	public AeionAbilityPhantomCloak()
	{
		super(ID, ICON, Upgrades.phantomCloak);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean canActivate(EntityPlayer player, IMC4Player state)
	{
		// Being cloaked is enough on its own, so turning the cloak off never needs Aeion.
		return state.cloaked().get() || state.aeion().get() >= state.getMaxAeion();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void activateClient(EntityPlayer player, IMC4Player state)
	{
		return;
	}

	@Override
	public void activate(EntityPlayer player, IMC4Player state)
	{
		// The full bar is checked again before setting the cloak on, so with neither condition met
		// the call leaves the flag unchanged.
		if (state.cloaked().get())
		{
			state.cloaked().set(false);
		}
		else if (state.aeion().get() >= state.getMaxAeion())
		{
			state.cloaked().set(true);
		}
	}
}
