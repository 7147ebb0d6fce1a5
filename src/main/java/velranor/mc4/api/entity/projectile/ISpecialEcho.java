/*
 * Declares a single client-only boolean query, doesEcho, for implementing classes.
 */
package velranor.mc4.api.entity.projectile;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface ISpecialEcho
{
	@SideOnly(value = Side.CLIENT)
	public boolean doesEcho();
}
