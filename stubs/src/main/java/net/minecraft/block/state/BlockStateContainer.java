// Stand-in for the game's block state container (net.minecraft.block.state.BlockStateContainer): plain, see README.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Holds every combination of its block's property values, one state each. */
public class BlockStateContainer
{
	private final ImmutableList<IBlockState> field_177625_e;

	/**
	 * Nothing is checked here; the game's container rejects names outside lower-case letters,
	 * digits and underscores, and properties with under two values.
	 */
	public BlockStateContainer(Block block, IProperty<?>... properties)
	{
		Map<String, IProperty<?>> byName = new LinkedHashMap<>();
		for (IProperty<?> p : properties) byName.put(p.func_177701_a(), p);
		List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
		combos.add(new LinkedHashMap<>());
		// Properties keep the order given; the game's container sorts them by name, so its states
		// list properties in name order.
		for (IProperty<?> p : properties)
		{
			List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<IProperty<?>, Comparable<?>> c : combos)
			{
				for (Comparable<?> v : p.func_177700_c())
				{
					Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(c);
					m.put(p, v);
					next.add(m);
				}
			}
			combos = next;
		}
		Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table = new HashMap<>();
		List<IBlockState> states = new ArrayList<>();
		for (Map<IProperty<?>, Comparable<?>> c : combos)
		{
			StateImplementation s = new StateImplementation(block, ImmutableMap.copyOf(c), table);
			table.put(c, s);
			states.add(s);
		}
		this.field_177625_e = ImmutableList.copyOf(states);
	}

	public IBlockState func_177621_b()
	{
		return this.field_177625_e.get(0);
	}

	public ImmutableList<IBlockState> func_177619_a()
	{
		return this.field_177625_e;
	}

	public static class StateImplementation implements IBlockState
	{
		private final Block field_177239_a;
		private final ImmutableMap<IProperty<?>, Comparable<?>> field_177237_b;
		private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table;

		protected StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties, Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table)
		{
			this.field_177239_a = block;
			this.field_177237_b = properties;
			this.table = table;
		}

		@Override
		public Collection<IProperty<?>> func_177227_a()
		{
			return this.field_177237_b.keySet();
		}

		@Override
		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property)
		{
			Comparable<?> v = this.field_177237_b.get(property);
			if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.field_177239_a);
			@SuppressWarnings("unchecked") T t = (T) v;
			return t;
		}

		@Override
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value)
		{
			Comparable<?> old = this.field_177237_b.get(property);
			if (old == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.field_177239_a);
			if (old.equals(value)) return this;
			Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(this.field_177237_b);
			m.put(property, value);
			StateImplementation s = this.table.get(m);
			if (s == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + this.field_177239_a + ", it is not an allowed value");
			return s;
		}

		@Override
		public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b()
		{
			return this.field_177237_b;
		}

		@Override
		public Block func_177230_c()
		{
			return this.field_177239_a;
		}

		@Override
		public Material func_185904_a()
		{
			return this.field_177239_a.func_149688_o(this);
		}

		@Override
		public boolean func_185913_b()
		{
			return this.field_177239_a.func_149730_j(this);
		}

		@Override
		public IBlockState func_185907_a(Rotation rot)
		{
			return this.field_177239_a.func_185499_a(this, rot);
		}

		@Override
		public IBlockState func_185902_a(Mirror mirror)
		{
			return this.field_177239_a.func_185471_a(this, mirror);
		}

		@Override
		public boolean func_185917_h()
		{
			return this.field_177239_a.func_149686_d(this);
		}

		@Override
		public EnumBlockRenderType func_185901_i()
		{
			return this.field_177239_a.func_149645_b(this);
		}

		@Override
		public int func_185889_a(IBlockAccess source, BlockPos pos)
		{
			return this.field_177239_a.func_185484_c(this, source, pos);
		}

		@Override
		public float func_185887_b(World world, BlockPos pos)
		{
			return this.field_177239_a.func_176195_g(this, world, pos);
		}

		@Override
		public IBlockState func_185899_b(IBlockAccess world, BlockPos pos)
		{
			return this.field_177239_a.func_176221_a(this, world, pos);
		}

		@Override
		public void func_185908_a(World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entity, boolean isActualState)
		{
			this.field_177239_a.func_185477_a(this, world, pos, entityBox, collidingBoxes, entity, isActualState);
		}

		@Override
		public AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos)
		{
			return this.field_177239_a.func_185496_a(this, world, pos);
		}

		@Override
		public BlockFaceShape func_193401_d(IBlockAccess world, BlockPos pos, EnumFacing facing)
		{
			return this.field_177239_a.func_193383_a(world, this, pos, facing);
		}

		@Override
		public void func_189546_a(World world, BlockPos pos, Block block, BlockPos fromPos)
		{
			this.field_177239_a.func_189540_a(this, world, pos, block, fromPos);
		}

		@Override
		public int getLightOpacity(IBlockAccess world, BlockPos pos)
		{
			return this.field_177239_a.getLightOpacity(this, world, pos);
		}

		@Override
		public boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side)
		{
			return this.field_177239_a.isSideSolid(this, world, pos, side);
		}

		/** The game's form, domain:name[prop=value,...], properties by name (Utils.getBlockState reads it back). */
		@Override
		public String toString()
		{
			StringBuilder sb = new StringBuilder(String.valueOf(this.field_177239_a.getRegistryName()));
			if (this.field_177237_b.isEmpty()) return sb.toString();
			sb.append('[');
			this.field_177237_b.keySet().stream().sorted(Comparator.comparing(IProperty::func_177701_a)).forEach(p -> sb.append(sb.charAt(sb.length() - 1) == '[' ? "" : ",").append(p.func_177701_a()).append('=').append(valueName(p)));
			return sb.append(']').toString();
		}

		@SuppressWarnings({"unchecked", "rawtypes"})
		private String valueName(IProperty p)
		{
			return p.func_177702_a(this.field_177237_b.get(p));
		}
	}
}
