package velranor.mc4.api.upgrades;

import velranor.api.core.client.Translator;
import velranor.mc4.api.attributes.INBTAttribute;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.attributes.ISimpleNBTAttributeHolder;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Contract for an upgrade tracked on an attribute holder. The upgrade is itself a holder for its
 * own static attributes.
 */
public interface IUpgrade extends ISimpleNBTAttributeHolder
{
	/**
	 * Shared global list filled by setAeionAbility. It has no duplicate check.
	 */
	public static final List<IUpgrade> AEION_ABILITIES = new ArrayList<>();

	static boolean hasAeionAbility(INBTAttributeHolder caps)
	{
		// False when no Aeion ability has been registered.
		return AEION_ABILITIES.stream().anyMatch((upgrade) -> upgrade.isActive(caps));
	}

	/**
	 * @return The ID of this upgrade.
	 */
	ResourceLocation getID();

	/**
	 * Returns if this upgrade is applicable to the holder currently.
	 * if true, upgrades can be tested whether they are obtained or enabled and enabling will be allowed.
	 * 
	 * @param caps The holder.
	 * @return Whether this upgrade is applicable.
	 */
	default boolean isApplicable(INBTAttributeHolder caps)
	{
		return true;
	}

	/**
	 * Returns and tries to add this upgrade to the holder.<br>
	 * This should have no side-effects should this be called client-side
	 * (besides that of an internal cache, which should be initialized to the initial state when created).<br>
	 * If this upgrade represents an Item, this method should not consume the item.<br>
	 * This method also should only change items (creative ones included) if the getRepresentativeItem method is called
	 * (e.g. for upgrades with attachable items).
	 * 
	 * @param caps The holder.
	 * @return Whether the upgrade was added.
	 */
	boolean tryAdd(INBTAttributeHolder caps);

	/**
	 * Returns and tries to add this upgrade value times to the holder.<br>
	 * This should have no side-effects should this be called client-side
	 * (besides that of an internal cache, which should be initialized to the initial state when created).<br>
	 * This method also should only change items (creative ones included) if the getRepresentativeItem method is called
	 * (e.g. for upgrades with attachable items).
	 * 
	 * @param caps The holder.
	 * @param amt The amount to add
	 * @return How many times the upgrade was added.
	 */
	default int tryAdd(INBTAttributeHolder caps, int amt)
	{
		// Single-use default. It never calls tryAdd when amt <= 0, and otherwise returns 1 or 0.
		// For example, amt 5 gives 1 only if the add succeeded.
		return (amt > 0 && tryAdd(caps)) ? 1 : 0;
	}

	/**
	 * Returns and tries to add this upgrade to as many uses as possible to the holder.<br>
	 * This should have no side-effects should this be called client-side
	 * (besides that of an internal cache, which should be initialized to the initial state when created).<br>
	 * This method also should only change items (creative ones included) if the getRepresentativeItem method is called
	 * (e.g. for upgrades with attachable items).
	 * 
	 * @param caps The holder.
	 * @return Whether the upgrade was added.
	 */
	default boolean tryAddFull(INBTAttributeHolder caps)
	{
		return tryAdd(caps);
	}

	/**
	 * Returns whether the holder has this upgrade.<br>
	 * This should have no side-effects under any circumstances.
	 * 
	 * @param caps The holder.
	 */
	boolean hasUpgrade(INBTAttributeHolder caps);

	/**
	 * Returns how many times this upgrade is used by the holder.<br>
	 * Behaves similar to {@link #hasUpgrade(INBTAttributeHolder)} for most types.<br>
	 * This should have no side-effects under any circumstances.
	 * 
	 * @param caps The holder.
	 * @return The amount.
	 */
	default int getAcquired(INBTAttributeHolder caps)
	{
		// Single-use default: 1 if held, else 0.
		return hasUpgrade(caps) ? 1 : 0;
	}

	/**
	 * Tries to remove this upgrade from the holder.<br>
	 * This should have no side-effects should this be called client-side.
	 * This method also should only change items (creative ones included) if the getRepresentativeItem method is called
	 * (e.g. for upgrades with attachable items).
	 * 
	 * @param caps The holder.
	 * @return The removed contents.
	 */
	ItemStack[] tryRemove(INBTAttributeHolder caps);

	/**
	 * Tries to remove this upgrade amt amount of times from the holder.<br>
	 * This should have no side-effects should this be called client-side.
	 * This method also should only change items (creative ones included) if the getRepresentativeItem method is called
	 * (e.g. for upgrades with attachable items).
	 * 
	 * @param caps The holder.
	 * @return The removed contents.
	 */
	default Pair<ItemStack[], Integer> tryRemove(INBTAttributeHolder caps, int amt)
	{
		// amt <= 0 skips removal. The count is 1 whenever tryRemove returns non-null, even an
		// empty array.
		ItemStack[] ret = amt > 0 ? tryRemove(caps) : null;
		return Pair.of(ret, ret == null ? 0 : 1);
	}

	/**
	 * Tries to remove this upgrade from the holder as many times as possible.<br>
	 * This should have no side-effects should this be called client-side.
	 * This method also should only change items (creative ones included) if the getRepresentativeItem method is called
	 * (e.g. for upgrades with attachable items).
	 * 
	 * @param caps The holder.
	 * @return The removed contents.
	 */
	default ItemStack[] tryRemoveFull(INBTAttributeHolder caps)
	{
		return tryRemove(caps);
	}

