/*
 * Draws the power-bolt projectile from flat textured quads. func_110775_a picks one of sixteen
 * textures from the entity's nova, plasma-MP3, ice, wave and plasma flags. render sets up a
 * transform and then hands off to one of three geometry methods, chosen by the same
 * nova-then-plasma-MP3 precedence. All three methods take the shared Tessellator and its
 * BufferBuilder and emit quads inside the transform that render opens and closes, so they are only
 * meant to be called from render.
 */
package velranor.mc4.client.renderer.entity.projectile.power;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.entity.projectile.power.EntityPowerBolt;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class RenderPowerBolt extends RenderBeamBase<EntityPowerBolt>
{
	/**
	 * The textures form four families of four (base, ice, plasma MP3, nova), each with plain,
	 * wave, plasma and wave-plus-plasma variants. Ice has no geometry of its own and is drawn by
	 * renderPower like the base family.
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

	public RenderPowerBolt(RenderManager renderManager)
	{
		super(renderManager);
		field_76989_e = 0.0F;
	}

	/**
	 * Returns the location of an entity's texture.
	 */
	@Override
	protected ResourceLocation func_110775_a(EntityPowerBolt entity)
	{
		// Precedence is nova, then plasma MP3, then ice, then base, and wave and plasma pick the
		// variant inside the family. For example, ice with wave and no plasma gives
		// TEXTURE_ICE_WAVE, while nova with ice set as well gives a nova texture because the ice
		// flag is never checked.
		return entity.hasNova() ? (
				entity.hasWave() ? (
						entity.hasPlasma() ? TEXTURE_NOVA_WAVE_PLASMA : TEXTURE_NOVA_WAVE
						) : (
								entity.hasPlasma() ? TEXTURE_NOVA_PLASMA : TEXTURE_NOVA
								)
				) : (
						entity.hasPlasmaMP3() ? (
								entity.hasWave() ? (
										entity.hasPlasma() ? TEXTURE_PLASMA_MP3_WAVE_PLASMA : TEXTURE_PLASMA_MP3_WAVE
										) : (
												entity.hasPlasma() ? TEXTURE_PLASMA_MP3_PLASMA : TEXTURE_PLASMA_MP3
												)
								) : (
										entity.hasIce() ? (
												entity.hasWave() ? (
														entity.hasPlasma() ? TEXTURE_ICE_WAVE_PLASMA : TEXTURE_ICE_WAVE
														) : (
																entity.hasPlasma() ? TEXTURE_ICE_PLASMA : TEXTURE_ICE
																)
												) : (
														entity.hasWave() ? (
																entity.hasPlasma() ? TEXTURE_POWER_WAVE_PLASMA : TEXTURE_POWER_WAVE
																) : (
																		entity.hasPlasma() ? TEXTURE_POWER_PLASMA : TEXTURE_POWER
																		)
														)
										)
						);
	}

	@Override
	public void render(EntityPowerBolt entity, float yaw, float partialTickTime)
	{
		// Binds the entity's texture before any quad is emitted.
		func_180548_c(entity);
		GlStateManager.func_179094_E();
		// The entity's own rotation is applied first, so the fixed rotations, scale and offset
		// below are all in the bolt's local frame.
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		GlStateManager.func_179114_b(90F, 0.0F, 1.0F, 0.0F);
		// Vertex coordinates are multiplied by this factor, so an 8-unit strip in renderPower is 8
		// × 0.05625 = 0.45 blocks long.
		float f = 0.05625F;
		GlStateManager.func_179091_B();
		GlStateManager.func_179114_b(45F, 1.0F, 0.0F, 0.0F);
		GlStateManager.func_179152_a(f, f, f);
		// The offset comes after the scale, so it is in vertex units: renderPower's strip at -4..4
		// ends up at -8..0.
		GlStateManager.func_179109_b(-4F, 0.0F, 0.0F);
		// Ice bolts fall through to renderPower, so they differ from base bolts only by texture.
		if (entity.hasNova()) renderNova(entity);
		else if (entity.hasPlasmaMP3()) renderPlasmaMP3(entity);
		else renderPower(entity);
		// These two calls close, in reverse order, the state opened before drawing, so each
		// frame's transform does not leak into the next entity.
		GlStateManager.func_179101_C();
		GlStateManager.func_179121_F();
	}

	public void renderPower(EntityPowerBolt entity)
	{
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		// The side strips use the top half of the sheet across its full width, and the end cap
		// uses the left part of the bottom half.
		float su1 = 0.0F;
		float su2 = 1.0F;
		float sv1 = 0.0F;
		float sv2 = 0.5F;
		float eu1 = 0.0F; //0
		float eu2 = 0.3125F; //5
		float ev1 = 0.5F; //8
		float ev2 = 1.0F; //16
		float f = 0.05625F;
		// Mode 7 is the OpenGL quads mode, so every four vertices make one quad.
		buffer.func_181668_a(7, DefaultVertexFormats.field_181710_j);
		// A 2×2 end-cap square in the plane x = -3.5, which becomes -7.5 after the render offset;
		// each vertex carries the vector (f, 0, 0).
		buffer.func_181662_b(-3.5D, -1.0D, -1.0D).func_187315_a(eu1, ev1).func_181663_c(f, 0.0F, 0.0F).func_181675_d();
		buffer.func_181662_b(-3.5D, -1.0D, 1.0D).func_187315_a(eu2, ev1).func_181663_c(f, 0.0F, 0.0F).func_181675_d();
		buffer.func_181662_b(-3.5D, 1.0D, 1.0D).func_187315_a(eu2, ev2).func_181663_c(f, 0.0F, 0.0F).func_181675_d();
		buffer.func_181662_b(-3.5D, 1.0D, -1.0D).func_187315_a(eu1, ev2).func_181663_c(f, 0.0F, 0.0F).func_181675_d();
		// The same square is sent again in reverse order with the vector negated, so the cap shows
		// from both sides.
		buffer.func_181662_b(-3.5D, 1.0D, -1.0D).func_187315_a(eu1, ev1).func_181663_c(-f, 0.0F, 0.0F).func_181675_d();
		buffer.func_181662_b(-3.5D, 1.0D, 1.0D).func_187315_a(eu2, ev1).func_181663_c(-f, 0.0F, 0.0F).func_181675_d();
		buffer.func_181662_b(-3.5D, -1.0D, 1.0D).func_187315_a(eu2, ev2).func_181663_c(-f, 0.0F, 0.0F).func_181675_d();
		buffer.func_181662_b(-3.5D, -1.0D, -1.0D).func_187315_a(eu1, ev2).func_181663_c(-f, 0.0F, 0.0F).func_181675_d();
		// The cap is flushed before the loop starts rotating, so it keeps the unrotated
		// orientation.
		tessellator.func_78381_a();
		// Each pass rotates a further 90 degrees about X, and the rotations add up. Passes at 90
		// and 270, and at 180 and 360, lie in the same plane facing opposite ways, which gives two
		// crossed double-sided strips. The full 360 puts the frame back where it started.
		for (int i = 0; i < 4; ++i)
		{
			GlStateManager.func_179114_b(90F, 1.0F, 0.0F, 0.0F);
			buffer.func_181668_a(7, DefaultVertexFormats.field_181710_j);
			// The strip is 8 units long and 2 wide in the plane z = 0, and it is textured with the
			// whole top half of the sheet.
			buffer.func_181662_b(-4D, -1.0D, 0.0D).func_187315_a(su1, sv1).func_181663_c(0.0F, 0.0F, f).func_181675_d();
			buffer.func_181662_b(4D, -1.0D, 0.0D).func_187315_a(su2, sv1).func_181663_c(0.0F, 0.0F, f).func_181675_d();
			buffer.func_181662_b(4D, 1.0D, 0.0D).func_187315_a(su2, sv2).func_181663_c(0.0F, 0.0F, f).func_181675_d();
			buffer.func_181662_b(-4D, 1.0D, 0.0D).func_187315_a(su1, sv2).func_181663_c(0.0F, 0.0F, f).func_181675_d();
			tessellator.func_78381_a();
		}
	}

	public void renderPlasmaMP3(EntityPowerBolt entity)
	{
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		// Uses only the left half of the sheet at full height.
		float u1 = 0.0F;
		float u2 = 0.5F; //8
		float v1 = 0.0F;
		float v2 = 1.0F; //16
		float f = 0.05625F;
		// Same four-pass crossed-strip scheme as renderPower, but with no end cap.
		for (int i = 0; i < 4; ++i)
		{
			GlStateManager.func_179114_b(90F, 1.0F, 0.0F, 0.0F);
			buffer.func_181668_a(7, DefaultVertexFormats.field_181710_j);
			// The strips are 64 long and 4 wide, twice renderNova's width; after the render offset
			// they span -36..28 on X.
			buffer.func_181662_b(-32D, -2.0D, 0.0D).func_187315_a(u1, v1).func_181663_c(0.0F, 0.0F, f).func_181675_d();
			buffer.func_181662_b(32D, -2.0D, 0.0D).func_187315_a(u2, v1).func_181663_c(0.0F, 0.0F, f).func_181675_d();
			buffer.func_181662_b(32D, 2.0D, 0.0D).func_187315_a(u2, v2).func_181663_c(0.0F, 0.0F, f).func_181675_d();
			buffer.func_181662_b(-32D, 2.0D, 0.0D).func_187315_a(u1, v2).func_181663_c(0.0F, 0.0F, f).func_181675_d();
			tessellator.func_78381_a();
		}

	}

	public void renderNova(EntityPowerBolt entity)
	{
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		// Same sheet layout as renderPower, so nova textures must keep the side strip in the top
		// half and the cap in the lower left.
		float su1 = 0.0F;
		float su2 = 1.0F;
		float sv1 = 0.0F;
		float sv2 = 0.5F;
		float eu1 = 0.0F; //0
		float eu2 = 0.3125F; //5
		float ev1 = 0.5F; //8
		float ev2 = 1.0F; //16
		float f = 0.05625F;
		buffer.func_181668_a(7, DefaultVertexFormats.field_181710_j);
		// The cap sits at x = -28, which becomes -32 after the render offset and lines up with the
		// back end of the 64-unit strips below.
		buffer.func_181662_b(-28D, -1.0D, -1.0D).func_187315_a(eu1, ev1).func_181663_c(f, 0.0F, 0.0F).func_181675_d();
		buffer.func_181662_b(-28D, -1.0D, 1.0D).func_187315_a(eu2, ev1).func_181663_c(f, 0.0F, 0.0F).func_181675_d();
		buffer.func_181662_b(-28D, 1.0D, 1.0D).func_187315_a(eu2, ev2).func_181663_c(f, 0.0F, 0.0F).func_181675_d();
		buffer.func_181662_b(-28D, 1.0D, -1.0D).func_187315_a(eu1, ev2).func_181663_c(f, 0.0F, 0.0F).func_181675_d();
		buffer.func_181662_b(-28D, 1.0D, -1.0D).func_187315_a(eu1, ev1).func_181663_c(-f, 0.0F, 0.0F).func_181675_d();
		buffer.func_181662_b(-28D, 1.0D, 1.0D).func_187315_a(eu2, ev1).func_181663_c(-f, 0.0F, 0.0F).func_181675_d();
		buffer.func_181662_b(-28D, -1.0D, 1.0D).func_187315_a(eu2, ev2).func_181663_c(-f, 0.0F, 0.0F).func_181675_d();
		buffer.func_181662_b(-28D, -1.0D, -1.0D).func_187315_a(eu1, ev2).func_181663_c(-f, 0.0F, 0.0F).func_181675_d();
		tessellator.func_78381_a();
		// Four cumulative 90-degree turns, as in renderPower, giving two crossed double-sided
		// strips that end at a full 360.
		for (int i = 0; i < 4; ++i)
		{
			GlStateManager.func_179114_b(90F, 1.0F, 0.0F, 0.0F);
			buffer.func_181668_a(7, DefaultVertexFormats.field_181710_j);
			// The strip spans -32..32, eight times renderPower's length, at the same width of 2.
			buffer.func_181662_b(-32D, -1.0D, 0.0D).func_187315_a(su1, sv1).func_181663_c(0.0F, 0.0F, f).func_181675_d();
			buffer.func_181662_b(32D, -1.0D, 0.0D).func_187315_a(su2, sv1).func_181663_c(0.0F, 0.0F, f).func_181675_d();
			buffer.func_181662_b(32D, 1.0D, 0.0D).func_187315_a(su2, sv2).func_181663_c(0.0F, 0.0F, f).func_181675_d();
			buffer.func_181662_b(-32D, 1.0D, 0.0D).func_187315_a(su1, sv2).func_181663_c(0.0F, 0.0F, f).func_181675_d();
			tessellator.func_78381_a();
		}
	}
}
