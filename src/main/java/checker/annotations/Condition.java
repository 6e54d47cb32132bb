/*
 * Declares a repeatable, inherited postcondition for the Checker Framework: once the annotated
 * method or constructor returns normally, every expression in value has the EnsuredQualifier type.
 * The nested Conditions container holds repeated uses and carries the same meta-annotations, so
 * the framework treats both forms alike.
 */
package checker.annotations;

import org.checkerframework.framework.qual.InheritedAnnotation;
import org.checkerframework.framework.qual.PostconditionAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@InheritedAnnotation
@PostconditionAnnotation(qualifier = EnsuredQualifier.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(Condition.Conditions.class)
public @interface Condition {

    String[] value();

    @InheritedAnnotation
    @PostconditionAnnotation(qualifier = EnsuredQualifier.class)
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface Conditions {
        /**
         * Repeated {@link Condition} annotations.
         */
        Condition[] value();
    }
}
