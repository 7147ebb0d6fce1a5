/*
 * Registers the mod's three dimension types and eleven biomes, and keeps each result in a public
 * static field for other code to use. init() reads the dimension ids from ConfigWorld.INSTANCE.
 * registerBiomes() adds the biomes to whatever Forge biome registry its caller passes in. The two
 * methods are independent, and each field stays null until its method has run. Both delegate to
 * private register overloads that put every name under the "mc4" namespace.
 */
package velranor.mc4.init;

import velranor.mc4.config.ConfigWorld;
import velranor.mc4.world.aether.BiomeAgonWastes;
import velranor.mc4.world.aether.BiomeSanctuaryFortress;
import velranor.mc4.world.aether.BiomeTempleGrounds;
import velranor.mc4.world.aether.BiomeTorvusBog;
import velranor.mc4.world.aether.WorldProviderAether;
import velranor.mc4.world.darkaether.BiomeDarkAgonWastes;
import velranor.mc4.world.darkaether.BiomeDarkTorvusBog;
import velranor.mc4.world.darkaether.BiomeIngHive;
import velranor.mc4.world.darkaether.BiomeSkyTempleGrounds;
import velranor.mc4.world.darkaether.WorldProviderDarkAether;
import velranor.mc4.world.talloniv.BiomeChozoRuins;
import velranor.mc4.world.talloniv.BiomePhendranaDrifts;
import velranor.mc4.world.talloniv.BiomeTallonOverworld;
import velranor.mc4.world.talloniv.WorldProviderTallonIV;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.registries.IForgeRegistry;

public class MC4World {
	public static DimensionType
	tallonIV,
	aether,
	darkAether;
	
	public static Biome
	tallonOverworld,
	chozoRuins,
	phendranaDrifts,
	templeGrounds,
	agonWastes,
	torvusBog,
	sanctuaryFortress,
	skyTempleGrounds,
	darkAgonWastes,
	darkTorvusBog,
	ingHive;
	
	/**
	 * The ids are read from the config singleton when this runs, so its values must already be set
	 * by then. All three dimensions are registered with keepLoaded false.
	 */
	public static void init() {
		ConfigWorld config = ConfigWorld.INSTANCE;
		tallonIV = register("tallon_iv", config.tallonIVID.val, WorldProviderTallonIV.class, false);
		aether = register("aether", config.aetherID.val, WorldProviderAether.class, false);
		darkAether = register("dark_aether", config.darkAetherID.val, WorldProviderDarkAether.class, false);
	}
	
	/**
	 * Each call builds fresh biome instances and overwrites the static fields, so it is meant to
	 * run once per registry event.
	 */
	public static void registerBiomes(IForgeRegistry<Biome> r) {
		tallonOverworld = register(new BiomeTallonOverworld(), "tallon_overworld", r);
		chozoRuins = register(new BiomeChozoRuins(), "chozo_ruins", r);
		phendranaDrifts = register(new BiomePhendranaDrifts(), "phendrana_drifts", r);
	    templeGrounds = register(new BiomeTempleGrounds(), "temple_grounds", r);
	    agonWastes = register(new BiomeAgonWastes(), "agon_wastes", r);
	    torvusBog = register(new BiomeTorvusBog(), "torvus_bog", r);
	    sanctuaryFortress = register(new BiomeSanctuaryFortress(), "sanctuary_fortress", r);
	    skyTempleGrounds = register(new BiomeSkyTempleGrounds(), "sky_temple_grounds", r);
	    darkAgonWastes = register(new BiomeDarkAgonWastes(), "dark_agon_wastes", r);
	    darkTorvusBog = register(new BiomeDarkTorvusBog(), "dark_torvus_bog", r);
	    ingHive = register(new BiomeIngHive(), "ing_hive", r);
	}
	
	/**
	 * Registers the type under "mc4:" plus the name, with "_" plus the name as the suffix. It then
	 * binds the same numeric id to that type in Forge's DimensionManager. For example, "aether"
	 * becomes "mc4:aether" with suffix "_aether". A clash with an id that is already used surfaces
	 * from these calls.
	 */
	private static DimensionType register(String dimensionName, int id, Class<? extends WorldProvider> providerClass, boolean keepLoaded) {
		DimensionType type = DimensionType.register("mc4:" + dimensionName, "_" + dimensionName, id, providerClass, keepLoaded);
		DimensionManager.registerDimension(id, type);
		return type;
	}
	
	/**
	 * The generic return type lets callers keep the concrete biome class. The registry name is
	 * "mc4" plus the given name, for example mc4:ing_hive.
	 */
	private static <T extends Biome> T register(T biome, String name, IForgeRegistry<Biome> r) {
        r.register(biome.setRegistryName(new ResourceLocation("mc4", name)));
        return biome;
    }
}
