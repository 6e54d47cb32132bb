package app.annotation;

import a7.e0_2;
import a7.h_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime and limited to type uses and type parameters. It carries e0_2 with an empty
 * array, plus h_2.
 */
@e0_2({})
@h_2
@Documented
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface TypeQualifier {
}
