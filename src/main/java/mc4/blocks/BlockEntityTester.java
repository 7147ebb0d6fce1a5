/*
 * An unbreakable metal block holding a TileEntityEntityTester that creative players configure
 * through a screen opened by a server-sent TileGUIPacket. Comparators read the tile's count field
 * directly. When the block is placed, a custom item name is copied to the tile if it is a
 * TileEntityEntityOperator. The tooltip adds the entity_tester lore line and the redstone note.
 */
package mc4.blocks;

import java.util.List;

import velranor.custombgm.Main;
import velranor.api.core.client.Translator;
import velranor.mc4.init.MC4Tabs;
import velranor.custombgm.networking.client.TileGUIPacket;
import mc4.tileentity.TileEntityGUI;
import mc4.tileentity.utility.TileEntityEntityOperator;
import mc4.tileentity.utility.TileEntityEntityTester;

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

public class BlockEntityTester extends BlockContainer
{
    public BlockEntityTester()
    {
        // The block uses iron material and metal sounds, and it is made unbreakable and filed
        // under the UTILITY creative tab.
        super(Material.field_151573_f);
        func_149672_a(SoundType.field_185852_e);
        func_149722_s();
        this.func_149647_a(MC4Tabs.UTILITY);
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new TileEntityEntityTester();
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state)
    {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // Non-creative players get false, so the interaction is not consumed and they cannot open
        // the editor.
        if (!playerIn.field_71075_bZ.field_75098_d)
        {
            return false;
        }
        else if (worldIn.field_72995_K)
        {
            // On the client the click is only marked as handled; the GUI arrives by packet from
            // the server branch.
            return true;
        }
        else
        {
            TileEntity tileentity = worldIn.func_175625_s(pos);

            // Both checks guard the casts: the packet wraps a TileEntityGUI and is addressed to an
            // EntityPlayerMP.
            if (tileentity instanceof TileEntityGUI && playerIn instanceof EntityPlayerMP)
            {
                Main.network().sendTo(new TileGUIPacket((TileEntityGUI) tileentity), (EntityPlayerMP)playerIn);
            }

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
        final TileEntity tileentity = worldIn.func_175625_s(pos);
        // The comparator signal is the tile's public count field, read without a getter; positions
        // with another tile or none give 0.
        return tileentity instanceof TileEntityEntityTester ? ((TileEntityEntityTester)tileentity).count : 0;
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        final TileEntity tileentity = worldIn.func_175625_s(pos);

        if (tileentity instanceof TileEntityEntityOperator)
        {
            // Only renamed stacks pass their display name to the placed tile, and only when that
            // tile is a TileEntityEntityOperator.
            if (stack.func_82837_s())
            {
                ((TileEntityEntityOperator)tileentity).setName(stack.func_82833_r());
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_190948_a(ItemStack stack, World world, List<String> list, ITooltipFlag flag)
    {
        super.func_190948_a(stack, world, list, flag);
        list.add(Translator.translate("lore.mc4.entity_tester"));
        list.add(Translator.translate("lore.mc4.redstone_activated"));
    }
}
