/*
 * A visor type that is active when its upgrade reports active and, for an IMC4Player holder,
 * getActiveSuit is non-null. Each side has its own constructor, and the client one also takes
 * shader data, a post-processor and a HUD.
 */
package velranor.mc4.api.visor;

import gallador.api.PostProcessor;

import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.IHUD;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.api.upgrades.IUpgrade;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class StandardVisorType extends VisorType
{
	public final IUpgrade upgrade;

	@SideOnly(Side.SERVER)
	public StandardVisorType(ResourceLocation id, ResourceLocation icon, SoundEvent onSound, IUpgrade upgrade)
	{
		super(id, icon, onSound);
		this.upgrade = upgrade;
	}

	@SideOnly(Side.CLIENT)
	public StandardVisorType(ResourceLocation id, ResourceLocation icon, SoundEvent onSound, IUpgrade upgrade, VisorShaderData shader, PostProcessor postProcessor, IHUD hud)
	{
		super(id, icon, onSound, shader, postProcessor, hud);
		this.upgrade = upgrade;
	}

	@Override
	public boolean isActive(INBTAttributeHolder holder)
	{
		// Holders that are not IMC4Player skip the suit check. For a player whose getActiveSuit is
		// null, the result is false and the upgrade is not consulted.
		return (!(holder instanceof IMC4Player) || ((IMC4Player) holder).getActiveSuit() != null) && upgrade.isActive(holder);
	}
}
