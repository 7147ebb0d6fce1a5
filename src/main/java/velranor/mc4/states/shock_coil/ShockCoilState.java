/*
 * Runs a held, continuous electric beam as a beam state shared by client and server. While fire is
 * held, the client's process sends event 1 every tick and event 2 for each whole unit of ammo
 * used. On the side where field_72995_K is false, processEvent handles event 1 by calling fire.
 * fire aims at the nearest lock or straight ahead, ray traces, and damages what it hits, with
 * damage ramping while the same entity stays hit. It then sends the end point and a stage byte.
 * processData takes that packet to pick the looping sound, and render draws jagged arcs to the
 * interpolated end point.
 */
package velranor.mc4.states.shock_coil;

import velranor.api.mcms.model.IModel;
import velranor.api.mcms.util.MCMSUtil;
import velranor.custombgm.api.CustomBGMAPI;
import velranor.custombgm.api.ISoundLoop;
import velranor.mc4.api.attributes.DamageAttributes;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.SimpleAttributeHolder;
import velranor.mc4.api.blocks.IBlockDamageable;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.damage.MetroidEntityDamageSource;
import velranor.mc4.api.entity.projectile.EntityMetroidProjectile;
import velranor.mc4.api.entity.projectile.EntitySeekingMetroidProjectile;
import velranor.mc4.api.lockon.LockData;
import velranor.mc4.api.lockon.LockOn;
import velranor.mc4.api.state.IBeamState;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.api.util.CubicSplineSegment;
import velranor.mc4.api.util.HitData;
import velranor.mc4.api.util.ISplineSegment;
import velranor.mc4.config.ConfigProperties;
import velranor.mc4.init.MC4Loops;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Matrix4d;
import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.lwjgl.opengl.GL11;

public class ShockCoilState implements IBeamState
{
	/**
	 * Ammo added per held tick, so 20 ticks of firing add up to one whole unit.
	 */
	public static final float UA_PER_TICK = 1f / 20f;

	public final EntityPlayer player;

	public final IMC4Player mc4Player;

    /**
     * Fractional ammo gathered by process; each whole unit above 1 is sent as event 2 and
     * subtracted.
     */
    public float ammoToUse;
    
    /**
     * Looping sound for the current stage; replaced in processData when the stage changes and
     * nulled when process ends.
     */
    @SideOnly(Side.CLIENT)
	public ISoundLoop loop;

	/**
	 * World-space end point of the beam, set by fire and, on the client, advanced each tick from
	 * networkFireAt.
	 */
	public final Vector3d fireAt = new Vector3d();

	@SideOnly(Side.CLIENT)
	public Vector3d prevFireAt;

	@SideOnly(Side.CLIENT)
	public Vector3d networkFireAt;

	@SideOnly(Side.CLIENT)
	public boolean hasNetworkData;
	
	@SideOnly(Side.CLIENT)
	public Random rand;

	public ShockCoilState(EntityPlayer player, IMC4Player mc4Player)
	{
		this.player = player;
		this.mc4Player = mc4Player;
		// The client-only fields are allocated only on the client side and stay null elsewhere.
		if (FMLCommonHandler.instance().getEffectiveSide().isClient())
		{
			rand = new Random();
			prevFireAt = new Vector3d();
			networkFireAt = new Vector3d();
		}
	}

