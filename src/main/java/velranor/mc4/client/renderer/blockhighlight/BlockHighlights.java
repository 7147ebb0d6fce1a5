/*
 * Draws wireframe highlights on the block face the player is aiming at. Each highlight is a lambda
 * that only emits vertices in a local frame where the hit face lies in the plane z = -0.5,
 * spanning -0.5..0.5 on x and y. The default render method prepares blending, line width and
 * colour, and translates to the block centre relative to the interpolated player position. It then
 * calls transform to rotate the frame toward the hit side and calls draw. After draw it restores
 * the matrix and GL state.
 */
package velranor.mc4.client.renderer.blockhighlight;

import velranor.mechanimation.client.renderer.IBlockHighlight;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

/**
 * Implementations supply only draw; render (replacing IBlockHighlight's) sets up GL state and a
 * transform centred half a pixel off the hit face, then calls draw in that space.
 */
@FunctionalInterface
public interface BlockHighlights extends IBlockHighlight {
    /**
     * Draws a two-by-two door preview. Its first batch of vertex pairs marks the face's two
     * diagonals and its centre cross. The second batch is a four-vertex loop outlining a 2x2
     * square that stands perpendicular to the face through its centre line. Which way that square
     * extends depends on where on the face the ray hit.
     */
    BlockHighlights
    DOOR_2X2 = (player, result, partial) -> {
        EnumFacing dir = result.field_178784_b;
        GlStateManager.func_187447_r(1);
        GlStateManager.func_187435_e(-0.5F, -0.5F, -0.5F);
        GlStateManager.func_187435_e( 0.5F,  0.5F, -0.5F);
        GlStateManager.func_187435_e( 0.5F, -0.5F, -0.5F);
        GlStateManager.func_187435_e(-0.5F,  0.5F, -0.5F);
        GlStateManager.func_187435_e(-0.5F,  0.0F, -0.5F);
        GlStateManager.func_187435_e( 0.5F,  0.0F, -0.5F);
        GlStateManager.func_187435_e( 0.0F, -0.5F, -0.5F);
        GlStateManager.func_187435_e( 0.0F,  0.5F, -0.5F);
        GlStateManager.func_187437_J();
        GlStateManager.func_187447_r(2);
        // Subtracting the block centre turns the exact hit point into an offset where each
        // component lies in -0.5..0.5 across the block.
        Vec3d hit = result.field_72307_f.func_178786_a(result.func_178782_a().func_177958_n() + 0.5, result.func_178782_a().func_177956_o() + 0.5, result.func_178782_a().func_177952_p() + 0.5);
        double hitX = hit.field_72450_a, hitY = hit.field_72448_b, hitZ = hit.field_72449_c;
        double axisA, axisB;
        // Picks the two in-face components and flips their signs per side so that they line up
        // with the local x and y axes after transform's rotation. For example, EAST rotates 90
        // degrees about Y, so local x runs along world -z, hence axisA = -hitZ.
        switch (dir) {
        case WEST:
            axisA = hitZ;
            axisB = hitY;
            break;
        case EAST:
            axisA = -hitZ;
            axisB = hitY;
            break;
        case UP:
            axisA = hitX;
            axisB = -hitZ;
            break;
        case DOWN:
            axisA = hitX;
            axisB = hitZ;
            break;
        case NORTH:
            axisA = -hitX;
            axisB = hitY;
            break;
        case SOUTH:
            axisA = hitX;
            axisB = hitY;
            break;
        default:
            axisA = axisB = 0;
            break;
        }
        // When the hit is further from centre along local x (or equally far), the square stands in
        // the x = 0 plane. Otherwise it stands in the y = 0 plane, extending toward the side where
        // the hit lies. Example on SOUTH: offset (0.1, 0.3) gives |0.1| < |0.3|, and axisA >= 0,
        // so x spans -0.5..1.5. A dead-centre hit, or the default case, gives zeros, which selects
        // the upward square.
        if (Math.abs(axisA) >= Math.abs(axisB)) {
            if (axisB >= 0) {
                GlStateManager.func_187435_e(0.0F,  1.5F, -0.5F);
                GlStateManager.func_187435_e(0.0F, -0.5F, -0.5F);
                GlStateManager.func_187435_e(0.0F, -0.5F,  1.5F);
                GlStateManager.func_187435_e(0.0F,  1.5F,  1.5F);
            }
            else {
                GlStateManager.func_187435_e(0.0F, -1.5F, -0.5F);
                GlStateManager.func_187435_e(0.0F,  0.5F, -0.5F);
                GlStateManager.func_187435_e(0.0F,  0.5F,  1.5F);
                GlStateManager.func_187435_e(0.0F, -1.5F,  1.5F);
            }
        }
        else {
            if (axisA >= 0) {
                GlStateManager.func_187435_e( 1.5F, 0.0F, -0.5F);
                GlStateManager.func_187435_e(-0.5F, 0.0F, -0.5F);
                GlStateManager.func_187435_e(-0.5F, 0.0F,  1.5F);
                GlStateManager.func_187435_e( 1.5F, 0.0F,  1.5F);
            }
            else {
                GlStateManager.func_187435_e(-1.5F, 0.0F, -0.5F);
                GlStateManager.func_187435_e( 0.5F, 0.0F, -0.5F);
                GlStateManager.func_187435_e( 0.5F, 0.0F,  1.5F);
                GlStateManager.func_187435_e(-1.5F, 0.0F,  1.5F);
            }
        }
        GlStateManager.func_187437_J();
    };

