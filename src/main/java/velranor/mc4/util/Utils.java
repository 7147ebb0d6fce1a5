package velranor.mc4.util;

import velranor.mc4.Main;
import velranor.mc4.api.attributes.IAttributeHolder;
import velranor.mc4.api.attributes.INBTAttributeHolder;
import velranor.mc4.api.capabilities.Capabilities;
import velranor.mc4.api.capabilities.IMC4Entity;
import velranor.mc4.api.capabilities.IMC4Player;
import velranor.mc4.api.capabilities.IWorldConfiguration;
import velranor.mc4.api.lockon.LockData;
import velranor.mc4.api.lockon.type.ILockGrappleSwing;
import velranor.mc4.api.suits.ISuit;
import velranor.mc4.api.suits.SuitAttributes;
import velranor.mc4.api.util.APIUtils;
import velranor.mc4.capabilities.WorldConfiguration;

import java.util.UUID;
import java.util.function.ToIntFunction;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC4EntityAccess;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.GameRules;
import net.minecraft.world.gen.ChunkGeneratorSettings;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Shared helpers, and the hooks that the plugin's transformers call from the game's own classes.
 */
public class Utils
{
	/**
	 * How far (in blocks, on each horizontal axis) a player is taken to see an entity's updates: as
	 * far as the game's default view distance of 10 chunks reaches.
	 */
	public static final double TRACKING_RANGE = 160;
	/**
	 * Width and height of a player in morph ball form; the eye sits at its middle.
	 */
	public static final float MORPH_BALL_SIZE = 0.8F;
	private static final IWorldConfiguration DEFAULT_CONFIGURATION = new WorldConfiguration(false);

	/**
	 * The int form truncates toward zero: lerp(0, 3, 0.5F) is 1 and lerp(0, -3, 0.5F) is -1. No
	 * form clamps partial, so values outside 0..1 extrapolate.
	 */
	public static int lerp(int from, int to, float partial)
	{
		return (int) (from + (to - from) * partial);
	}

	public static float lerp(float from, float to, float partial)
	{
		return from + (to - from) * partial;
	}

	public static double lerp(double from, double to, float partial)
	{
		return from + (to - from) * partial;
	}

	/**
	 * Sends to every other player in the entity's world near enough to see it; the entity itself,
	 * if a player, isn't sent to.
	 */
	public static void sendToAllTracking(IMessage message, Entity entity)
	{
		if (entity.field_70170_p == null || entity.field_70170_p.field_72995_K) return;
		for (EntityPlayer player : entity.field_70170_p.field_73010_i)
		{
			// The range is a square on x and z, and height is ignored. A player 160 blocks off on
			// both axes, about 226 blocks away, still receives the message.
			if (player != entity && player instanceof EntityPlayerMP && Math.abs(player.field_70165_t - entity.field_70165_t) <= TRACKING_RANGE && Math.abs(player.field_70161_v - entity.field_70161_v) <= TRACKING_RANGE)
				Main.network().sendTo(message, (EntityPlayerMP) player);
		}
	}

	/**
	 * Writes the readable bytes of data, after their count; data itself isn't read from.
	 */
	public static void writeByteBuf(ByteBuf buf, ByteBuf data)
	{
		buf.writeInt(data.readableBytes());
		// A 4-byte count comes first, then the bytes from data's reader index, which doesn't move.
		// readByteBuf expects this layout.
		buf.writeBytes(data, data.readerIndex(), data.readableBytes());
	}

	public static ByteBuf readByteBuf(ByteBuf buf)
	{
		// Advances buf past the bytes and returns them in a new buffer that the caller owns. A
		// count larger than what remains makes Netty throw.
		return buf.readBytes(buf.readInt());
	}

	/**
	 * The value of that name, or def when none has it.
	 */
	public static <T extends Enum<?>> T getEnum(String name, T[] values, T def)
	{
		// Names compare exactly and case-sensitively. A null name matches nothing and gives def.
		for (T value : values) if (value.name().equals(name)) return value;
		return def;
	}

	/**
	 * Damage dealt every tick (heat, fluids, areas): it ignores and keeps the time the entity is
	 * invulnerable after a hit, and gives no knockback.
	 */
	public static boolean damageEntityContinuous(Entity entity, DamageSource source, float damage)
	{
		// Zero or negative damage returns false without touching the entity.
		if (damage <= 0F) return false;
		int hurtTime = entity.field_70172_ad;
		// Cleared so the hit lands even inside the invulnerable time after an earlier hit.
		entity.field_70172_ad = 0;
		if (entity instanceof EntityLivingBase) APIUtils.disableKnockback((EntityLivingBase) entity);
		boolean hurt = entity.func_70097_a(source, damage);
		if (entity instanceof EntityLivingBase) APIUtils.enableKnockback((EntityLivingBase) entity);
		// Restored afterwards, so continuous damage neither starts a new invulnerable time nor
		// cuts short one left by an ordinary hit.
		entity.field_70172_ad = hurtTime;
		return hurt;
	}

