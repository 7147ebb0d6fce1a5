// Stand-in for the game's block state (net.minecraft.block.state.IBlockState): plain, see README.
package net.minecraft.block.state;

import java.util.Collection;
import java.util.List;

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

/**
 * Declares only part of the game's block state methods; cycling a property, for one, is absent.
 */
public interface IBlockState
{
	Collection<IProperty<?>> func_177227_a();

	<T extends Comparable<T>> T func_177229_b(IProperty<T> property);

	<T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

	ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b();

	Block func_177230_c();

	Material func_185904_a();

	boolean func_185913_b();

	IBlockState func_185907_a(Rotation rot);

	IBlockState func_185902_a(Mirror mirror);

	boolean func_185917_h();

	EnumBlockRenderType func_185901_i();

	int func_185889_a(IBlockAccess source, BlockPos pos);

	float func_185887_b(World world, BlockPos pos);

	IBlockState func_185899_b(IBlockAccess world, BlockPos pos);

	void func_185908_a(World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entity, boolean isActualState);

	AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos);

	BlockFaceShape func_193401_d(IBlockAccess world, BlockPos pos, EnumFacing facing);

	void func_189546_a(World world, BlockPos pos, Block block, BlockPos fromPos);

	int getLightOpacity(IBlockAccess world, BlockPos pos);

	boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side);
}
