/*
 * Declares the polymorphic qualifier of the type hierarchy whose top is Tags, readable at runtime.
 */
package app.annotation.marker;

import org.checkerframework.framework.qual.PolymorphicQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Within one call, every Label in a method signature resolves to the same qualifier, taken from
 * the arguments.
 */
@PolymorphicQualifier(Tags.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Label {}
