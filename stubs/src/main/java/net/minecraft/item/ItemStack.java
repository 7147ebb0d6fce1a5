// Stand-in for the game's item stack (net.minecraft.item.ItemStack): plain, see README.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.ForgeEventFactory;

public final class ItemStack implements ICapabilityProvider
{
	public static final ItemStack field_190927_a = new ItemStack((Item) null);

	private final Item item;
	private int stackSize;
	private int itemDamage;
	private NBTTagCompound stackTagCompound;
	private CapabilityDispatcher capabilities;
	private boolean capabilitiesGathered;
	private NBTTagCompound capNBT;

	public ItemStack(Block block)
	{
		this(block, 1);
	}

	public ItemStack(Block block, int count)
	{
		this(block, count, 0);
	}

	public ItemStack(Block block, int count, int meta)
	{
		this(Item.func_150898_a(block), count, meta);
	}

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int count)
	{
		this(item, count, 0);
	}

	public ItemStack(Item item, int count, int meta)
	{
		this(item, count, meta, null);
	}

	public ItemStack(Item item, int count, int meta, @Nullable NBTTagCompound capNBT)
	{
		this.item = item;
		this.stackSize = count;
		this.itemDamage = Math.max(0, meta);
		this.capNBT = capNBT;
	}

	/** Reads what func_77955_b wrote; an unknown id gives an empty stack. */
	public ItemStack(NBTTagCompound compound)
	{
		this.item = Item.func_111206_d(compound.func_74779_i("id"));
		this.stackSize = compound.func_74771_c("Count");
		this.itemDamage = Math.max(0, compound.func_74765_d("Damage"));
		if (compound.func_150297_b("tag", 10)) this.stackTagCompound = compound.func_74775_l("tag").func_74737_b();
		if (compound.func_150297_b("ForgeCaps", 10)) this.capNBT = compound.func_74775_l("ForgeCaps");
	}

	public boolean func_190926_b()
	{
		return this == field_190927_a || item == null || item == Items.field_190931_a || stackSize <= 0 || itemDamage < -32768 || itemDamage > 65535;
	}

	public Item func_77973_b()
	{
		return func_190926_b() ? Items.field_190931_a : item;
	}

	public int func_190916_E()
	{
		return func_190926_b() ? 0 : stackSize;
	}

	public void func_190920_e(int count)
	{
		this.stackSize = count;
	}

	public void func_190917_f(int amount)
	{
		func_190920_e(stackSize + amount);
	}

	public void func_190918_g(int amount)
	{
		func_190917_f(-amount);
	}

	public int func_77952_i()
	{
		// This stub reads the field directly. Forge's stack asks the item's getDamage, so an item
		// that overrides that method is not consulted here.
		return itemDamage;
	}

	public int func_77960_j()
	{
		// This also returns the raw damage. Forge's stack returns the item's getMetadata for the
		// stack, which item subclasses may override.
		return itemDamage;
	}

	public void func_77964_b(int damage)
	{
		this.itemDamage = Math.max(0, damage);
	}

	public int func_77976_d()
	{
		return func_190926_b() ? 64 : item.func_77639_j();
	}

	public boolean func_77942_o()
	{
		return !func_190926_b() && stackTagCompound != null;
	}

	@Nullable
	public NBTTagCompound func_77978_p()
	{
		return stackTagCompound;
	}

	public void func_77982_d(@Nullable NBTTagCompound compound)
	{
		this.stackTagCompound = compound;
	}

	public String func_77977_a()
	{
		return func_77973_b().func_77667_c(this);
	}

	/** The custom name under display.Name, else the item's name for the stack. */
	public String func_82833_r()
	{
		// Only display.Name is read here. The game's stack also translates display.LocName when no
		// Name is set.
		if (func_82837_s()) return stackTagCompound.func_74775_l("display").func_74779_i("Name");
		return func_77973_b().func_77653_i(this);
	}

	public boolean func_82837_s()
	{
		return stackTagCompound != null && stackTagCompound.func_74775_l("display").func_150297_b("Name", 8);
	}

	public ItemStack func_77946_l()
	{
		if (func_190926_b()) return field_190927_a;
		ItemStack copy = new ItemStack(item, stackSize, itemDamage, capabilities != null ? capabilities.serializeNBT() : capNBT);
		if (stackTagCompound != null) copy.stackTagCompound = stackTagCompound.func_74737_b();
		return copy;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound compound)
	{
		ResourceLocation name = func_77973_b().getRegistryName();
		compound.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
		compound.func_74774_a("Count", (byte) stackSize);
		compound.func_74777_a("Damage", (short) itemDamage);
		if (stackTagCompound != null) compound.func_74782_a("tag", stackTagCompound.func_74737_b());
		NBTTagCompound caps = capabilities != null ? capabilities.serializeNBT() : capNBT;
		if (caps != null && !caps.func_82582_d()) compound.func_74782_a("ForgeCaps", caps);
		return compound;
	}

	public boolean func_77969_a(ItemStack other)
	{
		return !other.func_190926_b() && item == other.item && itemDamage == other.itemDamage;
	}

	public static boolean func_179545_c(ItemStack a, ItemStack b)
	{
		return a == b || (!a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b));
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		if (a.func_190926_b() && b.func_190926_b()) return true;
		if (a.func_190926_b() || b.func_190926_b()) return false;
		if (a.stackTagCompound == null && b.stackTagCompound != null) return false;
		// Only the tags are compared in this stub. Forge's version also requires the two stacks'
		// capabilities to be compatible.
		return a.stackTagCompound == null || a.stackTagCompound.equals(b.stackTagCompound);
	}

	/** Both empty, or the same item, damage, count and tag. */
	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		return a.func_190926_b() && b.func_190926_b() || func_179545_c(a, b) && a.func_190916_E() == b.func_190916_E() && func_77970_a(a, b);
	}

	// Capabilities: gathered on first use from the item's provider and the attach event

	private CapabilityDispatcher caps()
	{
		// Forge's stack gathers its capabilities in its constructor rather than on first query, so
		// the attach event fires when the stack is created there.
		if (!capabilitiesGathered && !func_190926_b())
		{
			capabilitiesGathered = true;
			capabilities = ForgeEventFactory.gatherCapabilities(ItemStack.class, this);
			if (capabilities != null && capNBT != null) capabilities.deserializeNBT(capNBT);
		}
		return capabilities;
	}

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		CapabilityDispatcher c = caps();
		return c != null && c.hasCapability(capability, facing);
	}

	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		CapabilityDispatcher c = caps();
		return c == null ? null : c.getCapability(capability, facing);
	}

	@Override
	public String toString()
	{
		return stackSize + "x" + func_77973_b().func_77658_a() + "@" + itemDamage;
	}
}
