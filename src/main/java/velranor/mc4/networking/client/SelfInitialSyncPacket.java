/*
 * Sends the client a full snapshot of its own player's state and applies it in one queued action.
 * The server-side constructor gathers the NBT attributes, every synced variable written back to
 * back into one buffer, the logbook, three flags, and the suit, beam and visor ids as strings.
 * toBytes and fromBytes move these fields in the same order. On the client, the action restores
 * each piece on ClientState.clientPlayer, resolves the three ids, and calls setSynced at the end.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.Main;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.type.BeamType;
import velranor.mc4.api.type.VisorType;
import velranor.mc4.api.upgrades.Upgrades;
import velranor.mc4.client.ClientState;
import velranor.mc4.util.Utils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SelfInitialSyncPacket extends ClientPacket
{
	private NBTTagCompound attributes = null;
	private ByteBuf varPacket;
	private NBTTagCompound logbook = null;
	private boolean morphed = false, grappled = false, beamEnabled = false;
	/**
	 * These hold resource-location strings. suit is empty when the player has no suit, while beam
	 * and visor are always taken from the player's current types.
	 */
	private String suit = "", beam = "", visor = "";
	
	public SelfInitialSyncPacket() {}
	
	public SelfInitialSyncPacket(IMC4Player player)
	{
		this.attributes = player.getNBTAttributes();
		// Unlike SelfDataSyncPacket, no bit mask is used: all twenty variables are written every
		// time, starting from a 32-byte buffer that grows as needed.
		this.varPacket = Unpooled.buffer(32);
		player.frozenType().write(this.varPacket);
		player.frozenTime().write(this.varPacket);
		player.hypermodeType().write(this.varPacket);
		player.timeInHypermode().write(this.varPacket);
		player.atmosphericTemperature().write(this.varPacket);
		player.atmosphericAlignment().write(this.varPacket);
		player.tookHeatDamage().write(this.varPacket);
		player.tookColdDamage().write(this.varPacket);
		player.tookLightDamage().write(this.varPacket);
		player.tookDarkDamage().write(this.varPacket);
		player.energyLevel().write(this.varPacket);
		player.phazonLevel().write(this.varPacket);
		player.cloaked().write(this.varPacket);
		player.missileCount().write(this.varPacket);
		player.powerBombCount().write(this.varPacket);
		player.darkBeamAmmoCount().write(this.varPacket);
		player.lightBeamAmmoCount().write(this.varPacket);
		player.universalAmmoCount().write(this.varPacket);
		player.aeion().write(this.varPacket);
		player.aeionRefillType().write(this.varPacket);
		this.logbook = player.getNBTLogbook();
		this.morphed = player.isMorphed();
		this.grappled = player.isGrappleAttached();
		this.beamEnabled = player.isBeamEnabled();
		this.suit = player.getSuit() == null ? "" : player.getSuit().getID().toString();
		this.beam = player.getBeamType().getID().toString();
		this.visor = player.getVisorType().getID().toString();
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// The read order must mirror toBytes exactly: a tag, the buffer, a tag, three booleans,
		// then three strings.
		this.attributes = ByteBufUtils.readTag(buf);
		this.varPacket = Utils.readByteBuf(buf);
		this.logbook = ByteBufUtils.readTag(buf);
		this.morphed = buf.readBoolean();
		this.grappled = buf.readBoolean();
		this.beamEnabled = buf.readBoolean();
		this.suit = ByteBufUtils.readUTF8String(buf);
		this.beam = ByteBufUtils.readUTF8String(buf);
		this.visor = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeTag(buf, this.attributes);
		Utils.writeByteBuf(buf, this.varPacket);
		ByteBufUtils.writeTag(buf, this.logbook);
		buf.writeBoolean(this.morphed);
		buf.writeBoolean(this.grappled);
		buf.writeBoolean(this.beamEnabled);
		ByteBufUtils.writeUTF8String(buf, this.suit);
		ByteBufUtils.writeUTF8String(buf, this.beam);
		ByteBufUtils.writeUTF8String(buf, this.visor);
	}
	
	public static class Handler extends ClientPacket.Handler<SelfInitialSyncPacket> {}
	
	@SideOnly(Side.CLIENT)
	@Override
    public void handleClientSide()
    {
    	ClientState.QUEUED_ACTIONS.add(() -> {
        	EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        	if (player != null)
        	{
        		IMC4Player mc4Player = ClientState.clientPlayer;
            	if (mc4Player != null)
            	{
            		mc4Player.setNBTAttributes(this.attributes);
            		// The reads consume the buffer in the constructor's write order, so the two
            		// lists must stay in step. The second argument is passed as true for every
            		// variable.
            		mc4Player.frozenType().read(this.varPacket, true);
            		mc4Player.frozenTime().read(this.varPacket, true);
            		mc4Player.hypermodeType().read(this.varPacket, true);
            		mc4Player.timeInHypermode().read(this.varPacket, true);
            		mc4Player.atmosphericTemperature().read(this.varPacket, true);
            		mc4Player.atmosphericAlignment().read(this.varPacket, true);
            		mc4Player.tookHeatDamage().read(this.varPacket, true);
            		mc4Player.tookColdDamage().read(this.varPacket, true);
            		mc4Player.tookLightDamage().read(this.varPacket, true);
            		mc4Player.tookDarkDamage().read(this.varPacket, true);
            		mc4Player.energyLevel().read(this.varPacket, true);
            		mc4Player.phazonLevel().read(this.varPacket, true);
            		mc4Player.cloaked().read(this.varPacket, true);
            		mc4Player.missileCount().read(this.varPacket, true);
            		mc4Player.powerBombCount().read(this.varPacket, true);
            		mc4Player.darkBeamAmmoCount().read(this.varPacket, true);
            		mc4Player.lightBeamAmmoCount().read(this.varPacket, true);
            		mc4Player.universalAmmoCount().read(this.varPacket, true);
            		mc4Player.aeion().read(this.varPacket, true);
            		mc4Player.aeionRefillType().read(this.varPacket, true);
            		mc4Player.setNBTLogbook(this.logbook);
            		mc4Player.setMorphed(this.morphed);
            	    mc4Player.setGrappleAttached(this.grappled);
            	    mc4Player.setBeamEnabled(this.beamEnabled);
        			// A null string, an empty string or the text "null" all mean no suit; the
        			// constructor sends an empty string for a player without one.
        			ISuit suit;
        			if (this.suit == null || this.suit.length() == 0 || this.suit.equals("null"))
        			{
        				suit = null;
        			}
        			else
        			{
        				suit = Upgrades.getSuit(new ResourceLocation(this.suit));
        				// An unknown suit id is shown through func_147231_a on func_147114_u and
        				// logged, and then the action returns. By that point the attributes,
        				// variables, logbook and flags are already applied, but the suit, beam and
        				// visor stay as they were and setSynced is not called.
        				if (suit == null)
        				{
            				String text = player.func_70005_c_() + " activated missing/invalid suit " + this.suit;
            				Minecraft.func_71410_x().func_147114_u().func_147231_a(new TextComponentString(text));
            				Main.logger().warn(text);
            				return;
        				}
        			}
    				// This runs for both branches above, so an empty suit id clears any suit the
    				// player held.
    				mc4Player.setSuit(suit);
    				BeamType beam = BeamType.getType(new ResourceLocation(this.beam));
					// A missing beam is reported the same way as the suit. Returning here leaves
					// the suit already set but skips the beam, the visor and setSynced.
					if (beam == null)
					{
						String text = player.func_70005_c_() + " activated missing/invalid beam " + this.beam;
						Minecraft.func_71410_x().func_147114_u().func_147231_a(new TextComponentString(text));
						Main.logger().warn(text);
						return;
					}
					// The comparison is by reference, so setBeamType is called only for a
					// different beam. Unlike SelfBeamTypePacket, no switch sound plays here.
					if (beam != mc4Player.getBeamType())
					{
						mc4Player.setBeamType(beam);
					}
	            	VisorType visor = VisorType.getType(new ResourceLocation(this.visor));
    				// An unknown visor id stops the action after the suit and beam are applied,
    				// again without calling setSynced.
    				if (visor == null)
    				{
    					String text = player.func_70005_c_() + " activated missing/invalid visor " + this.visor;
    					Minecraft.func_71410_x().func_147114_u().func_147231_a(new TextComponentString(text));
    					Main.logger().warn(text);
    					return;
    				}
    				if (visor != mc4Player.getVisorType())
    				{
    					mc4Player.setVisorType(visor);
    				}
            		// This line is reached only when the suit, beam and visor all resolve, which
            		// makes it the last step of a complete restore.
            		mc4Player.setSynced();
            	}
        	}
    	});
    }
}
