package velranor.mc4.api.client.shaders;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The state of the main world shader that renderers switch around what they draw: whether an
 * imitation block is being drawn, and whether the hypermode effect is switched off.
 */
@SideOnly(Side.CLIENT)
public class MainShader
{
	/**
	 * One shared instance with plain fields. A renderer that changes a flag must set it back, or
	 * the next draw sees the changed value.
	 */
	public static final MainShader INSTANCE = new MainShader();

	public boolean isImitationBlock = false;
	public boolean hypermodeDisable = false;

	public void setIsImitationBlock(boolean isImitationBlock)
	{
		this.isImitationBlock = isImitationBlock;
	}

	public void setHypermodeDisable(boolean hypermodeDisable)
	{
		this.hypermodeDisable = hypermodeDisable;
	}
}
