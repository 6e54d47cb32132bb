package checker.annotations;

import a7.c_2;
import a7.p_2;
import a7.r_2;
import a7.z_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Repeatable, so several uses on one method or constructor are gathered into Expressions.
 */
@c_2(qualifier = NamedType.class)
@p_2
@Documented
@Repeatable(Expression.Expressions.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Expression {

    // expression, map and result all lack defaults; each use must give all three.
    String[] expression();


    @r_2
    @z_2("value")
    String[] map();

    boolean result();

    // The container's retention and targets must match Expression's for @Repeatable to compile.
    @c_2(qualifier = NamedType.class)
    @p_2
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface Expressions {
        /**
         * Repeated {@link Expression} annotations.
         */
        Expression[] value();
    }
}
