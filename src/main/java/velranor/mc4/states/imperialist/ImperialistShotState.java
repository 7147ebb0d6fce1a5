/*
 * Hitscan shot state that resolves the hit itself rather than leaving it to a projectile. Each
 * fire call takes one universal ammo unless field_75098_d is set, then traces a ray from the root
 * along the aim. A block that implements IBlockDamageable receives onDamaged with the
 * beam-and-precision attribute set. A hit entity takes damage read from the config, using the
 * zoomed values when func_70093_af is true. EntityImperialistBolt is only given the path from the
 * root to the hit point, or to full range.
 */
package velranor.mc4.states.imperialist;

import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.blocks.IBlockDamageable;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.damage.MetroidEntityDamageSource;
import velranor.mc4.api.state.BeamStateStandardFire;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.api.util.HitData;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.entity.projectile.imperialist.EntityImperialistBolt;
import velranor.mc4.init.MC4Sounds;
import velranor.mc4.mcms.MCMSAnimation;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

import org.joml.Quaterniond;
import org.joml.Vector3d;

public class ImperialistShotState extends BeamStateStandardFire
{
	public static final int COOLDOWN = 50;
	/**
	 * Shared attribute set marking the shot as both BEAM and PRECISION. damageType returns this
	 * same instance to both the block path and the entity path.
	 */
	public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder()
			.setAttributeChain(DamageAttributes.BEAM, true)
			.setAttributeChain(DamageAttributes.PRECISION, true);

	public ImperialistShotState(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player, COOLDOWN, MCMSAnimation.ARM_CANNON_SHOOT_IMPERIALIST.animation::get);
	}

	@Override
	public void fire(Vec3d root, Quaterniond direction)
	{
		if (!player.field_71075_bZ.field_75098_d) mc4Player.universalAmmoCount().sub(1);
		// Rotating the local forward vector (0, 0, -range) by the aim quaternion turns the ray
		// into a world-space offset. For example, a range of 64 yields a vector 64 units long
		// along the aim.
		Vector3d motion = direction.transform(0, 0, -(player.func_70093_af() ? ConfigProperties.INSTANCE.imperialistZoomedRange.val :
			ConfigProperties.INSTANCE.imperialistRange.val), new Vector3d());
		HitData hit = APIUtils.rayTraceHitData(player.field_70170_p, root.field_72450_a, root.field_72448_b, root.field_72449_c, motion.x, motion.y, motion.z, player, null);
		double dX, dY, dZ;
		if (hit != null)
		{
			Vector3d hitTarget = hit.hit;
			// The offset from the root to the impact point makes the bolt end exactly where the
			// ray struck.
			dX = hitTarget.x - root.field_72450_a;
			dY = hitTarget.y - root.field_72448_b;
			dZ = hitTarget.z - root.field_72449_c;
			if (hit.obj instanceof BlockPos)
			{
				BlockPos pos = (BlockPos) hit.obj;
				IBlockState state = player.field_70170_p.func_180495_p(pos);
				Block block = state.func_177230_c();
				if (block instanceof IBlockDamageable)
				{
					((IBlockDamageable) block).onDamaged(damageType(), state, player.field_70170_p, pos, player, new Vec3d(hitTarget.x, hitTarget.y, hitTarget.z));
				}
			}
			else if (hit.obj instanceof Entity)
			{
				Entity entity = (Entity) hit.obj;
				// The same func_70093_af check that picked the range picks the damage here, so a
				// zoomed shot gets both the zoomed range and the zoomed damage.
				float damage = player.func_70093_af() ? ConfigProperties.INSTANCE.imperialistZoomedDamage.val : ConfigProperties.INSTANCE.imperialistDamage.val;
				// Each entity hit gets a newly built damage source from getBeamDamage.
				APIUtils.attackIgnoreInvulnerableTimeAdjust(entity, getBeamDamage(), damage);
			}
		}
		else
		{
			// A null hit means nothing was struck within range, so the bolt spans the full ray
			// offset.
			dX = motion.x;
			dY = motion.y;
			dZ = motion.z;
		}
		player.field_70170_p.func_72838_d(new EntityImperialistBolt(player.field_70170_p, root.field_72450_a, root.field_72448_b, root.field_72449_c, dX, dY, dZ));
		player.field_70170_p.func_184148_a(null, root.field_72450_a, root.field_72448_b, root.field_72449_c, MC4Sounds.IMPERIALIST_BEAM.sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
	}

	public IAttributeHolder damageType()
	{
		return DAMAGE_TYPE;
	}

	/**
	 * Builds a new MetroidEntityDamageSource named mc4.beam, attributed to the player and carrying
	 * damageType(). It returns the source typed as both a DamageSource and an IAttributeHolder.
	 */
	@SuppressWarnings("unchecked")
	public <T extends DamageSource & IAttributeHolder> T getBeamDamage()
	{
		return (T) new MetroidEntityDamageSource("mc4.beam", player, damageType());
	}
}
