/*
 * Supplies a fixed radius of 0.5 for the charged volt driver bolt, so the shared base renderer
 * draws its sparks and spheres five times as large as the uncharged bolt's.
 */
package velranor.mc4.client.renderer.entity.projectile.volt_driver;

import velranor.mc4.entity.projectile.volt_driver.EntityChargedVoltDriverBolt;

import net.minecraft.client.renderer.entity.RenderManager;

public class RenderChargedVoltDriverBolt extends RenderVoltDriverBoltBase<EntityChargedVoltDriverBolt>
{
	public RenderChargedVoltDriverBolt(RenderManager renderManager)
	{
		super(renderManager);
	}

	@Override
	public float getRadius(EntityChargedVoltDriverBolt entity, float partialTickTime)
	{
		return 0.5F;
	}
}
