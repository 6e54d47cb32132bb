package checker.annotations;

import a7.e0_2;
import a7.s_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Targets TYPE_USE only, so unlike its siblings it cannot be placed on a type parameter
 * declaration.
 */
@e0_2(NullLiteral.class)
@s_2(EnsuredQualifier.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE_USE)
public @interface UseTypeMarker {
}
