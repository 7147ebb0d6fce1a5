/*
 * Defines a container block that creates a TileEntityZoneBuilder and, when activated by a player
 * whose field_75098_d flag is set, sends a TileGUIPacket carrying the tile over the custombgm
 * network. func_180641_l reports the tile's getSuccessCount, placement can copy a value from the
 * stack onto an operator tile, and the tooltip appends two translated lore lines.
 */
package velranor.mc4.blocks;

import velranor.api.betterscreens.TileEntityGUI;
import velranor.api.core.client.Translator;
import velranor.custombgm.Main;
import velranor.custombgm.networking.client.TileGUIPacket;
import velranor.custombgm.tileentity.TileEntityEntityOperator;
import velranor.mc4.init.MC4Tabs;
import velranor.mc4.tileentity.TileEntityZoneBuilder;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockZoneBuilder extends BlockContainer
{
	public BlockZoneBuilder()
	{
		super(Material.field_151573_f);
		this.func_149672_a(SoundType.field_185852_e);
		this.func_149722_s();
		this.func_149647_a(MC4Tabs.DECORATIONS);
	}

	@Override
	public TileEntity func_149915_a(World worldIn, int meta)
	{
		return new TileEntityZoneBuilder();
	}

	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Order matters: the flag check runs first on both sides, then the side with
		// worldIn.field_72995_K set returns true without sending anything, leaving the packet to
		// the other side.
		if (!playerIn.field_71075_bZ.field_75098_d) return false; //player not creative
		else if (worldIn.field_72995_K) return true;
		else
		{
			TileEntity tileentity = worldIn.func_175625_s(pos);
			// The packet is sent only when the tile is a TileEntityGUI and the player an
			// EntityPlayerMP; otherwise the click is still reported as handled.
			if (tileentity instanceof TileEntityGUI && playerIn instanceof EntityPlayerMP) Main.network().sendTo(new TileGUIPacket((TileEntityGUI) tileentity), (EntityPlayerMP) playerIn);
			return true;
		}
	}

	@Override
	public boolean func_149740_M(IBlockState state)
	{
		return true;
	}

	@Override
	public int func_180641_l(IBlockState blockState, World worldIn, BlockPos pos)
	{
		TileEntity tileentity = worldIn.func_175625_s(pos);
		// Falls back to 0 when the position holds no TileEntityZoneBuilder, such as when the tile
		// is missing.
		return tileentity instanceof TileEntityZoneBuilder ? ((TileEntityZoneBuilder) tileentity).getSuccessCount() : 0;
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		TileEntity tileentity = worldIn.func_175625_s(pos);
		// Copies func_82833_r from the stack only when func_82837_s is true and the tile is a
		// TileEntityEntityOperator.
		if (tileentity instanceof TileEntityEntityOperator && stack.func_82837_s()) ((TileEntityEntityOperator) tileentity).setName(stack.func_82833_r());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_190948_a(ItemStack stack, @Nullable World world, List<String> list, ITooltipFlag flag)
    {
        super.func_190948_a(stack, world, list, flag);
        // Both translated lines are appended after whatever the parent adds.
        list.add(Translator.translate("lore.mc4.zone_builder"));
        list.add(Translator.translate("lore.custombgm.redstone_activated"));
    }
}
