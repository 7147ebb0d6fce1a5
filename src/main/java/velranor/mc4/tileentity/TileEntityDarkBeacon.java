/*
 * Beacon whose effect pass and beam scan are replaced. Effects reach 10 + 10 × levels blocks
 * around the beacon and to the world's height, for (9 + 2 × levels) × 20 ticks. The beam scan
 * starts from the dark glass colour, blends stained-glass colours, stops at opaque blocks, and
 * counts up to four pyramid layers. A server-side advancement trigger fires when the level rises.
 */
package velranor.mc4.tileentity;

import velranor.mc4.blocks.BlockDarkGlass;

import java.util.Arrays;
import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.block.BlockStainedGlass;
import net.minecraft.block.BlockStainedGlassPane;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityDarkBeacon extends TileEntityBeacon
{
    @Override
    public void func_146000_x()
    {
        if (this.field_146015_k && this.field_146012_l > 0 && !this.field_145850_b.field_72995_K && this.field_146013_m != null)
        {
            // Level 2, for example, gives a 30-block range and (9 + 4) × 20 = 260 ticks.
            double d0 = this.field_146012_l * 10 + 10;
            int i = 1;

            // Amplifier 2 (level II) applies only at level 4 when the primary and secondary
            // effects are the same.
            if (this.field_146012_l >= 4 && this.field_146013_m == this.field_146010_n)
            {
                i = 2;
            }

            int j = (9 + this.field_146012_l * 2) * 20;
            int k = this.field_174879_c.func_177958_n();
            int l = this.field_174879_c.func_177956_o();
            int i1 = this.field_174879_c.func_177952_p();
            AxisAlignedBB axisalignedbb = (new AxisAlignedBB(k, l, i1, k + 1, l + 1, i1 + 1)).func_186662_g(d0).func_72321_a(0.0D, this.field_145850_b.func_72800_K(), 0.0D);
            List<EntityPlayer> list = this.field_145850_b.<EntityPlayer>func_72872_a(EntityPlayer.class, axisalignedbb);

            for (EntityPlayer entityplayer : list)
            {
                entityplayer.func_70690_d(new PotionEffect(this.field_146013_m, j, i, true, true));
            }

            // A different secondary effect at level 4 is added at amplifier 1.
            if (this.field_146012_l >= 4 && this.field_146013_m != this.field_146010_n && this.field_146010_n != null)
            {
                for (EntityPlayer entityplayer1 : list)
                {
                    entityplayer1.func_70690_d(new PotionEffect(this.field_146010_n, j, 1, true, true));
                }
            }
        }
    }
    
	@Override
    public void func_146003_y()
	{
		int i = this.field_174879_c.func_177958_n();
		int j = this.field_174879_c.func_177956_o();
		int k = this.field_174879_c.func_177952_p();
		// The old level is kept so the advancement trigger below fires only when the level
		// increases.
		int j1 = this.field_146012_l;
		this.field_146012_l = 0;
		this.field_174909_f.clear();
		this.field_146015_k = true;
		// The beam begins with the dark glass colour instead of white.
		BeamSegment segment = new BeamSegment(BlockDarkGlass.BEACON_COLOR);
		this.field_174909_f.add(segment);
		boolean flag = true;
		BlockPos.MutableBlockPos blockpos$mutableblockpos = new BlockPos.MutableBlockPos();
		for (int l = j + 1; l < 256; l++)
		{
            IBlockState blockState = this.field_145850_b.func_180495_p(blockpos$mutableblockpos.func_181079_c(i, l, k));
            float[] afloat;
			if (blockState.func_177230_c() == Blocks.field_150399_cn)
			{
				afloat = blockState.func_177229_b(BlockStainedGlass.field_176547_a).func_193349_f();
			}
			else if (blockState.func_177230_c() == Blocks.field_150397_co)
			{
				afloat = blockState.func_177229_b(BlockStainedGlassPane.field_176245_a).func_193349_f();
			}
			else
			{
				// Opacity 15 or more stops and clears the beam, except for bedrock.
				if (blockState.getLightOpacity(this.field_145850_b, blockpos$mutableblockpos) >= 15 && blockState.func_177230_c() != Blocks.field_150357_h)
				{
					this.field_146015_k = false;
					this.field_174909_f.clear();
					break;
				}
				afloat = blockState.func_177230_c().getBeaconColorMultiplier(blockState, this.field_145850_b, blockpos$mutableblockpos, this.func_174877_v());
				// A null multiplier means the block does not tint, so the current segment just
				// grows one block taller.
				if (afloat == null)
				{
					segment.func_177262_a();
					continue;
				}
			}
			// The first tinted block replaces the colour outright; later ones average with the
			// segment's colour, so red (1,0,0) followed by blue (0,0,1) gives (0.5,0,0.5).
			if (!flag)
			{
				afloat = new float[] {(segment.func_177263_b()[0] + afloat[0]) / 2F, (segment.func_177263_b()[1] + afloat[1]) / 2F, (segment.func_177263_b()[2] + afloat[2]) / 2F};
			}
			if (Arrays.equals(afloat, segment.func_177263_b()))
			{
				segment.func_177262_a();
			}
			else
			{
				segment = new BeamSegment(afloat);
				this.field_174909_f.add(segment);
			}
			flag = false;
		}
		if (this.field_146015_k)
		{
			// Layer l lies l blocks below the beacon and spans a square of radius l. The update
			// this.field_146012_l = l++ records a layer only after it passes, so the first failing
			// layer ends the count at the previous level.
			for (int l = 1; l <= 4; this.field_146012_l = l++)
			{
				int i1 = j - l;
				if (i1 < 0)
				{
					break;
				}
				boolean flag1 = true;
				for (int j2 = i - l; j2 <= i + l && flag1; j2++)
				{
					for (int k2 = k - l; k2 <= k + l; k2++)
					{
						Block block = this.field_145850_b.func_180495_p(new BlockPos(j2, i1, k2)).func_177230_c();
						if (!block.isBeaconBase(this.field_145850_b, new BlockPos(j2, i1, k2), this.func_174877_v()))
						{
							flag1 = false;
							break;
						}
					}
				}
				if (!flag1)
				{
					break;
				}
			}
			// With no complete layer the beacon is inactive.
			if (this.field_146012_l == 0)
			{
				this.field_146015_k = false;
			}
		}
		if (!this.field_145850_b.field_72995_K && j1 < this.field_146012_l)
		{
			// The players checked are those within 10 blocks horizontally and 5 vertically of a
			// span reaching 4 blocks below the beacon.
			for (EntityPlayerMP entityplayermp : this.field_145850_b.<EntityPlayerMP>func_72872_a(EntityPlayerMP.class, (new AxisAlignedBB(i, j, k, i, j - 4, k)).func_72314_b(10.0D, 5.0D, 10.0D)))
			{
				CriteriaTriggers.field_192131_k.func_192180_a(entityplayermp, this);
			}
		}
	}
    
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox()
    {
    	 // An infinite render box keeps the beam drawn from any distance.
    	 return INFINITE_EXTENT_AABB;
    }
}
