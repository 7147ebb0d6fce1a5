/*
 * Tests a door against damage attributes; the cause entity and world position passed in may be
 * null.
 */
package velranor.mc4.tileentity.machine.door;

import velranor.mc4.api.attributes.IAttributeHolder;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

@FunctionalInterface
public interface IOpenType
{
	public boolean test(TileEntityDoor<?, ?> door, IAttributeHolder damage, @Nullable Entity cause, @Nullable Vec3d worldPosition);
}
