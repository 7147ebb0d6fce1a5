// Stand-in for the game's entity id list (net.minecraft.entity.EntityList): plain, see README.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityRegistry;

public class EntityList
{
	/** The game's entities that have a stand-in, by class. */
	private static final Map<Class<? extends Entity>, ResourceLocation> GAME_ENTITIES = new HashMap<>();

	static
	{
		GAME_ENTITIES.put(EntityItem.class, new ResourceLocation("item"));
		GAME_ENTITIES.put(EntityFallingBlock.class, new ResourceLocation("falling_block"));
		GAME_ENTITIES.put(EntityChicken.class, new ResourceLocation("chicken"));
		GAME_ENTITIES.put(EntityOcelot.class, new ResourceLocation("ocelot"));
		GAME_ENTITIES.put(EntityRabbit.class, new ResourceLocation("rabbit"));
		GAME_ENTITIES.put(EntityEnderman.class, new ResourceLocation("enderman"));
		GAME_ENTITIES.put(EntityDragon.class, new ResourceLocation("ender_dragon"));
	}

	/** The entity's registered name (the game's own, or the one a mod registered); null for players. */
	@Nullable
	public static ResourceLocation func_191301_a(Entity entity)
	{
		ResourceLocation name = GAME_ENTITIES.get(entity.getClass());
		if (name != null) return name;
		EntityRegistry.EntityRegistration er = EntityRegistry.instance().lookupModSpawn(entity.getClass(), false);
		return er == null ? null : er.registryName;
	}

	public static boolean func_180123_a(Entity entity, ResourceLocation name)
	{
		ResourceLocation key = func_191301_a(entity);
		if (key != null) return key.equals(name);
		// Only the path is checked here; the game requires exactly minecraft:player.
		return entity instanceof EntityPlayer && "player".equals(name.func_110623_a());
	}

	/** Builds the entity that the tag's "id" names (the game's or a mod's) and reads the tag into it; null for an unknown id. */
	@Nullable
	public static Entity func_75615_a(NBTTagCompound tag, World world)
	{
		ResourceLocation id = new ResourceLocation(tag.func_74779_i("id"));
		Class<? extends Entity> type = EntityRegistry.getEntityClass(id);
		for (Map.Entry<Class<? extends Entity>, ResourceLocation> e : GAME_ENTITIES.entrySet()) if (e.getValue().equals(id)) type = e.getKey();
		if (type == null) return null;
		try
		{
			Entity entity = type.getConstructor(World.class).newInstance(world);
			// A failure while reading propagates here; the game logs it and gives null.
			entity.func_70020_e(tag);
			return entity;
		}
		catch (ReflectiveOperationException e)
		{
			return null;
		}
	}
}
