/*
 * Draws the sun burst through a ModelSunBurst, oriented by the entity's rotation transformation
 * and scaled by 16. Depth writes are enabled for the draw and afterwards set according to
 * Plugin.isVivecraft(). The texture is bound after the transforms, since it only has to come
 * before the model call. The calls on field_71460_t bracket the model draw.
 */
package velranor.mc4.client.renderer.entity.projectile.light;

import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.api.client.renderer.entity.projectile.RenderBeamBase;
import velranor.mc4.client.model.entity.projectile.light.ModelSunBurst;
import velranor.mc4.entity.projectile.light.EntitySunBurst;
import velranor.mc4.plugin.Plugin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderSunBurst extends RenderBeamBase<EntitySunBurst>
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("mc4", "textures/entities/projectile/light/sun_burst.png");
	public final ModelSunBurst model = new ModelSunBurst();

	public RenderSunBurst(RenderManager manager)
	{
		super(manager);
		// Assigned after super(manager), so it overrides any value the base constructor gives this
		// field.
		this.field_76989_e = 0F;
	}

	@Override
	protected ResourceLocation func_110775_a(EntitySunBurst entity)
	{
		return TEXTURE;
	}

	@Override
	public void render(EntitySunBurst entity, float yaw, float partialTickTime)
	{
		GlStateManager.func_179094_E();
		GlStateManager.func_179132_a(true);
		GlStateManager.func_179147_l();
		MCMSUtil.glMultMatrix(entity.getRotationTransformation());
		// 16 is the reciprocal of the 0.0625 passed to the model below: 16 × 0.0625 = 1.
		GlStateManager.func_179152_a(16.0F, 16.0F, 16.0F);
		this.func_180548_c(entity);
		Minecraft.func_71410_x().field_71460_t.func_175072_h();
		// All four values are 1.0 so the model is drawn without a tint from earlier draws.
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.model.func_78088_a(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		Minecraft.func_71410_x().field_71460_t.func_180436_i();
		// Depth writes go back to the state of the pass this entity renders in: on in pass 0
		// (Vivecraft), off in the translucent pass 1.
		GlStateManager.func_179132_a(Plugin.isVivecraft());
		GlStateManager.func_179121_F();
	}
}