	@SideOnly(Side.CLIENT)
	private void updateClient()
	{
		// Order matters: copying fireAt before overwriting it keeps the old value for
		// interpolation.
		prevFireAt.set(fireAt);
		fireAt.set(networkFireAt);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void processData(ByteBuf packet)
	{
		// Reads in the same order fire writes: three doubles, then the stage byte.
		networkFireAt.set(packet.readDouble(), packet.readDouble(), packet.readDouble());
		// stage starts at -1, so the first packet always counts as a change and starts a loop.
		int oldStage = stage;
		stage = packet.readByte();
		// the loop sound only changes when the attack stage changes
		if (oldStage != stage)
		{
			// Stages 2 and 3 share one sound, so moving between them only changes pitch. Going
			// from 2 to 3 keeps the loop and sets pitch 1.125, and going from 3 to 2 sets it back
			// to 1.
			switch (stage)
			{
			case 1:
				if (loop != null) loop.stopSound();
				loop = CustomBGMAPI.instance.playSound(MC4Loops.SHOCK_COIL_STAGE_2.sound, SoundCategory.PLAYERS, true);
				break;
			case 2:
				if (oldStage != 3)
				{
					if (loop != null) loop.stopSound();
					loop = CustomBGMAPI.instance.playSound(MC4Loops.SHOCK_COIL_STAGE_3.sound, SoundCategory.PLAYERS, true);
				}
				else loop.setPitch(1F);
				break;
			case 3:
				if (oldStage != 2)
				{
					if (loop != null) loop.stopSound();
					loop = CustomBGMAPI.instance.playSound(MC4Loops.SHOCK_COIL_STAGE_3.sound, SoundCategory.PLAYERS, true);
				}
				loop.setPitch(1.125F);
				break;
			// An unknown stage byte is stored as 0 and falls through to case 0, which has no break
			// before it.
			default:
				stage = 0;
			case 0:
				if (loop != null) loop.stopSound();
				loop = CustomBGMAPI.instance.playSound(MC4Loops.SHOCK_COIL_STAGE_1.sound, SoundCategory.PLAYERS, true);
				break;
			}
		}
		// On the first packet both points take the received value, so the first frame does not
		// interpolate from the origin.
		if (!hasNetworkData)
		{
			prevFireAt.set(networkFireAt);
			fireAt.set(networkFireAt);
			hasNetworkData = true;
		}
	}
	
    @Override
	@SideOnly(Side.CLIENT)
	public void processClient()
	{
		updateClient();
	}

	public void fire(Vec3d rt, Quaterniond direction)
	{
	    // The quaternion turns the -Z forward vector into the aim direction. The default target is
	    // root plus that direction times shockCoilDistance, and mul writes into a new vector, so
	    // dir is unchanged.
	    Vector3d dir = direction.transform(0, 0, -1, new Vector3d()), root = new Vector3d(rt.field_72450_a, rt.field_72448_b, rt.field_72449_c), target = dir.mul(ConfigProperties.INSTANCE.shockCoilDistance.val, new Vector3d()).add(root);
        LockOn lockOn = null;
        if (lockOn == null)
        {
            EntitySeekingMetroidProjectile.SeekingLockParser parser = new EntitySeekingMetroidProjectile.SeekingLockParser(player.field_70170_p, player);
            // Searches a cone set by the angle and distance ranges around the aim; the parser
            // keeps whatever lock it picks.
            APIUtils.parseLocks(player.field_70170_p, root.x, root.y, root.z, (float) dir.x, (float) dir.y, (float) dir.z, ConfigProperties.INSTANCE.shockCoilTargetAngleRange.val, ConfigProperties.INSTANCE.shockCoilTargetDistanceRange.val, player, mc4Player, player, false, parser);
            lockOn = parser.lockOn;
        }
        if (lockOn != null)
        {
            LockData data = lockOn.getLockOnPosition(player.field_70170_p);
            if (data != null) target.set(data.x(), data.y(), data.z());
            // A lock farther than shockCoilDistance is pulled back along the same line. With a
            // distance of 10 and a lock 15 away, the target ends up 10 from root.
            if (target.distanceSquared(root) > ConfigProperties.INSTANCE.shockCoilDistance.val * ConfigProperties.INSTANCE.shockCoilDistance.val) target.sub(root).normalize(ConfigProperties.INSTANCE.shockCoilDistance.val).add(root);
        }
        // The ray covers exactly the segment from root to target, so the first block or entity in
        // the way shortens the beam.
        HitData hit = APIUtils.rayTraceHitData(player.field_70170_p, root.x, root.y, root.z, target.x - root.x, target.y - root.y, target.z - root.z, player, null);
        if (hit != null)
        {
            // The beam now ends at the hit point rather than at the aimed target.
            target = hit.hit;
            if (hit.obj instanceof BlockPos)
            {
                attackedEntity = null;
                BlockPos pos = (BlockPos) hit.obj;
                World world = player.field_70170_p;
                IBlockState state = world.func_180495_p(pos);
                Block block = state.func_177230_c();
                // Only blocks implementing IBlockDamageable react, and they receive the exact hit
                // position.
                if (block instanceof IBlockDamageable) ((IBlockDamageable) block).onDamaged(this.damageType(), state, world, pos, player, new Vec3d(target.x, target.y, target.z));
                attackedEntity = null;
                attackingTicks = 0;
            }
            else if (hit.obj instanceof Entity)
            {
                Entity entity = (Entity) hit.obj;
                // beamDamage must run before the attack because it advances attackingTicks, which
                // also picks the stage byte below.
                float damage = beamDamage(entity);
                APIUtils.attackIgnoreInvulnerableTimeAdjust(entity, getBeamDamage(), damage);
            }
            else
            {
                attackedEntity = null;
                attackingTicks = 0;
            }
        }
        else
        {
            attackedEntity = null;
            attackingTicks = 0;
        }
        fireAt.set(target);
        // 24 bytes holds the three doubles; the Netty buffer grows for the extra stage byte.
        ByteBuf packet = Unpooled.buffer(24);
        packet.writeDouble(fireAt.x);
        packet.writeDouble(fireAt.y);
        packet.writeDouble(fireAt.z);
        // Stage byte: attackingTicks 0 gives 0, 1 to 20 gives 1, 21 to 40 gives 2, and above 40
        // gives 3. For example, 25 gives 2.
        packet.writeByte(attackingTicks > 40 ? 3 : attackingTicks > 20 ? 2 : attackingTicks > 0 ? 1 : 0);
        mc4Player.sendBeamStateData(packet);
        mc4Player.consumePhantomCloakAeion(250);
	}
    
    /**
     * Entity struck by the last fire call, compared by reference in beamDamage.
     */
    public Entity attackedEntity;
    
    /**
     * Count of consecutive fire calls on attackedEntity; reset to 0 when a block, another kind of
     * hit or nothing is struck.
     */
    public int attackingTicks = 0;
    
    /**
     * Tracks how long the same entity has been hit. Switching targets resets
     * attackingTicks and stores the new entity. Damage tier: up to 20 ticks tier 1, up to 40
     * tier 2, beyond that tier 3.
     */
    public float beamDamage(Entity entity)
    {
        // A new entity starts at tick 0, so tier 1 covers 21 consecutive hits (ticks 0 to 20). The
        // 21st repeat, tick 21, is the first at shockCoilDamage2.
        if (entity != attackedEntity)
        {
            attackedEntity = entity;
            attackingTicks = 0;
        }
        else attackingTicks++;
        if (attackingTicks <= 20) return ConfigProperties.INSTANCE.shockCoilDamage1.val;
        else if (attackingTicks <= 40) return ConfigProperties.INSTANCE.shockCoilDamage2.val;
        else return ConfigProperties.INSTANCE.shockCoilDamage3.val;
    }

    /**
     * A single static holder with the BEAM and NEUTRINO attributes, shared by block damage and the
     * entity damage source.
     */
    public static final IAttributeHolder DAMAGE_TYPE = new SimpleAttributeHolder().setAttributeChain(DamageAttributes.BEAM, true).setAttributeChain(DamageAttributes.NEUTRINO, true);

    public IAttributeHolder damageType()
    {
        return DAMAGE_TYPE;
    }

    /**
     * Builds a new source on each call, with the player as attacker; the cast to T is unchecked.
     */
    public <T extends DamageSource & IAttributeHolder> T getBeamDamage()
    {
        return (T) new MetroidEntityDamageSource("mc4.beam", player, damageType());
    }
    
    /**
     * Changed only by processData; fire sends a stage but does not store it here.
     */
    public int stage = -1;

    /**
     * Scale of the Gaussian step added to the arc's random walk at each vertex.
     */
    public static final double DEVIATION = 0.25;

    public static final int INNER_STEPS = 16;
	
	@Override
	@SideOnly(Side.CLIENT)
	public void render(Matrix4d transforms, double tX, double tY, double tZ, boolean isFirstPerson, float partial)
	{
		if (hasNetworkData)
		{
			if (!isFirstPerson) Minecraft.func_71410_x().field_71460_t.func_175072_h();
			GlStateManager.func_179140_f();
			GlStateManager.func_179094_E();
            // segments is the number of strips drawn. maxSplineSegments scales both the start
            // tangent and the vertex count.
            int segments = 4;
            int maxSplineSegments = 16;
            Matrix4d matrix;
            {
                IModel<?, ?> model = mc4Player.getCannonModel(partial);
                Matrix4d firingMat = new Matrix4d();
                // The first transform goes onto the GL matrix, so vertices are given relative to
                // the firing point. The second, built on the cannon transform, is inverted below
                // to bring the world-relative target into that space.
                mc4Player.getFiringPointTransformation(firingMat, model, model.getPose(mc4Player.getBeamAnims(partial, 0F)), firingMat);
                MCMSUtil.glMultMatrix(firingMat);
                matrix = mc4Player.getFiringPointTransformation(mc4Player.getCannonTransformation(partial), model, model.getPose(mc4Player.getBeamAnims(partial, 0F)), firingMat);
            }
            Matrix4d baseRot = matrix.invert(new Matrix4d());
            // Blends prevFireAt toward fireAt by partial into a new vector, subtracts the player's
            // position interpolated the same way, then maps the result into local space.
            Vector3d target = baseRot.transformPosition(prevFireAt.lerp(fireAt, partial, new Vector3d()).sub(player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partial, player.field_70167_r + (player.field_70163_u - player.field_70167_r) * partial, player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partial));
            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder bufferBuilder = tessellator.func_178180_c();
            GlStateManager.func_179090_x();
            double distance = target.length();
            // The start tangent points along local +Z with length 6 * sqrt(distance / 16), so
            // distance 16 gives 6 and distance 4 gives 3. The zero end tangent lets the arc leave
            // the cannon straight and bend onto the target.
            ISplineSegment spline = new CubicSplineSegment(new Vector3d(0), new Vector3d(0, 0, 6 * org.joml.Math.sqrt(distance / maxSplineSegments)), new Vector3d(target), new Vector3d(0));
            Vector3d segmentVector = new Vector3d();
            double prevX = 0;
            double prevY = 0;
            double prevZ = 0;
            GlStateManager.func_179131_c(0.75F, 0.75F, 1F, 1F);
            // floor(16 * distance / 8) equals floor(2 * distance); a distance of 5.3 gives 10
            // steps and 11 vertices.
            double steps = org.joml.Math.floor(maxSplineSegments * distance / 8);
            // Declared outside the strip loop, so the random walk carries on across all four
            // strips; the envelope still pins every strip's ends.
            double offsetX = 0, offsetY = 0;
            Quaterniond rotation = new Quaterniond();
            for (int j = 0; j < segments; j++)
            {
                EntityMetroidProjectile.rotateTo(rotation, segmentVector.set(spline.at(1 / steps)).normalize(), 3.1415927F, rotation);
                EntityMetroidProjectile.rotateTo(rotation, segmentVector.set(0, 0, 1), 3.1415927F, rotation);
                bufferBuilder.func_181668_a(GL11.GL_LINE_STRIP, DefaultVertexFormats.field_181705_e);
                for (double i = 0; i <= steps; i++)
                {
                    double progress = i / steps;
                    double newX = spline.xAt(progress);
                    double newY = spline.yAt(progress);
                    double newZ = spline.zAt(progress);
                    segmentVector.set(newX - prevX, newY - prevY, newZ - prevZ);
                    if (!segmentVector.equals(0, 0, 0)) EntityMetroidProjectile.rotateTo(rotation, segmentVector.normalize(), 3.1415927F, rotation);
                    // the offset fades out towards both ends of the arc
                    double envelope = progress * (1 - progress);
                    // A random angle in [0, π) with a Gaussian length of either sign can push in
                    // any direction. At progress 0.5 the envelope is 0.25, so an accumulated
                    // offset of 2 moves that vertex by 0.5.
                    double angle = rand.nextDouble() * Math.PI;
                    double random = rand.nextGaussian() * DEVIATION;
                    offsetX += org.joml.Math.cos(angle) * random;
                    offsetY += org.joml.Math.sin(angle) * random;
                    // Only X and Y are jittered; Z follows the spline exactly.
                    bufferBuilder.func_181662_b(newX + offsetX * envelope, newY + offsetY * envelope, newZ).func_181675_d();
                }
                tessellator.func_78381_a();
            }
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
            GlStateManager.func_179098_w();
			GlStateManager.func_179121_F();
			GlStateManager.func_179145_e();
			GlStateManager.func_179089_o();
			if (!isFirstPerson) Minecraft.func_71410_x().field_71460_t.func_180436_i();
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean allowBeamCharge()
	{
		return false;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean allowSeekerCharge()
	{
		return false;
	}

	@Override
	public boolean isStateValid()
	{
		return true;
	}

	@Override
	public void init()
	{
        // When field_72995_K and field_75098_d are both false, one ammo unit is taken as the state
        // starts.
        if (!player.field_70170_p.field_72995_K && !player.field_71075_bZ.field_75098_d) mc4Player.universalAmmoCount().sub(1);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean process(boolean fireHeld, boolean missileHeld)
	{
        // Advances the interpolation every tick, including the tick on which the beam ends.
        updateClient();
		boolean isEnded;
		if (fireHeld)
		{
		    mc4Player.chargeAmount().set(0F);
		    // Event 1 goes out on every held tick, so fire runs once per tick.
		    mc4Player.sendBeamStateEvent((short) 1);
		    ammoToUse += UA_PER_TICK;
		    // The +1 lets the beam use up the unit taken in init. With a count of 0, it ends once
		    // ammoToUse passes 1, unless func_184812_l_ is true.
		    isEnded = !(player.func_184812_l_() || mc4Player.universalAmmoCount().get() + 1 > ammoToUse);
		    // Sends one event 2 per whole unit, which leaves ammoToUse at most 1. For example,
		    // 1.05 sends one event and leaves about 0.05.
		    if (!isEnded) while (ammoToUse > 1)
		    {
		         mc4Player.sendBeamStateEvent((short) 2);
		         ammoToUse -= 1f;
		    }
		}
        else
        {
            isEnded = true;
        }
        // Reached when fire is released or ammo runs out; the loop is stopped and cleared, and
        // true is returned.
        if (isEnded)
		{
            if (loop != null)
            {
                loop.stopSound();
                loop = null;
            }
			return true;
		}
		return false;
	}

	@Override
	public void processEvent(short eventID)
	{
	    if (eventID == 1)
	    {
            // Fires from the firing point transform at partial 1, taking its translation as the
            // root and IBeamState.getDirection as the aim.
            if (!player.field_70170_p.field_72995_K && (player.field_71075_bZ.field_75098_d || mc4Player.universalAmmoCount().get() + 1 >= ammoToUse))
            {
                Matrix4d fireMat = this.mc4Player.getFiringPointTransformation(1);
                Vector3d root = fireMat.getTranslation(new Vector3d());
                Quaterniond dir = IBeamState.getDirection(fireMat);
                fire(new Vec3d(root.x, root.y, root.z), dir);
            }
	    }
	    else if (eventID == 2)
	    {
	        // One unit per event 2, skipped when field_75098_d is set.
	        if (!player.field_70170_p.field_72995_K && !player.field_71075_bZ.field_75098_d) mc4Player.universalAmmoCount().sub(1);
	    }
	    else if (!player.field_70170_p.field_72995_K)
	    {
	        // Any other event id is sent back out from the side where field_72995_K is false.
	        mc4Player.sendBeamStateEvent(eventID);
	    }
	}

	@Override
	public void writeToBuffer(ByteBuf buffer) {}

	@Override
	public void readFromBuffer(ByteBuf buffer) {}

	@Override
	public boolean equals(Object o)
	{
		// Equality depends only on the class, so any two instances of this class are equal.
		return o == this || (o != null && o.getClass() == this.getClass());
	}

	@Override
	public void onExit()
	{
	    // Stops the loop on the client without clearing the field.
	    if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
	    {
            if (loop != null) loop.stopSound();
	    }
	}
}
