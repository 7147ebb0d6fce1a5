/*
 * Declares the mod's fluids as static constants and registers each with Forge's fluid registry
 * along with a bucket. Three kinds are built: custom fluids given still and flowing textures under
 * the mc4 namespace, liquid fluids given only a name and a packed 32-bit value, and molten metals
 * that share one set of properties. The constants are created when the class loads, while init
 * does the registration and must run before anything looks these fluids up by name.
 */
package velranor.mc4.init;

import velranor.mechanimation.fluid.CustomFluid;
import velranor.mechanimation.fluid.CustomFluidLiquid;
import velranor.mechanimation.fluid.CustomFluidMetal;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class MC4Fluids
{
	/**
	 * The chained setters give light level 15 (the Minecraft maximum), density 2000 and viscosity
	 * 4000 (twice and four times the Forge default of 1000), and temperature 400. The cast brings
	 * the chained result back to the field's type. The -1 argument has all 32 bits set, the same
	 * value as 0xFFFFFFFF.
	 */
	public static final CustomFluid LIQUID_PHAZON = (CustomFluid) new CustomFluid("liquid_phazon", new ResourceLocation("mc4", "fluids/liquid_phazon_still"), new ResourceLocation("mc4", "fluids/liquid_phazon_flowing"), -1).setDoesntVaporize().setLuminosity(15).setDensity(2000).setViscosity(4000).setTemperature(400);
	/**
	 * Same textures and properties as LIQUID_PHAZON; only the registered name differs.
	 */
	public static final CustomFluid LIQUID_PHAZON_INFINITE = (CustomFluid) new CustomFluid("liquid_phazon_infinite", new ResourceLocation("mc4", "fluids/liquid_phazon_still"), new ResourceLocation("mc4", "fluids/liquid_phazon_flowing"), -1).setDoesntVaporize().setLuminosity(15).setDensity(2000).setViscosity(4000).setTemperature(400);
	/**
	 * Red phazon repeats the phazon settings with its own texture pair; the next line is its
	 * counterpart under a second name.
	 */
	public static final CustomFluid LIQUID_RED_PHAZON = (CustomFluid) new CustomFluid("liquid_red_phazon", new ResourceLocation("mc4", "fluids/liquid_red_phazon_still"), new ResourceLocation("mc4", "fluids/liquid_red_phazon_flowing"), -1).setDoesntVaporize().setLuminosity(15).setDensity(2000).setViscosity(4000).setTemperature(400);
	public static final CustomFluid LIQUID_RED_PHAZON_INFINITE = (CustomFluid) new CustomFluid("liquid_red_phazon_infinite", new ResourceLocation("mc4", "fluids/liquid_red_phazon_still"), new ResourceLocation("mc4", "fluids/liquid_red_phazon_flowing"), -1).setDoesntVaporize().setLuminosity(15).setDensity(2000).setViscosity(4000).setTemperature(400);
	/**
	 * No cast is needed here because setInfinite is the last call and its result is assigned to
	 * the CustomFluid field directly.
	 */
	public static final CustomFluid DARK_WATER = new CustomFluid("dark_water", new ResourceLocation("mc4", "fluids/dark_water_still"), new ResourceLocation("mc4", "fluids/dark_water_flowing"), 0xFF3F003F).setInfinite();
	/**
	 * Only a name and a packed 32-bit value are passed and no property setters are chained, so
	 * every property comes from the class itself.
	 */
	public static final CustomFluidLiquid ACID = new CustomFluidLiquid("acid", 0xBFDF9258);
	public static final CustomFluidLiquid BETA_ACID = new CustomFluidLiquid("beta_acid", 0x7F00BF80);
	/**
	 * Every molten metal shares these settings: temperature 1000, light level 12, density 1000 and
	 * viscosity 3000; only the name and the packed value differ between these lines.
	 */
	public static final CustomFluidMetal LIQUID_RADION = (CustomFluidMetal) new CustomFluidMetal("radion", 0xFF555555).setDoesntVaporize().setTemperature(1000).setLuminosity(12).setDensity(1000).setViscosity(3000);
	public static final CustomFluidMetal LIQUID_BENDEZIUM = (CustomFluidMetal) new CustomFluidMetal("bendezium", 0xFF989898).setDoesntVaporize().setTemperature(1000).setLuminosity(12).setDensity(1000).setViscosity(3000);
	/**
	 * The registered name is the string argument, not the field name.
	 */
	public static final CustomFluidMetal LIQUID_DEZNIUM = (CustomFluidMetal) new CustomFluidMetal("denzium", 0xFF502D2D).setDoesntVaporize().setTemperature(1000).setLuminosity(12).setDensity(1000).setViscosity(3000);
	public static final CustomFluidMetal LIQUID_MALDIUM = (CustomFluidMetal) new CustomFluidMetal("maldium", 0xFF2C2C46).setDoesntVaporize().setTemperature(1000).setLuminosity(12).setDensity(1000).setViscosity(3000);
	public static final CustomFluidMetal LIQUID_TALLORIC = (CustomFluidMetal) new CustomFluidMetal("talloric", 0xFFE6F588).setDoesntVaporize().setTemperature(1000).setLuminosity(12).setDensity(1000).setViscosity(3000);
	public static final CustomFluidMetal LIQUID_CORDITE = (CustomFluidMetal) new CustomFluidMetal("cordite", 0xFFD48600).setDoesntVaporize().setTemperature(1000).setLuminosity(12).setDensity(1000).setViscosity(3000);
	public static final CustomFluidMetal LIQUID_CHOZODIAN = (CustomFluidMetal) new CustomFluidMetal("chozodian", 0xFFFFCB2D).setDoesntVaporize().setTemperature(1000).setLuminosity(12).setDensity(1000).setViscosity(3000);
	public static final CustomFluidMetal LIQUID_RED_CHOZODIAN = (CustomFluidMetal) new CustomFluidMetal("chozodian_red", 0xFFFF322D).setDoesntVaporize().setTemperature(1000).setLuminosity(12).setDensity(1000).setViscosity(3000);
	public static final CustomFluidMetal LIQUID_ORANGE_CHOZODIAN = (CustomFluidMetal) new CustomFluidMetal("chozodian_orange", 0xFFFE8A15).setDoesntVaporize().setTemperature(1000).setLuminosity(12).setDensity(1000).setViscosity(3000);
	public static final CustomFluidMetal LIQUID_PURPLE_CHOZODIAN = (CustomFluidMetal) new CustomFluidMetal("chozodian_purple", 0xFF952DFF).setDoesntVaporize().setTemperature(1000).setLuminosity(12).setDensity(1000).setViscosity(3000);

	/**
	 * Registers each constant above in declaration order; a constant left out of this list gets no
	 * registration and no bucket from this method.
	 */
	public static void init()
	{
		registerFluid(LIQUID_PHAZON);
		registerFluid(LIQUID_PHAZON_INFINITE);
		registerFluid(LIQUID_RED_PHAZON);
		registerFluid(LIQUID_RED_PHAZON_INFINITE);
		registerFluid(DARK_WATER);
		registerFluid(ACID);
		registerFluid(BETA_ACID);
		registerFluid(LIQUID_RADION);
		registerFluid(LIQUID_BENDEZIUM);
		registerFluid(LIQUID_DEZNIUM);
		registerFluid(LIQUID_MALDIUM);
		registerFluid(LIQUID_TALLORIC);
		registerFluid(LIQUID_CORDITE);
		registerFluid(LIQUID_CHOZODIAN);
		registerFluid(LIQUID_RED_CHOZODIAN);
		registerFluid(LIQUID_ORANGE_CHOZODIAN);
		registerFluid(LIQUID_PURPLE_CHOZODIAN);
	}
	
	/**
	 * Every fluid from init passes through here, so both steps apply uniformly to all of them.
	 */
	public static void registerFluid(Fluid fluid)
	{
		// Registers the fluid in Forge's registry under its name.
		FluidRegistry.registerFluid(fluid);
		// Marks the fluid as one that gets a Forge universal bucket.
		FluidRegistry.addBucketForFluid(fluid);
	}
}
