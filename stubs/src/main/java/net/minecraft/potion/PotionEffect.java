// Stand-in for the game's active potion effect (net.minecraft.potion.PotionEffect): plain, see README.
package net.minecraft.potion;

/**
 * Unlike the game's, the showParticles argument is not kept here.
 */
public class PotionEffect implements Comparable<PotionEffect>
{
	private final Potion potion;
	private int duration;
	private int amplifier;
	private final boolean ambient;

	public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles)
	{
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
	}

	public Potion func_188419_a()
	{
		return potion;
	}

	/** Takes the stronger or longer of the two, as the game does when an effect is added again. */
	public void func_76452_a(PotionEffect other)
	{
		if (other.amplifier > amplifier) { amplifier = other.amplifier; duration = other.duration; }
		else if (other.amplifier == amplifier && other.duration > duration) duration = other.duration;
	}

	/** Counts one tick down; false once run out. */
	public boolean func_76455_a()
	{
		// Unlike the game's, this applies no effect and keeps counting below zero.
		return --duration > 0;
	}

	@Override
	public int compareTo(PotionEffect other)
	{
		return Integer.compare(other.duration, duration);
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof PotionEffect)) return false;
		PotionEffect e = (PotionEffect) o;
		return e.potion == potion && e.duration == duration && e.amplifier == amplifier && e.ambient == ambient;
	}

	@Override
	public int hashCode()
	{
		return System.identityHashCode(potion) * 31 + duration * 7 + amplifier;
	}

	@Override
	public String toString()
	{
		return potion.func_76393_a() + " x " + (amplifier + 1) + ", Duration: " + duration;
	}
}
