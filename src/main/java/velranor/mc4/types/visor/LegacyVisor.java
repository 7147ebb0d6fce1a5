/*
 * An abstract visor base that holds a second, legacy HUD on the client beside the HUD handed to
 * VisorType. getHUD returns the legacy one while the client option useLegacyHUD is set, and the
 * parent's HUD otherwise. The server constructor takes neither HUD.
 */
package velranor.mc4.types.visor;

import gallador.api.PostProcessor;

import velranor.mc4.api.client.renderer.hud.IHUD;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.api.visor.VisorShaderData;
import velranor.mc4.config.ConfigClientOptions;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class LegacyVisor extends VisorType
{
	@SideOnly(Side.SERVER)
	public LegacyVisor(ResourceLocation id, ResourceLocation icon, SoundEvent sound)
	{
		super(id, icon, sound);
	}

	/**
	 * Client-only. It is set by the client constructor and never assigned on server instances.
	 */
	@SideOnly(Side.CLIENT)
	protected IHUD legacyHud;
	
	@SideOnly(Side.CLIENT)
	public LegacyVisor(ResourceLocation id, ResourceLocation icon, SoundEvent sound, VisorShaderData shader, PostProcessor postProcessor, IHUD hud, IHUD legacyHud)
	{
		super(id, icon, sound, shader, postProcessor, hud);
		this.legacyHud = legacyHud;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IHUD getHUD()
	{
		// The config is read on every call, so changing the option switches the HUD without
		// rebuilding the visor. A null legacyHud would be returned as is.
		return ConfigClientOptions.INSTANCE.useLegacyHUD.val ? legacyHud : super.getHUD();
	}
}
