// Stand-in for the maker's library (velranor.api.config.ConfigValueFloat): small working replacement, see README.
package velranor.api.config;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.config.Property;

public class ConfigValueFloat extends ConfigValueBase
{
	public final float def, min, max;
	public float val;

	public ConfigValueFloat(Category category, String name, float def, float min, float max, String comment)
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
		val = Math.max(min, Math.min(max, (float) getProperty().getDouble()));
	}

	@Override
	public void saveConfig()
	{
		getProperty().set(val);
	}

	@Override
	public void loadNBT(NBTTagCompound tag)
	{
		val = tag.func_150297_b(name, 99) ? tag.func_74760_g(name) : def;
	}

	@Override
	public void saveNBT(NBTTagCompound tag)
	{
		tag.func_74776_a(name, val);
	}
}
