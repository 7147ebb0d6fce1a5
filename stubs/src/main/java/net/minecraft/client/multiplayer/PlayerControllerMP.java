// Stand-in for the client's player controller (net.minecraft.client.multiplayer.PlayerControllerMP): plain, see README.
package net.minecraft.client.multiplayer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/** Breaks the block the player keeps hitting in the client's world. */
public class PlayerControllerMP
{
	private final Minecraft field_78776_a;
	private BlockPos field_178895_c;
	private float field_78770_f;

	public PlayerControllerMP(Minecraft mc)
	{
		this.field_78776_a = mc;
	}

	/**
	 * A tick of hitting the block at pos: the damage grows by 1 / (30 x its hardness), from 0 when
	 * another block was hit before; at 1 (at once in creative or for no hardness) it is broken.
	 * Whether a block was hit.
	 */
	public boolean func_180512_c(BlockPos pos, EnumFacing side)
	{
		IBlockState state = this.field_78776_a.field_71441_e.func_180495_p(pos);
		if (state.func_177230_c().isAir(state, this.field_78776_a.field_71441_e, pos)) return false;
		if (!pos.equals(this.field_178895_c)) this.field_78770_f = 0.0F;
		this.field_178895_c = pos;
		float hardness = state.func_185887_b(this.field_78776_a.field_71441_e, pos);
		// Negative hardness breaks at once here, while the game never breaks such a block outside
		// creative; tools and effects are not weighed.
		this.field_78770_f += hardness <= 0.0F || this.field_78776_a.field_71439_g.field_71075_bZ.field_75098_d ? 1.0F : 1.0F / (30.0F * hardness);
		if (this.field_78770_f >= 1.0F)
		{
			this.func_187103_a(pos);
			this.field_78770_f = 0.0F;
			this.field_178895_c = null;
		}
		return true;
	}

	/** Breaks the block at pos in the client's world; whether there was one. */
	public boolean func_187103_a(BlockPos pos)
	{
		return this.field_78776_a.field_71441_e.func_175698_g(pos);
	}
}
