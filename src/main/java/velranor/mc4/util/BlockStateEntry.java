package velranor.mc4.util;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;

/**
 * A block and the values of some of its properties: it stands for every state of the block that has
 * those values. Two entries are equal when their blocks are and they agree on the properties either
 * names, so a map keyed by entries can be looked up with a full state (see set).
 */
public class BlockStateEntry
{
	public Block block;
	public IBlockState state;
	public IProperty<?>[] properties;

	/**
	 * An empty entry, to be given a state by set before use.
	 */
	public BlockStateEntry()
	{
		this.properties = new IProperty<?>[0];
	}

	/**
	 * Every state of the block.
	 */
	public BlockStateEntry(Block block)
	{
		this(block.func_176223_P());
	}

	/**
	 * The states of the block with the default state's values of the given properties.
	 */
	public BlockStateEntry(Block block, IProperty<?>... properties)
	{
		this(block.func_176223_P(), properties);
	}

	/**
	 * The states of the state's block with the state's values of the given properties.
	 */
	public BlockStateEntry(IBlockState state, IProperty<?>... properties)
	{
		this.block = state.func_177230_c();
		this.state = state;
		this.properties = properties;
	}

	/**
	 * Makes this entry the one state, naming no property: as a lookup key it equals every entry
	 * whose named values the state has.
	 */
	public void set(IBlockState state)
	{
		this.block = state.func_177230_c();
		this.state = state;
		this.properties = new IProperty<?>[0];
	}

	/**
	 * True when the state is of this entry's block and has this entry's value for each named
	 * property. With no named properties, any state of the block matches.
	 */
	public boolean matches(IBlockState state)
	{
		if (state.func_177230_c() != block) return false;
		for (IProperty<?> property : properties) if (!state.func_177229_b(property).equals(this.state.func_177229_b(property))) return false;
		return true;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof BlockStateEntry)) return false;
		BlockStateEntry other = (BlockStateEntry) o;
		// Each side must match the other's state. So a full state given by set() equals an entry
		// that names only some of its values, and the check reads the same from both sides.
		return other.block == block && other.matches(state) && matches(other.state);
	}

	@Override
	public int hashCode()
	{
		// Only the block is hashed, because entries that are equal by their named values can
		// differ in everything else. All entries of one block share a hash.
		return block == null ? 0 : block.hashCode();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public String toString()
	{
		String name = String.valueOf(block.getRegistryName());
		if (properties.length == 0) return name;
		// Prints the form Utils.getBlockStateEntry reads, such as "domain:block[property=value]",
		// with the properties in the order they were given.
		return name + Arrays.stream(properties).map(p -> p.func_177701_a() + "=" + ((IProperty) p).func_177702_a(state.func_177229_b(p))).collect(Collectors.joining(",", "[", "]"));
	}
}
