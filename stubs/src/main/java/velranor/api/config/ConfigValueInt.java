// Stand-in for the maker's library (velranor.api.config.ConfigValueInt): small working replacement, see README.
package velranor.api.config;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.config.Property;

public class ConfigValueInt extends ConfigValueBase
{
	public final int def, min, max;
	public int val;

	public ConfigValueInt(Category category, String name, int def, String comment)
	{
		this(category, name, def, Integer.MIN_VALUE, Integer.MAX_VALUE, comment);
	}

	public ConfigValueInt(Category category, String name, int def, int min, int max, String comment)
	{
		super(category, name, comment + " [default: " + def + ", min: " + min + ", max: " + max + "]");
		this.def = this.val = def;
		this.min = min;
		this.max = max;
	}

	@Override
	public Property getProperty()
	{
		return config.get(category, name, def, comment, min, max);
	}

	@Override
	public void loadConfig()
	{
		val = Math.max(min, Math.min(max, getProperty().getInt()));
	}

	@Override
	public void saveConfig()
	{
		getProperty().set(val);
	}

	@Override
	public void loadNBT(NBTTagCompound tag)
	{
		val = tag.func_150297_b(name, 99) ? tag.func_74762_e(name) : def;
	}

	@Override
	public void saveNBT(NBTTagCompound tag)
	{
		tag.func_74768_a(name, val);
	}
}
