// Stand-in for the loader's version restriction (net.minecraftforge.fml.common.versioning.Restriction): plain, see README.
package net.minecraftforge.fml.common.versioning;

/** One interval of versions; a null bound is open on that side. */
public class Restriction
{
	public static final Restriction EVERYTHING = new Restriction(null, false, null, false);

	private final ArtifactVersion lowerBound;
	private final boolean lowerBoundInclusive;
	private final ArtifactVersion upperBound;
	private final boolean upperBoundInclusive;

	public Restriction(ArtifactVersion lowerBound, boolean lowerBoundInclusive, ArtifactVersion upperBound, boolean upperBoundInclusive)
	{
		this.lowerBound = lowerBound;
		this.lowerBoundInclusive = lowerBoundInclusive;
		this.upperBound = upperBound;
		this.upperBoundInclusive = upperBoundInclusive;
	}

	public ArtifactVersion getLowerBound()
	{
		return this.lowerBound;
	}

	public ArtifactVersion getUpperBound()
	{
		return this.upperBound;
	}

	public boolean containsVersion(ArtifactVersion version)
	{
		if (this.lowerBound != null)
		{
			int c = this.lowerBound.compareTo(version);
			if (c > 0 || (c == 0 && !this.lowerBoundInclusive)) return false;
		}
		if (this.upperBound != null)
		{
			int c = this.upperBound.compareTo(version);
			if (c < 0 || (c == 0 && !this.upperBoundInclusive)) return false;
		}
		return true;
	}

	@Override
	public String toString()
	{
		// An exact pin prints as "[1.0]" here; the loader's class always prints both bounds and
		// the comma, as "[1.0,1.0]".
		if (this.lowerBound != null && this.upperBound != null && this.lowerBoundInclusive && this.upperBoundInclusive && this.lowerBound.compareTo(this.upperBound) == 0)
		{
			return "[" + this.lowerBound.getVersionString() + "]";
		}
		return (this.lowerBoundInclusive ? "[" : "(") + (this.lowerBound == null ? "" : this.lowerBound.getVersionString()) + ","
			+ (this.upperBound == null ? "" : this.upperBound.getVersionString()) + (this.upperBoundInclusive ? "]" : ")");
	}
}
