/*
 * Receives beam charge on a side and face, either of which may be null, and returns an int.
 */
package velranor.mc4.api.capabilities;

import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;

public interface IMC4WaveChargable {
	public int receiveCharge(@Nullable EnumFacing side, @Nullable EnumFacing face, int fromBeam);
}
