/*
 * A BlockDoor whose material comes from the caller and which sits in MC4Tabs.DECORATIONS. For
 * ICustomStateMapper it supplies a client-side mapper built by passing BlockDoor.field_176522_N to
 * func_178442_a.
 */
package velranor.mc4.blocks;

import velranor.api.core.blocks.ICustomStateMapper;
import velranor.mc4.init.MC4Tabs;

import net.minecraft.block.BlockDoor;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockMC4Door extends BlockDoor implements ICustomStateMapper {
	public BlockMC4Door(Material materialIn) {
		super(materialIn);
		this.func_149647_a(MC4Tabs.DECORATIONS);
	}
	
	@SideOnly(Side.CLIENT)
    @Override
    public IStateMapper getStateMapper() {
    	return new StateMap.Builder().func_178442_a(BlockDoor.field_176522_N).func_178441_a();
    }
}
