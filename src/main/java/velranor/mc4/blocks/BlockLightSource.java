/*
 * A BlockBarrier subclass with a single BRIGHTNESS property (0 to 15). That property is stored
 * directly as metadata, returned from func_180651_a and func_149750_m, and shown in the item
 * tooltip. The creative listing offers one stack per level. Both metadata paths clamp out-of-range
 * values to 0 or 15, so every meta maps to a valid state. On the client, whether the block can be
 * targeted depends on the local player's field_71075_bZ.field_75098_d.
 */
package velranor.mc4.blocks;

import velranor.api.core.blocks.ICustomStateMapper;
import velranor.api.core.client.Translator;
import velranor.mc4.Main;
import velranor.mc4.init.MC4Tabs;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockBarrier;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockLightSource extends BlockBarrier implements ICustomStateMapper {
    /**
     * The range 0 to 15 inclusive matches the sixteen creative stacks and the clamping in the
     * metadata and tooltip code.
     */
    public static final PropertyInteger BRIGHTNESS = PropertyInteger.func_177719_a("brightness", 0, 15);
    
    public BlockLightSource() {
        this.func_149647_a(MC4Tabs.DECORATIONS);
    }
    
    @Override
    public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items) {
        // Sixteen stacks, metadata 0 through 15, one for each BRIGHTNESS value.
        for (int i = 0; i <= 15; i++) items.add(new ItemStack(this, 1, i));
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced) {
        int meta = stack.func_77952_i();
        // Clamped the same way as func_176203_a, so a stack with meta 20 shows level 15 and one
        // with meta -3 shows level 0.
        if (meta < 0) meta = 0;
        else if (meta > 15) meta = 15;
        tooltip.add(Translator.format("lore.light_source.level", meta));
    }
    
    @Override
    public int func_180651_a(IBlockState state) {
        // Returns the brightness itself, the same number func_176201_c writes as metadata.
        return state.func_177229_b(BRIGHTNESS);
    }
    
    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, BRIGHTNESS);
    }
    
    @Override
    public IBlockState func_176203_a(int meta) {
        // Clamps instead of rejecting: meta 20 gives BRIGHTNESS 15 and meta -1 gives 0. Values
        // inside the range round-trip exactly through func_176201_c.
        if (meta < 0) meta = 0;
        else if (meta > 15) meta = 15;
        return this.func_176223_P().func_177226_a(BRIGHTNESS, meta);
    }
    
    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(BRIGHTNESS);
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public IStateMapper getStateMapper() {
        // The mapper handed to ICustomStateMapper is built by passing BRIGHTNESS to
        // StateMap.Builder.func_178442_a.
        return new StateMap.Builder().func_178442_a(BRIGHTNESS).func_178441_a();
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public boolean useForItem() {
        return false;
    }
    
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        // Returns the inherited field_185506_k for every state and position.
        return field_185506_k;
    }
    
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
    
    public int func_149750_m(IBlockState state) {
        // Same value as the metadata: a state with BRIGHTNESS 7 returns 7.
        return state.func_177229_b(BRIGHTNESS);
    }
    
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }
    
    public boolean func_149662_c(IBlockState state) {
        return false;
    }
    
    /** On the client, only creative players can target the block. */
    @Override
    public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) {
        // The side check keeps the client-only proxy player lookup off the server. With no player,
        // or on the server, the method returns true.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            EntityPlayer player = Main.proxy().getPlayer();
            if (player != null) return player.field_71075_bZ.field_75098_d;
        }
        return true;
    }
}
