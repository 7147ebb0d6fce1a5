/*
 * Maps item metadata to the artifacts of EnumArtifacts by ordinal, so metadata 0 through 11 each
 * stand for one artifact. getSubtype and getMeta convert in both directions, the display name
 * comes from a per-artifact translation key, and the list fill adds one stack per artifact in enum
 * order.
 */
package velranor.mc4.items;

import velranor.api.core.client.Translator;
import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.init.MC4Tabs;

import java.util.Locale;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemChozoArtifact extends Item implements IItemSubtyped
{
	public ItemChozoArtifact()
	{
		super();
		this.func_77627_a(true);
        this.func_77637_a(MC4Tabs.KEYS);
	}
	
	@Override
    public String getSubtype(int meta)
	{
		// Negative metadata, or metadata of 12 and above, gives the empty string instead of
		// throwing.
		if (meta >= 0 && meta < EnumArtifacts.values().length) return EnumArtifacts.values()[meta].name;
		return "";
	}

	@Override
    public int getMeta(String subtype)
    {
		// Metadata is the ordinal, so reordering the constants changes which artifact a stored
		// stack is; an unknown name gives -1.
		for (EnumArtifacts val : EnumArtifacts.values()) if (val.name.equals(subtype)) return val.ordinal();
		return -1;
    }
	
	@SideOnly(Side.CLIENT)
    @Override
    public String func_77653_i(ItemStack stack)
    {
        int meta = stack.func_77952_i();
        // For metadata 2 the key is the func_77657_g result plus ".elder.name", and the
        // translation is trimmed.
        if (meta >= 0 && meta < EnumArtifacts.values().length) return Translator.translate(this.func_77657_g(stack)+"."+EnumArtifacts.values()[meta].name+".name").trim();
        return super.func_77653_i(stack);
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
    {
        if (this.func_194125_a(tab))
        {
        	for(int i = 0; i < EnumArtifacts.values().length; i++) items.add(new ItemStack(this, 1, i));
        }
    }
    
    public static enum EnumArtifacts
	{
		TRUTH, STRENGTH, ELDER, WILD, LIFEGIVER, WARRIOR, CHOZO, NATURE, SUN, WORLD, SPIRIT, NEWBORN;
		
		public final String name;
		
		private EnumArtifacts()
		{
			// The constant is lower-cased with a fixed English locale, so LIFEGIVER becomes
			// "lifegiver" whatever the default locale is.
			this.name = this.name().toLowerCase(Locale.ENGLISH);
		}
	}
}
