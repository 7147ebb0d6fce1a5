/*
 * Declares the client-side texture accessors shared by IModelSuit and IMCMSSuit, with a setter and
 * getter pair for the armour, morph ball and spider ball textures.
 */
package velranor.mc4.api.suits;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface IModelSuitBase extends ISuit
{
	/**
	 * There is no matching getter here. The read side is ISuit.getArmorImage, which also takes the
	 * player and its IMC4Player.
	 */
	@SideOnly(Side.CLIENT)
	public void setArmorImage(ResourceLocation image);
	
	@SideOnly(Side.CLIENT)
	public void setArmorTexture(ResourceLocation texture);
	
	@SideOnly(Side.CLIENT)
	public ResourceLocation getArmorTexture();
	
	@SideOnly(Side.CLIENT)
	public void setMorphBallTexture(ResourceLocation texture);
	
	@SideOnly(Side.CLIENT)
	public ResourceLocation getMorphBallTexture();
	
	@SideOnly(Side.CLIENT)
	public void setSpiderBallTexture(ResourceLocation texture);
	
	@SideOnly(Side.CLIENT)
	public ResourceLocation getSpiderBallTexture();
}
