/*
 * A glass block with hardness 0.3 in the blocks tab that always returns the fixed BEACON_COLOR as
 * its beacon colour multiplier.
 */
package velranor.mc4.blocks;

import velranor.mc4.init.MC4Tabs;

import javax.annotation.Nullable;

import net.minecraft.block.BlockGlass;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockDarkGlass extends BlockGlass
{
    /**
     * The same array is returned on every call, so writing into it changes the tint for every such
     * block.
     */
    public static final float[] BEACON_COLOR = new float[] {0.5F, 0.25F, 0.5F};

    public BlockDarkGlass()
    {
        super(Material.field_151592_s, false);
        this.func_149711_c(0.3F);
        this.func_149672_a(SoundType.field_185853_f);
        this.func_149647_a(MC4Tabs.BLOCKS);
    }

    @Override
    @Nullable
    public float[] getBeaconColorMultiplier(IBlockState state, World world, BlockPos pos, BlockPos beaconPos)
    {
        return BEACON_COLOR;
    }
}
