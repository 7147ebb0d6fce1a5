/*
 * Ender dragon adapter that keeps the generic entity logic but aims at one part of the dragon
 * rather than the dragon's own coordinates.
 */
package velranor.mc4.capabilities.lockon;

import velranor.mc4.api.type.VisorType;

import net.minecraft.entity.MultiPartEntityPart;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.player.EntityPlayer;

public class LockableEnderDragon extends LockableEntity {
	public final EntityDragon dragon;

	public LockableEnderDragon(EntityDragon dragonIn)
	{
		super(dragonIn, "research.creatures.end.hostile.ender_dragon");
		this.dragon = dragonIn;
	}

	@Override
	public double[] getPoint(EntityPlayer player, VisorType visormode) {
		// Aims at the part held in field_70986_h and adds a fixed 2 to both y values. The offset
		// methods are not called here, so getPointYOffset overrides have no effect for the dragon.
		MultiPartEntityPart part = dragon.field_70986_h;
		return new double[] {part.field_70169_q, part.field_70167_r + 2D, part.field_70166_s, part.field_70165_t, part.field_70163_u + 2D, part.field_70161_v};
	}
}
