/*
 * Declares a radial menu entry that draws itself on the client, given the player, their MC4 data,
 * a screen position and a size.
 */
package velranor.mc4.api.client.radial;

import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface IRadialItem
{
	@SideOnly(Side.CLIENT)
	void render(EntityPlayer player, IMC4Player mc4Player, double x, double y, double size);
}
