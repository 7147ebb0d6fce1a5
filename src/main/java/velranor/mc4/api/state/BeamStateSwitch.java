/*
 * Beam switch state that holds the beam types being switched from and to, sends them as two UTF-8
 * ID strings, and gives the base switch animation each type's animations and textures. The
 * two-argument constructor leaves from and to null until readFromBuffer fills them.
 */
package velranor.mc4.api.state;

import velranor.api.mcms.animation.IAnimation;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.type.BeamType;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class BeamStateSwitch extends BeamStateSwitchBase
{
	public BeamType from, to;

	public BeamStateSwitch(EntityPlayer player, IMC4Player mc4Player)
	{
		super(player, mc4Player);
	}

	public BeamStateSwitch(EntityPlayer player, IMC4Player mc4Player, BeamType from, BeamType to)
	{
		super(player, mc4Player);
		this.from = from;
		this.to = to;
	}

	@Override
	public void writeToBuffer(ByteBuf buffer)
	{
		// Both from and to must be set before writing. The write order here must match the read
		// order in readFromBuffer.
		ByteBufUtils.writeUTF8String(buffer, from.getID().toString());
		ByteBufUtils.writeUTF8String(buffer, to.getID().toString());
	}

	@Override
	public void readFromBuffer(ByteBuf buffer)
	{
		from = getBeamType(ByteBufUtils.readUTF8String(buffer));
		to = getBeamType(ByteBufUtils.readUTF8String(buffer));
	}
	
	public BeamType getBeamType(String string)
	{
		BeamType type = BeamType.getType(new ResourceLocation(string));
		// An ID with no registered type becomes powerBeam rather than null, so after a read the
		// getters below never see a null type.
		return type == null ? BeamType.powerBeam : type;
	}

	@Override
	public IAnimation getFromAnim()
	{
		return from.getOutOfAnimation(mc4Player);
	}

	@Override
	public ResourceLocation getFromTex()
	{
		return from.getTex(mc4Player);
	}

	@Override
	public IAnimation getToAnim()
	{
		return to.getIntoAnimation(mc4Player);
	}

	@Override
	public ResourceLocation getToTex()
	{
		return to.getTex(mc4Player);
	}
}
