// Stand-in for the maker's library (velranor.api.mcms.util.FloatBinaryOperator): small working replacement, see README.
package velranor.api.mcms.util;

@FunctionalInterface
public interface FloatBinaryOperator
{
	float applyAsFloat(float left, float right);
}
