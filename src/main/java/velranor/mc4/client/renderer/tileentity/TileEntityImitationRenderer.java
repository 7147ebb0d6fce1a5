/*
 * Draws imitation blocks either as the imitated block state or as their own state, plus an
 * optional pulsing wireframe outline and a block-breaking overlay. Each render call first checks
 * the tile's render pass against whether it is a destroy-stage call. It then resolves the world
 * state, picks the state to draw and whether to hide it, and points the shared
 * ImitationBlockAccess at the tile's world. Finally it draws the outline, then either the overlay
 * with a custom vertex layout or the full block model with a shader flag held on only for the
 * draw.
 */
package velranor.mc4.client.renderer.tileentity;

import org.lwjgl.opengl.GL11;

import velranor.mc4.Main;
import velranor.mc4.api.client.shaders.MainShader;
import velranor.mc4.blocks.BlockImitation;
import velranor.mc4.tileentity.TileEntityImitation;
import velranor.mc4.world.ImitationBlockAccess;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.GlStateManager.DestFactor;
import net.minecraft.client.renderer.GlStateManager.SourceFactor;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;

public class TileEntityImitationRenderer extends TileEntitySpecialRenderer<TileEntityImitation>
{
    /**
     * A single static instance shared by every tile. Its parent is overwritten on each render, so
     * lookups through it are valid only after that assignment within the same call.
     */
    public static final ImitationBlockAccess BLOCK_ACCESS = new ImitationBlockAccess();
    /**
     * Built once in the static block: DefaultVertexFormats.field_181713_m, four padding bytes,
     * then two more default elements. Append order fixes each element's byte offset, so reordering
     * these lines changes the layout the overlay quads are written in.
     */
    public static final VertexFormat BLOCK_NO_COLOR = new VertexFormat();
    public static final VertexFormatElement PADDING_4B = new VertexFormatElement(0, VertexFormatElement.EnumType.BYTE, VertexFormatElement.EnumUsage.PADDING, 4);
    
    static
    {
        BLOCK_NO_COLOR.func_181721_a(DefaultVertexFormats.field_181713_m);
        BLOCK_NO_COLOR.func_181721_a(PADDING_4B);
        BLOCK_NO_COLOR.func_181721_a(DefaultVertexFormats.field_181715_o);
        BLOCK_NO_COLOR.func_181721_a(DefaultVertexFormats.field_181716_p);
    }
    
