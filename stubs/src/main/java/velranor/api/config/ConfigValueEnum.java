// Stand-in for the maker's library (velranor.api.config.ConfigValueEnum): small working replacement, see README.
package velranor.api.config;

import java.util.Arrays;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.config.Property;

/** One of the given constants, kept by name; an unknown name reads as the default. */
public class ConfigValueEnum<E extends Enum<E>> extends ConfigValueBase
{
	public final E def;
	public final E[] values;
	public E val;

	public ConfigValueEnum(Category category, String name, E def, E[] values, String comment)
	{
		super(category, name, comment + " [default: " + def.name() + ", one of: " + Arrays.toString(values) + "]");
		this.def = this.val = def;
		this.values = values;
	}

	public E parse(String string)
	{
		for (E value : values) if (value.name().equalsIgnoreCase(string.trim())) return value;
		return def;
	}

	@Override
	public Property getProperty()
	{
		return config.get(category, name, def.name(), comment);
	}

	@Override
	public void loadConfig()
	{
		val = parse(getProperty().getString());
	}

	@Override
	public void saveConfig()
	{
		getProperty().set(val.name());
	}

	@Override
	public void loadNBT(NBTTagCompound tag)
	{
		val = parse(tag.func_74779_i(name));
	}

	@Override
	public void saveNBT(NBTTagCompound tag)
	{
		tag.func_74778_a(name, val.name());
	}
}