	/**
	 * As damageEntityContinuous, with the damage the entity takes from that kind of source.
	 */
	public static <T extends DamageSource & IAttributeHolder> boolean damageEntityContinuousAdjust(Entity entity, T source, float damage)
	{
		return damageEntityContinuous(entity, source, APIUtils.getEntityDamage(entity, source, damage));
	}

	private static int getWorldValue(INBTAttributeHolder caps, ToIntFunction<IWorldConfiguration> value)
	{
		// Only player holders carry a world configuration. Everything else, and a player without
		// one, reads the defaults.
		IWorldConfiguration config = caps instanceof IMC4Player ? ((IMC4Player) caps).getWorldConfiguration() : null;
		return value.applyAsInt(config == null ? DEFAULT_CONFIGURATION : config);
	}

	public static int getEnergyTankSize(INBTAttributeHolder caps)
	{
		return getWorldValue(caps, config -> config.energyTankSize().get());
	}

	public static int getMaxEnergyTanks(INBTAttributeHolder caps)
	{
		return getWorldValue(caps, config -> config.maxEnergyTanks().get());
	}

	public static int getMissileExpansionSize(INBTAttributeHolder caps)
	{
		return getWorldValue(caps, config -> config.missileExpansionSize().get());
	}

	public static int getMaxMissileExpansions(INBTAttributeHolder caps)
	{
		return getWorldValue(caps, config -> config.maxMissileExpansions().get());
	}

	public static int getPowerBombExpansionSize(INBTAttributeHolder caps)
	{
		return getWorldValue(caps, config -> config.powerBombExpansionSize().get());
	}

	public static int getMaxPowerBombExpansions(INBTAttributeHolder caps)
	{
		return getWorldValue(caps, config -> config.maxPowerBombExpansions().get());
	}

	public static int getBeamAmmoExpansionSize(INBTAttributeHolder caps)
	{
		return getWorldValue(caps, config -> config.beamAmmoExpansionSize().get());
	}

	public static int getMaxBeamAmmoExpansions(INBTAttributeHolder caps)
	{
		return getWorldValue(caps, config -> config.maxBeamAmmoExpansions().get());
	}

	public static int getUniversalAmmoExpansionSize(INBTAttributeHolder caps)
	{
		return getWorldValue(caps, config -> config.universalAmmoExpansionSize().get());
	}

	public static int getMaxUniversalAmmoExpansions(INBTAttributeHolder caps)
	{
		return getWorldValue(caps, config -> config.maxUniversalAmmoExpansions().get());
	}

	public static int getAeionTankSize(INBTAttributeHolder caps)
	{
		return getWorldValue(caps, config -> config.aeionTankSize().get());
	}

	public static int getMaxAeionTanks(INBTAttributeHolder caps)
	{
		return getWorldValue(caps, config -> config.maxAeionTanks().get());
	}

	/**
	 * Reads a state written as "domain:block[property=value,...]" (the form a state prints as); null
	 * when the block or a property or value is unknown.
	 */
	public static IBlockState getBlockState(String string)
	{
		BlockStateEntry entry = getBlockStateEntry(string);
		// Properties left out of the text keep the block's default values in the returned state.
		return entry == null ? null : entry.state;
	}

