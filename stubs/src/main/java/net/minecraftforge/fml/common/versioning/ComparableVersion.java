// Stand-in for the loader's comparable version (net.minecraftforge.fml.common.versioning.ComparableVersion): plain, see README.
package net.minecraftforge.fml.common.versioning;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * A version string split into numbers and words at dots, dashes and digit/letter changes, compared
 * piece by piece: numbers by value, the known qualifiers in their release order (alpha, beta,
 * milestone, rc, snapshot, release, sp), other words after them by text; trailing zeros and
 * empty qualifiers don't count ("1.0" equals "1").
 */
public class ComparableVersion implements Comparable<ComparableVersion>
{
	private static final List<String> QUALIFIERS = Arrays.asList("alpha", "beta", "milestone", "rc", "snapshot", "", "sp");

	private final String value;
	private final List<Object> items = new ArrayList<>();

	public ComparableVersion(String version)
	{
		this.value = version;
		String s = version.toLowerCase(Locale.ROOT);
		StringBuilder part = new StringBuilder();
		for (int i = 0; i <= s.length(); i++)
		{
			char c = i < s.length() ? s.charAt(i) : '.';
			// Dashes split like dots into one flat list here, so "1-1" equals "1.1"; the loader's
			// class puts what follows a dash in a nested list, so the two differ.
			boolean split = c == '.' || c == '-' || c == '_';
			if (!split && part.length() > 0 && Character.isDigit(c) != Character.isDigit(part.charAt(part.length() - 1)))
			{
				this.add(part.toString());
				part.setLength(0);
			}
			if (split)
			{
				this.add(part.toString());
				part.setLength(0);
			}
			else part.append(c);
		}
		while (!this.items.isEmpty() && isNull(this.items.get(this.items.size() - 1))) this.items.remove(this.items.size() - 1);
	}

	private void add(String part)
	{
		if (part.isEmpty()) this.items.add(BigInteger.ZERO);
		else if (Character.isDigit(part.charAt(0))) this.items.add(new BigInteger(part));
		else
		{
			switch (part)
			{
			// A lone "a", "b" or "m" is renamed here even with no digit after it; the loader's
			// class renames them only when a digit follows right after.
			case "a": part = "alpha"; break;
			case "b": part = "beta"; break;
			case "m": part = "milestone"; break;
			case "cr": part = "rc"; break;
			case "ga": case "final": case "release": part = ""; break;
			default:
			}
			this.items.add(part);
		}
	}

	private static boolean isNull(Object item)
	{
		return BigInteger.ZERO.equals(item) || "".equals(item);
	}

	private static int compareItem(Object a, Object b)
	{
		if (a == null) return -compareItem(b, null);
		if (a instanceof BigInteger)
		{
			if (b == null) return BigInteger.ZERO.equals(a) ? 0 : 1;
			if (b instanceof BigInteger) return ((BigInteger) a).compareTo((BigInteger) b);
			return 1;
		}
		String s = (String) a;
		if (b instanceof BigInteger) return -1;
		String t = b == null ? "" : (String) b;
		int i = QUALIFIERS.indexOf(s), j = QUALIFIERS.indexOf(t);
		if (i >= 0 && j >= 0) return Integer.compare(i, j);
		if (i >= 0) return -1;
		if (j >= 0) return 1;
		return s.compareTo(t);
	}

	@Override
	public int compareTo(ComparableVersion o)
	{
		int n = Math.max(this.items.size(), o.items.size());
		for (int i = 0; i < n; i++)
		{
			int c = compareItem(i < this.items.size() ? this.items.get(i) : null, i < o.items.size() ? o.items.get(i) : null);
			if (c != 0) return c;
		}
		return 0;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof ComparableVersion && this.compareTo((ComparableVersion) o) == 0;
	}

	@Override
	public int hashCode()
	{
		return this.items.hashCode();
	}

	@Override
	public String toString()
	{
		return this.value;
	}
}
