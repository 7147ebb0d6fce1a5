/*
 * Defines the dark visor, with attributes for lock-on, ignored lighting, dark, revealed blocks and
 * rendered static. The client build adds a fragment shader and an anonymous post-processor that
 * binds a mask texture and slides it with free look. getUniforms must run before onBind, because
 * onBind writes to the uniform locations that getUniforms looks up. The fog is turned to its plain
 * grey brightness.
 */
package velranor.mc4.types.visor;

import gallador.api.GLSLHelper;
import gallador.api.PostProcessor;

import velranor.mc4.api.attributes.VisorAttributes;
import velranor.mc4.api.client.renderer.hud.IHUD;
import velranor.mc4.api.client.renderer.hud.XMLHud;
import velranor.mc4.api.upgrades.IUpgrade;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.api.visor.VisorShaderData;
import velranor.mc4.client.renderer.hud.legacy.HUDLegacyDark;
import velranor.mc4.client.util.ClientUtil;
import velranor.mc4.config.ConfigClientOptions;
import velranor.mc4.init.MC4Sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class DarkVisor extends StandardLegacyVisor
{
	public static final ResourceLocation
	ID = new ResourceLocation("mc4", "visors/dark"),
	ICON = new ResourceLocation("mc4", "textures/gui/visors/dark.png"),
	FRAGMENT_CODE = new ResourceLocation("mc4", "shaders/dark_code.txt"),
	POST_UNIFORM = new ResourceLocation("mc4", "shaders/dark_post_define.txt"),
	POST_CODE = new ResourceLocation("mc4", "shaders/dark_post_code.txt"),
	MASK = new ResourceLocation("mc4", "textures/gui/visors/dark/mask.png");
	
	public static DarkVisor makeVisor(boolean isServer)
	{
		DarkVisor visor = isServer
				? new DarkVisor(ID, ICON, MC4Sounds.DARK_VISOR.sound, Upgrades.darkVisor)
				: new DarkVisor(ID, ICON, MC4Sounds.DARK_VISOR.sound, Upgrades.darkVisor,
						new VisorShaderData(null, null, null, FRAGMENT_CODE),
						new PostProcessor(POST_UNIFORM, POST_CODE) {
							// Uniform locations cached from getUniforms. They stay at -1 until
							// that call has run against the program.
							int mask = -1;
							int maskOffset = -1;
							
							@Override
							public void getUniforms(int program)
							{
								mask = GLSLHelper.getUniformLocation(program, "mask");
								maskOffset = GLSLHelper.getUniformLocation(program, "maskOffset");
							}
							
							@Override
							public void onBind(float partialTicks)
							{
								// The mask sampler is pointed at texture unit 2. The active unit
								// is switched to bind DarkVisor.MASK and then switched back, so
								// later binds land on the usual unit.
								GLSLHelper.uniform1i(mask, 2);
								GlStateManager.func_179138_g(OpenGlHelper.field_176096_r);
								Minecraft.func_71410_x().field_71446_o.func_110577_a(DarkVisor.MASK);
								GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
								// shift the mask with free look, accounting for the letterboxed HUD area
								ScaledResolution scale = new ScaledResolution(Minecraft.func_71410_x());
								int width = scale.func_78326_a();
								int height = scale.func_78328_b();
								float widthf, heightf;
								float offX, offY;
								// With stretchHUD set, the HUD fills the whole screen, so there is
								// no letterbox offset.
								if (ConfigClientOptions.INSTANCE.stretchHUD.val)
								{
									widthf = width;
									heightf = height;
									offX = offY = 0;
								}
								else
								{
									// Otherwise the code fits a 16:9 area. At 1920x1080 it fits
									// exactly. At 2560x1080, widthf is 1920 and offX is 320. At
									// 1280x1024, widthf is about 1820, wider than the screen, so
									// the width is kept, heightf becomes 720 and offY is 152.
									widthf = height * 16f / 9f;
									heightf = height;
									if (widthf == width)
									{
										offX = offY = 0;
									}
									else if (widthf < width)
									{
										offX = (width - widthf) / 2;
										offY = 0;
									}
									else
									{
										widthf = width;
										heightf = width * 9f / 16f;
										offX = 0;
										offY = (height - heightf) / 2;
									}
								}
								// freeLookX and freeLookY are offsets from the screen centre.
								// Adding 0.5 turns them into a fraction of the screen, and the
								// letterbox offset is then taken off.
								float x = width * (ClientUtil.freeLookX + 0.5f) - offX;
								float y = height * (ClientUtil.freeLookY + 0.5f) - offY;
								// The mask moves by 5% of the look displacement from centre, plus
								// the letterbox offset as a fraction of the width. For example,
								// width 1920, freeLookX 0.1 and offX 0 give x = 1152 and dX = 0.1
								// * 0.05 = 0.005.
								float dX = ((x / width) - 0.5f) * 0.05f + (offX / width);
								float dY = ((y / height) - 0.5f) * 0.05f + (offY / width);
								// The offsets are sent negated, so the mask shifts the opposite
								// way to dX and dY.
								GLSLHelper.uniform2f(maskOffset, -dX, -dY);
							}
						},
						new XMLHud(new ResourceLocation("mc4", "hud/dark.xml")), HUDLegacyDark.INSTANCE);
		visor.setAttribute(VisorAttributes.ALLOW_LOCKON, true);
		visor.setAttribute(VisorAttributes.IGNORE_LIGHTING, true);
		visor.setAttribute(VisorAttributes.DARK, true);
		visor.setAttribute(VisorAttributes.REVEAL_BLOCKS, true);
		visor.setAttribute(VisorAttributes.RENDER_STATIC, true);
		return visor;
	}

	@SideOnly(Side.SERVER)
	public DarkVisor(ResourceLocation id, ResourceLocation icon, SoundEvent sound, IUpgrade upgrade)
	{
		super(id, icon, sound, upgrade);
	}
	
	@SideOnly(Side.CLIENT)
	public DarkVisor(ResourceLocation id, ResourceLocation icon, SoundEvent sound, IUpgrade upgrade, VisorShaderData shader, PostProcessor postProcessor, IHUD hud, IHUD legacyHud)
	{
		super(id, icon, sound, upgrade, shader, postProcessor, hud, legacyHud);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void onFogColors(EntityViewRenderEvent.FogColors event)
	{
		// The same brightness weights as the command visor, written to all three channels, so the
		// fog turns grey with its lightness kept.
		float v = event.getRed() * 0.299F + event.getGreen() * 0.587F + event.getBlue() * 0.114F;
		event.setRed(v);
		event.setGreen(v);
		event.setBlue(v);
	}
}
