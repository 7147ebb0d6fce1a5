/*
 * Defines a non-disableable upgrade stored as a boolean attribute, tied to an item and entered in
 * the shared upgrade registry as soon as it is constructed. Shorter constructors fill in a boolean
 * attribute starting false and a null logbook entry. The full constructor builds the translation
 * key from the name and calls Upgrades.register last. tryAdd unlocks the logbook entry after a
 * successful add.
 */
package velranor.mc4.api.upgrades;

import velranor.api.core.client.Translator;
import velranor.mc4.api.attributes.INBTAttribute;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.attributes.NBTAttributeBoolean;
import velranor.mc4.api.capabilities.IMC4Player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class StandardNonDisableableUpgrade extends NonDisableableAttributeUpgrade implements IItemUpgrade
{
	public final ResourceLocation upgradeName;
	protected ItemStack item;
	public final String name, category, logBookEntry;
	public final GuiCategory guiCategory;

	public StandardNonDisableableUpgrade(ResourceLocation name, String category, GuiCategory guiCategory)
	{
		this(name, category, guiCategory, null);
	}

	public StandardNonDisableableUpgrade(ResourceLocation name, String category, GuiCategory guiCategory, String logBookEntry)
	{
		this(new NBTAttributeBoolean(name, false), name, category, guiCategory, logBookEntry);
	}

	public StandardNonDisableableUpgrade(INBTAttribute<Boolean> attribute, ResourceLocation name, String category, GuiCategory guiCategory, String logBookEntry)
	{
		super(attribute);
		// The key is "upgrades." + func_110624_b() + "." + func_110623_a(), with slashes turned
		// into dots, so "suits/varia" gives "suits.varia" at the end.
		this.name = "upgrades." + name.func_110624_b() + "." + name.func_110623_a().replaceAll("/", ".");
		this.category = category;
		this.guiCategory = guiCategory;
		this.logBookEntry = logBookEntry;
		upgradeName = name;
		// Called after all fields are set because register reads getID(); if the ID is taken,
		// register returns false, which is ignored here, and this instance stays unregistered.
		Upgrades.register(this);
	}

	@Override
	public boolean tryAdd(INBTAttributeHolder caps)
	{
		if (super.tryAdd(caps))
		{
			// Runs only when super.tryAdd succeeded, an entry name exists, and caps is a player
			// capability.
			if (logBookEntry != null && caps instanceof IMC4Player) ((IMC4Player) caps).unlockLogBookEntry(this.getLogbookEntry());
			return true;
		}
		else return false;
	}

	@Override
	public void setItem(ItemStack item)
	{
		this.item = item;
	}

	@Override
	public ItemStack getRepresentativeItem()
	{
		// Returns the stored stack directly, null before setItem.
		return item;
	}

	@Override
	public ItemStack[] getItems()
	{
		// Wraps the result of getItemCopy in a single-element array.
		return new ItemStack[] {getItemCopy()};
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String getLocalizedName(INBTAttributeHolder caps)
	{
		// Uses the key built in the constructor and ignores caps.
		return Translator.translate(name);
	}

	@Override
	public String getUnlocalizedCategory()
	{
		return category;
	}
	
	@Override
	public GuiCategory getCategory()
	{
		return guiCategory;
	}

	@Override
	public ResourceLocation getID()
	{
		return upgradeName;
	}

	@Override
	public String getLogbookEntry()
	{
		return logBookEntry;
	}
}
