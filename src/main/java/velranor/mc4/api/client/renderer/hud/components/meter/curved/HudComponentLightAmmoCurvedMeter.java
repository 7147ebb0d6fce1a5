/*
 * Beam ammo meter fed by the player's light beam ammo count. Drawing is gated on the light ammo
 * upgrade twice. render skips the inherited render when the upgrade is not enabled, and canRender
 * returns the same test for any caller that checks it.
 */
package velranor.mc4.api.client.renderer.hud.components.meter.curved;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.client.renderer.hud.color.Color;
import velranor.mc4.api.client.renderer.hud.components.meter.EnumDirection;
import velranor.mc4.api.upgrades.Upgrades;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;

public class HudComponentLightAmmoCurvedMeter extends HudComponentBeamAmmoCurvedMeter
{
	public HudComponentLightAmmoCurvedMeter(AbstractElement el) throws Exception
	{
		super(el);
	}

	public HudComponentLightAmmoCurvedMeter(AbstractElement el, EnumDirection dir) throws Exception
	{
		super(el, dir);
	}

	@Override
	public float getBeamAmmoCount(IMC4Player player, float partial)
	{
		return player.lightBeamAmmoCount().getFloat(partial);
	}

	@Override
	public void render(EntityPlayer player, IMC4Player mc4Player, float partial, Color colorIn, Minecraft mc, FontRenderer f, Tessellator t, BufferBuilder buf, IAttributeHolder hudInformation)
	{
		// Because of this check, changing only canRender's test would not make the meter appear;
		// both places must change together.
		if (Upgrades.lightAmmo.isEnabled(mc4Player)) super.render(player, mc4Player, partial, colorIn, mc, f, t, buf, hudInformation);
	}

	@Override
	public boolean canRender(EntityPlayer player, IMC4Player mc4Player, float partial, IAttributeHolder hudInformation)
	{
		return Upgrades.lightAmmo.isEnabled(mc4Player);
	}
}
