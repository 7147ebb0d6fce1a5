/*
 * Defines the always-active ability registered as mc4:activate. Its icon mirrors the ability held
 * in the player's state and falls back to NONE_ICON when there is none. On the client it can never
 * be activated, and both of its activation hooks return without doing anything.
 */
package velranor.mc4.aeion;

import velranor.mc4.api.aeion.AeionAbility;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AeionAbilityActivate extends AeionAbility
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "activate");
	public static final ResourceLocation NONE_ICON = new ResourceLocation("mc4", "textures/gui/aeion/none.png");

	public AeionAbilityActivate()
	{
		super(ID, NONE_ICON);
	}

	@Override
	public ResourceLocation getIcon(EntityPlayer player, IMC4Player state)
	{
		// Delegates to the state's ability when one is set, so the icon follows that ability; a
		// null result uses the inherited icon field instead.
		final AeionAbility ability = state.getAeionAbility();
		return ability == null ? icon : ability.getIcon(player, state);
	}

	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
		// Returns true whatever the attribute holder contains.
		return true;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean canActivate(EntityPlayer player, IMC4Player state)
	{
		// Always false on the client, whatever the player's state holds.
		return false;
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
		return;
	}
}
