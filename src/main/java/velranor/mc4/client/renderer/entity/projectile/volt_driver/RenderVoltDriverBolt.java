/*
 * Supplies a fixed radius of 0.1 for the uncharged volt driver bolt, and the shared base renderer
 * scales its sparks and glow spheres by that value.
 */
package velranor.mc4.client.renderer.entity.projectile.volt_driver;

import velranor.mc4.entity.projectile.volt_driver.EntityVoltDriverBolt;

import net.minecraft.client.renderer.entity.RenderManager;

public class RenderVoltDriverBolt extends RenderVoltDriverBoltBase<EntityVoltDriverBolt>
{
	public RenderVoltDriverBolt(RenderManager renderManager)
	{
		super(renderManager);
	}

	@Override
	public float getRadius(EntityVoltDriverBolt entity, float partialTickTime)
	{
		return 0.1F;
	}
}
