// Stand-in for the maker's library (velranor.api.config.ConfigValueBoolean): small working replacement, see README.
package velranor.api.config;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.config.Property;

public class ConfigValueBoolean extends ConfigValueBase
{
	public final boolean def;
	public boolean val;

	public ConfigValueBoolean(Category category, String name, boolean def, String comment)
	{
		super(category, name, comment + " [default: " + def + "]");
		this.def = this.val = def;
	}

	@Override
	public Property getProperty()
	{
		return config.get(category, name, def, comment);
	}

	@Override
	public void loadConfig()
	{
		val = getProperty().getBoolean();
	}

	@Override
	public void saveConfig()
	{
		getProperty().set(val);
	}

	@Override
	public void loadNBT(NBTTagCompound tag)
	{
		val = tag.func_150297_b(name, 1) ? tag.func_74767_n(name) : def;
	}

	@Override
	public void saveNBT(NBTTagCompound tag)
	{
		tag.func_74757_a(name, val);
	}
}
