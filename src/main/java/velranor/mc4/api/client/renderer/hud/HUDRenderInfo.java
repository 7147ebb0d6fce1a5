/*
 * Static, global holder for HUD render state: the player, HUD colors, partial ticks, hazard level,
 * icons, radar and crosshair settings, and sizes. The final fields are single shared instances
 * whose contents change in place, while the other fields are reassigned. Every reader sees the
 * latest write.
 */
package velranor.mc4.api.client.renderer.hud;

import velranor.mc4.api.capabilities.IMC4Player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.joml.Vector2f;
import org.joml.Vector2i;
import org.joml.Vector4d;

public class HUDRenderInfo
{
    public static EntityPlayer player;
    public static IMC4Player mc4Player;
    public static final Vector4d CONFIG_HUD_COLOR = new Vector4d();
    public static final Vector4d HUD_COLOR = new Vector4d();
    public static float partialTicks, hazardLevel;
    public static ResourceLocation visorBase, visorIcon, beamBase, beamIcon;
    public static boolean isRadarEnabled, isCrosshairEnabled;
    public static final List<float[]> RADAR_BLIPS = new ArrayList<>();
    public static final Vector2f CROSSHAIR_POS = new Vector2f();
    public static final Vector2i HUD_SIZE = new Vector2i();
    public static final Vector2f HUD_OFFSET_RAW = new Vector2f(), HUD_SIZE_RAW = new Vector2f();
}
