/*
 * Builds the static set of ship-map bodies once. init picks a client or server setup. The client
 * builds a root galaxy and a milkyway galaxy holding the sun, orbiting planets, an asteroid
 * element and a moon that follows the overworld. The server creates only the overworld planet.
 */
package velranor.mc4.api.universe;

import java.util.HashMap;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MetroidUniverse {
	@SideOnly(Side.CLIENT)
	public static ShipGuiGalaxy main;
	@SideOnly(Side.CLIENT)
	public static ShipGuiGalaxy milkyway;
	public static ShipGuiPlanet overworld;
	@SideOnly(Side.CLIENT)
	public static ShipGuiElement sun;
	@SideOnly(Side.CLIENT)
	public static ShipGuiElement mercury;
	@SideOnly(Side.CLIENT)
	public static ShipGuiElement venus;
	@SideOnly(Side.CLIENT)
	public static ShipGuiElement moon;
	@SideOnly(Side.CLIENT)
	public static ShipGuiElement mars;
	@SideOnly(Side.CLIENT)
	public static ShipGuiElement asteroid;
	@SideOnly(Side.CLIENT)
	public static ShipGuiElement jupiter;
	@SideOnly(Side.CLIENT)
	public static ShipGuiElement saturn;
	@SideOnly(Side.CLIENT)
	public static ShipGuiElement uranus;
	@SideOnly(Side.CLIENT)
	public static ShipGuiElement neptune;

	/**
	 * Stops repeated init calls from rebuilding the elements and adding them to milkyway a second
	 * time.
	 */
	private static boolean init = false;

	public static void init() {
		if (init) return;
		if (FMLCommonHandler.instance().getSide().isClient()) initClient();
		else initServer();
		// The flag is set only after setup returns, so if setup throws, a later call runs it
		// again.
		init = true;
	}

	@SideOnly(Side.CLIENT)
	private static void initClient() {
		// main is the root with a null parent, and milkyway names main as its parent.
		main = new ShipGuiGalaxy(null, new ResourceLocation("mc4", "textures/gui/universe/main.png"), 0, 0, "null");
		milkyway = new ShipGuiGalaxy(main, new ResourceLocation("mc4", "textures/gui/universe/galaxies/milkyway.png"), 129, 141, "mc4.galaxy.milkyway");
		// The sun spans 120 to 136 on both axes, a 16-unit square centred on (128, 128), which is
		// the centre every rotating planet below orbits.
		milkyway.addElement(sun = new ShipGuiElement(new ResourceLocation("mc4", "textures/gui/universe/planets/sun.png"), 120, 120, 136, 136, "mc4.bodies.sun", false));
		// Mercury sits 19 units from (128, 128) at angle 0, with half-size 3, so it is drawn 6
		// units wide. One orbit takes about 2π / 0.004464062 ≈ 1407 updates; outer bodies use
		// smaller speeds and so orbit more slowly.
		milkyway.addElement(mercury = new ShipGuiElementRotating(new ResourceLocation("mc4", "textures/gui/universe/planets/mercury.png"), 128, 128, 0.004464062F, 19, 0, 3, 3, "mc4.planets.mercury", false));
		milkyway.addElement(venus = new ShipGuiElementRotating(new ResourceLocation("mc4", "textures/gui/universe/planets/venus.png"), 128, 128, 0.0017476594F, 33, 0, 4, 4, "mc4.planets.venus", false));
		// overworld is both a drawn element of milkyway and the ShipGuiPlanet that the server side
		// also creates for minecraft:overworld.
		milkyway.addElement(overworld = new ShipGuiPlanetRotating(new ResourceLocation("minecraft", "overworld"), 0, new ResourceLocation("mc4", "textures/gui/universe/planets/earth.png"), 128, 128, 0.0010751736F, 45, 0, 4, 4, "mc4.planets.earth", false));
		// The moon must be built after overworld because it stores that reference and reads its
		// bounds on every position call. It orbits 8 units from the overworld's current centre,
		// with half-size 0.25.
		milkyway.addElement(moon = new ShipGuiElementRotatingBody(new ResourceLocation("mc4", "textures/gui/universe/planets/moon.png"), overworld, 0.01308997F, 8, 0, 0.25F, 0.25F, "mc4.bodies.moon", false));
		milkyway.addElement(mars = new ShipGuiElementRotating(new ResourceLocation("mc4", "textures/gui/universe/planets/mars.png"), 128, 128, 0.00057161436F, 58, 0, 3, 3, "mc4.planets.mars", false));
		milkyway.addElement(asteroid = new ShipGuiElementRotating(new ResourceLocation("mc4", "textures/gui/universe/planets/asteroid.png"), 128, 128, 0.000239159F, 64, 0, 1.5F, 1.5F, "mc4.bodies.asteroid", false));
		milkyway.addElement(jupiter = new ShipGuiElementRotating(new ResourceLocation("mc4", "textures/gui/universe/planets/jupiter.png"), 128, 128, 9.0638416e-05F, 74, 0, 6, 6, "mc4.planets.jupiter", false));
		milkyway.addElement(saturn = new ShipGuiElementRotating(new ResourceLocation("mc4", "textures/gui/universe/planets/saturn.png"), 128, 128, 3.649959e-05F, 95, 0, 12, 12, "mc4.planets.saturn", false));
		milkyway.addElement(uranus = new ShipGuiElementRotating(new ResourceLocation("mc4", "textures/gui/universe/planets/uranus.png"), 128, 128, 1.2796295e-05F, 110, 0, 10, 10, "mc4.planets.uranus", false));
		milkyway.addElement(neptune = new ShipGuiElementRotating(new ResourceLocation("mc4", "textures/gui/universe/planets/neptune.png"), 128, 128, 6.5251916e-06F, 122, 0, 5, 5, "mc4.planets.neptune", false));
	}

	@SideOnly(Side.SERVER)
	private static void initServer() {
		overworld = new ShipGuiPlanet(new ResourceLocation("minecraft", "overworld"), 0);
	}

	public static final HashMap<ResourceLocation, ShipGuiPlanet> PLANETS = new HashMap<>();
}
