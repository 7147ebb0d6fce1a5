/*
 * A fence gate whose parent is built with BlockPlanks.EnumType.OAK, but whose material and map
 * colour come from the constructor and are kept in this class's own fields. Each
 * material-dependent query below reads the stored material. The client state mapper is built from
 * BlockFenceGate.field_176465_b.
 */
package velranor.mc4.blocks;

import velranor.api.core.blocks.ICustomStateMapper;
import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.BlockFenceGate;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockMC4FenceGate extends BlockFenceGate implements ICustomStateMapper {
	/**
	 * Declared in this class under these names. The overrides below read these fields, not
	 * anything derived from the OAK argument.
	 */
	public final Material field_149764_J;
	public final MapColor field_181083_K;
	public BlockMC4FenceGate(Material materialIn, MapColor mapColorIn) {
		super(BlockPlanks.EnumType.OAK);
		this.field_149764_J = materialIn;
		this.field_181083_K = mapColorIn;
		this.func_149647_a(MC4Tabs.DECORATIONS);
	}
	
	public Material func_149688_o(IBlockState state) {
		return field_149764_J;
	}

	@Override
	public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
		return this.field_181083_K;
	}
	
	public boolean func_181623_g(){
		// True only when the material's func_76220_a and func_76224_d are both false.
		return !this.field_149764_J.func_76220_a() && !this.field_149764_J.func_76224_d();
	}
	
	public boolean func_176214_u(IBlockState state) {
		// Needs both the material check and func_185917_h, and the latter is checked on the
		// default state rather than the state passed in.
		return this.field_149764_J.func_76230_c() && this.func_176223_P().func_185917_h();
	}
	
	public EnumPushReaction func_149656_h(IBlockState state) {
		// Push behaviour comes straight from the stored material.
		return this.field_149764_J.func_186274_m();
	}
	
	public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) {
		// The negation of the same material check used in func_176214_u.
		return !this.field_149764_J.func_76230_c();
	}
	
	@SideOnly(Side.CLIENT)
    @Override
    public boolean useForItem() {
        return false;
    }
	
	@SideOnly(Side.CLIENT)
    @Override
    public IStateMapper getStateMapper() {
    	return new StateMap.Builder().func_178442_a(BlockFenceGate.field_176465_b).func_178441_a();
    }
}
