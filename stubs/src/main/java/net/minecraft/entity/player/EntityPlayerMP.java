// Stand-in for the game's server-side player (net.minecraft.entity.player.EntityPlayerMP): plain, see README.
package net.minecraft.entity.player;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.StatBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class EntityPlayerMP extends EntityPlayer
{
	public NetHandlerPlayServer field_71135_a;
	public final MinecraftServer field_71133_b;
	public boolean field_71136_j;
	/** The player's statistics (the game keeps them in its server statistics file): count by stat id. */
	private final Map<String, Integer> stats = new TreeMap<>();

	/** The game's constructor also takes the interaction manager; the stand-in keeps the game type on the player. */
	public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile)
	{
		super(world, profile);
		this.field_71133_b = server;
	}

	@Override
	public void func_71064_a(StatBase stat, int amount)
	{
		this.stats.merge(stat.field_75975_e, amount, Integer::sum);
	}

	/** Stand-in helper for the server's save: writes the statistics to the world folder's stats/<player id>.json, as the game's statistics file. */
	public void saveStats(File worldDir) throws IOException
	{
		StringJoiner json = new StringJoiner(",", "{", "}");
		this.stats.forEach((id, count) -> json.add("\"" + id + "\":" + count));
		new File(worldDir, "stats").mkdirs();
		Files.write(new File(worldDir, "stats/" + this.func_110124_au() + ".json").toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** A client's move lands or falls the player by the height change, on the block under its feet. */
	public void func_71122_b(double y, boolean onGround)
	{
		BlockPos pos = new BlockPos(this.field_70165_t, this.field_70163_u - 0.2D, this.field_70161_v);
		this.func_184231_a(y, onGround, this.field_70170_p.func_180495_p(pos), pos);
	}

	/** After the tick, as the game's slot messages: each slot that differs goes as a copy to the local client's own player (the same player). */
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// The game sends changed slots to the client over the connection; this stub copies them
		// straight into the integrated client's own player.
		Minecraft mc = FMLCommonHandler.instance().getSide().isClient() ? Minecraft.func_71410_x() : null;
		if (mc == null || mc.field_71439_g == null || !mc.field_71439_g.func_110124_au().equals(this.func_110124_au())) return;
		InventoryPlayer client = mc.field_71439_g.field_71071_by;
		for (int i = 0; i < this.field_71071_by.func_70302_i_(); i++)
		{
			if (!ItemStack.func_77989_b(this.field_71071_by.func_70301_a(i), client.func_70301_a(i))) client.func_70299_a(i, this.field_71071_by.func_70301_a(i).func_77946_l());
		}
	}
}
