/*
 * Chicken adapter that reuses the generic entity lock-on and scan logic, with a chicken logbook
 * key and a slightly lowered aim height.
 */
package velranor.mc4.capabilities.lockon;

import velranor.mc4.api.type.VisorType;

import javax.annotation.Nullable;

import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayer;

public class LockableChicken extends LockableEntity {
	public final EntityChicken chicken;
	
	public LockableChicken(EntityChicken egg) {
		super(egg, "research.creatures.overworld.passive.chicken");
		this.chicken = egg;
	}

	@Override
	public double getPointYOffset(EntityPlayer player, @Nullable VisorType visormode) {
		// Scales the inherited offset by about 0.95. getPrevPointYOffset defaults to this method,
		// so both y values shrink; for example, 0.6 becomes about 0.57.
		return super.getPointYOffset(player, visormode) * 0.949999988079071D;
	}
}
