// Stand-in for the loader's capability injection marker (net.minecraftforge.common.capabilities.CapabilityInject): plain, see README.
package net.minecraftforge.common.capabilities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** On a static field or one-argument static method: receives the handle of the named interface (see CapabilityManager.injectCapabilities). */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface CapabilityInject
{
	Class<?> value();
}
