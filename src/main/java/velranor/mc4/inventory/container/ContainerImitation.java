package velranor.mc4.inventory.container;

import velranor.mc4.inventory.InventoryImitation;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Container of the imitation screen: the imitation slot above the player's inventory. The
 * imitation slot is a pattern slot: clicking it with a stack takes a copy of one item and leaves
 * the held stack alone; clicking it empty-handed clears it; nothing can be taken out of it.
 */
public class ContainerImitation extends Container
{
	public final InventoryImitation inv;
	private final Predicate<EntityPlayer> canUse;

	public ContainerImitation(InventoryPlayer playerInventory, IBlockState initialState, Consumer<IBlockState> update, Predicate<EntityPlayer> canUse)
	{
		this.inv = new InventoryImitation(initialState, update);
		this.canUse = canUse;
		// Slot 0 is the pattern slot; func_184996_a and func_82846_b test for that index.
		this.func_75146_a(new Slot(inv, 0, 70, 6)
		{
			@Override
			public boolean func_75214_a(ItemStack stack)
			{
				return inv.func_94041_b(0, stack);
			}

			@Override
			public int func_75219_a()
			{
				// The pattern holds a single item.
				return 1;
			}
		});
		// Slots 1-27 are the main inventory (player slots 9-35) and 28-36 the hotbar (0-8), in the
		// usual chest-screen layout.
		for (int row = 0; row < 3; ++row) for (int col = 0; col < 9; ++col) this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
		for (int col = 0; col < 9; ++col) this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return canUse.test(player);
	}

	@Override
	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player)
	{
		// Every click type on slot 0, drags and shift-clicks included, only sets the pattern.
		// Nothing leaves the slot and the held stack stays as it is.
		if (slotId != 0) return super.func_184996_a(slotId, dragType, clickType, player);
		setPattern(player.field_71071_by.func_70445_o());
		return ItemStack.field_190927_a;
	}

	/**
	 * Shift-clicking a stack in the player's inventory makes it the pattern; the stack stays.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		// Index 0 is skipped. Returning empty also ends the shift-click loop, since nothing was
		// moved.
		if (index > 0 && index < this.field_75151_b.size() && this.field_75151_b.get(index).func_75216_d()) setPattern(this.field_75151_b.get(index).func_75211_c());
		return ItemStack.field_190927_a;
	}

	private void setPattern(ItemStack stack)
	{
		// An empty stack clears the pattern. A stack the inventory refuses leaves the old pattern
		// in place.
		if (stack.func_190926_b()) inv.setEmpty();
		else if (inv.func_94041_b(0, stack))
		{
			// A copy of one, so the player's stack keeps its count and shares nothing with the
			// pattern.
			ItemStack copy = stack.func_77946_l();
			copy.func_190920_e(1);
			inv.func_70299_a(0, copy);
		}
	}
}
