/*
 * Armor item drawn with a ModelZeroSuit, whose texture depends on the slot held in field_77881_a
 * and on whether the overlay pass is asked for. Two shared static models, one with slim arms, are
 * built only on the client, and getArmorModel picks between them per player. setArmorModel shows
 * just the parts for the slot being drawn, then copies the pose from the default model through
 * ModelArmor or through the local setAnglesFrom overloads. hideLayer tells the renderer which
 * player wear layers to hide while this piece is worn.
 */
package velranor.mc4.items;

import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.model.IHideLayers;
import velranor.mc4.api.suits.ModelArmor;
import velranor.mc4.api.suits.ModelArmorPauldrons;
import velranor.mc4.client.model.armor.ModelZeroSuit;
import velranor.mc4.init.MC4Tabs;

import javax.annotation.Nullable;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemZeroSuit extends ItemArmor implements IHideLayers
{
	public static final String SUIT1 = "mc4:textures/models/armor/zerosuit_base_1.png";
	public static final String SUIT2 = "mc4:textures/models/armor/zerosuit_base_2.png";
	public static final String SUIT1_OVERLAY = "mc4:textures/models/armor/zerosuit_overlay_1.png";
	public static final String SUIT2_OVERLAY = "mc4:textures/models/armor/zerosuit_overlay_2.png";
	@SideOnly(Side.CLIENT)
	public static ModelZeroSuit model;
	@SideOnly(Side.CLIENT)
	public static ModelZeroSuit modelSmallArms;

	/**
	 * Both models are built only when FMLCommonHandler reports the client side; elsewhere they
	 * stay null.
	 */
	static
	{
		if (FMLCommonHandler.instance().getSide().isClient())
		{
			model = new ModelZeroSuit(false);
			modelSmallArms = new ModelZeroSuit(true);
		}
	}

	public ItemZeroSuit(EntityEquipmentSlot equipmentSlotIn)
	{
		super(ArmorMaterial.LEATHER, 0, equipmentSlotIn);
		func_77637_a(MC4Tabs.COMBAT);
	}

	@Override
	public int func_82814_b(ItemStack stack)
	{
		// Falls back to 1604512 when the stack has no tag, "display" is null, or "color" is not
		// stored as NBT type 3 (int); otherwise returns the stored int.
		NBTTagCompound nbttagcompound = stack.func_77978_p();
		if (nbttagcompound == null) return 1604512;
		NBTTagCompound nbttagcompound1 = nbttagcompound.func_74775_l("display");
		return nbttagcompound1 == null ? 1604512 : nbttagcompound1.func_150297_b("color", 3) ? nbttagcompound1.func_74762_e("color") : 1604512;
	}

	/**
	 * Static and shared by every instance, it records whether the most recent getArmorTexture call
	 * took the overlay branch.
	 */
	public static boolean isOverlay = false;

	@SideOnly(Side.CLIENT)
	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type)
	{
		// The assignment runs only when type is "overlay" because && short-circuits, so isOverlay
		// is set true exactly on the overlay branch.
		if ("overlay".equals(type) && (isOverlay = true))
		{
			// LEGS uses the second texture set; every other slot uses the first.
			return field_77881_a == EntityEquipmentSlot.LEGS ? SUIT2_OVERLAY : SUIT1_OVERLAY;
		}
		isOverlay = false;
		return field_77881_a == EntityEquipmentSlot.LEGS ? SUIT2 : SUIT1;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel)
	{
		// Chooses modelSmallArms when the entity is an AbstractClientPlayer whose func_175154_l
		// returns "slim", otherwise model.
		return setArmorModel(entityLiving instanceof AbstractClientPlayer && "slim".equals(((AbstractClientPlayer)entityLiving).func_175154_l()) ? modelSmallArms : model, entityLiving, armorSlot, defaultModel);
	}

	@SideOnly(Side.CLIENT)
	public ModelBiped setArmorModel(ModelBiped armorModel, EntityLivingBase entityLiving, EntityEquipmentSlot armorSlot, ModelBiped defaultModel)
	{
		// Returns null when no model exists, such as when the static models were never built.
		if (armorModel == null) return null;
		// Every listed part is reassigned on each call because one static model is shared across
		// slots: head parts show for HEAD, body and arms for CHEST, and both legs for LEGS and
		// FEET alike.
		armorModel.field_78116_c.field_78806_j = armorSlot == EntityEquipmentSlot.HEAD;
		armorModel.field_178720_f.field_78806_j = armorSlot == EntityEquipmentSlot.HEAD;
		armorModel.field_78115_e.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
		armorModel.field_178723_h.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
		armorModel.field_178724_i.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
		armorModel.field_178721_j.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS || armorSlot == EntityEquipmentSlot.FEET;
		armorModel.field_178722_k.field_78806_j = armorSlot == EntityEquipmentSlot.LEGS || armorSlot == EntityEquipmentSlot.FEET;
		// A ModelArmor copies its own pose, pauldrons show only for CHEST, and any other model
		// falls back to the local overloads.
		if (armorModel instanceof ModelArmor)
		{
			((ModelArmor)armorModel).setAnglesFrom(defaultModel);
			if (armorModel instanceof ModelArmorPauldrons)
			{
				ModelArmorPauldrons armor = (ModelArmorPauldrons)armorModel;
				armor.LPauldron.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
				armor.RPauldron.field_78806_j = armorSlot == EntityEquipmentSlot.CHEST;
			}
		}
		else this.setAnglesFrom(defaultModel, armorModel);
		return armorModel;
	}

	/**
	 * Copies field_78091_s and the seven shared parts from from into to; this overload takes
	 * (from, to) while the part overload below takes (to, from).
	 */
	public void setAnglesFrom(ModelBiped from, ModelBiped to)
	{
		to.field_78091_s = from.field_78091_s;
		this.setAnglesFrom(to.field_78115_e, from.field_78115_e);
		this.setAnglesFrom(to.field_78116_c, from.field_78116_c);
		this.setAnglesFrom(to.field_178720_f, from.field_178720_f);
		this.setAnglesFrom(to.field_178724_i, from.field_178724_i);
		this.setAnglesFrom(to.field_178722_k, from.field_178722_k);
		this.setAnglesFrom(to.field_178723_h, from.field_178723_h);
		this.setAnglesFrom(to.field_178721_j, from.field_178721_j);
	}

	public void setAnglesFrom(ModelRenderer to, ModelRenderer from)
	{
		// Nine float fields are copied one for one, and nothing else on the part changes.
		to.field_78795_f = from.field_78795_f;
		to.field_78796_g = from.field_78796_g;
		to.field_78808_h = from.field_78808_h;
		to.field_78800_c = from.field_78800_c;
		to.field_78797_d = from.field_78797_d;
		to.field_78798_e = from.field_78798_e;
		to.field_82906_o = from.field_82906_o;
		to.field_82908_p = from.field_82908_p;
		to.field_82907_q = from.field_82907_q;
	}

	@Override
	public boolean hideLayer(EntityPlayer player, @Nullable IMC4Player mc4Player, @Nullable ItemStack stack, EnumLayer layer)
	{
		// Chest and arm wear hide only when this piece sits in CHEST, leg wear only for LEGS or
		// FEET, and any other layer stays shown; player, mc4Player and stack are not read.
		switch (layer)
		{
		case CHESTWEAR:
		case LEFT_ARMWEAR:
		case RIGHT_ARMWEAR:
			return field_77881_a == EntityEquipmentSlot.CHEST;
		case LEFT_LEGWEAR:
		case RIGHT_LEGWEAR:
			return field_77881_a == EntityEquipmentSlot.LEGS || field_77881_a == EntityEquipmentSlot.FEET;
		default:
			return false;
		}
	}
}
