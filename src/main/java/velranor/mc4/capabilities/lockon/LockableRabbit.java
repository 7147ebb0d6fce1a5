/*
 * Rabbit adapter that chooses the killer rabbit logbook key when func_175531_cl() returns 99.
 */
package velranor.mc4.capabilities.lockon;

import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;

public class LockableRabbit extends LockableEntity {
	public final EntityRabbit rabbit;
	
	public LockableRabbit(EntityRabbit rabbit) {
		super(rabbit, "research.creatures.overworld.passive.rabbit");
		this.rabbit = rabbit;
	}

	@Override
    public String logbook(EntityPlayer player, BlockPos blockPos, byte id) {
		// Any other value falls back to the rabbit key, which also stays the scan-text key from
		// the constructor.
		return this.rabbit.func_175531_cl() == 99 ? "research.creatures.overworld.hostile.killer_rabbit" : super.logbook(player, blockPos, id);
	}
}
