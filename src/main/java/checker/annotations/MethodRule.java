/*
 * Declares a Checker Framework precondition: every expression in value must have the
 * EnsuredQualifier type before the annotated method or constructor is called, and each call site
 * is checked.
 */
package checker.annotations;

import org.checkerframework.framework.qual.PreconditionAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@PreconditionAnnotation(qualifier = EnsuredQualifier.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodRule {

    String[] value();
}
