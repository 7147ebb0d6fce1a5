package mc4.tileentity.utility;

import io.netty.buffer.ByteBuf;

import java.util.List;

import mc4.client.gui.GuiBGM;
import velranor.api.betterscreens.GuiTileEntityGui;
import velranor.custombgm.api.CustomBGMAPI;
import velranor.custombgm.api.ISoundLoop;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * While powered by redstone, loops its music for the players within its shape. It ticks on both
 * sides: the server counts the players for comparators, the client plays the music while its own
 * player is among them.
 */
public class TileEntityBGM extends TileEntityEntityOperator<EntityPlayer>
{
	/**
	 * Null means no music; it is saved and sent as an empty string.
	 */
	public ResourceLocation music = null;
	/** Whether the client's own player was operated on this tick. */
	private boolean heard;
	@SideOnly(Side.CLIENT)
	private ISoundLoop loop;
	@SideOnly(Side.CLIENT)
	private ResourceLocation playing;

	public TileEntityBGM()
	{
		super(EntityPlayer.class);
	}

	@Override
	public void func_73660_a()
	{
		// Taken before the tick so a change made by super.func_73660_a can be detected.
		int prevCount = this.getSuccessCount();
		// Cleared each tick; operate sets it again while the client's player is operated on.
		this.heard = false;
		super.func_73660_a();
		// The client keeps the loop only while heard; the server notifies neighbours when the
		// count changes.
		if (this.field_145850_b.field_72995_K)
			this.updateLoop(this.heard ? this.music : null);
		else if (this.getSuccessCount() != prevCount)
			this.field_145850_b.func_175666_e(this.func_174877_v(), this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c());
	}

	@Override
	public boolean isActive()
	{
		// Needs both music and redstone power.
		return this.music != null && this.field_145850_b.func_175687_A(this.field_174879_c) > 0;
	}

	@Override
	public boolean operate(EntityPlayer player)
	{
		if (this.field_145850_b.field_72995_K && this.isClientPlayer(player))
			this.heard = true;
		// Every player reached counts as a success, on both sides.
		return true;
	}

	@SideOnly(Side.CLIENT)
	private boolean isClientPlayer(EntityPlayer player)
	{
		return player == Minecraft.func_71410_x().field_71439_g;
	}

	/**
	 * Starts the loop of the music, or stops it when the music is null or has changed.
	 */
	@SideOnly(Side.CLIENT)
	private void updateLoop(ResourceLocation music)
	{
		// Stops before starting, so a changed id never leaves two loops playing.
		if (this.loop != null && (music == null || !music.equals(this.playing)))
		{
			this.loop.stopSound();
			this.loop = null;
		}
		if (this.loop == null && music != null)
			this.loop = CustomBGMAPI.instance.playSound(this.playing = music, SoundCategory.MUSIC, false);
	}

	@Override
	public List<? extends EntityPlayer> allEntities()
	{
		// Only players are tested, not all entities.
		return this.field_145850_b.field_73010_i;
	}

	@Override
	public void func_145843_s()
	{
		super.func_145843_s();
		// Stops the loop when the tile is removed on the client; the world may be null here.
		if (this.field_145850_b != null && this.field_145850_b.field_72995_K)
			this.updateLoop(null);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		String music = tag.func_74779_i("music");
		// An empty string means no music.
		this.music = music.isEmpty() ? null : new ResourceLocation(music);
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound tag)
	{
		tag = super.func_189515_b(tag);
		tag.func_74778_a("music", this.music == null ? "" : this.music.toString());
		return tag;
	}

	/**
	 * The client's copy needs the music and shape, so the whole tag is synced.
	 */
	@Override
	public NBTTagCompound func_189517_E_()
	{
		return this.func_189515_b(new NBTTagCompound());
	}

	@Override
	public SPacketUpdateTileEntity func_189518_D_()
	{
		// onDataPacket reads the tag back whatever this number is.
		return new SPacketUpdateTileEntity(this.field_174879_c, 0, this.func_189517_E_());
	}

	@Override
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
	{
		this.func_145839_a(pkt.func_148857_g());
	}

	/**
	 * Takes what the screen sent and passes it on to the players' copies.
	 */
	@Override
	public void read(ByteBuf buf)
	{
		super.read(buf);
		String music = ByteBufUtils.readUTF8String(buf);
		this.music = music.isEmpty() ? null : new ResourceLocation(music);
		// Only on the server: every player in the world gets the new state at once.
		if (this.field_145850_b != null && !this.field_145850_b.field_72995_K)
		{
			SPacketUpdateTileEntity p = this.func_189518_D_();
			for (EntityPlayer player : this.field_145850_b.field_73010_i)
				if (player instanceof EntityPlayerMP) ((EntityPlayerMP) player).field_71135_a.func_147359_a(p);
		}
	}

	@Override
	public void write(ByteBuf buf)
	{
		super.write(buf);
		ByteBufUtils.writeUTF8String(buf, this.music == null ? "" : this.music.toString());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public GuiTileEntityGui getScreen()
	{
		return new GuiBGM(this.field_174879_c);
	}
}
