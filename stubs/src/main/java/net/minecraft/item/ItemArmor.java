// Stand-in for the game's armour item (net.minecraft.item.ItemArmor): plain, see README.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;

public class ItemArmor extends Item
{
	/** Durability factor of feet, legs, chest and head. */
	private static final int[] MAX_DAMAGE = {13, 15, 16, 11};

	public final EntityEquipmentSlot field_77881_a;
	private final ArmorMaterial material;

	/**
	 * renderIndex is dropped here, and the durability too, unlike the game.
	 */
	public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot)
	{
		this.material = material;
		this.field_77881_a = slot;
		func_77656_e(material.durability * MAX_DAMAGE[slot.ordinal() - 2]);
		this.field_77777_bU = 1;
	}

	/** The dye colour under display.color, else the leather default (leather only). */
	public int func_82814_b(ItemStack stack)
	{
		if (material != ArmorMaterial.LEATHER) return 0xFFFFFF;
		NBTTagCompound tag = stack.func_77978_p();
		if (tag != null && tag.func_74775_l("display").func_150297_b("color", 3)) return tag.func_74775_l("display").func_74762_e("color");
		return 0xA06540;
	}

	public enum ArmorMaterial
	{
		LEATHER(5);

		private final int durability;

		ArmorMaterial(int durability)
		{
			this.durability = durability;
		}
	}
}
