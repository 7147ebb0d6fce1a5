// Stand-in for the game's beacon tile entity (net.minecraft.tileentity.TileEntityBeacon): plain, see README.
package net.minecraft.tileentity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.ITickable;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/**
 * Holds its beam segments, levels, effects and one payment slot; every 80 ticks of world time it
 * runs its two hooks. As an inventory: one slot, field 0 is the level count, 1 and 2 the primary
 * and secondary effect's ids.
 */
public class TileEntityBeacon extends TileEntity implements ITickable, IInventory
{
	/** The effects each level opens, from the first. */
	public static final Potion[][] field_185284_a = {{MobEffects.field_76424_c, MobEffects.field_76422_e}, {MobEffects.field_76429_m, MobEffects.field_76430_j}, {MobEffects.field_76420_g}, {MobEffects.field_76428_l}};
	protected final List<BeamSegment> field_174909_f = new ArrayList<>();
	protected boolean field_146015_k;
	protected int field_146012_l = -1;
	protected Potion field_146013_m;
	protected Potion field_146010_n;
	private ItemStack field_146011_o = ItemStack.field_190927_a;

	@Override
	public void func_73660_a()
	{
		// Both hooks are empty in this stub, so no effects, levels or beam are worked out, unlike
		// the game's beacon.
		if (this.field_145850_b != null && this.field_145850_b.func_82737_E() % 80L == 0L)
		{
			this.func_146003_y();
			this.func_146000_x();
		}
	}

	protected void func_146000_x()
	{
	}

	protected void func_146003_y()
	{
	}

	@Override
	public String func_70005_c_()
	{
		return "container.beacon";
	}

	@Override
	public boolean func_145818_k_()
	{
		// This is fixed at false, so no custom name can be set, while the game's beacon keeps one
		// and shows it.
		return false;
	}

	@Override
	public ITextComponent func_145748_c_()
	{
		return new TextComponentTranslation(this.func_70005_c_());
	}

	@Override
	public int func_70302_i_()
	{
		return 1;
	}

	@Override
	public boolean func_191420_l()
	{
		return this.field_146011_o.func_190926_b();
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		return index == 0 ? this.field_146011_o : ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		if (index != 0 || this.field_146011_o.func_190926_b()) return ItemStack.field_190927_a;
		if (count >= this.field_146011_o.func_190916_E()) return this.func_70304_b(index);
		ItemStack part = this.field_146011_o.func_77946_l();
		part.func_190920_e(count);
		this.field_146011_o.func_190918_g(count);
		return part;
	}

	@Override
	public ItemStack func_70304_b(int index)
	{
		ItemStack stack = this.func_70301_a(index);
		if (index == 0) this.field_146011_o = ItemStack.field_190927_a;
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		if (index == 0) this.field_146011_o = stack;
	}

	@Override
	public int func_70297_j_()
	{
		return 1;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return this.field_145850_b != null && this.field_145850_b.func_175625_s(this.field_174879_c) == this && player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
	}

	@Override
	public void func_174889_b(EntityPlayer player)
	{
	}

	@Override
	public void func_174886_c(EntityPlayer player)
	{
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack)
	{
		// Any stack fits slot 0 here, while Forge checks that the item is a beacon payment.
		return index == 0;
	}

	@Override
	public int func_174887_a_(int id)
	{
		// Any id other than 0 and 1 reads the secondary effect here, while the game gives 0 for an
		// unknown id.
		return id == 0 ? this.field_146012_l : Potion.func_188409_a(id == 1 ? this.field_146013_m : this.field_146010_n);
	}

	@Override
	public void func_174885_b(int id, int value)
	{
		if (id == 0) this.field_146012_l = value;
		else if (id == 1) this.field_146013_m = Potion.func_188412_a(value);
		else this.field_146010_n = Potion.func_188412_a(value);
	}

	@Override
	public int func_174890_g()
	{
		return 3;
	}

	@Override
	public void func_174888_l()
	{
		this.field_146011_o = ItemStack.field_190927_a;
	}

	public static class BeamSegment
	{
		private final float[] field_177266_a;
		private int field_177265_b = 1;

		public BeamSegment(float[] colors)
		{
			this.field_177266_a = colors;
		}

		public void func_177262_a()
		{
			this.field_177265_b++;
		}

		public float[] func_177263_b()
		{
			return this.field_177266_a;
		}
	}
}
