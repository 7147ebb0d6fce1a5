/*
 * Registers the flash shift ability as mc4:flash_shift, tied to Upgrades.flashShift. The client
 * allows it only when the player's Aeion bar is full. Both activation hooks only print a message
 * to standard output.
 */
package velranor.mc4.aeion;

import velranor.mc4.api.aeion.StandardAeionAbility;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AeionAbilityFlashShift extends StandardAeionAbility
{
	public static final ResourceLocation ID = new ResourceLocation("mc4", "flash_shift");
	public static final ResourceLocation ICON = new ResourceLocation("mc4", "textures/gui/aeion/flash_shift.png");

	public AeionAbilityFlashShift()
	{
		super(ID, ICON, Upgrades.flashShift);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean canActivate(EntityPlayer player, IMC4Player state)
	{
		// Requires a full bar, so 99 Aeion with a maximum of 100 fails, while 100 or more passes.
		return state.aeion().get() >= state.getMaxAeion();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void activateClient(EntityPlayer player, IMC4Player state)
	{
		System.out.println("Flash Shift activated");
	}

	@Override
	public void activate(EntityPlayer player, IMC4Player state)
	{
		System.out.println("Flash Shift activated");
	}
}
