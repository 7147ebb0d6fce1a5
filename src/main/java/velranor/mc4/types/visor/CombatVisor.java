/*
 * Builds the combat visor from a factory that picks the server or the client constructor, turns on
 * lock-on and reports the visor as active for any holder. The client build has no shader or
 * post-processor but carries an XML HUD and the combat legacy HUD, and LegacyVisor chooses between
 * them by config.
 */
package velranor.mc4.types.visor;

import gallador.api.PostProcessor;

import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.client.renderer.hud.IHUD;
import velranor.mc4.api.client.renderer.hud.XMLHud;
import velranor.mc4.api.visor.VisorShaderData;
import velranor.mc4.client.renderer.hud.legacy.HUDLegacyCombat;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class CombatVisor extends LegacyVisor
{
	public static final ResourceLocation
	ID = new ResourceLocation("mc4", "visors/combat"),
	ICON = new ResourceLocation("mc4", "textures/gui/visors/combat.png");
	
	/**
	 * SideOnly strips each constructor from the other physical side, so isServer must match the
	 * side this runs on, or the chosen constructor is missing.
	 */
	public static CombatVisor makeVisor(boolean isServer)
	{
		CombatVisor visor = isServer ? new CombatVisor(ID, ICON, null) : new CombatVisor(ID, ICON, null, null, null, new XMLHud(new ResourceLocation("mc4", "hud/combat.xml")), HUDLegacyCombat.INSTANCE);
		visor.setAttribute(VisorAttributes.ALLOW_LOCKON, true);
		return visor;
	}
	
	@SideOnly(Side.SERVER)
	public CombatVisor(ResourceLocation id, ResourceLocation icon, SoundEvent sound)
	{
		super(id, icon, sound);
	}
	
	@SideOnly(Side.CLIENT)
	public CombatVisor(ResourceLocation id, ResourceLocation icon, SoundEvent sound, VisorShaderData shader, PostProcessor postProcessor, IHUD hud, IHUD legacyHud)
	{
		super(id, icon, sound, shader, postProcessor, hud, legacyHud);
	}

	/**
	 * Ignores caps and returns true, so this visor counts as active whatever attributes the holder
	 * has.
	 */
	@Override
	public boolean isActive(INBTAttributeHolder caps)
	{
		return true;
	}
}
