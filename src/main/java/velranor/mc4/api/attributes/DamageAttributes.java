/*
 * Each constant is a separate lambda, so every key is its own object, even though all of them
 * return the same default. Kinds are told apart by which constant is used.
 */
package velranor.mc4.api.attributes;

/**
 * The kinds a damage source can carry; each is false unless the source sets it.
 */
public class DamageAttributes
{
	/**
	 * ACID and ACID_RAIN are separate keys, so setting one leaves the other false.
	 */
	public static final IAttribute<Boolean> ACID = () -> false;
	public static final IAttribute<Boolean> ACID_RAIN = () -> false;
	public static final IAttribute<Boolean> ATMOSPHERIC = () -> false;
	public static final IAttribute<Boolean> BEAM = () -> false;
	public static final IAttribute<Boolean> BOMB = () -> false;
	public static final IAttribute<Boolean> CHARGED = () -> false;
	public static final IAttribute<Boolean> DARK = () -> false;
	public static final IAttribute<Boolean> ELECTRIC = () -> false;
	public static final IAttribute<Boolean> GUARANTEED = () -> false;
	public static final IAttribute<Boolean> HEAT = () -> false;
	public static final IAttribute<Boolean> HEAVY_DUTY = () -> false;
	public static final IAttribute<Boolean> ICE = () -> false;
	public static final IAttribute<Boolean> LIGHT = () -> false;
	public static final IAttribute<Boolean> MISSILE = () -> false;
	public static final IAttribute<Boolean> NEUTRINO = () -> false;
	public static final IAttribute<Boolean> PHAZON = () -> false;
	public static final IAttribute<Boolean> POWER = () -> false;
	public static final IAttribute<Boolean> PRECISION = () -> false;
	/**
	 * RED_PHAZON is its own key, so a source set with it does not also read true for PHAZON.
	 */
	public static final IAttribute<Boolean> RED_PHAZON = () -> false;
	public static final IAttribute<Boolean> SCREW_ATTACK = () -> false;
	public static final IAttribute<Boolean> SPEED_BOOSTER = () -> false;
	public static final IAttribute<Boolean> SUPER = () -> false;
}