	/**
	 * Reads an entry written as "domain:block" (any state of the block) or
	 * "domain:block[property=value,...]" (states with those values); null when anything is unknown.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static BlockStateEntry getBlockStateEntry(String string)
	{
		string = string.trim();
		int open = string.indexOf('[');
		// The block name is whatever comes before the first '[', trimmed.
		ResourceLocation name = new ResourceLocation((open < 0 ? string : string.substring(0, open)).trim());
		// Checked first, since the block registry answers an unknown name with its default block
		// rather than null.
		if (!ForgeRegistries.BLOCKS.containsKey(name)) return null;
		Block block = ForgeRegistries.BLOCKS.getValue(name);
		if (open < 0) return new BlockStateEntry(block);
		// Text after the closing bracket, or no closing bracket at all, makes the whole string
		// unreadable.
		if (!string.endsWith("]")) return null;
		IBlockState state = block.func_176223_P();
		String props = string.substring(open + 1, string.length() - 1).trim();
		// "domain:block[]" reads the same as "domain:block": any state of the block.
		if (props.isEmpty()) return new BlockStateEntry(block);
		// String.split drops trailing empty pieces, so a trailing comma is ignored. An empty piece
		// anywhere else has no '=' and gives null.
		String[] pairs = props.split(",");
		IProperty<?>[] properties = new IProperty<?>[pairs.length];
		for (int i = 0; i < pairs.length; i++)
		{
			int eq = pairs[i].indexOf('=');
			if (eq < 0) return null;
			String propName = pairs[i].substring(0, eq).trim(), valueName = pairs[i].substring(eq + 1).trim();
			// Properties are looked up by name among this block's own, so a property belonging
			// only to another block is unknown here.
			IProperty property = state.func_177227_a().stream().filter(p -> p.func_177701_a().equals(propName)).findFirst().orElse(null);
			if (property == null) return null;
			Comparable value = null;
			// A value is found by its printed name, the same form toString writes.
			for (Object allowed : property.func_177700_c()) if (property.func_177702_a((Comparable) allowed).equals(valueName)) value = (Comparable) allowed;
			if (value == null) return null;
			// Values build on one state. A property named twice keeps its last value in the state
			// and appears twice in properties.
			state = state.func_177226_a(property, value);
			properties[i] = property;
		}
		return new BlockStateEntry(state, properties);
	}

	/**
	 * Whether the player may take the suit off: unless the world's rules say otherwise
	 * (canDisableSuit), yes.
	 */
	public static boolean canDisableSuit(EntityPlayer player, IMC4Player mc4Player)
	{
		return getRuleOrTrue(player, "canDisableSuit");
	}

	/**
	 * Whether the player may put the arm cannon away: unless the world's rules say otherwise
	 * (canDisableBeam), yes.
	 */
	public static boolean canDisableBeam(EntityPlayer player, IMC4Player mc4Player)
	{
		return getRuleOrTrue(player, "canDisableBeam");
	}

	private static boolean getRuleOrTrue(EntityPlayer player, String rule)
	{
		// With no player or no world, the action is allowed.
		if (player == null || player.field_70170_p == null) return true;
		GameRules rules = player.field_70170_p.func_82736_K();
		// A world without the rule allows it; otherwise the rule's own value decides.
		return !GameruleUtil.hasRule(rules, rule) || GameruleUtil.getBoolean(rules, rule);
	}

	/**
	 * The world's own generator settings serve the mod's decorators as they are.
	 */
	public static ChunkGeneratorSettings.Factory applyChunkGeneratorFactoryTweaks(ChunkGeneratorSettings.Factory factory)
	{
		return factory;
	}

	public static void UUIDToBytes(UUID id, byte[] bytes, int offset)
	{
		long most = id.getMostSignificantBits(), least = id.getLeastSignificantBits();
		// Writes 16 bytes, big-endian, most significant half first. bytes must have room from
		// offset to offset + 15.
		for (int i = 0; i < 8; i++)
		{
			bytes[offset + i] = (byte) (most >>> (56 - i * 8));
			bytes[offset + 8 + i] = (byte) (least >>> (56 - i * 8));
		}
	}

	public static UUID UUIDFromBytes(byte[] bytes, int offset)
	{
		long most = 0, least = 0;
		for (int i = 0; i < 8; i++)
		{
			// The & 0xFF stops sign extension: byte 0xF0 would otherwise widen to -16 and set
			// every higher bit.
			most = (most << 8) | (bytes[offset + i] & 0xFF);
			least = (least << 8) | (bytes[offset + 8 + i] & 0xFF);
		}
		return new UUID(most, least);
	}

	private static IMC4Player getPlayer(Entity entity)
	{
		// Null before the capability is registered and for non-players, so every hook below then
		// answers as for an entity without the mod's player data.
		return entity instanceof EntityPlayer && Capabilities.mc4Player != null ? entity.getCapability(Capabilities.mc4Player, null) : null;
	}

	// Hooks called from the game's classes (see plugin.transformers)

	/**
	 * Frozen entities keep still: they collide with their whole box and render at one instant.
	 */
	public static boolean isFrozen(Entity entity)
	{
		IMC4Entity mc4Entity = entity != null && Capabilities.mc4Entity != null ? entity.getCapability(Capabilities.mc4Entity, null) : null;
		// Frozen only while frozenTime is above zero. A null entity, or one without the
		// capability, isn't frozen.
		return mc4Entity != null && mc4Entity.frozenTime().get() > 0;
	}

	public static boolean isGravityActive(Entity entity)
	{
		return entity instanceof EntityPlayer && isGravityActive((EntityPlayer) entity);
	}

