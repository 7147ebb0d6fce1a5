/*
 * Contract for drawing a HUD from the screen size, offsets, partial tick, player state, icons,
 * hazard level, radar and crosshair data, and an RGBA color; beamIcon may be null.
 */
package velranor.mc4.api.client.renderer.hud;

import velranor.mc4.api.capabilities.IMC4Player;

import java.text.DecimalFormat;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public interface IHUD
{
	/**
	 * Shared formatters: XX pads to two digits (7 gives 07), XXX pads to three (7 gives 007), and
	 * X_X keeps one decimal (3.14 gives 3.1). DecimalFormat is not synchronized, so use each one
	 * from one thread at a time.
	 */
	public static final DecimalFormat XX = new DecimalFormat("00"), XXX = new DecimalFormat("000"), X_X = new DecimalFormat("0.0");
	
	public void renderHUD(float w, float h, float offX, float offY, float partial, EntityPlayer player, IMC4Player mc4Player, ResourceLocation visorBase, ResourceLocation visorIcon, ResourceLocation beamBase, @Nullable ResourceLocation beamIcon, float hazardLevel, boolean enableRadar, List<float[]> radarBlips, boolean renderCrosshair, float crosshairX, float crosshairY, float r, float g, float b, float a);
}
