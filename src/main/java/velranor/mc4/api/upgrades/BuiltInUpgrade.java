/*
 * Base for upgrades whose state is computed from other things rather than acquired, so subclasses
 * supply hasUpgrade, isEnabled and the localized name. Adding, removing, disabling and
 * transferring do nothing. These upgrades have no category, logbook entry or extra tooltip lines.
 * Every id is placed under a built_in path of the given mod id.
 */
package velranor.mc4.api.upgrades;

import velranor.mc4.api.attributes.INBTAttribute;
import velranor.mc4.api.attributes.INBTAttributeHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class BuiltInUpgrade implements IUpgrade
{
	protected final ResourceLocation id;
	protected final NBTTagCompound attributeTag = new NBTTagCompound();
	protected final Map<INBTAttribute<?>, Object> attributeCache = new HashMap<>();

	protected BuiltInUpgrade(String modId, String name)
	{
		// For example, mod id "mc4" and name "ped" give the id mc4:built_in/ped.
		this.id = new ResourceLocation(modId, "built_in/" + name);
	}

	@Override
	public ResourceLocation getID()
	{
		return id;
	}

	@Override
	public boolean tryAdd(INBTAttributeHolder caps)
	{
		return false;
	}

	@Override
	public ItemStack[] tryRemove(INBTAttributeHolder caps)
	{
		// Null means nothing was removed, so the default tryRemove(caps, amt) reports a count of
		// 0.
		return null;
	}

	@Override
	public boolean canBeDisabled()
	{
		return false;
	}

	@Override
	public boolean isBuiltIn()
	{
		// Because this is true, the default createBlueprint returns false for every built-in
		// upgrade.
		return true;
	}

	@Override
	public void setEnabled(INBTAttributeHolder caps, boolean enabled) {}

	@Override
	public void transfer(INBTAttributeHolder from, INBTAttributeHolder to) {}

	@Override
	public String getUnlocalizedCategory()
	{
		return null;
	}

	@Override
	public GuiCategory getCategory()
	{
		return null;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void getTooltip(@Nullable INBTAttributeHolder caps, List<String> tooltip, ITooltipFlag flagIn) {}

	@Override
	public ItemStack getRepresentativeItem()
	{
		return ItemStack.field_190927_a;
	}

	@Override
	public String getLogbookEntry()
	{
		return null;
	}

	@Override
	public Map<INBTAttribute<?>, Object> getAttributeCache()
	{
		return attributeCache;
	}

	@Override
	public NBTTagCompound getAttributeTag()
	{
		return attributeTag;
	}
}
