/*
 * Describes a shield variant: canOpen judges damage with a nullable cause and position, the model
 * and texture are given per partialTicks, and the scan entry defaults to the logbook entry string.
 */
package velranor.mc4.tileentity.machine.door;

import velranor.api.mcms.model.IModel;
import velranor.mc4.api.attributes.IAttributeHolder;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

public interface IShieldType
{
	public boolean canOpen(IAttributeHolder damage, @Nullable Entity cause, @Nullable Vec3d worldPosition);

	public IModel<?, ?> getModel(float partialTicks);
	public ResourceLocation getTexture(float partialTicks);
	public String getLogbookEntry();

	public default String getUnlocalizedScanEntry()
	{
		return this.getLogbookEntry();
	}
}
