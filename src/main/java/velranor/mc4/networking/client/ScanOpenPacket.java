/*
 * Carries a one-byte state from the server and, on the client, opens a scan screen for the
 * player's current scan lock-on. The constructor folds two flags into the state, and toBytes and
 * fromBytes move it as a single byte. handleClientSide queues the work on
 * ClientState.QUEUED_ACTIONS; after the screen is built from the lock-on's data, logbook and
 * render, a ScanLockPacket carrying null goes back to the server.
 */
package velranor.mc4.networking.client;

import velranor.api.core.networking.ClientPacket;
import velranor.mc4.Main;
import velranor.mc4.api.scan.ScanLockOn;
import velranor.mc4.client.ClientState;
import velranor.mc4.client.gui.GuiScan;
import velranor.mc4.networking.server.ScanLockPacket;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ScanOpenPacket extends ClientPacket
{
	public int state = 0;
	
	public ScanOpenPacket() {}
	
	public ScanOpenPacket(boolean isFirst, boolean didLogbook)
	{
		// Maps the flags to 0, 1 or 2: isFirst with didLogbook gives 2, and isFirst alone gives 1.
		// When isFirst is false, didLogbook is ignored and the state is 0.
		this.state = isFirst ? (didLogbook ? 2 : 1) : 0;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.state = buf.readByte();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeByte(this.state);
	}
	
	public static class Handler extends ClientPacket.Handler<ScanOpenPacket> {}

    @SideOnly(Side.CLIENT)
	@Override
    public void handleClientSide()
    {
    	ClientState.QUEUED_ACTIONS.add(() -> {
    		if (ClientState.clientPlayer != null && Minecraft.func_71410_x().field_71441_e != null)
    		{
        		ScanLockOn lockOn = ClientState.clientPlayer.getScanLockon();
        		if (lockOn != null)
        		{
        			World world = Minecraft.func_71410_x().field_71441_e;
        			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        			String data = lockOn.getScanData(world, player);
        			if (data == null) data = "No scan data available";
        			Minecraft.func_71410_x().func_147108_a(new GuiScan(this.state, data, lockOn.getLogbook(world, player), lockOn.getScanRender(world, player)));
        			Main.network().sendToServer(new ScanLockPacket(ClientState.clientPlayer, null));
        		}
        	}
    	});
    }
}
