// Stand-in for the maker's library (velranor.api.config.ConfigValueOreGen): small working replacement, see README.
package velranor.api.config;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.config.Property;

/** Generation of one ore: whether, vein size, veins per chunk and height range. */
public class ConfigValueOreGen extends ConfigValueBase
{
	public final boolean defDoesGen;
	public final int defSize, defMinHeight, defMaxHeight;
	public final double defCount;
	public boolean doesGen;
	public int size, minHeight, maxHeight;
	public double count;

	public ConfigValueOreGen(Category category, String name, boolean doesGen, int size, double count, int minHeight, int maxHeight)
	{
		this(category, name, name, doesGen, size, count, minHeight, maxHeight);
	}

	public ConfigValueOreGen(Category category, String name, String oreName, boolean doesGen, int size, double count, int minHeight, int maxHeight)
	{
		super(category, name, "Generation of " + oreName + " ore");
		this.defDoesGen = this.doesGen = doesGen;
		this.defSize = this.size = size;
		this.defCount = this.count = count;
		this.defMinHeight = this.minHeight = minHeight;
		this.defMaxHeight = this.maxHeight = maxHeight;
	}

	public boolean getDoesGen()
	{
		return doesGen;
	}

	public int getSize()
	{
		return size;
	}

	public double getCount()
	{
		return count;
	}

	public int getMinHeight()
	{
		return minHeight;
	}

	public int getMaxHeight()
	{
		return maxHeight;
	}

	/** The "generate" switch; the numbers sit beside it under name.size, name.count and so on. */
	@Override
	public Property getProperty()
	{
		return config.get(category, name + ".generate", defDoesGen, comment + ": whether it generates [default: " + defDoesGen + "]");
	}

	private Property get(String key, int def, String what)
	{
		return config.get(category, name + "." + key, def, comment + ": " + what + " [default: " + def + "]", 0, 255);
	}

	private Property getCountProperty()
	{
		return config.get(category, name + ".count", defCount, comment + ": veins per chunk [default: " + defCount + "]", 0, 256);
	}

	@Override
	public void loadConfig()
	{
		doesGen = getProperty().getBoolean();
		size = get("size", defSize, "blocks per vein").getInt();
		count = getCountProperty().getDouble();
		minHeight = get("min_height", defMinHeight, "lowest y").getInt();
		maxHeight = get("max_height", defMaxHeight, "highest y").getInt();
	}

	@Override
	public void saveConfig()
	{
		getProperty().set(doesGen);
		get("size", defSize, "blocks per vein").set(size);
		getCountProperty().set(count);
		get("min_height", defMinHeight, "lowest y").set(minHeight);
		get("max_height", defMaxHeight, "highest y").set(maxHeight);
	}

	@Override
	public void loadNBT(NBTTagCompound tag)
	{
		NBTTagCompound ore = tag.func_74775_l(name);
		doesGen = ore.func_74767_n("generate");
		size = ore.func_74762_e("size");
		count = ore.func_74769_h("count");
		minHeight = ore.func_74762_e("min_height");
		maxHeight = ore.func_74762_e("max_height");
	}

	@Override
	public void saveNBT(NBTTagCompound tag)
	{
		NBTTagCompound ore = new NBTTagCompound();
		ore.func_74757_a("generate", doesGen);
		ore.func_74768_a("size", size);
		ore.func_74780_a("count", count);
		ore.func_74768_a("min_height", minHeight);
		ore.func_74768_a("max_height", maxHeight);
		tag.func_74782_a(name, ore);
	}
}
