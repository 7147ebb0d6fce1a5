package velranor.mc4.api.scan;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Something the scan visor can scan: it has points, each with an id, a scan text and a logbook
 * entry. The block position is null unless the scanable is a block.
 */
public interface IScanable
{
	/**
	 * Point ids are bytes. rayTraceScanHitData locks point 0, so a scanable it can hit should
	 * answer for id 0.
	 */
	public ScanData[] getScanPoints(@Nullable EntityPlayer player, @Nullable BlockPos blockPos);

	/**
	 * @return The point with this id, or null when it can't be scanned now.
	 */
	public ScanData getScanPoint(@Nullable EntityPlayer player, @Nullable BlockPos blockPos, byte id);

	/**
	 * Client only. Unlike getScanPoints, the player here is never passed as null by ScanLockOn.
	 */
	@SideOnly(Side.CLIENT)
	public IScanRender getScanRender(EntityPlayer player, @Nullable BlockPos blockPos, byte id);

	/**
	 * @return The translated scan text, or null when there is none.
	 */
	public String scanData(EntityPlayer player, @Nullable BlockPos blockPos, byte id);

	/**
	 * @return The logbook entry the scan unlocks, or null.
	 */
	public String logbook(EntityPlayer player, @Nullable BlockPos blockPos, byte id);
}
