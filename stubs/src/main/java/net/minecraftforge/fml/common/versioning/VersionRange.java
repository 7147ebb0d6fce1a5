// Stand-in for the loader's version range (net.minecraftforge.fml.common.versioning.VersionRange): plain, see README.
package net.minecraftforge.fml.common.versioning;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A recommended version and/or a list of restrictions, read from a spec such as "1.0" (just a
 * recommendation), "[1.0]", "[1.1,)", "(,2.0)" or "[1.0,2.0),[3.0,)".
 */
public class VersionRange
{
	private final ArtifactVersion recommendedVersion;
	private final List<Restriction> restrictions;

	private VersionRange(ArtifactVersion recommendedVersion, List<Restriction> restrictions)
	{
		this.recommendedVersion = recommendedVersion;
		this.restrictions = restrictions;
	}

	public static VersionRange createFromVersion(String version, ArtifactVersion existing)
	{
		return new VersionRange(existing != null ? existing : new DefaultArtifactVersion(version), Collections.<Restriction>emptyList());
	}

	public static VersionRange createFromVersionSpec(String spec) throws InvalidVersionSpecificationException
	{
		if (spec == null) return null;
		List<Restriction> restrictions = new ArrayList<>();
		String process = spec.trim();
		ArtifactVersion version = null;
		while (process.startsWith("[") || process.startsWith("("))
		{
			int close = process.indexOf(')');
			int closeInc = process.indexOf(']');
			int end = close < 0 ? closeInc : closeInc < 0 ? close : Math.min(close, closeInc);
			if (end < 0) throw new InvalidVersionSpecificationException("Unbounded range: " + spec);
			Restriction r = parseRestriction(process.substring(0, end + 1));
			if (!restrictions.isEmpty())
			{
				Restriction last = restrictions.get(restrictions.size() - 1);
				if (last.getUpperBound() == null || r.getLowerBound() == null || r.getLowerBound().compareTo(last.getUpperBound()) < 0)
				{
					throw new InvalidVersionSpecificationException("Ranges overlap: " + spec);
				}
			}
			restrictions.add(r);
			process = process.substring(end + 1).trim();
			if (process.startsWith(",")) process = process.substring(1).trim();
		}
		if (!process.isEmpty())
		{
			if (!restrictions.isEmpty()) throw new InvalidVersionSpecificationException("Only fully-qualified sets allowed in multiple set scenario: " + spec);
			version = new DefaultArtifactVersion(process);
			restrictions.add(Restriction.EVERYTHING);
		}
		return new VersionRange(version, restrictions);
	}

	private static Restriction parseRestriction(String spec) throws InvalidVersionSpecificationException
	{
		boolean lowerInclusive = spec.startsWith("[");
		boolean upperInclusive = spec.endsWith("]");
		String inner = spec.substring(1, spec.length() - 1).trim();
		int comma = inner.indexOf(',');
		if (comma < 0)
		{
			if (!lowerInclusive || !upperInclusive || inner.isEmpty()) throw new InvalidVersionSpecificationException("Single version must be surrounded by []: " + spec);
			ArtifactVersion v = new DefaultArtifactVersion(inner);
			return new Restriction(v, true, v, true);
		}
		String low = inner.substring(0, comma).trim();
		String high = inner.substring(comma + 1).trim();
		// Equal bounds such as "[1.0,1.0]" are accepted here; the loader's class rejects a range
		// whose two boundaries are the same text.
		if (high.contains(",")) throw new InvalidVersionSpecificationException("Invalid version range, too many commas: " + spec);
		ArtifactVersion lower = low.isEmpty() ? null : new DefaultArtifactVersion(low);
		ArtifactVersion upper = high.isEmpty() ? null : new DefaultArtifactVersion(high);
		if (lower != null && upper != null && upper.compareTo(lower) < 0) throw new InvalidVersionSpecificationException("Range defies version ordering: " + spec);
		// A missing bound is always stored as exclusive here, so "[,2.0]" prints back as "(,2.0]";
		// the loader's class keeps the bracket as written.
		return new Restriction(lower, lower != null && lowerInclusive, upper, upper != null && upperInclusive);
	}

	public static VersionRange newRange(ArtifactVersion version, List<Restriction> restrictions)
	{
		return new VersionRange(version, restrictions);
	}

	public boolean containsVersion(ArtifactVersion version)
	{
		for (Restriction restriction : this.restrictions)
		{
			if (restriction.containsVersion(version)) return true;
		}
		return false;
	}

	@Override
	public String toString()
	{
		if (this.recommendedVersion != null) return this.recommendedVersion.getVersionString();
		StringBuilder sb = new StringBuilder();
		for (Restriction r : this.restrictions)
		{
			if (sb.length() > 0) sb.append(',');
			sb.append(r);
		}
		return sb.toString();
	}
}
