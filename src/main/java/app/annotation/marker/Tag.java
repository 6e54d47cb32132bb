package app.annotation.marker;

import qualifier.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares Tags as its only supertype; RUNTIME retention keeps it readable by reflection.
 */
@SubtypeOf(Tags.class)
@qualifier.DefaultQualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Tag {}
