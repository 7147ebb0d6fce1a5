/*
 * Registers the lightning armor ability as mc4:lightning_armor, tied to Upgrades.lightningArmor.
 * The client allows it whenever the player has any Aeion at all. Both activation hooks only print
 * a message to standard output.
 */
package velranor.mc4.aeion;

import velranor.mc4.api.aeion.StandardAeionAbility;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AeionAbilityLightningArmor extends StandardAeionAbility
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "lightning_armor");
	public static final ResourceLocation ICON = new ResourceLocation("mc4", "textures/gui/aeion/lightning_armor.png");

	public AeionAbilityLightningArmor()
	{
		super(ID, ICON, Upgrades.lightningArmor);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean canActivate(EntityPlayer player, IMC4Player state)
	{
		// Any positive amount passes; zero or less blocks activation.
		return state.aeion().get() > 0;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void activateClient(EntityPlayer player, IMC4Player state)
	{
		System.out.println("Lightning Armor activated");
	}

	@Override
	public void activate(EntityPlayer player, IMC4Player state)
	{
		System.out.println("Lightning Armor activated");
	}
}
