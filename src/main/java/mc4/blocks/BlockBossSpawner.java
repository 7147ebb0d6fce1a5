/*
 * An unbreakable metal block backed by a TileEntityBossSpawner that creative players configure
 * through a GUI packet sent from the server. When the block is broken, it releases the tile's
 * chunk-loading ticket before the parent logic runs. Comparators read the tile's level. The item
 * tooltip reads the power levels saved under BlockEntityTag, so a spawner item carrying tile data
 * shows its configured values.
 */
package mc4.blocks;

import java.util.List;

import velranor.custombgm.Main;
import velranor.api.core.client.Translator;
import velranor.mc4.init.MC4Tabs;
import velranor.custombgm.networking.client.TileGUIPacket;
import mc4.tileentity.TileEntityGUI;
import mc4.tileentity.utility.TileEntityBossSpawner;
import mc4.tileentity.utility.TileEntityEntityOperator;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockBossSpawner extends BlockContainer
{
    public BlockBossSpawner()
    {
        super(Material.field_151573_f);
        func_149672_a(SoundType.field_185852_e);
        func_149722_s();
        this.func_149647_a(MC4Tabs.UTILITY);
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new TileEntityBossSpawner();
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state)
    {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        // The tile is fetched before calling super, because the parent break logic removes the
        // tile entity and the ticket could no longer be reached afterwards.
        final TileEntity tile = worldIn.func_175625_s(pos);

        if (tile instanceof TileEntityBossSpawner)
        {
            ForgeChunkManager.releaseTicket(((TileEntityBossSpawner)tile).getTicket());
        }

        super.func_180663_b(worldIn, pos, state);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // Players not in creative mode get false, so their click is not consumed and no GUI is
        // offered.
        if (!playerIn.field_71075_bZ.field_75098_d)
        {
            return false;
        }
        else if (worldIn.field_72995_K)
        {
            // The client side only reports success; the server branch below sends the packet that
            // opens the screen.
            return true;
        }
        else
        {
            TileEntity tileentity = worldIn.func_175625_s(pos);

            // The packet is sent only when the tile supports a GUI and the player is the
            // server-side type that sendTo requires.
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
        // The comparator output equals the tile's getLevel value; any other tile, or none, gives
        // 0.
        return tileentity instanceof TileEntityBossSpawner ? ((TileEntityBossSpawner)tileentity).getLevel() : 0;
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        final TileEntity tileentity = worldIn.func_175625_s(pos);

        // A custom stack name is copied only when the tile is a TileEntityEntityOperator and the
        // stack was renamed.
        if (tileentity instanceof TileEntityEntityOperator)
        {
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

        // These are the defaults shown when the stack carries no saved tile data: 7 on spawn and
        // 15 on kill.
        int powerOnSpawned = 7;
        int powerOnKilled = 15;
        NBTTagCompound root = stack.func_77978_p();

        // Type 10 is a compound tag, so the saved block data is read only when BlockEntityTag is
        // present as a nested compound.
        if (root != null && root.func_150297_b("BlockEntityTag", 10))
        {
            NBTTagCompound blockTag = root.func_74775_l("BlockEntityTag");

            // 99 matches any numeric tag type
            if (blockTag.func_150297_b("levelOnActive", 99))
            {
                // The values are read as bytes. For example, a stored levelOnActive of 3 with no
                // levelOnKilled gives a tooltip showing 3 and 15.
                powerOnSpawned = blockTag.func_74771_c("levelOnActive");
            }

            if (blockTag.func_150297_b("levelOnKilled", 99))
            {
                powerOnKilled = blockTag.func_74771_c("levelOnKilled");
            }
        }

        // The two levels fill the boss_spawner lore placeholders in order, the spawned level first
        // and then the killed level.
        list.add(Translator.format("lore.mc4.boss_spawner", powerOnSpawned, powerOnKilled));
        list.add(Translator.translate("lore.mc4.redstone_activated"));
    }
}
