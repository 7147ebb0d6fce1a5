/*
 * Defines the night vision visor, built by a factory that picks the server or client constructor,
 * with the lock-on and ignore-lighting attributes. It has no sound, shader or post-processor. The
 * client build adds only an XML HUD and the combat legacy HUD. It overrides nothing and takes all
 * other behaviour from StandardLegacyVisor.
 */
package velranor.mc4.types.visor;

import gallador.api.PostProcessor;

import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.client.renderer.hud.IHUD;
import velranor.mc4.api.client.renderer.hud.XMLHud;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.api.visor.VisorShaderData;
import velranor.mc4.client.renderer.hud.legacy.HUDLegacyCombat;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class NightVisionVisor extends StandardLegacyVisor
{
	public static final ResourceLocation
	ID = new ResourceLocation("mc4", "visors/night_vision"),
	ICON = new ResourceLocation("mc4", "textures/gui/visors/night_vision.png");
	
	public static NightVisionVisor makeVisor(boolean isServer)
	{
		// The sound is null on both sides, and the client constructor also passes null for shader
		// and post-processor. Upgrades.nightVisionVisor goes to both constructors.
		NightVisionVisor visor = isServer ? new NightVisionVisor(ID, ICON, null, Upgrades.nightVisionVisor) : new NightVisionVisor(ID, ICON, null, Upgrades.nightVisionVisor, null, null, new XMLHud(new ResourceLocation("mc4", "hud/night_vision.xml")), HUDLegacyCombat.INSTANCE);
		visor.setAttribute(VisorAttributes.ALLOW_LOCKON, true);
		// Apart from lock-on, IGNORE_LIGHTING is the only attribute set, where the dark visor adds
		// several more to the same flag.
		visor.setAttribute(VisorAttributes.IGNORE_LIGHTING, true);
		return visor;
	}

	@SideOnly(Side.SERVER)
	public NightVisionVisor(ResourceLocation id, ResourceLocation icon, SoundEvent sound, IUpgrade upgrade)
	{
		super(id, icon, sound, upgrade);
	}
	
	@SideOnly(Side.CLIENT)
	public NightVisionVisor(ResourceLocation id, ResourceLocation icon, SoundEvent sound, IUpgrade upgrade, VisorShaderData shader, PostProcessor postProcessor, IHUD hud, IHUD legacyHud)
	{
		super(id, icon, sound, upgrade, shader, postProcessor, hud, legacyHud);
	}
}
