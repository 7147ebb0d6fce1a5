/*
 * Renders any refill entity, taking the model, animation states and texture from the entity itself
 * for the current partial tick. The draw sits inside a matrix push/pop with depth writes on, and
 * depth writes are reset for the active pass afterwards.
 */
package velranor.mc4.client.renderer.entity.item;

import velranor.api.mcms.model.IModel;
import velranor.api.mcms.util.MCMSUtil;
import velranor.mc4.Main;
import velranor.mc4.client.ClientState;
import velranor.mc4.entity.refill.EntityRefillBase;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

import org.joml.Matrix4d;

public class RenderRefill extends Render<EntityRefillBase>
{

	public RenderRefill(RenderManager renderManager)
	{
		super(renderManager);
		// No shadow is drawn under refills.
		this.field_76989_e = 0.0F;
	}

	@Override
	public void func_76986_a(EntityRefillBase entity, double x, double y, double z, float yaw, float partialTicks)
	{
		// The shared ClientState partial tick replaces the caller's and feeds the root transform,
		// the model choice and the animation states alike.
		partialTicks = ClientState.partialTick;
		GlStateManager.func_179092_a(516, 0.0F);
		TextureManager manager = Minecraft.func_71410_x().func_110434_K();
		GlStateManager.func_179132_a(true);
		GlStateManager.func_179094_E();
        GlStateManager.func_179089_o();
        // Unlike the ship renderer, the origin stays at the entity's render offset, so
        // getRootRender is applied relative to the entity.
        GlStateManager.func_179137_b(x, y, z);
    	MCMSUtil.glMultMatrix(entity.getRootRender(partialTicks));
    	IModel<?, ?> model = entity.getModel(partialTicks);
    	// Going through getEntityTexture means the bound texture is whatever the entity reports.
    	ResourceLocation texLoc = this.func_110775_a(entity);
		Map<String, Matrix4d> pose = model.getPose(entity.getAnimationStates(partialTicks));
		Runnable tex = () -> manager.func_110577_a(texLoc);
		tex.run();
		model.render(pose, entity, tex);
        GlStateManager.func_179121_F();
		// Depth writes go back to the state of the pass this entity renders in: on in pass 0
		// (Vivecraft), off in the translucent pass 1.
		GlStateManager.func_179132_a(Main.isViveCraft);
	}

	@Override
	public boolean func_177071_a(EntityRefillBase livingEntity, ICamera camera, double camX, double camY, double camZ)
	{
		return super.func_177071_a(livingEntity, camera, camX, camY, camZ);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityRefillBase entity)
	{
		return entity.getTexture();
	}
}