	/**
	 * Returns whether the holder has this upgrade and it has been activated.
	 * This should have no side-effects under any circumstances.
	 * 
	 * @param caps The holder.
	 */
	default boolean isActive(INBTAttributeHolder caps)
	{
		// By default active equals enabled. Overrides add conditions such as dependencies or the
		// selected beam or suit.
		return isEnabled(caps);
	}

	/**
	 * Returns whether the holder has this upgrade and it has been activated or its children have been activated.
	 * This should have no side-effects under any circumstances.
	 * 
	 * @param caps The holder.
	 */
	default boolean isActiveOrChildren(INBTAttributeHolder caps)
	{
		// By default only this upgrade counts. Dependants check this instead of isActive.
		return isActive(caps);
	}

	/**
	 * Returns whether the holder has this upgrade and it has been activated.
	 * This should have no side-effects under any circumstances.
	 * 
	 * @param caps The holder.
	 */
	boolean isEnabled(INBTAttributeHolder caps);

	/**
	 * The shown built-in and non-disableable upgrades return false and make setEnabled do nothing.
	 */
	boolean canBeDisabled();

	/**
	 * Enables or disables this upgrade.<br>
	 * This should have no side-effects should this be called client-side.
	 * 
	 * @param caps The holder.
	 */
	void setEnabled(INBTAttributeHolder caps, boolean enabled);

	/**
	 * Transfers this upgrade's attributes to another holder.<br>
	 * This should have no side-effects should this be called client-side.
	 * 
	 * @param from The source holder.
	 * @param to The target holder.
	 */
	void transfer(INBTAttributeHolder from, INBTAttributeHolder to);

	/** @return The item that represents this upgrade. */
	ItemStack getRepresentativeItem();

	default boolean isBuiltIn()
	{
		return false;
	}

	/**
	 * @return Get the localized display name of this upgrade.
	 */
	@SideOnly(Side.CLIENT)
	String getLocalizedName(@Nullable INBTAttributeHolder caps);

	/**
	 * @return Get the unlocalized category name of this upgrade.
	 */
	String getUnlocalizedCategory();

	@SideOnly(Side.CLIENT)
	default void getTooltip(@Nullable INBTAttributeHolder caps, List<String> tooltip, ITooltipFlag flagIn)
	{
		// Header line first, then the name. Overrides that call super keep these two lines on top.
		tooltip.add(TextFormatting.YELLOW + Translator.translate("tooltip.mc4.use"));
		tooltip.add(TextFormatting.GOLD + getLocalizedName(caps));
	}

	@SideOnly(Side.CLIENT)
	default void drawUpgradeHighlight(float x, float y, float z, float wight, float height, Tessellator bufferbuilder, BufferBuilder vertexbuffer) {}

	/**
	 * @return Get the gui category of this upgrade.
	 */
	GuiCategory getCategory();

	/**
	 * @return Get the log book entry of this upgrade.
	 */
	@Nullable
	String getLogbookEntry();

	/**
	 * Built-in upgrades get no blueprint unless this is overridden.
	 */
	default boolean createBlueprint()
	{
		return !this.isBuiltIn();
	}

	/**
	 * Each construction appends to CATEGORIES. The static fields below therefore fix the list
	 * order, and any later instance is appended after them.
	 */
	public static class GuiCategory
	{
		public static final List<GuiCategory> CATEGORIES = new ArrayList<>();

		public static final GuiCategory SUIT = new GuiCategory("category.mc4.suits");
		public static final GuiCategory VISOR = new GuiCategory("category.mc4.visors");
		public static final GuiCategory BEAM = new GuiCategory("category.mc4.beams");
		public static final GuiCategory MORPHBALL = new GuiCategory("category.mc4.morphball");
		public static final GuiCategory BOOTS = new GuiCategory("category.mc4.boots");
		public static final GuiCategory GRAPPLE = new GuiCategory("category.mc4.grapple");
		public static final GuiCategory MISSILES = new GuiCategory("category.mc4.missiles");
		public static final GuiCategory MISC = new GuiCategory("category.mc4.misc");
		public static final GuiCategory SHIP = new GuiCategory("category.mc4.ship");

		public final String name;

		public GuiCategory(String unlocalizedName)
		{
			this.name = unlocalizedName;
			CATEGORIES.add(this);
		}
	}

	/**
	 * Each call appends again, so call it once per upgrade during setup.
	 */
	default IUpgrade setAeionAbility()
	{
		AEION_ABILITIES.add(this);
		setAttribute(UpgradeAttributes.AEION_ABILITY, true);
		return this;
	}

	/**
	 * The attribute upgrades run this before writing the held or enabled value.
	 */
	default void onActivated(INBTAttributeHolder caps) {}

	default void onDeactivated(INBTAttributeHolder caps) {}

	/**
	 * Writes to the upgrade's own attributes, not to a player's. Returns this so setup calls can
	 * be chained.
	 */
	default <T> IUpgrade setAttributeChain(INBTAttribute<T> attr, T value)
	{
		this.setAttribute(attr, value);
		return this;
	}
}
