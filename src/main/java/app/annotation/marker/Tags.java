/*
 * Declares the top qualifier of a Checker Framework type hierarchy, kept at runtime.
 */
package app.annotation.marker;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An empty SubtypeOf list gives it no supertype, so every qualifier in the hierarchy is assignable
 * to it.
 */
@SubtypeOf({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Tags {}
