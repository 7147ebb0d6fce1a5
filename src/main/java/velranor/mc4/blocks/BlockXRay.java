/*
 * Defines a BlockImitation subclass with two variants whose client-side answers depend on whether
 * the local player's visor has REVEAL_BLOCKS. isVisible, and func_176209_a when the player's
 * field_75098_d is false, both return true for HIDDEN_PASSAGE and false for INVISIBLE_PLATFORM,
 * and such a visor flips both results. Only INVISIBLE_PLATFORM passes collision boxes through to
 * the parent. Metadata, item damage and subtype names all key off the variant ordinal.
 */
package velranor.mc4.blocks;

import velranor.api.core.items.IItemSubtyped;
import velranor.mc4.Main;
import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.client.ClientState;
import velranor.mc4.tileentity.TileEntityImitation;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockXRay extends BlockImitation implements IItemSubtyped
{
	public static final PropertyEnum<EnumVariant> VARIANT = PropertyEnum.func_177709_a("variant", EnumVariant.class);

	public BlockXRay()
	{
		super();
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(VARIANT, EnumVariant.INVISIBLE_PLATFORM));
	}

	@SuppressWarnings("deprecation")
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// A HIDDEN_PASSAGE leaves collidingBoxes untouched because the parent is never called for
		// it.
		if (state.func_177229_b(VARIANT) == EnumVariant.INVISIBLE_PLATFORM) super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean func_176209_a(IBlockState state, boolean hitIfLiquid)
	{
		EnumVariant variant = state.func_177229_b(VARIANT);
		// Only the effective client consults the player; on the server every state returns true.
		if (FMLCommonHandler.instance().getEffectiveSide().isClient())
		{
			if (Main.proxy().getPlayer().field_71075_bZ.field_75098_d) return true; //creative players can always select it
			else
			{
				// A null ClientState.clientPlayer counts as no visor, so the variant alone
				// decides.
				boolean isVisible = variant == EnumVariant.HIDDEN_PASSAGE;
				IMC4Player mc4Player = ClientState.clientPlayer;
				if (mc4Player != null && mc4Player.getVisorType().getAttribute(VisorAttributes.REVEAL_BLOCKS)) isVisible = !isVisible; //if visor invert
				return isVisible;
			}
		}
		else return true;
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		// Item damage equals the ordinal, so INVISIBLE_PLATFORM is 0 and HIDDEN_PASSAGE is 1,
		// matching func_176201_c and getSubtype.
		return state.func_177229_b(VARIANT).ordinal();
	}

	@Override
	public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
	{
		for (int i = 0; i < EnumVariant.values().length; i++)
			items.add(new ItemStack(this, 1, i));
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] {VARIANT});
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Out-of-range meta falls back to INVISIBLE_PLATFORM, the default state.
		if (meta < 0 || meta >= EnumVariant.values().length) meta = 0;
		return this.func_176223_P().func_177226_a(VARIANT, EnumVariant.values()[meta]);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(VARIANT).ordinal();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean isVisible(TileEntityImitation tile, IBlockState state)
	{
		IMC4Player mc4Player = ClientState.clientPlayer;
		// Since == binds tighter than ^, this is the visor flag XOR whether the variant is
		// HIDDEN_PASSAGE, e.g. visor plus INVISIBLE_PLATFORM gives true ^ false = true; it equals
		// the result of func_176209_a when field_75098_d is false.
		return (mc4Player != null && mc4Player.getVisorType().getAttribute(VisorAttributes.REVEAL_BLOCKS)) ^ state.func_177229_b(VARIANT) == EnumVariant.HIDDEN_PASSAGE; //visible if visor reveal state differs from hidden passage state
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean renderTrue(TileEntityImitation tile, IBlockState state)
	{
		// Returns false for every tile and state.
		return false;
	}

	public static enum EnumVariant implements IStringSerializable
	{
		INVISIBLE_PLATFORM("invisible_platform"),
		HIDDEN_PASSAGE("hidden_passage");

		private final String name;

		EnumVariant(String name)
		{
			this.name = name;
		}

		@Override
		public String toString()
		{
			return this.name;
		}

		@Override
		public String func_176610_l()
		{
			return this.name;
		}
	}

	@Override
	public String getSubtype(int meta)
	{
		if (meta < 0 || meta >= EnumVariant.values().length) meta = 0;
		return EnumVariant.values()[meta].func_176610_l();
	}

	@Override
	public int getMeta(String subtype)
	{
		for (EnumVariant variant : EnumVariant.values()) if (variant.func_176610_l().equals(subtype)) return variant.ordinal();
		// -1 signals a name that matches neither variant.
		return -1;
	}
}