	/**
	 * True while the player wears a suit that overrides the effects of liquids on movement.
	 */
	public static boolean isGravityActive(EntityPlayer player)
	{
		IMC4Player mc4Player = getPlayer(player);
		ISuit suit = mc4Player == null ? null : mc4Player.getActiveSuit();
		return suit != null && suit.getAttribute(SuitAttributes.LIQUID_MOVEMENT_OVERRIDE);
	}

	/**
	 * Runs each tick before the entity moves: the suit's own movement (gravity boost, shinespark,
	 * cloak) for players.
	 */
	public static void preTravel(EntityLivingBase entity)
	{
		IMC4Player mc4Player = getPlayer(entity);
		if (mc4Player != null) mc4Player.updatePlayer();
	}

	public static boolean isInWater(EntityLivingBase entity)
	{
		// While a suit overrides liquid movement, the entity counts as out of water whatever the
		// game itself finds; isInLava does the same for lava.
		return !isGravityActive(entity) && entity.func_70090_H();
	}

	public static boolean isInLava(EntityLivingBase entity)
	{
		return !isGravityActive(entity) && entity.func_180799_ab();
	}

	/**
	 * The main hand is taken by the arm cannon while the beam is out, and by nothing in morph ball
	 * form.
	 */
	public static boolean hideMainhand(EntityLivingBase entity)
	{
		IMC4Player mc4Player = getPlayer(entity);
		return mc4Player != null && (mc4Player.isMorphed() || mc4Player.isBeamEnabled());
	}

	public static boolean hideOffhand(EntityLivingBase entity)
	{
		IMC4Player mc4Player = getPlayer(entity);
		return mc4Player != null && mc4Player.isMorphed();
	}

	/**
	 * A suit with fire resistance acts as the fire resistance effect.
	 */
	public static boolean isPotionActive(EntityLivingBase entity, Potion potion)
	{
		// Any other effect gives false, so only fire resistance can be granted here.
		if (potion != MobEffects.field_76426_n) return false;
		IMC4Player mc4Player = getPlayer(entity);
		ISuit suit = mc4Player == null ? null : mc4Player.getActiveSuit();
		return suit != null && suit.getAttribute(SuitAttributes.FIRE_RESISTANCE);
	}

	/**
	 * In morph ball form the player is a small ball; true when the size is set here.
	 */
	public static boolean updateSize(EntityPlayer player)
	{
		IMC4Player mc4Player = getPlayer(player);
		if (mc4Player == null || !mc4Player.isMorphed()) return false;
		MC4EntityAccess.setSize(player, MORPH_BALL_SIZE, MORPH_BALL_SIZE);
		return true;
	}

	/**
	 * A player hooked to a swing grapple point it may swing on moves along the swing, at its
	 * distance from the point; while shinesparking (or winding up for it) the player moves by the
	 * motion the spark sets, with no input, gravity or drag; true when the move is made here.
	 */
	public static boolean movePlayerCustom(EntityPlayer player, float strafe, float vertical, float forward)
	{
		IMC4Player mc4Player = getPlayer(player);
		if (mc4Player == null) return false;
		// A swing point is only looked for while the grapple is attached and a lock-on exists.
		LockData point = mc4Player.isGrappleAttached() && mc4Player.getLockon() != null ? mc4Player.getLockon().getLockOnPosition(player.field_70170_p) : null;
		if (point != null && point.type instanceof ILockGrappleSwing && point.canAcquire(mc4Player))
		{
			mc4Player.updateGrappleSwing();
			// the swing's pitch is its angle from straight below the point, towards the yaw
			double yaw = mc4Player.getGrappleSwingYaw(), pitch = mc4Player.getGrappleSwingPitch(), eyes = player.field_70163_u + player.func_70047_e();
			double dx = point.x() - player.field_70165_t, dy = point.y() - eyes, dz = point.z() - player.field_70161_v, r = Math.sqrt(dx * dx + dy * dy + dz * dz);
			// Each move takes the eyes to the point plus r along the swing's direction, so their
			// distance to the point stays r; pitch 0 puts them r straight below it. Horizontal
			// offsets are measured from the feet, vertical ones from the eyes.
			player.func_70091_d(MoverType.SELF, dx + r * Math.sin(pitch) * Math.cos(yaw), dy - r * Math.cos(pitch), dz + r * Math.sin(pitch) * Math.sin(yaw));
			return true;
		}
		if (mc4Player.shinesparking().get() <= 0) return false;
		// The motion is used as it stands and isn't reduced here, so the spark keeps its speed
		// until something else changes it.
		player.func_70091_d(MoverType.SELF, player.field_70159_w, player.field_70181_x, player.field_70179_y);
		return true;
	}
}
