// Stand-in for the game's player base (net.minecraft.entity.player.EntityPlayer): plain, see README.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.StatBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class EntityPlayer extends EntityLivingBase
{
	private final GameProfile gameProfile;
	/** Stand-in: every message sent to the player (sendMessage and status messages), oldest first, for the host and tests. */
	public final List<ITextComponent> receivedMessages = new ArrayList<>();
	/** Stand-in: the player's game type (the game keeps it in the server's interaction manager and the client's player list). */
	protected GameType gameType = GameType.SURVIVAL;

	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public Container field_71070_bA;
	public int field_71068_ca;
	public int field_71067_cb;
	public float field_71106_cc;
	public float eyeHeight = getDefaultEyeHeight();

	public EntityPlayer(World world, GameProfile profile)
	{
		super(world);
		this.gameProfile = profile;
		this.field_96093_i = profile.getId();
	}

	public GameProfile func_146103_bH()
	{
		return gameProfile;
	}

	@Override
	public String func_70005_c_()
	{
		return gameProfile.getName();
	}

	@Override
	public ITextComponent func_145748_c_()
	{
		return new TextComponentString(func_70005_c_());
	}

	public String getDisplayNameString()
	{
		return func_70005_c_();
	}

	public float getDefaultEyeHeight()
	{
		return 1.62F;
	}

	@Override
	public float func_70047_e()
	{
		return eyeHeight;
	}

	// Messages

	@Override
	public void func_145747_a(ITextComponent message)
	{
		receivedMessages.add(message);
	}

	/** Level 0 commands for every player, the rest for those the server's player list has as operators. */
	@Override
	public boolean func_70003_b(int permLevel, String command)
	{
		MinecraftServer server = func_184102_h();
		// Unlike the game, any operator passes at every level, because the op entry's level is
		// never compared.
		return super.func_70003_b(permLevel, command) || server != null && server.func_184103_al().func_152596_g(gameProfile);
	}

	// Game type and abilities

	public boolean func_184812_l_()
	{
		return field_71075_bZ.field_75098_d;
	}

	public boolean func_175149_v()
	{
		return gameType == GameType.SPECTATOR;
	}

	public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack)
	{
		// Unlike the game, a stack that may be placed on the block doesn't grant the edit.
		return field_71075_bZ.field_75099_e;
	}

	@Override
	public boolean func_180431_b(DamageSource source)
	{
		// Unlike the game, damage that harms creative players, such as falling out of the world,
		// is blocked too.
		return super.func_180431_b(source) || field_71075_bZ.field_75102_a;
	}

	// Inventory

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot)
	{
		switch (slot)
		{
			case MAINHAND:
				return field_71071_by.func_70448_g();
			case OFFHAND:
				return field_71071_by.field_184439_c.get(0);
			default:
				return field_71071_by.field_70460_b.get(slot.ordinal() - 2);
		}
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack)
	{
		switch (slot)
		{
			case MAINHAND:
				field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
				break;
			case OFFHAND:
				field_71071_by.field_184439_c.set(0, stack);
				break;
			default:
				field_71071_by.field_70460_b.set(slot.ordinal() - 2, stack);
		}
	}

	public boolean func_191521_c(ItemStack stack)
	{
		return field_71071_by.func_70441_a(stack);
	}

	/** Drops the stack in front of the player and spawns it in the world. */
	@Nullable
	public EntityItem func_71019_a(ItemStack stack, boolean traceItem)
	{
		if (stack.func_190926_b()) return null;
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u - 0.3D + func_70047_e(), field_70161_v, stack);
		// Unlike the game, the motion gets no random spread, and traceItem is ignored, so no
		// thrower is recorded.
		item.func_174867_a(40);
		Vec3d look = func_70040_Z();
		item.field_70159_w = look.field_72450_a * 0.3D;
		item.field_70181_x = look.field_72448_b * 0.3D + 0.1D;
		item.field_70179_y = look.field_72449_c * 0.3D;
		if (!field_70170_p.field_72995_K) field_70170_p.func_72838_d(item);
		return item;
	}

	/**
	 * Opens the mod's GUI: on the server its container from the GUI handler becomes the open
	 * container and the player's client (the one in this process) opens the handler's screen for
	 * its own player and world; on the client the screen opens at once.
	 */
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z)
	{
		Minecraft mc = FMLCommonHandler.instance().getSide().isClient() ? Minecraft.func_71410_x() : null;
		if (!world.field_72995_K)
		{
			Container container = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, this, modGuiId, world, x, y, z);
			if (container == null) return;
			this.field_71070_bA = container;
			if (mc != null && mc.field_71439_g != null && mc.field_71439_g.func_110124_au().equals(this.func_110124_au()))
				mc.func_147108_a((GuiScreen) NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, mc.field_71439_g, modGuiId, mc.field_71441_e, x, y, z));
		}
		else if (mc != null) mc.func_147108_a((GuiScreen) NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, this, modGuiId, world, x, y, z));
	}

	public void func_180472_a(IMerchant merchant)
	{
	}

	public void func_71029_a(StatBase stat)
	{
		func_71064_a(stat, 1);
	}

	public void func_71064_a(StatBase stat, int amount)
	{
	}

	// NBT

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74782_a("Inventory", field_71071_by.func_70442_a(new NBTTagList()));
		compound.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
		compound.func_74768_a("XpLevel", field_71068_ca);
		compound.func_74768_a("XpTotal", field_71067_cb);
		compound.func_74776_a("XpP", field_71106_cc);
		compound.func_74768_a("playerGameType", gameType.ordinal());
		field_71075_bZ.func_75091_a(compound);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.field_96093_i = gameProfile.getId();
		field_71071_by.func_70443_b(compound.func_150295_c("Inventory", 10));
		field_71071_by.field_70461_c = compound.func_74762_e("SelectedItemSlot");
		this.field_71068_ca = compound.func_74762_e("XpLevel");
		this.field_71067_cb = compound.func_74762_e("XpTotal");
		this.field_71106_cc = compound.func_74760_g("XpP");
		if (compound.func_150297_b("playerGameType", 99)) this.gameType = GameType.values()[compound.func_74762_e("playerGameType")];
		field_71075_bZ.func_75095_b(compound);
	}

	/** One tick, between the loader's player tick events, as the game does. */
	@Override
	public void func_70071_h_()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.func_70071_h_();
		this.func_184808_cD();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	/** A rider's tick; on the server a sneaking rider gets off instead (and stops sneaking). */
	@Override
	public void func_70098_U()
	{
		if (!this.field_70170_p.field_72995_K && this.func_70093_af() && this.func_184218_aH())
		{
			this.func_184210_p();
			this.func_70095_a(false);
		}
		else super.func_70098_U();
	}

	/** The living update (the head yaw follows the yaw), then the player touches each entity whose box meets its own grown by 1, 0.5 and 1. */
	@Override
	public void func_70636_d()
	{
		this.field_70759_as = this.field_70177_z;
		super.func_70636_d();
		// Unlike the game, dead players and spectators also touch entities, and a rider's box
		// isn't joined with its mount's.
		for (Entity entity : field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D))) if (!entity.field_70128_L) entity.func_70100_b_(this);
	}

	/** The player's own travel (the game's flying); here the living entity's, which moves nothing. */
	@Override
	public void func_191986_a(float strafe, float vertical, float forward)
	{
		super.func_191986_a(strafe, vertical, forward);
	}

	/** The player's box for its pose each tick, as the game sets it (no room check here). */
	protected void func_184808_cD()
	{
		float height = this.func_184613_cA() ? 0.6F : this.func_70608_bn() ? 0.2F : this.func_70093_af() ? 1.65F : 1.8F;
		this.func_70105_a(this.func_70608_bn() ? 0.2F : 0.6F, height);
	}
}
