/*
 * Performs a counter push against living entities in front of the player; the packet itself
 * carries no data. The client constructor runs doCounter locally at once. The server repeats it
 * from the queued action, but only while the beam is enabled and the player is not morphed.
 */
package velranor.mc4.networking.server;

import velranor.api.core.networking.ServerPacket;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.common.CommonState;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MeleePacket extends ServerPacket
{
	public MeleePacket() {}

	@SideOnly(Side.CLIENT)
	public MeleePacket(EntityPlayer player, IMC4Player mc4Player)
	{
		doCounter(player, mc4Player);
	}

	@Override
	public void fromBytes(ByteBuf buf) {}

	@Override
	public void toBytes(ByteBuf buf) {}

	@Override
	public void handleServerSide(EntityPlayerMP player)
	{
		CommonState.QUEUED_ACTIONS.add(() -> {
			IMC4Player mc4Player = player.getCapability(Capabilities.mc4Player, null);
			if (mc4Player != null) {
				if (mc4Player.isBeamEnabled() && !mc4Player.isMorphed()) {
					doCounter(player, mc4Player);
				}
			}
		});
	}

	public void doCounter(EntityPlayer player, IMC4Player mc4Player)
	{
		// The box starts at eye height (field_70163_u plus func_70047_e) and runs along the look
		// vector, with 2 and 30 passed to getFrustrumBoundingBox.
		Vec3d lookVec  = player.func_70040_Z();
		AxisAlignedBB box   = APIUtils.getFrustrumBoundingBox(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v, lookVec.field_72450_a, lookVec.field_72448_b, lookVec.field_72449_c, 2, 30);

		// The player is passed as the first argument along with the box, and each returned entity
		// is filtered below.
		player.field_70170_p.func_72839_b(player, box).forEach(entity -> {
			// Only EntityLivingBase entities are pushed. The call passes 0.5F and the x and z
			// offsets from the entity to the player, so an entity 3 blocks east of the player gets
			// -3 on x.
			if (entity instanceof EntityLivingBase)
			{
				((EntityLivingBase) entity).func_70653_a(player, 0.5F, player.field_70165_t - entity.field_70165_t, player.field_70161_v - entity.field_70161_v);
			}
		});
	}

	public static class Handler extends ServerPacket.Handler<MeleePacket> {}
}