    /**
     * Rotates the local frame so that its z = -0.5 plane lies on the hit side. SOUTH falls to the
     * default case with no rotation, because that plane already faces it.
     */
    static void transform(EnumFacing sideHit) {
        switch(sideHit) {
        case EAST:
            GlStateManager.func_179114_b( 90F, 0F, 1F, 0F);
            break;
        case WEST:
            GlStateManager.func_179114_b(-90F, 0F, 1F, 0F);
            break;
        case DOWN:
            GlStateManager.func_179114_b( 90F, 1F, 0F, 0F);
            break;
        case UP:
            GlStateManager.func_179114_b(-90F, 1F, 0F, 0F);
            break;
        case NORTH:
            GlStateManager.func_179114_b(180F, 0F, 1F, 0F);
            break;
        default:
            break;
        }
    }
    
    /**
     * Marks the face's diagonals, then draws an L in each corner at about one third of the width
     * from each edge. This outlines the four corner cells of a three-by-three grid.
     */
    BlockHighlights SPIDERBALL_RAIL = (player, result, partial) -> {
        GlStateManager.func_187447_r(1);
        GlStateManager.func_187435_e(-0.5F, -0.5F, -0.5F);
        GlStateManager.func_187435_e( 0.5F,  0.5F, -0.5F);
        GlStateManager.func_187435_e( 0.5F, -0.5F, -0.5F);
        GlStateManager.func_187435_e(-0.5F,  0.5F, -0.5F);
        
        GlStateManager.func_187435_e(-.167F, -0.5F, -0.5F);
        GlStateManager.func_187435_e(-.167F, -.167F, -0.5F);
        GlStateManager.func_187435_e(-.167F, -.167F, -0.5F);
        GlStateManager.func_187435_e(-0.5F, -.167F, -0.5F);
        GlStateManager.func_187435_e(.167F, -0.5F, -0.5F);
        GlStateManager.func_187435_e(.167F, -.167F, -0.5F);
        GlStateManager.func_187435_e(.167F, -.167F, -0.5F);
        GlStateManager.func_187435_e(0.5F, -.167F, -0.5F);
        GlStateManager.func_187435_e(.167F, 0.5F, -0.5F);
        GlStateManager.func_187435_e(.167F, .167F, -0.5F);
        GlStateManager.func_187435_e(.167F, .167F, -0.5F);
        GlStateManager.func_187435_e(0.5F, .167F, -0.5F);
        GlStateManager.func_187435_e(-.167F, 0.5F, -0.5F);
        GlStateManager.func_187435_e(-.167F, .167F, -0.5F);
        GlStateManager.func_187435_e(-.167F, .167F, -0.5F);
        GlStateManager.func_187435_e(-0.5F, .167F, -0.5F);
        GlStateManager.func_187437_J();
    };
    
    /**
     * Uses source-alpha blending, a line width of 1, opaque black, textures off and depth writes
     * off. It pushes a matrix so that the translate and rotate stay local to this highlight.
     */
    default void render(EntityPlayer player, RayTraceResult result, float partial) {
        GlStateManager.func_179147_l();
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        GlStateManager.func_187441_d(1.0F);
        GlStateManager.func_179090_x();
        GlStateManager.func_179132_a(false);
        GlStateManager.func_179131_c(0f, 0f, 0f, 1.0f);
        GlStateManager.func_179094_E();
        BlockPos hit = result.func_178782_a();
        double hitX = hit.func_177958_n();
        double hitY = hit.func_177956_o();
        double hitZ = hit.func_177952_p();
        // On the hit axis the centre comes from the exact hit coordinate rather than the block
        // corner. After the +0.5 below, the drawn plane lands 0.005 outside the face. Example: an
        // UP hit at y = 65.0 gives a centre of 65.505, and the -90 degree X rotation puts local z
        // = -0.5 at y = 65.005. DOWN, NORTH and WEST subtract 1.005, giving the same gap on the
        // negative side.
        switch (result.field_178784_b) {
        case DOWN:
            hitY = result.field_72307_f.field_72448_b - 1.005;
            break;
        case UP:
            hitY = result.field_72307_f.field_72448_b + 0.005;
            break;
        case NORTH:
            hitZ = result.field_72307_f.field_72449_c - 1.005;
            break;
        case SOUTH:
            hitZ = result.field_72307_f.field_72449_c + 0.005;
            break;
        case WEST:
            hitX = result.field_72307_f.field_72450_a - 1.005;
            break;
        case EAST:
            hitX = result.field_72307_f.field_72450_a + 0.005;
            break;
        }
        // Interpolates the player position between the previous and current tick by partial,
        // because the translation must be relative to where the player is rendered this frame.
        double posX = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partial;
        double posY = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * partial;
        double posZ = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partial;
        GlStateManager.func_179137_b(hitX - posX + 0.5, hitY - posY + 0.5, hitZ - posZ + 0.5);
        transform(result.field_178784_b);
        draw(player, result, partial);
        // Pops the matrix before the state is re-enabled, undoing the setup in reverse.
        GlStateManager.func_179121_F();
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
    }
    
    void draw(EntityPlayer player, RayTraceResult result, float partial);
}
