/*
 * Keeps a fixed table of crafting materials under one item, keyed by metadata, and uses it for the
 * name key, subtype lookup, list filling and glint. The constructor fills two linked maps, id to
 * name and name to id, plus a set of glinting ids. Every other method only reads them. The ids are
 * the public constants, but the list fill follows the order of the constructor calls, not numeric
 * order.
 */
package velranor.mc4.items;

import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.init.MC4Tabs;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemCraftingMaterial extends Item implements IItemSubtyped
{
	public ItemCraftingMaterial()
	{
		super();
		this.func_77627_a(true);
        this.func_77637_a(MC4Tabs.MATERIALS);
        // The order of these calls sets the list order because LinkedHashMap keeps insertion
        // order. For example, CORDITE_DUST (5) comes second, right after RADION_DUST (0).
        setMaterial(RADION_DUST, "radion_dust");
        setMaterial(CORDITE_DUST, "cordite_dust");
        setMaterial(BENDEZIUM_DUST, "bendezium_dust");
        setMaterial(DENZIUM_DUST, "denzium_dust");
        setMaterial(MALDIUM_DUST, "maldium_dust");
        setMaterial(TALLORIC_DUST, "talloric_alloy_dust");
        setMaterial(CHOZODIAN_DUST, "chozodian_dust");
        setMaterial(RED_CHOZODIAN_DUST, "red_chozodian_dust");
        setMaterial(ORANGE_CHOZODIAN_DUST, "orange_chozodian_dust");
        setMaterial(PURPLE_CHOZODIAN_DUST, "purple_chozodian_dust");
        setMaterial(RADION_NUGGET, "radion_nugget");
        setMaterial(CORDITE_NUGGET, "cordite_nugget");
        setMaterial(BENDEZIUM_NUGGET, "bendezium_nugget");
        setMaterial(DENZIUM_NUGGET, "denzium_nugget");
        setMaterial(MALDIUM_NUGGET, "maldium_nugget");
        setMaterial(TALLORIC_NUGGET, "talloric_alloy_nugget");
        setMaterial(CHOZODIAN_NUGGET, "chozodian_nugget");
        setMaterial(RED_CHOZODIAN_NUGGET, "red_chozodian_nugget");
        setMaterial(ORANGE_CHOZODIAN_NUGGET, "orange_chozodian_nugget");
        setMaterial(PURPLE_CHOZODIAN_NUGGET, "purple_chozodian_nugget");
        setMaterial(RADION_INGOT, "radion_ingot");
        setMaterial(CORDITE_INGOT, "cordite_ingot");
        setMaterial(BENDEZIUM_INGOT, "bendezium_ingot");
        setMaterial(DENZIUM_INGOT, "denzium_ingot");
        setMaterial(MALDIUM_INGOT, "maldium_ingot");
        setMaterial(TALLORIC_INGOT, "talloric_alloy_ingot");
        setMaterial(CHOZODIAN_INGOT, "chozodian_ingot");
        setMaterial(RED_CHOZODIAN_INGOT, "red_chozodian_ingot");
        setMaterial(ORANGE_CHOZODIAN_INGOT, "orange_chozodian_ingot");
        setMaterial(PURPLE_CHOZODIAN_INGOT, "purple_chozodian_ingot");
        setMaterial(RADION_PLATE, "radion_plate");
        setMaterial(CORDITE_PLATE, "cordite_plate");
        setMaterial(BENDEZIUM_PLATE, "bendezium_plate");
        setMaterial(DENZIUM_PLATE, "denzium_plate");
        setMaterial(MALDIUM_PLATE, "maldium_plate");
        setMaterial(TALLORIC_PLATE, "talloric_alloy_plate");
        setMaterial(CHOZODIAN_PLATE, "chozodian_plate");
        setMaterial(RED_CHOZODIAN_PLATE, "red_chozodian_plate");
        setMaterial(ORANGE_CHOZODIAN_PLATE, "orange_chozodian_plate");
        setMaterial(PURPLE_CHOZODIAN_PLATE, "purple_chozodian_plate");
        setMaterial(DARK_CRSYTAL, "dark_crystal");
        setMaterial(LIGHT_CRYSTAL, "light_crystal");
        // PHAZON_CRYSTAL (47) and RED_PHAZON_CRYSTAL (48) are registered before COMPOSITE_ARMOR
        // (42), so they appear earlier in the list than their numbers suggest.
        setMaterial(PHAZON_CRYSTAL, "phazon_crystal");
        setMaterial(RED_PHAZON_CRYSTAL, "red_phazon_crystal");
        setMaterial(COMPOSITE_ARMOR, "composite_armor");
        setMaterial(RED_COMPOSITE_ARMOR, "red_composite_armor");
        setMaterial(HEAT_SHIELD, "heat_shield");
        setMaterial(GRAVITY_DISRUPTOR, "gravity_disruptor");
        // Only this entry passes true, so metadata 46 is the sole id placed in hasGlint.
        setMaterial(DARK_NETHER_STAR, "dark_nether_star", true);
	}
	
	/**
	 * These numbers are the metadata stored on stacks, so changing one changes which material an
	 * existing stack with that value becomes. In each block of ten, cordite is fifth even though
	 * it is registered second.
	 */
	public static final int RADION_DUST = 0;
	public static final int BENDEZIUM_DUST = 1;
	public static final int DENZIUM_DUST = 2;
	public static final int MALDIUM_DUST = 3;
	public static final int TALLORIC_DUST = 4;
	public static final int CORDITE_DUST = 5;
	public static final int CHOZODIAN_DUST = 6;
	public static final int RED_CHOZODIAN_DUST = 7;
	public static final int ORANGE_CHOZODIAN_DUST = 8;
	public static final int PURPLE_CHOZODIAN_DUST = 9;
	public static final int RADION_NUGGET = 10;
	public static final int BENDEZIUM_NUGGET = 11;
	public static final int DENZIUM_NUGGET = 12;
	public static final int MALDIUM_NUGGET = 13;
	public static final int TALLORIC_NUGGET = 14;
	public static final int CORDITE_NUGGET = 15;
	public static final int CHOZODIAN_NUGGET = 16;
	public static final int RED_CHOZODIAN_NUGGET = 17;
	public static final int ORANGE_CHOZODIAN_NUGGET = 18;
	public static final int PURPLE_CHOZODIAN_NUGGET = 19;
	public static final int RADION_INGOT = 20;
	public static final int BENDEZIUM_INGOT = 21;
	public static final int DENZIUM_INGOT = 22;
	public static final int MALDIUM_INGOT = 23;
	public static final int TALLORIC_INGOT = 24;
	public static final int CORDITE_INGOT = 25;
	public static final int CHOZODIAN_INGOT = 26;
	public static final int RED_CHOZODIAN_INGOT = 27;
	public static final int ORANGE_CHOZODIAN_INGOT = 28;
	public static final int PURPLE_CHOZODIAN_INGOT = 29;
	public static final int RADION_PLATE = 30;
	public static final int BENDEZIUM_PLATE = 31;
	public static final int DENZIUM_PLATE = 32;
	public static final int MALDIUM_PLATE = 33;
	public static final int TALLORIC_PLATE = 34;
	public static final int CORDITE_PLATE = 35;
	public static final int CHOZODIAN_PLATE = 36;
	public static final int RED_CHOZODIAN_PLATE = 37;
	public static final int ORANGE_CHOZODIAN_PLATE = 38;
	public static final int PURPLE_CHOZODIAN_PLATE = 39;
	public static final int DARK_CRSYTAL = 40;
	public static final int LIGHT_CRYSTAL = 41;
	public static final int COMPOSITE_ARMOR = 42;
	public static final int RED_COMPOSITE_ARMOR = 43;
	public static final int HEAT_SHIELD = 44;
	public static final int GRAVITY_DISRUPTOR = 45;
	public static final int DARK_NETHER_STAR = 46;
	public static final int PHAZON_CRYSTAL = 47;
	public static final int RED_PHAZON_CRYSTAL = 48;
	
	/**
	 * Both maps are written together by setMaterial, so each registered id maps to its name and
	 * that name maps back to the id.
	 */
	private final Map<Integer, String> materials = new LinkedHashMap<>();
	private final Map<String, Integer> materialsInverse = new LinkedHashMap<>();
	/**
	 * Holds the metadata values that glint even when the superclass says they don't.
	 */
	private final HashSet<Integer> hasGlint = new HashSet<>();
	
	/**
	 * Shorthand for a material without glint.
	 */
	protected void setMaterial(Integer id, String material)
	{
		setMaterial(id, material, false);
	}
	
	/**
	 * If an id is reused, its name in materials is replaced while the old name stays in
	 * materialsInverse, still pointing at that id. If a name is reused, materialsInverse keeps
	 * only the later id.
	 */
	protected void setMaterial(Integer id, String material, boolean hasGlint)
	{
		materials.put(id, material);
		materialsInverse.put(material, id);
		if (hasGlint) this.hasGlint.add(id);
	}
	
	@Override
    public String func_77667_c(ItemStack stack)
    {
		// The metadata is boxed to Integer for the lookup. An unregistered value such as 49 gives
		// null.
		String material = this.materials.get(stack.func_77952_i());
		// The key is the super.func_77658_a result plus "." and the material name, for example
		// that base plus ".radion_dust" for metadata 0. Unregistered metadata gets ".unknown".
		if (material != null) return super.func_77658_a() + "."+material;
		else return super.func_77658_a() + ".unknown";
    }
	
	@Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
    {
        if (this.func_194125_a(tab))
        {
        	// Adds one stack per registered id, in insertion order.
        	this.materials.keySet().forEach(id -> items.add(new ItemStack(this, 1, id)));
        }
    }
	
	@Override
    public String getSubtype(int meta)
    {
		// Unregistered metadata returns "unknown" rather than null. getMeta("unknown") still gives
		// -1, because no material has that name.
		String material = this.materials.get(meta);
		if (material != null) return material;
		else return "unknown";
    }

	@Override
    public int getMeta(String subtype)
    {
		// Unknown names give -1.
		Integer meta = this.materialsInverse.get(subtype);
		if (meta != null) return meta;
		else return -1;
    }
	
	@SideOnly(Side.CLIENT)
    @Override
    public boolean func_77636_d(ItemStack stack)
    {
        // A stack glints if its metadata is in hasGlint or if the superclass already reports a
        // glint.
        return this.hasGlint.contains(stack.func_77952_i()) || super.func_77636_d(stack);
    }
}
