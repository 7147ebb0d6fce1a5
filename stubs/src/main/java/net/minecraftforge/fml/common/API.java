// Stand-in for the loader's API package marker (net.minecraftforge.fml.common.API): plain, see README.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PACKAGE)
public @interface API
{
	String owner();

	String provides();

	String apiVersion();
}
