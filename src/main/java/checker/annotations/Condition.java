package checker.annotations;

import a7.p_2;
import a7.w_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Repeatable, so several uses on one method or constructor are gathered into Conditions.
 */
@p_2
@w_2(qualifier = EnsuredQualifier.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(Condition.Conditions.class)
public @interface Condition {

    // No default is declared, so each use must give value.
    String[] value();

    // The container's retention and targets must match Condition's for @Repeatable to compile.
    @p_2
    @w_2(qualifier = EnsuredQualifier.class)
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
