/*
 * A stone block that works as a hazard: pathfinding sees it as DAMAGE_FIRE, living entities passed
 * to func_176199_a take damage unless the entity checks pass, and water directly above it is
 * removed with a sound and smoke. After its normal drops it overwrites itself with a level-1 state
 * of Blocks.field_150356_k. It also answers the IBlockDangerous query for players and lets
 * ore-generation predicates aimed at Blocks.field_150348_b match it.
 */
package velranor.mc4.blocks;

import com.google.common.base.Predicate;

import velranor.mc4.api.blocks.IBlockDangerous;
import velranor.mc4.init.MC4Tabs;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class BlockLavaStone extends Block implements IBlockDangerous {
    public BlockLavaStone() {
        super(Material.field_151576_e, MapColor.field_151646_E);
        func_149711_c(1.5F).func_149752_b(10.0F).func_149647_a(MC4Tabs.BLOCKS).func_149715_a(0.6F);
        this.func_149675_a(true);
    }

    @Override
    public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, EntityLiving entity) {
        // Always DAMAGE_FIRE whatever the state or entity, so pathfinding treats every position of
        // this block the same way.
        return PathNodeType.DAMAGE_FIRE;
    }

    /** Drops as usual, then leaves a small pool of flowing lava in its place. */
    @Override
    public void func_180653_a(World world, BlockPos pos, IBlockState blockState, float chance, int fortune) {
        super.func_180653_a(world, pos, blockState, chance, fortune);
        // The parent call runs first. The block at pos is then overwritten with the default state
        // of Blocks.field_150356_k, with BlockLiquid.field_176367_b set to 1.
        world.func_175656_a(pos, Blocks.field_150356_k.func_176223_P().func_177226_a(BlockLiquid.field_176367_b, 1));
    }

    @Override
    public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn)
    {
        // The instanceof test comes before the cast in the same condition, and short-circuiting
        // keeps the cast from running for non-living entities. Damage of 1.0F applies only when
        // func_70045_F and the EnchantmentHelper check are both false.
        if (!entityIn.func_70045_F() && entityIn instanceof EntityLivingBase && !EnchantmentHelper.func_189869_j((EntityLivingBase)entityIn))
        {
            entityIn.func_70097_a(DamageSource.field_190095_e, 1.0F);
        }

        // The parent call runs whether or not damage was applied.
        super.func_176199_a(worldIn, pos, entityIn);
    }

    /** Evaporates water resting on top of the block. */
    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        BlockPos up = pos.func_177984_a();
        IBlockState upState = worldIn.func_180495_p(up);
        // Either field_150355_j or field_150358_i counts. Any other block above, air included,
        // leaves this call with no effect.
        if (upState.func_177230_c() == Blocks.field_150355_j || upState.func_177230_c() == Blocks.field_150358_i) {
            worldIn.func_175698_g(up);
            // Pitch is 2.6 plus the difference of two random floats in [0,1) times 0.8, so it
            // lands between about 1.8 and 3.4. For example, draws of 0.9 and 0.4 give 2.6 + 0.5 ×
            // 0.8 = 3.0.
            worldIn.func_184133_a((EntityPlayer)null, pos, SoundEvents.field_187646_bt, SoundCategory.BLOCKS, 0.5F, 2.6F + (worldIn.field_73012_v.nextFloat() - worldIn.field_73012_v.nextFloat()) * 0.8F);

            // The particle call needs a WorldServer, so any other world skips it while the removal
            // and sound still happen. It spawns eight SMOKE_LARGE particles centred on the cleared
            // block, 0.25 up, with spread 0.5, 0.25, 0.5 and speed 0.
            if (worldIn instanceof WorldServer){
                ((WorldServer)worldIn).func_175739_a(EnumParticleTypes.SMOKE_LARGE, (double)up.func_177958_n() + 0.5D, (double)up.func_177956_o() + 0.25D, (double)up.func_177952_p() + 0.5D, 8, 0.5D, 0.25D, 0.5D, 0.0D, new int[0]);
            }
        }
    }

    public boolean func_189872_a(IBlockState state, Entity entityIn){
        // Returns the entity's own func_70045_F and ignores the state.
        return entityIn.func_70045_F();
    }

    @Override
    public boolean isDangerous(EntityPlayer player, IBlockState state, World world, BlockPos pos)
    {
        // True only when all three player checks are false. If any one of them is true, the block
        // does not count as dangerous for that player.
        return !player.func_70093_af() && !player.func_70045_F() && !player.func_70644_a(MobEffects.field_76426_n);
    }

    @Override
    public boolean isReplaceableOreGen(IBlockState state, IBlockAccess world, BlockPos pos, Predicate<IBlockState> target)
    {
        // Matches when the predicate accepts either this block's state or the default state of
        // Blocks.field_150348_b. A predicate built for field_150348_b therefore also lets this
        // block be replaced.
        return target.apply(state) || target.apply(Blocks.field_150348_b.func_176223_P());
    }
}
