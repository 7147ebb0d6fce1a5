/*
 * Declares the client-side model accessors for suits drawn with vanilla model classes. The armour
 * uses a ModelArmor, and the morph ball and spider ball use plain ModelBase instances, each set
 * directly rather than through a supplier.
 */
package velranor.mc4.api.suits;

import net.minecraft.client.model.ModelBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface IModelSuit extends IModelSuitBase
{
	@SideOnly(Side.CLIENT)
	public void setArmorModel(ModelArmor model);
	
	@SideOnly(Side.CLIENT)
	public ModelArmor getArmorModel();
	
	@SideOnly(Side.CLIENT)
	public void setMorphBallModel(ModelBase model);
	
	@SideOnly(Side.CLIENT)
	public ModelBase getMorphBallModel();
	
	@SideOnly(Side.CLIENT)
	public void setSpiderBallModel(ModelBase model);
	
	@SideOnly(Side.CLIENT)
	public ModelBase getSpiderBallModel();
}
