// Stand-in for the maker's library (velranor.api.core.function.FloatConsumer): small working replacement, see README.
package velranor.api.core.function;

@FunctionalInterface
public interface FloatConsumer
{
	void accept(float value);
}
