/*
 * Ocelot adapter whose logbook key switches to the cat entry when func_70909_n() is true.
 */
package velranor.mc4.capabilities.lockon;

import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;

public class LockableOcelot extends LockableEntity {
	public final EntityOcelot ocelot;
	
	public LockableOcelot(EntityOcelot ocelot) {
		super(ocelot, "research.creatures.overworld.passive.ocelot");
		this.ocelot = ocelot;
	}

	@Override
    public String logbook(EntityPlayer player, BlockPos blockPos, byte id) {
		// Only the logbook key changes here; the scan-text key set in the constructor stays the
		// ocelot entry.
		return this.ocelot.func_70909_n() ? "research.creatures.overworld.passive.cat" : super.logbook(player, blockPos, id);
	}
}
