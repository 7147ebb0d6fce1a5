package velranor.mc4.api.state;

import velranor.api.mcms.animation.AnimationState;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.joml.Matrix4d;
import org.joml.Quaterniond;

public interface IBeamState
{
	/**
	 * checks if this beam state can be started
	 */
	default boolean isStateValid()
	{
		return true;
	}
	
	/**
	 * to allow charging a beam during this state?
	 */
	@SideOnly(Side.CLIENT)
	default boolean allowBeamCharge()
	{
		return true;
	}

	/**
	 * to allow charging a seeker during this state?
	 */
	@SideOnly(Side.CLIENT)
	default boolean allowSeekerCharge()
	{
		return true;
	}

	/**
	 * to allow switching beams during this state?
	 */
	@SideOnly(Side.CLIENT)
	default boolean allowBeamSwitch()
	{
		return true;
	}

	/**
	 * start the state on both client side and server side
	 */
	void init();

	default void onExit() {}

	/**
	 * process on client side
	 */
	@SideOnly(Side.CLIENT)
	boolean process(boolean fireHeld, boolean missileHeld);

	/**
	 * process on client side after process
	*/
	@SideOnly(Side.CLIENT)
	default void processClient() {}

	/**
	 * process on server side
	*/
	default void process() {}

	/**
	 * process this event on both client side and server side
	 */
	void processEvent(short eventID);
	
	/**
	 * process this data on client only
	 */
	@SideOnly(Side.CLIENT)
	default void processData(ByteBuf packet) {}
	
	default void writeToBuffer(ByteBuf buffer) {}
	
	default void readFromBuffer(ByteBuf buffer) {}

	/**
	 * get the animation
	 */
	default AnimationState getAnimation(float partial)
	{
		return null;
	}

	/**
	 * get the texture
	 */
	@SideOnly(Side.CLIENT)
	default ResourceLocation getTexture(float partial)
	{
		return null;
	}

	/**
	 * render the state as part of the player
	 */
	@SideOnly(Side.CLIENT)
	default void render(Matrix4d transforms, double tX, double tY, double tZ, boolean isFirstPerson, float partial) {}

	default boolean isMissileState()
	{
		return false;
	}

	/**
	 * Converts the firing-point rotation into the direction frame the shot code expects by
	 * swapping and negating components. The result is not normalized unless the matrix is free of
	 * scale.
	 */
	public static Quaterniond getDirection(Matrix4d m)
	{
		Quaterniond q = m.getUnnormalizedRotation(new Quaterniond());
		double t = q.x;
		q.x = -q.z;
		q.z = t;
		t = q.y;
		q.y = q.w;
		q.w = -t;
		return q;
	}
}
