/*
 * Evaluates "value OP reference" where the reference is text, with one constant per operator, each
 * overriding compare. Numeric cases parse the reference with the default-locale NumberFormat,
 * which returns a Long for whole numbers and a Double otherwise. Two Long operands compare as
 * longs; every other numeric pairing compares as doubles once any infinity has been settled. The
 * equality operators also accept String values (exact match) and enum constants (matched by name).
 * The ordering operators accept only Number values and answer false for anything else or for a
 * reference that does not parse.
 */
package velranor.mc4.util;

import java.text.NumberFormat;
import java.text.ParseException;

public enum EnumComparison
{
	/**
	 * Null and unsupported value types fall through to false, and so does an unparseable reference
	 * when the value is a number.
	 */
	EQUAL {
		@Override
		public boolean compare(String ref, Object value) {
			if (value instanceof String) return ref.equals(value);
			else if (value instanceof Number) {
				try {
					// Parsing reads from the start of the text and stops at the first character it
					// cannot use, so trailing text is ignored; separators follow the default
					// locale, and text with no leading number throws ParseException.
					Number refN = NumberFormat.getInstance().parse(ref);
					Number valN = (Number) value;
					// Example: ref "3" against Double 3.0 takes the mixed branch and tests 3.0 ==
					// 3, which is true.
					if (refN instanceof Long) {
						// Two Longs compare exactly, since going through double would merge
						// distinct values above 2^53.
						if (valN instanceof Long) return valN.longValue() == refN.longValue();
						else return refN.longValue() >= -Double.MAX_VALUE && refN.longValue() <= Double.MAX_VALUE && valN.doubleValue() == refN.longValue();
					}
					else if (valN instanceof Long) return valN.longValue() >= -Double.MAX_VALUE && valN.longValue() <= Double.MAX_VALUE && valN.longValue() == refN.doubleValue();
					else return valN.doubleValue() == refN.doubleValue();
				} catch (ParseException e) {
					return false;
				}
			}
			else if (value instanceof Enum) return ((Enum<?>) value).name().equals(ref);
			else return false;
		}
	}, NOT_EQUAL {
		// Mirrors EQUAL branch for branch with each result negated, so null, unsupported types and
		// unparseable references all count as not equal.
		@Override
		public boolean compare(String ref, Object value) {
			if (value instanceof String) return !ref.equals(value);
			else if (value instanceof Number) {
				try {
					Number refN = NumberFormat.getInstance().parse(ref);
					Number valN = (Number) value;
					if (refN instanceof Long) {
						if (valN instanceof Long) return valN.longValue() != refN.longValue();
						else return !(refN.longValue() >= -Double.MAX_VALUE && refN.longValue() <= Double.MAX_VALUE && valN.doubleValue() == refN.longValue());
					}
					else if (valN instanceof Long) return !(valN.longValue() >= -Double.MAX_VALUE && valN.longValue() <= Double.MAX_VALUE && valN.longValue() == refN.doubleValue());
					else return valN.doubleValue() != refN.doubleValue();
				} catch (ParseException e) {
					return true;
				}
			}
			else if (value instanceof Enum) return !((Enum<?>) value).name().equals(ref);
			else return true;
		}
	}, GREATER {
		// String, enum and null values give false here, so for such values GREATER and LESSER are
		// both false.
		@Override
		public boolean compare(String ref, Object value) {
			if (value instanceof Number) {
				try {
					Number refN = NumberFormat.getInstance().parse(ref);
					Number valN = (Number) value;
					if (refN instanceof Long) {
						if (valN instanceof Long) return valN.longValue() > refN.longValue();
						else {
							// An infinite value decides the result before the finite comparison:
							// +Infinity exceeds any whole-number reference and -Infinity never
							// does. Example: ref "5" with value 5.5 reaches the final test 5.5 >
							// 5.0, which is true.
							if (valN.doubleValue() == Double.POSITIVE_INFINITY) return true;
							else if (valN.doubleValue() == Double.NEGATIVE_INFINITY) return false;
							if (refN.longValue() < -Double.MAX_VALUE) return true;
							else if (refN.longValue() >= Double.MAX_VALUE) return false;
							else return valN.doubleValue() > refN.longValue();
						}
					}
					else if (valN instanceof Long) {
						// When the reference parsed as a Double, an infinite reference is settled
						// first, and -Infinity lies below every Long value.
						if (refN.doubleValue() == Double.NEGATIVE_INFINITY) return true;
						else if (refN.doubleValue() == Double.POSITIVE_INFINITY) return false;
						if (valN.longValue() > Double.MAX_VALUE) return true;
						else if (valN.longValue() <= -Double.MAX_VALUE) return false;
						else return valN.doubleValue() > refN.doubleValue();
					}
					else return valN.doubleValue() > refN.doubleValue();
				} catch (ParseException e) {
					return false;
				}
			}
			else return false;
		}
	}, LESSER {
		// Same structure as GREATER with the direction reversed, including the infinity rules.
		@Override
		public boolean compare(String ref, Object value) {
			if (value instanceof Number) {
				try {
					Number refN = NumberFormat.getInstance().parse(ref);
					Number valN = (Number) value;
					if (refN instanceof Long) {
						if (valN instanceof Long) return valN.longValue() < refN.longValue();
						else {
							if (valN.doubleValue() == Double.NEGATIVE_INFINITY) return true;
							else if (valN.doubleValue() == Double.POSITIVE_INFINITY) return false;
							if (refN.longValue() > Double.MAX_VALUE) return true;
							else if (refN.longValue() <= -Double.MAX_VALUE) return false;
							else return valN.doubleValue() < refN.longValue();
						}
					}
					else if (valN instanceof Long) {
						if (refN.doubleValue() == Double.POSITIVE_INFINITY) return true;
						else if (refN.doubleValue() == Double.NEGATIVE_INFINITY) return false;
						if (valN.longValue() < -Double.MAX_VALUE) return true;
						else if (valN.longValue() >= Double.MAX_VALUE) return false;
						else return valN.doubleValue() < refN.doubleValue();
					}
					else return valN.doubleValue() < refN.doubleValue();
				} catch (ParseException e) {
					return false;
				}
			}
			else return false;
		}
	}, GREATER_OR_EQUAL {
		// Same structure as GREATER with inclusive final comparisons; a NaN value still yields
		// false because every comparison with NaN is false.
		@Override
		public boolean compare(String ref, Object value) {
			if (value instanceof Number) {
				try {
					Number refN = NumberFormat.getInstance().parse(ref);
					Number valN = (Number) value;
					if (refN instanceof Long) {
						if (valN instanceof Long) return valN.longValue() >= refN.longValue();
						else {
							if (valN.doubleValue() == Double.POSITIVE_INFINITY) return true;
							else if (valN.doubleValue() == Double.NEGATIVE_INFINITY) return false;
							if (refN.longValue() <= -Double.MAX_VALUE) return true;
							else if (refN.longValue() > Double.MAX_VALUE) return false;
							else return valN.doubleValue() >= refN.longValue();
						}
					}
					else if (valN instanceof Long) {
						if (refN.doubleValue() == Double.NEGATIVE_INFINITY) return true;
						else if (refN.doubleValue() == Double.POSITIVE_INFINITY) return false;
						if (valN.longValue() >= Double.MAX_VALUE) return true;
						else if (valN.longValue() < -Double.MAX_VALUE) return false;
						else return valN.doubleValue() >= refN.doubleValue();
					}
					else return valN.doubleValue() >= refN.doubleValue();
				} catch (ParseException e) {
					return false;
				}
			}
			else return false;
		}
	}, LESSER_OR_EQUAL {
		// Integer, Short and other non-Long numbers take the double branches: ref "10" with
		// Integer 10 tests 10.0 <= 10.0, which is true.
		@Override
		public boolean compare(String ref, Object value) {
			if (value instanceof Number) {
				try {
					Number refN = NumberFormat.getInstance().parse(ref);
					Number valN = (Number) value;
					if (refN instanceof Long) {
						if (valN instanceof Long) return valN.longValue() <= refN.longValue();
						else {
							if (valN.doubleValue() == Double.NEGATIVE_INFINITY) return true;
							else if (valN.doubleValue() == Double.POSITIVE_INFINITY) return false;
							if (refN.longValue() >= Double.MAX_VALUE) return true;
							else if (refN.longValue() < -Double.MAX_VALUE) return false;
							else return valN.doubleValue() <= refN.longValue();
						}
					}
					else if (valN instanceof Long) {
						if (refN.doubleValue() == Double.POSITIVE_INFINITY) return true;
						else if (refN.doubleValue() == Double.NEGATIVE_INFINITY) return false;
						if (valN.longValue() <= -Double.MAX_VALUE) return true;
						else if (valN.longValue() > Double.MAX_VALUE) return false;
						return valN.doubleValue() <= refN.doubleValue();
					}
					else return valN.doubleValue() <= refN.doubleValue();
				} catch (ParseException e) {
					return false;
				}
			}
			else return false;
		}
	};
	
	/**
	 * value is the left operand, so GREATER.compare("5", 7) is true; a null ref throws for String
	 * values because ref.equals is called on it.
	 */
	public abstract boolean compare(String ref, Object value);
}
