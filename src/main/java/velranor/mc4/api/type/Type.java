/*
 * Shared base for selectable types, giving each an ID, an icon and a per-instance map of
 * attributes that falls back to each attribute's default.
 */
package velranor.mc4.api.type;

import velranor.mc4.api.attributes.IAttribute;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public abstract class Type implements IAttributeHolder
{
	protected final ResourceLocation ID;
	protected ResourceLocation icon;
	protected final Map<IAttribute<?>, Object> attributes = new HashMap<>();
	
	public Type(ResourceLocation ID, ResourceLocation icon)
	{
		this.ID = ID;
		this.icon = icon;
	}
	
	public ResourceLocation getIcon(EntityPlayer player, IMC4Player mc4Player)
	{
		return icon;
	}

	public ResourceLocation getID()
	{
		return ID;
	}

	public abstract boolean isActive(INBTAttributeHolder caps);

	@Override
	public <T> void setAttribute(IAttribute<T> attr, T value)
	{
		attributes.put(attr, value);
	}

	@Override
	public <T> T getAttribute(IAttribute<T> attr)
	{
		Object value = attributes.get(attr);
		// A stored null counts as unset, so setting an attribute to null makes reads return its
		// default. The cast is unchecked and relies on the typing of setAttribute.
		return value != null ? (T) value : attr.getDefault();
	}

	@Override
	public String toString()
	{
		// Needs a non-null ID, which BeamType otherwise allows.
		return ID.toString();
	}

	@Override
	public Map<IAttribute<?>, Object> getAttributesMap()
	{
		return attributes;
	}
}
