/*
 * Declares a repeatable, inherited conditional postcondition for the Checker Framework. When the
 * annotated method or constructor returns the given result, each listed expression is treated as
 * having the EnsuredQualifier type. Repeated uses are collected into the nested Checks container.
 */
package checker.annotations;

import org.checkerframework.framework.qual.ConditionalPostconditionAnnotation;
import org.checkerframework.framework.qual.InheritedAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ConditionalPostconditionAnnotation(qualifier = EnsuredQualifier.class)
@InheritedAnnotation
@Documented
@Repeatable(Check.Checks.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Check {

    String[] expression();

    // The boolean return value that triggers the postcondition; after the opposite result, the
    // checker draws no conclusion about the expressions.
    boolean result();

    @ConditionalPostconditionAnnotation(qualifier = EnsuredQualifier.class)
    @InheritedAnnotation
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface Checks {
        /**
         * Repeated {@link Check} annotations.
         */
        Check[] value();
    }
}
