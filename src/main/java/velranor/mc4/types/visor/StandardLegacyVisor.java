/*
 * A legacy visor gated by one upgrade. Its two constructors differ by side: the client one also
 * takes shader, post-processing and HUD data. isActive combines the upgrade with a suit check for
 * players.
 */
package velranor.mc4.types.visor;

import gallador.api.PostProcessor;

import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.IHUD;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.visor.VisorShaderData;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A legacy-capable visor that an upgrade unlocks, active as StandardVisorType is.
 */
public class StandardLegacyVisor extends LegacyVisor
{
	/**
	 * The upgrade consulted by isActive. It is set once per constructor.
	 */
	public final IUpgrade upgrade;

	@SideOnly(Side.SERVER)
	public StandardLegacyVisor(ResourceLocation id, ResourceLocation icon, SoundEvent sound, IUpgrade upgrade)
	{
		super(id, icon, sound);
		this.upgrade = upgrade;
	}

	@SideOnly(Side.CLIENT)
	public StandardLegacyVisor(ResourceLocation id, ResourceLocation icon, SoundEvent sound, IUpgrade upgrade, VisorShaderData shader, PostProcessor postProcessor, IHUD hud, IHUD legacyHud)
	{
		super(id, icon, sound, shader, postProcessor, hud, legacyHud);
		this.upgrade = upgrade;
	}

	@Override
	public boolean isActive(INBTAttributeHolder holder)
	{
		// A holder that is not an IMC4Player needs only the upgrade. A player also needs an active
		// suit, so a player who has the upgrade but wears no suit gets false.
		return (!(holder instanceof IMC4Player) || ((IMC4Player) holder).getActiveSuit() != null) && upgrade.isActive(holder);
	}
}
