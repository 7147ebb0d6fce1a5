/*
 * Holds the client's shared static state: tick counters, interpolated ambient temperature and
 * hazard values, the cached player and world configuration, a queue of pending actions, and the
 * looping visor and alarm sounds. The sound methods work in pairs: updateVisorSound and
 * updateLowHealthAlarm swap the playing sound, then call their matching volume method. That method
 * picks a level from whether a screen is open and passes the category's configured level back to
 * the sound handler. updateHUDFB builds an off-screen texture target on first use and reallocates
 * it on resize, and does so only when Main.isViveCraft is set.
 */
package velranor.mc4.client;

import velranor.mc4.Main;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.capabilities.IWorldConfiguration;
import velranor.mc4.capabilities.WorldConfiguration;
import velranor.mc4.client.audio.StaticSound;
import velranor.mc4.entity.item.EntityMetroidShip;
import velranor.mc4.init.MC4Sounds;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientState
{
	/**
	 * Concurrent, so tasks can be offered from other threads; the queue only stores them and runs
	 * nothing itself.
	 */
	public static final Queue<Runnable> QUEUED_ACTIONS = new ConcurrentLinkedQueue<>();

	/**
	 * Filled by ReloadListener.loadPhazonTextures on each resource reload, as domain:path strings
	 * with no duplicates.
	 */
	public static final List<String> PHAZON_TEXTURE_NAMES = new ArrayList<>();
	
	public static int hyperHeld = 0;
	public static int shaderStartTick = 0;
	//ticks the game since it's started
	public static int clientTicks = 0;
	//ticks the game since it's been unpaused, for things that don't pause
	public static int unPausedTicks = 0;
	public static int pulseRadarTick = -600;
	
	//0 = none, 1 = low health alert, 2 = phantom cloak alert
	public static int prevAlarmMode;
	public static StaticSound alarmSound;
	
	public static StaticSound visorSound;
	public static SoundEvent visorSoundEvent;
	
	/**
	 * Double.MIN_VALUE marks a value that has not been set yet; it is the smallest positive
	 * double, not the most negative one.
	 */
	public static double prevAmbientTemp = Double.MIN_VALUE, ambientTemp = Double.MIN_VALUE;
	
	public static void setAmbientTemperature(final double temp)
	{
		// The first call has no earlier sample, so both fields become temp and the first blend is
		// flat instead of sweeping up from the marker; for example a first call with 20 gives prev
		// 20 and ambient 20, and a later call with 30 gives prev 20 and ambient 30.
		prevAmbientTemp = ambientTemp != Double.MIN_VALUE ? ambientTemp : temp;
		ambientTemp = temp;
	}
	
	public static float getAmbientTemperature(final float partial)
	{
		// Linear blend of the last two samples: with prev 20, current 30 and partial 0.25 the
		// result is 22.5; before any set call both fields hold the marker, which becomes 0 as a
		// float.
		return (float) (prevAmbientTemp + (ambientTemp - prevAmbientTemp) * partial);
	}
	
	public static IMC4Player clientPlayer = null;
	public static final IWorldConfiguration WORLD_CONFIGURATION = new WorldConfiguration(false);
	public static int curJump = 0;
	
	public static float partialTick = 0;
	
	/**
	 * -1 means the framebuffer has not been created yet, which updateHUDFB detects with hudFB < 0.
	 */
	public static int hudFB = -1;
	public static int hudFBTex = -1;
	public static int hudFBWidth;
	public static int hudFBHeight;
	
	/**
	 * Issues GL calls directly, so it must run on the render thread with a GL context current.
	 */
	public static void updateHUDFB(int displayWidth, int displayHeight)
	{
		if (Main.isViveCraft)
		{
			if (hudFB < 0)
			{
				// The id read here is bound again once the texture is attached, so binding hudFB
				// below does not change the caller's binding.
				int fbo = GlStateManager.func_187397_v(36006);
				hudFB = OpenGlHelper.func_153165_e();
				hudFBTex = TextureUtil.func_110996_a();
				GlStateManager.func_179144_i(hudFBTex);
				hudFBWidth = displayWidth;
				hudFBHeight = displayHeight;
				// Storage is allocated from a null buffer, so the texture's pixels are undefined
				// until something is drawn into it.
				GlStateManager.func_187419_a(3553, 0, 32856, displayWidth, displayHeight, 0, 6408, 5121, (IntBuffer)null);
				GlStateManager.func_187421_b(3553, 10241, 9729);
				GlStateManager.func_187421_b(3553, 10240, 9728);
				GlStateManager.func_187421_b(3553, 10242, 10496);
				GlStateManager.func_187421_b(3553, 10243, 10496);
				GlStateManager.func_179144_i(0);
				// hudFB is bound only long enough to attach hudFBTex to it.
				OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, hudFB);
				OpenGlHelper.func_153188_a(OpenGlHelper.field_153198_e, OpenGlHelper.field_153200_g, 3553, hudFBTex, 0);
				OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, fbo);
			}
			else if (hudFBWidth != displayWidth || hudFBHeight != displayHeight)
			{
				GlStateManager.func_179144_i(hudFBTex);
				hudFBWidth = displayWidth;
				hudFBHeight = displayHeight;
				GlStateManager.func_187419_a(3553, 0, 32856, displayWidth, displayHeight, 0, 6408, 5121, (IntBuffer)null);
				GlStateManager.func_187421_b(3553, 10241, 9729);
				GlStateManager.func_187421_b(3553, 10240, 9728);
				GlStateManager.func_187421_b(3553, 10242, 10496);
				GlStateManager.func_187421_b(3553, 10243, 10496);
				GlStateManager.func_179144_i(0);
			}
		}
	}
	
	public static EntityMetroidShip.Controls prevControls = null;
	
	public static ISound pulseSound = null;
	
	public static boolean isPulseRadar = false;
	
	public static float hazard = 0;
	public static float prevHazard = 0;
	
	/**
	 * Call when the open screen changes; a null screen means gameplay is showing.
	 */
	public static void updateSoundVolumes(GuiScreen screen)
	{
		updateVisorSoundVolume(screen);
		updateLowHealthAlarmVolume(screen);
	}
	
	public static void updateVisorSoundVolume(GuiScreen screen)
	{
		if (visorSound != null)
		{
			// Full volume in game and one eighth while any screen is open.
			if (screen == null) visorSound.volume = 1;
			else if (screen.func_73868_f()) visorSound.volume = 1 / 8F;
			else visorSound.volume = 1 / 8F;
			SoundHandler soundHandler = Minecraft.func_71410_x().func_147118_V();
			soundHandler.func_184399_a(visorSound.category, Minecraft.func_71410_x().field_71474_y.func_186711_a(visorSound.category));
		}
	}
	
	/**
	 * Stops the old looping visor sound before starting the new one, so two loops never overlap;
	 * passing null only silences it.
	 */
	public static void updateVisorSound(SoundEvent sound)
	{
		SoundHandler soundHandler = Minecraft.func_71410_x().func_147118_V();
		if (visorSound != null) soundHandler.func_147683_b(visorSound);
		visorSoundEvent = sound;
		if (sound != null)
		{
			visorSound = new StaticSound(sound, SoundCategory.PLAYERS);
            visorSound.repeat = true;
			// The volume is set before the sound starts, so it never plays at a stale level.
			updateVisorSoundVolume(Minecraft.func_71410_x().field_71462_r);
            soundHandler.func_147682_a(visorSound);
		}
		else visorSound = null;
	}
	
	public static void updateLowHealthAlarmVolume(GuiScreen screen)
	{
		if (alarmSound != null)
		{
			// The low-health alarm (mode 1) plays quieter than the cloak alarm: 0.25 in game and
			// 0.03125 under a screen, against 1 and 0.125.
			if (screen == null) alarmSound.volume = (prevAlarmMode == 1) ? 0.25F : 1;
			else if (screen.func_73868_f()) alarmSound.volume = (prevAlarmMode == 1) ? 0.125F / 4 : 1 / 8F;
			else alarmSound.volume = (prevAlarmMode == 1) ? 0.125F / 4 : 1 / 8F;
			SoundHandler soundHandler = Minecraft.func_71410_x().func_147118_V();
			soundHandler.func_184399_a(alarmSound.category, Minecraft.func_71410_x().field_71474_y.func_186711_a(alarmSound.category));
		}
	}
	
	/**
	 * Does nothing unless the mode changes, so it can be called every tick. Modes 1 and 2 stop any
	 * playing alarm and start a new looping one; mode 0 only stops it. prevAlarmMode is stored
	 * before the volume call because that call reads it to choose the mode's levels.
	 */
	public static void updateLowHealthAlarm(final int mode)
	{
		if (prevAlarmMode != mode)
		{
			prevAlarmMode = mode;
			SoundHandler soundHandler = Minecraft.func_71410_x().func_147118_V();
			if (alarmSound != null && soundHandler.func_147692_c(alarmSound))
			{
				soundHandler.func_147683_b(alarmSound);
				if (mode == 0) alarmSound = null;
			}
			if (mode == 1)
			{
				alarmSound = new StaticSound(MC4Sounds.LOW_HEALTH_ALERT.sound, SoundCategory.PLAYERS);
	            alarmSound.repeat = true;
				updateLowHealthAlarmVolume(Minecraft.func_71410_x().field_71462_r);
	            soundHandler.func_147682_a(alarmSound);
			}
			else if (mode == 2)
			{
				alarmSound = new StaticSound(MC4Sounds.PHANTOM_CLOAK_ALERT.sound, SoundCategory.PLAYERS);
	            alarmSound.repeat = true;
				updateLowHealthAlarmVolume(Minecraft.func_71410_x().field_71462_r);
	            soundHandler.func_147682_a(alarmSound);
			}
		}
	}
}
