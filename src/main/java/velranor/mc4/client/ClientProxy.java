package velranor.mc4.client;

import gallador.api.PostProcessor;

import velranor.mc4.api.visor.VisorShader;
import velranor.mc4.client.shader.HexBlurPostProcessor;
import velranor.mc4.client.util.ObjModel;
import velranor.mc4.common.CommonProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * The client's side: its own player, and the shaders and models the client draws with.
 */
public class ClientProxy extends CommonProxy
{
	public static final ResourceLocation STATIC_UNIFORM = new ResourceLocation("mc4", "shaders/static_define.txt"), STATIC_CODE = new ResourceLocation("mc4", "shaders/static_code.txt");

	/**
	 * The unit sphere drawn for blasts and shields; loaded again with the other OBJ models on each
	 * renderer reload (ClientUtil.reloadObjModels).
	 */
	public static ObjModel sphere;
	/**
	 * The static noise over the screen for visors that show it (VisorAttributes.RENDER_STATIC).
	 */
	public static PostProcessor staticPost;
	/**
	 * The blur behind screens that ask for it (IBlurGUI).
	 */
	public static final HexBlurPostProcessor blurPost = new HexBlurPostProcessor();
	/**
	 * The shader of the current visor; made once every visor type has been added, at post-init.
	 */
	public static VisorShader visorShader;

	public ClientProxy()
	{
		staticPost = new TickPostProcessor(this, STATIC_UNIFORM, STATIC_CODE);
	}

	@Override
	public EntityPlayer getPlayer()
	{
		return Minecraft.func_71410_x().field_71439_g;
	}
}
