/*
 * Draws a charged bolt projectile as textured flat quads aligned with the entity's own
 * orientation. The texture getter picks one of sixteen images from the entity's flags, and render
 * sets up the bolt's rotation, scale and offset before handing off to one of three geometry
 * routines chosen by the same flag priority. The ice flag changes only the image; ice bolts use
 * the power geometry. The geometry routines rely on the transforms render has already applied, so
 * calling them on their own draws without the bolt's orientation.
 */
package velranor.mc4.client.renderer.entity.projectile.power;

import org.lwjgl.opengl.GL11;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.entity.projectile.power.EntityChargedPowerBolt;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class RenderChargedPowerBolt extends RenderBeamBase<EntityChargedPowerBolt>
{
	/**
	 * Sixteen images, one for each combination of a base kind (power, ice, plasma MP3, nova) with
	 * the wave and plasma flags on or off.
	 */
	public static final ResourceLocation TEXTURE_POWER = new ResourceLocation("mc4", "textures/entities/projectile/power/power_bolt.png");
	public static final ResourceLocation TEXTURE_POWER_WAVE = new ResourceLocation("mc4", "textures/entities/projectile/power/power_wave_bolt.png");
	public static final ResourceLocation TEXTURE_POWER_PLASMA = new ResourceLocation("mc4", "textures/entities/projectile/power/power_plasma_bolt.png");
	public static final ResourceLocation TEXTURE_POWER_WAVE_PLASMA = new ResourceLocation("mc4", "textures/entities/projectile/power/power_wave_plasma_bolt.png");
	public static final ResourceLocation TEXTURE_ICE = new ResourceLocation("mc4", "textures/entities/projectile/power/ice_bolt.png");
	public static final ResourceLocation TEXTURE_ICE_WAVE = new ResourceLocation("mc4", "textures/entities/projectile/power/ice_wave_bolt.png");
	public static final ResourceLocation TEXTURE_ICE_PLASMA = new ResourceLocation("mc4", "textures/entities/projectile/power/ice_plasma_bolt.png");
	public static final ResourceLocation TEXTURE_ICE_WAVE_PLASMA = new ResourceLocation("mc4", "textures/entities/projectile/power/ice_wave_plasma_bolt.png");
	public static final ResourceLocation TEXTURE_PLASMA_MP3 = new ResourceLocation("mc4", "textures/entities/projectile/power/plasma_mp3_bolt.png");
	public static final ResourceLocation TEXTURE_PLASMA_MP3_WAVE = new ResourceLocation("mc4", "textures/entities/projectile/power/plasma_mp3_wave_bolt.png");
	public static final ResourceLocation TEXTURE_PLASMA_MP3_PLASMA = new ResourceLocation("mc4", "textures/entities/projectile/power/plasma_mp3_plasma_bolt.png");
	public static final ResourceLocation TEXTURE_PLASMA_MP3_WAVE_PLASMA = new ResourceLocation("mc4", "textures/entities/projectile/power/plasma_mp3_wave_plasma_bolt.png");
	public static final ResourceLocation TEXTURE_NOVA = new ResourceLocation("mc4", "textures/entities/projectile/power/nova_bolt.png");
	public static final ResourceLocation TEXTURE_NOVA_WAVE = new ResourceLocation("mc4", "textures/entities/projectile/power/nova_wave_bolt.png");
	public static final ResourceLocation TEXTURE_NOVA_PLASMA = new ResourceLocation("mc4", "textures/entities/projectile/power/nova_plasma_bolt.png");
	public static final ResourceLocation TEXTURE_NOVA_WAVE_PLASMA = new ResourceLocation("mc4", "textures/entities/projectile/power/nova_wave_plasma_bolt.png");

	public RenderChargedPowerBolt(RenderManager renderManager)
	{
		super(renderManager);
		this.field_76989_e = 0.0F;
	}

	/**
	 * Checks the flags in a fixed priority: nova wins over plasma MP3, which wins over ice, and
	 * power is the fallback; within the chosen kind, wave and then plasma choose among four
	 * variants.
	 */
	@Override
	protected ResourceLocation func_110775_a(EntityChargedPowerBolt entity)
	{
		// Example: hasNova and hasPlasmaMP3 false, hasIce true, hasWave false, hasPlasma true
		// reaches the third branch and then its non-wave arm, giving TEXTURE_ICE_PLASMA. Any extra
		// flags below the first true base flag are ignored.
		return entity.hasNova() ? (entity.hasWave() ? (entity.hasPlasma() ? TEXTURE_NOVA_WAVE_PLASMA : TEXTURE_NOVA_WAVE) : (entity.hasPlasma() ? TEXTURE_NOVA_PLASMA : TEXTURE_NOVA)) :
			entity.hasPlasmaMP3() ? (entity.hasWave() ? (entity.hasPlasma() ? TEXTURE_PLASMA_MP3_WAVE_PLASMA : TEXTURE_PLASMA_MP3_WAVE) : (entity.hasPlasma() ? TEXTURE_PLASMA_MP3_PLASMA : TEXTURE_PLASMA_MP3)) :
				entity.hasIce() ? (entity.hasWave() ? (entity.hasPlasma() ? TEXTURE_ICE_WAVE_PLASMA : TEXTURE_ICE_WAVE) : (entity.hasPlasma() ? TEXTURE_ICE_PLASMA : TEXTURE_ICE)) :
					(entity.hasWave() ? (entity.hasPlasma() ? TEXTURE_POWER_WAVE_PLASMA : TEXTURE_POWER_WAVE) : (entity.hasPlasma() ? TEXTURE_POWER_PLASMA : TEXTURE_POWER));
	}

	@SuppressWarnings("deprecation")
	@Override
	public void render(EntityChargedPowerBolt entity, float yaw, float partialTickTime)
	{
		// Runs before any geometry is submitted, so the image picked by the getter above applies
		// to every quad drawn below.
		this.func_180548_c(entity);
		GlStateManager.func_179094_E();
		// Uses the entity's own rotation transform instead of the yaw argument, which this method
		// never reads.
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		GlStateManager.func_179114_b(90.0F, 0.0F, 1.0F, 0.0F);
		// The same constant is reused in each geometry routine; with it, a 32-unit strip spans 32
		// × 0.05625 = 1.8 and a 256-unit strip spans 14.4.
		final float scale = 0.05625F;
		GlStateManager.func_179091_B();
		GlStateManager.func_179114_b(45.0F, 1.0F, 0.0F, 0.0F);
		GlStateManager.func_179152_a(scale, scale, scale);
		// Applied after the scale call, so the -4 is in the scaled units of the vertex data, not
		// in world units.
		GlStateManager.func_179109_b(-4.0F, 0.0F, 0.0F);
		// Same priority as the texture getter, but with no ice branch: an ice bolt falls through
		// to renderPower.
		if (entity.hasNova()) this.renderNova();
		else if (entity.hasPlasmaMP3()) this.renderPlasmaMP3();
		else this.renderPower();
		GlStateManager.func_179101_C();
		GlStateManager.func_179121_F();
	}

	/**
	 * Draws a short bolt: one square end cap at x = -14, then four 32 × 8 strips along the x axis.
	 */
	public void renderPower()
	{
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder b = tessellator.func_178180_c();
		// The strips use u1..u2 by v1..v2, the full width of the upper half of the image; the cap
		// uses u3..u4 by v3..v4, a 0.3125-wide piece of the lower half.
		float u1 = 0.0F;
		float u2 = 1.0F;
		float v1 = 0.0F;
		float v2 = 0.5F;
		float u3 = 0.0F;
		float u4 = 0.3125F;
		float v3 = 0.5F;
		float v4 = 1.0F;
		final float scale = 0.05625F;
		// The cap is sent as its own batch and finished before the loop, so the 90-degree steps
		// inside the loop do not turn it.
		b.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181710_j);
		b.func_181662_b(-14.0D, -4.0D, -4.0D).func_187315_a(u3, v3).func_181663_c(scale, 0.0F, 0.0F).func_181675_d();
		b.func_181662_b(-14.0D, -4.0D,  4.0D).func_187315_a(u4, v3).func_181663_c(scale, 0.0F, 0.0F).func_181675_d();
		b.func_181662_b(-14.0D,  4.0D,  4.0D).func_187315_a(u4, v4).func_181663_c(scale, 0.0F, 0.0F).func_181675_d();
		b.func_181662_b(-14.0D,  4.0D, -4.0D).func_187315_a(u3, v4).func_181663_c(scale, 0.0F, 0.0F).func_181675_d();
		// The same four corners as the first square in reverse order, with the sign of the third
		// chained call's first argument flipped, so the cap is drawn once for each side.
		b.func_181662_b(-14.0D,  4.0D, -4.0D).func_187315_a(u3, v3).func_181663_c(-scale, 0.0F, 0.0F).func_181675_d();
		b.func_181662_b(-14.0D,  4.0D,  4.0D).func_187315_a(u4, v3).func_181663_c(-scale, 0.0F, 0.0F).func_181675_d();
		b.func_181662_b(-14.0D, -4.0D,  4.0D).func_187315_a(u4, v4).func_181663_c(-scale, 0.0F, 0.0F).func_181675_d();
		b.func_181662_b(-14.0D, -4.0D, -4.0D).func_187315_a(u3, v4).func_181663_c(-scale, 0.0F, 0.0F).func_181675_d();
		tessellator.func_78381_a();
		// Each pass applies another 90.0F step about x before drawing the same strip, giving
		// strips at 90, 180, 270 and 360; the steps sum to 360, so the state is turned fully round
		// when the loop ends.
		for (int i = 0; i < 4; ++i)
		{
			GlStateManager.func_179114_b(90.0F, 1.0F, 0.0F, 0.0F);
			b.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181710_j);
			b.func_181662_b(-16.0D, -4.0D, 0.0D).func_187315_a(u1, v1).func_181663_c(0.0F, 0.0F, scale).func_181675_d();
			b.func_181662_b( 16.0D, -4.0D, 0.0D).func_187315_a(u2, v1).func_181663_c(0.0F, 0.0F, scale).func_181675_d();
			b.func_181662_b( 16.0D,  4.0D, 0.0D).func_187315_a(u2, v2).func_181663_c(0.0F, 0.0F, scale).func_181675_d();
			b.func_181662_b(-16.0D,  4.0D, 0.0D).func_187315_a(u1, v2).func_181663_c(0.0F, 0.0F, scale).func_181675_d();
			// Each strip is finished separately because the next step must be applied between
			// batches; sending all four in one batch would stack them in one plane.
			tessellator.func_78381_a();
		}
	}

	/**
	 * Draws a long beam with no end cap: four 256 × 8 strips, x from -128 to 128, textured from
	 * the left half of the image (u 0 to 0.5, v 0 to 1).
	 */
	public void renderPlasmaMP3()
	{
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder b = tessellator.func_178180_c();
		float u1 = 0.0F;
		float u2 = 0.5F;
		float v1 = 0.0F;
		float v2 = 1.0F;
		final float scale = 0.05625F;
		// The four 90.0F steps sum to 360, just as in renderPower.
		for (int i = 0; i < 4; ++i)
		{
			GlStateManager.func_179114_b(90.0F, 1.0F, 0.0F, 0.0F);
			b.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181710_j);
			b.func_181662_b(-128.0D, -4.0D, 0.0D).func_187315_a(u1, v1).func_181663_c(0.0F, 0.0F, scale).func_181675_d();
			b.func_181662_b( 128.0D, -4.0D, 0.0D).func_187315_a(u2, v1).func_181663_c(0.0F, 0.0F, scale).func_181675_d();
			b.func_181662_b( 128.0D,  4.0D, 0.0D).func_187315_a(u2, v2).func_181663_c(0.0F, 0.0F, scale).func_181675_d();
			b.func_181662_b(-128.0D,  4.0D, 0.0D).func_187315_a(u1, v2).func_181663_c(0.0F, 0.0F, scale).func_181675_d();
			tessellator.func_78381_a();
		}
	}

	/**
	 * Same layout as renderPower, but stretched: the cap sits at x = -112 and the strips span -128
	 * to 128, so 256 units long instead of 32.
	 */
	public void renderNova()
	{
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder b = tessellator.func_178180_c();
		float u1 = 0.0F;
		float u2 = 1.0F;
		float v1 = 0.0F;
		float v2 = 0.5F;
		float u3 = 0.0F;
		float u4 = 0.3125F;
		float v3 = 0.5F;
		float v4 = 1.0F;
		final float scale = 0.05625F;
		// The end cap keeps the 8 × 8 size and the texture region used by renderPower; only its x
		// position differs.
		b.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181710_j);
		b.func_181662_b(-112.0D, -4.0D, -4.0D).func_187315_a(u3, v3).func_181663_c(scale, 0.0F, 0.0F).func_181675_d();
		b.func_181662_b(-112.0D, -4.0D,  4.0D).func_187315_a(u4, v3).func_181663_c(scale, 0.0F, 0.0F).func_181675_d();
		b.func_181662_b(-112.0D,  4.0D,  4.0D).func_187315_a(u4, v4).func_181663_c(scale, 0.0F, 0.0F).func_181675_d();
		b.func_181662_b(-112.0D,  4.0D, -4.0D).func_187315_a(u3, v4).func_181663_c(scale, 0.0F, 0.0F).func_181675_d();
		b.func_181662_b(-112.0D,  4.0D, -4.0D).func_187315_a(u3, v3).func_181663_c(-scale, 0.0F, 0.0F).func_181675_d();
		b.func_181662_b(-112.0D,  4.0D,  4.0D).func_187315_a(u4, v3).func_181663_c(-scale, 0.0F, 0.0F).func_181675_d();
		b.func_181662_b(-112.0D, -4.0D,  4.0D).func_187315_a(u4, v4).func_181663_c(-scale, 0.0F, 0.0F).func_181675_d();
		b.func_181662_b(-112.0D, -4.0D, -4.0D).func_187315_a(u3, v4).func_181663_c(-scale, 0.0F, 0.0F).func_181675_d();
		tessellator.func_78381_a();
		// This loop matches the one in renderPlasmaMP3 except for the texture region: u1..u2 by
		// v1..v2 here covers the full width of the upper half, not the left half.
		for (int i = 0; i < 4; ++i)
		{
			GlStateManager.func_179114_b(90.0F, 1.0F, 0.0F, 0.0F);
			b.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181710_j);
			b.func_181662_b(-128.0D, -4.0D, 0.0D).func_187315_a(u1, v1).func_181663_c(0.0F, 0.0F, scale).func_181675_d();
			b.func_181662_b( 128.0D, -4.0D, 0.0D).func_187315_a(u2, v1).func_181663_c(0.0F, 0.0F, scale).func_181675_d();
			b.func_181662_b( 128.0D,  4.0D, 0.0D).func_187315_a(u2, v2).func_181663_c(0.0F, 0.0F, scale).func_181675_d();
			b.func_181662_b(-128.0D,  4.0D, 0.0D).func_187315_a(u1, v2).func_181663_c(0.0F, 0.0F, scale).func_181675_d();
			tessellator.func_78381_a();
		}
	}
}
