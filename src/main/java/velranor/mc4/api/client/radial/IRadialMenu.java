/*
 * Defines a radial menu of items of type T: an optional default item, a list of other items, and a
 * callback that runs when an item, possibly null, is picked.
 */
package velranor.mc4.api.client.radial;

import velranor.mc4.api.capabilities.IMC4Player;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;

public interface IRadialMenu<T extends IRadialItem>
{
	@Nullable
	public T getDefaultItem(EntityPlayer player, IMC4Player mc4Player);
	
	public List<? extends T> getNonDefaultItems(EntityPlayer player, IMC4Player mc4Player);
	
	public void onSelected(@Nullable T item, EntityPlayer player, IMC4Player mc4Player);
	
	public default void onSelected(@Nullable Object item, EntityPlayer player, IMC4Player mc4Player)
	{
		// Lets callers that lack T pass any object. Null passes through unchanged; any other value
		// is cast at runtime only against IRadialItem.
		onSelected((T) item, player, mc4Player);
	}
	
}
