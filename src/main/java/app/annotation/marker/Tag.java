/*
 * Declares the default qualifier of the Tags hierarchy, a direct subtype of its top.
 */
package app.annotation.marker;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Unannotated types in the hierarchy count as Tag, so a Tag value can flow where Tags is expected
 * but not the reverse.
 */
@SubtypeOf(Tags.class)
@org.checkerframework.framework.qual.DefaultQualifierInHierarchy
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Tag {}
