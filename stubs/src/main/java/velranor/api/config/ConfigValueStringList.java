// Stand-in for the maker's library (velranor.api.config.ConfigValueStringList): small working replacement, see README.
package velranor.api.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraftforge.common.config.Property;

public class ConfigValueStringList extends ConfigValueBase
{
	public final String[] def;
	public final List<String> val = new ArrayList<>();

	public ConfigValueStringList(Category category, String name, String[] def, String comment)
	{
		super(category, name, comment + " [default: " + ConfigValueStringArray.makeString(def) + "]");
		this.def = def;
		this.val.addAll(Arrays.asList(def));
	}

	@Override
	public Property getProperty()
	{
		return config.get(category, name, def, comment);
	}

	@Override
	public void loadConfig()
	{
		val.clear();
		val.addAll(Arrays.asList(getProperty().getStringList()));
	}

	@Override
	public void saveConfig()
	{
		getProperty().set(val.toArray(new String[0]));
	}

	@Override
	public void loadNBT(NBTTagCompound tag)
	{
		val.clear();
		NBTTagList list = tag.func_150295_c(name, 8);
		for (int i = 0; i < list.func_74745_c(); i++) val.add(list.func_150307_f(i));
	}

	@Override
	public void saveNBT(NBTTagCompound tag)
	{
		NBTTagList list = new NBTTagList();
		for (String string : val) list.func_74742_a(new NBTTagString(string));
		tag.func_74782_a(name, list);
	}
}
