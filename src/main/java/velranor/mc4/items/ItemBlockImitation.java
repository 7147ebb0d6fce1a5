/*
 * Item form of a BlockImitation. A right-click on the server opens the block's held GUI, and on
 * the client the stack is drawn by a custom item renderer. Models are registered in pairs for each
 * meta. The plain meta points at "mc4:imitation_renderer", which hands drawing to Renderer. The
 * meta with DAMAGE_FLAG set points at the block's own model. Renderer draws the imitated state
 * through a single-block RenderBlockAccess. When nothing is imitated, it draws a copy of the stack
 * with DAMAGE_FLAG set, so the block's own model is used instead of the renderer again.
 */
package velranor.mc4.items;

import com.google.common.collect.Iterables;

import velranor.api.core.InitFunctions;
import velranor.api.core.blocks.ICustomInventoryState;
import velranor.api.core.blocks.ICustomStateMapper;
import velranor.api.core.items.ICustomSubtypes;
import velranor.mc4.blocks.BlockImitation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemBlockImitation extends ItemBlock implements ICustomSubtypes {
	/**
	 * Typed as BlockImitation so that modIdHeld and guiIdHeld can be called without casts.
	 */
	public final BlockImitation field_150939_a;

	public ItemBlockImitation(BlockImitation block) {
		super(block);
		field_150939_a = block;
		// doClientStuff is client-only, so it is called only when running on the client side.
		if (FMLCommonHandler.instance().getSide().isClient()) doClientStuff();
	}

	@SideOnly(Side.CLIENT)
	public void doClientStuff() {
        setTileEntityItemStackRenderer(Renderer.INSTANCE);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
		// The GUI opens on the server only. The hand's ordinal is passed in the x coordinate so
		// the GUI handler knows which hand holds the item; y and z are 0. Both sides return
		// SUCCESS.
		if (!worldIn.field_72995_K) playerIn.openGui(field_150939_a.modIdHeld(), this.field_150939_a.guiIdHeld(), worldIn, handIn.ordinal(), 0, 0);
        return new ActionResult(EnumActionResult.SUCCESS, playerIn.func_184586_b(handIn));
    }

	public void registerModels() {
		ModelResourceLocation imitRend = new ModelResourceLocation("mc4:imitation_renderer");
		ResourceLocation registryName = field_150939_a.getRegistryName();
		if (field_150939_a instanceof ICustomStateMapper && ((ICustomStateMapper) field_150939_a).useForItem()) {
            IStateMapper mapper = ((ICustomStateMapper) field_150939_a).getStateMapper();
            Map<IBlockState, ModelResourceLocation> map = mapper.func_178130_a(field_150939_a);
			// Several states can share one meta, so only the first state seen for each meta sets
			// its flagged model.
			List<Integer> used = new ArrayList<>();
            map.forEach((state, model) -> {
                int meta = field_150939_a.func_180651_a(state);
                if (!used.contains(meta)) {
	                used.add(meta);
	                ModelLoader.setCustomModelResourceLocation(this, meta, imitRend);
	                ModelLoader.setCustomModelResourceLocation(this, DAMAGE_FLAG | meta, model);
                }
            });
		}
		else if (func_77614_k()) {
			// With subtypes, each listed sub-stack's damage gets a model pair. The variant is
			// derived from the state that the damage maps to.
			NonNullList<ItemStack> toReg = NonNullList.func_191196_a();
			func_150895_a(CreativeTabs.field_78027_g, toReg);
			for (ItemStack stack : toReg) {
				IBlockState state = field_150939_a instanceof ICustomInventoryState ? ((ICustomInventoryState) field_150939_a).getState(stack.func_77952_i()) 
						: field_150939_a.func_176203_a(func_77647_b(stack.func_77952_i()));
				StringBuilder stringbuilder = new StringBuilder();
				// The variant string joins the state's property entries with commas. A state with
				// no properties gives an empty variant.
				if (!state.func_177228_b().isEmpty()) InitFunctions.COMMA_JOINER.appendTo(stringbuilder, Iterables.transform(state.func_177228_b().entrySet(), InitFunctions.MAP_ENTRY_TO_STRING));
				ModelLoader.setCustomModelResourceLocation(this, stack.func_77952_i(), imitRend);
				ModelLoader.setCustomModelResourceLocation(this, DAMAGE_FLAG | stack.func_77952_i(), new ModelResourceLocation(registryName, stringbuilder.toString()));
			}
		}
		else {
			// Without subtypes only meta 0 is mapped. Flag 16384 maps to the block's "inventory"
			// variant.
			ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation("mc4:imitation_renderer"));            
			ModelLoader.setCustomModelResourceLocation(this, DAMAGE_FLAG, new ModelResourceLocation(registryName, "inventory"));
		}
    }
	
	//single-block world around the origin, used to render the imitated state
    @SideOnly(Side.CLIENT)
    public static class RenderBlockAccess implements IBlockAccess
    {
    	/**
    	 * A single shared instance. instance(state) overwrites its state on every call, so the
    	 * state seen is always the one from the latest call.
    	 */
    	private static final RenderBlockAccess INSTANCE = new RenderBlockAccess();

    	public static RenderBlockAccess instance(IBlockState state)
    	{
    		INSTANCE.state = state;
    		return INSTANCE;
    	}
    	
		private IBlockState state = Blocks.field_150350_a.func_176223_P();
    	
		@Override
		public TileEntity func_175625_s(BlockPos pos) {
			return null;
		}

		@Override
		public int func_175626_b(BlockPos pos, int lightValue) {
			return 0xF0F0;
		}

		@Override
		public IBlockState func_180495_p(BlockPos pos) {
			// Only the origin holds the imitated state; every other position reads as air.
			return (pos.func_177958_n() == 0 && pos.func_177956_o() == 0 && pos.func_177952_p() == 0) ? state : Blocks.field_150350_a.func_176223_P();
		}

		@Override
		public boolean func_175623_d(BlockPos pos) {
			// Every other position counts as air, so all faces of the origin block see empty
			// neighbours.
			return (pos.func_177958_n() == 0 && pos.func_177956_o() == 0 && pos.func_177952_p() == 0) ? state.func_177230_c().isAir(state, this, ORIGIN) : true;
		}

		@Override
		public Biome func_180494_b(BlockPos pos) {
			return Biomes.field_76772_c;
		}

		@Override
		public int func_175627_a(BlockPos pos, EnumFacing direction) {
			return 0;
		}

		@Override
		public WorldType func_175624_G() {
			return WorldType.field_77137_b;
		}

		@Override
		public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean _default) {
			// Any position other than the origin reports non-solid sides.
			return (pos.func_177958_n() == 0 && pos.func_177956_o() == 0 && pos.func_177952_p() == 0) ? state.isSideSolid(this, pos, side) : false;
		}
    	
    }
	
	@SideOnly(Side.CLIENT)
	public static class Renderer extends TileEntityItemStackRenderer {
		public static final Renderer INSTANCE = new Renderer();
        /**
         * Renders this specific ItemStack
         */
        public void func_192838_a(ItemStack itemStackIn, float partialTicks)
        {
        	// getImitationBlockstate yields air when the stack imitates nothing, and that case
        	// takes the fallback branch.
        	IBlockState state = BlockImitation.getImitationBlockstate(itemStackIn);
        	if (state.func_177230_c() != Blocks.field_150350_a) {
                Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110575_b);
                GlStateManager.func_179094_E();
                GlStateManager.func_179140_f();
                Tessellator tessellator = Tessellator.func_178181_a();
                BufferBuilder bufferbuilder = tessellator.func_178180_c();
                // Quad mode (7) with the block vertex format, which is what the block model
                // renderer writes.
                bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_176600_a);
                BlockRendererDispatcher blockrendererdispatcher = Minecraft.func_71410_x().func_175602_ab();
                // Draws the model at ORIGIN inside the one-block access. Side checks are on and
                // the position random comes from ORIGIN, so the output does not depend on where
                // the item is held.
                blockrendererdispatcher.func_175019_b().func_187493_a(RenderBlockAccess.instance(state), blockrendererdispatcher.func_184389_a(state), state, ORIGIN, bufferbuilder, true, MathHelper.func_180186_a(ORIGIN));
                tessellator.func_78381_a();
                GlStateManager.func_179145_e();
                GlStateManager.func_179121_F();
        	}
        	else {
                GlStateManager.func_179094_E();
                // Centres, turns 180 degrees about Y and doubles the size before drawing the
                // flagged item model in the FIXED transform.
                GlStateManager.func_179109_b(0.5F, 0.5F, 0.5F);
                GlStateManager.func_179114_b(180F, 0F, 1F, 0F);
                GlStateManager.func_179152_a(2F, 2F, 2F);
                ItemStack stack = itemStackIn.func_77946_l();
                // The flag is set on a copy, so the caller's stack keeps its damage. For example,
                // damage 3 becomes 16387, which selects the block's own model.
                stack.func_77964_b(stack.func_77952_i() | DAMAGE_FLAG);
                Minecraft.func_71410_x().func_175599_af().func_181564_a(stack, ItemCameraTransforms.TransformType.FIXED);
                GlStateManager.func_179121_F();
        	}
        }
	}

	public static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
	/**
	 * Bit 14 (16384) splits model lookups between the renderer and the block model for the same
	 * meta.
	 */
	public static final int DAMAGE_FLAG = 1 << 14;
}