    @Override
    public void func_192841_a(TileEntityImitation tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
        // tile.renderpass selects which call draws this tile: 0 for normal calls (destroyStage <
        // 0) and 1 for destroy-stage calls. Any other value draws nothing, not even the pulse
        // outline.
        if (tile.renderpass != (destroyStage < 0 ? 0 : 1)) return;
        IBlockState worldState = tile.func_145831_w().func_180495_p(tile.func_174877_v());
        // The block adjusts the raw state using the world and position before any decision below
        // reads it.
        worldState = worldState.func_177230_c().func_176221_a(worldState, tile.func_145831_w(), tile.func_174877_v());
        IBlockState renderState = worldState;
        boolean isInvisible = false;
        // Only a BlockImitation world block can have its drawn state swapped or be hidden; any
        // other block is drawn as its own world state.
        if (worldState.func_177230_c() instanceof BlockImitation && worldState.func_177230_c() instanceof BlockImitation)
        {
            BlockImitation block = (BlockImitation) worldState.func_177230_c();
            IBlockState tileState = tile.getBlockState();
            if (tileState != null)
            {
                // INVISIBLE or LIQUID imitated states hide the tile outright. Otherwise,
                // renderTrue false substitutes the stored state, and isVisible false hides it.
                // With no stored state, the tile is hidden only when ignoreMissingImitation holds
                // and isVisible is false.
                EnumBlockRenderType renderType = tileState.func_185901_i();
                if (renderType == EnumBlockRenderType.INVISIBLE || renderType == EnumBlockRenderType.LIQUID) isInvisible = true;
                else
                {
                    if (!block.renderTrue(tile, worldState)) renderState = tileState;
                    if (!block.isVisible(tile, worldState)) isInvisible = true;
                }
            }
            else if (block.ignoreMissingImitation(tile, worldState))
                if (!block.isVisible(tile, worldState))
                    isInvisible = true;
        }
        // Must precede the box lookup at the outline and both block draws, which all read the
        // world through BLOCK_ACCESS.
        BLOCK_ACCESS.parent = tile.func_145831_w();
        // The outline is drawn only in the normal pass and before the isInvisible return, so a
        // hidden imitation still shows it while pulseTicks is positive.
        if (destroyStage < 0 && tile.getPulseTicks() > 0)
        {
            GlStateManager.func_179094_E(); //push
            GlStateManager.func_179140_f();
            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder bufferbuilder = tessellator.func_178180_c();
            GlStateManager.func_179109_b((float) x, (float) y, (float) z);
            AxisAlignedBB box = renderState.func_185900_c(BLOCK_ACCESS, tile.func_174877_v()).func_186662_g(0.001);
            GlStateManager.func_179090_x();
            // Each channel is 0.5 + 0.5 times a MathHelper function of pulseTicks·0.05π. Red uses
            // pulseTicks minus partialTicks, while green and blue use the raw count. With
            // pulseTicks 10 and partialTicks 0.5, green and blue get the argument 0.5π and red
            // gets 0.475π.
            GlStateManager.func_179131_c(0.5F + 0.5F * MathHelper.func_76126_a((tile.getPulseTicks() - partialTicks) * 0.05F * (float) Math.PI),
                    0.5F + 0.5F * MathHelper.func_76126_a(tile.getPulseTicks() * 0.05F * (float) Math.PI),
                    0.5F + 0.5F * MathHelper.func_76126_a(tile.getPulseTicks() * 0.05F * (float) Math.PI), 1);
            // Mode 1 is GL_LINES, so the 24 vertices below pair into 12 segments: the four box
            // edges along x, then the four along y, then the four along z.
            bufferbuilder.func_181668_a(1, DefaultVertexFormats.field_181705_e);
            bufferbuilder.func_181662_b(box.field_72340_a, box.field_72338_b, box.field_72339_c).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72336_d, box.field_72338_b, box.field_72339_c).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72340_a, box.field_72337_e, box.field_72339_c).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72336_d, box.field_72337_e, box.field_72339_c).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72340_a, box.field_72338_b, box.field_72334_f).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72336_d, box.field_72338_b, box.field_72334_f).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72340_a, box.field_72337_e, box.field_72334_f).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72336_d, box.field_72337_e, box.field_72334_f).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72340_a, box.field_72338_b, box.field_72339_c).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72340_a, box.field_72337_e, box.field_72339_c).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72336_d, box.field_72338_b, box.field_72339_c).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72336_d, box.field_72337_e, box.field_72339_c).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72340_a, box.field_72338_b, box.field_72334_f).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72340_a, box.field_72337_e, box.field_72334_f).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72336_d, box.field_72338_b, box.field_72334_f).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72336_d, box.field_72337_e, box.field_72334_f).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72340_a, box.field_72338_b, box.field_72339_c).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72340_a, box.field_72338_b, box.field_72334_f).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72336_d, box.field_72338_b, box.field_72339_c).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72336_d, box.field_72338_b, box.field_72334_f).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72340_a, box.field_72337_e, box.field_72339_c).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72340_a, box.field_72337_e, box.field_72334_f).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72336_d, box.field_72337_e, box.field_72339_c).func_181675_d();
            bufferbuilder.func_181662_b(box.field_72336_d, box.field_72337_e, box.field_72334_f).func_181675_d();
            tessellator.func_78381_a();
            // Resets the colour so the tint does not carry into the block draw or other renderers.
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.func_179098_w();
            GlStateManager.func_179145_e();
            GlStateManager.func_179121_F(); //pop
        }
        // Returns after the outline, so hidden tiles skip both the overlay and the model draw.
        if (isInvisible) return;
        if (destroyStage >= 0)
        {
            if (!Main.isViveCraft) GlStateManager.func_179132_a(true);
            else
            {
                GlStateManager.func_179147_l();
                GlStateManager.func_187401_a(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA);
            }
            GlStateManager.func_179126_j();
            GlStateManager.func_179143_c(GL11.GL_LEQUAL);
            GlStateManager.func_179132_a(true);
            RenderGlobal renderer = Minecraft.func_71410_x().field_71438_f;
            // destroyStage indexes field_94141_F directly, so it must lie within that array's
            // bounds.
            TextureAtlasSprite textureatlassprite = renderer.field_94141_F[destroyStage];
            // DST_COLOR and SRC_COLOR factors give 2·src·dst, so the overlay modulates the colour
            // already drawn instead of covering it.
            GlStateManager.func_187428_a(SourceFactor.DST_COLOR, DestFactor.SRC_COLOR, SourceFactor.ONE, DestFactor.ZERO);
            GlStateManager.func_179147_l();
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 0.5F);
            GlStateManager.func_179136_a(-1.0F, -10.0F);
            GlStateManager.func_179088_q();
            GlStateManager.func_179092_a(GL11.GL_GREATER, 0.1F);
            GlStateManager.func_179141_d();
            GlStateManager.func_179094_E(); //push
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 0.12F);
            Tessellator tessellatorIn = Tessellator.func_178181_a();
            BufferBuilder bufferBuilderIn = tessellatorIn.func_178180_c();
            // Mode 7 is GL_QUADS, with vertices laid out by the BLOCK_NO_COLOR format from the
            // static block.
            bufferBuilderIn.func_181668_a(7, BLOCK_NO_COLOR);
            // The offset is the camera-relative position minus the block position, so vertices
            // placed at block coordinates end up camera-relative. For example, x 2.5 at block x
            // 100 gives an offset of -97.5, and a vertex at 100 lands at 2.5.
            bufferBuilderIn.func_178969_c(x - (double) tile.func_174877_v().func_177958_n(), y - (double) tile.func_174877_v().func_177956_o(), z - (double) tile.func_174877_v().func_177952_p());
            bufferBuilderIn.func_78914_f();
            BlockRendererDispatcher blockrendererdispatcher = Minecraft.func_71410_x().func_175602_ab();
            blockrendererdispatcher.func_175020_a(renderState, tile.func_174877_v(), textureatlassprite, BLOCK_ACCESS);
            tessellatorIn.func_78381_a();
            // Tessellator.func_178181_a returns one shared buffer, so its translation is set back
            // to zero before anyone else draws with it.
            bufferBuilderIn.func_178969_c(0.0D, 0.0D, 0.0D);
            GlStateManager.func_179118_c();
            GlStateManager.func_179136_a(0.0F, 0.0F);
            GlStateManager.func_179113_r();
            GlStateManager.func_179141_d();
            GlStateManager.func_179132_a(true);
            GlStateManager.func_179121_F(); //pop
            if (!Main.isViveCraft) GlStateManager.func_179132_a(false);
            else GlStateManager.func_179084_k();
        }
        else
        {
            // The flag is cleared at the end of this branch. Any return between the two calls
            // would leave it set for unrelated geometry.
            MainShader.INSTANCE.setIsImitationBlock(true);
            func_147499_a(TextureMap.field_110575_b);
            GlStateManager.func_179094_E(); //push
            GlStateManager.func_179140_f();
            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder bufferbuilder = tessellator.func_178180_c();
            // The same camera-relative-minus-block-position shift as the overlay, applied to the
            // matrix here instead of the buffer. The push and pop keep it local to this draw.
            GlStateManager.func_179109_b((float) (x - (double) tile.func_174877_v().func_177958_n()), (float) (y - (double) tile.func_174877_v().func_177956_o()), (float) (z - (double) tile.func_174877_v().func_177952_p()));
            bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_176600_a);
            BlockRendererDispatcher blockrendererdispatcher = Minecraft.func_71410_x().func_175602_ab();
            // Draws the model for renderState, read through BLOCK_ACCESS at the tile's position,
            // into the buffer. The value derived from the position by MathHelper is passed through
            // to the model renderer.
            blockrendererdispatcher.func_175019_b().func_187493_a(BLOCK_ACCESS, blockrendererdispatcher.func_184389_a(renderState), renderState, tile.func_174877_v(), bufferbuilder, true, MathHelper.func_180186_a(tile.func_174877_v()));
            tessellator.func_78381_a();
            GlStateManager.func_179145_e();
            GlStateManager.func_179121_F(); //pop
            if (destroyStage >= 0)
            {
                GlStateManager.func_179128_n(GL11.GL_TEXTURE);
                GlStateManager.func_179121_F();
                GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
            }
            MainShader.INSTANCE.setIsImitationBlock(false);
        }
    }
}
