/*
 * Declares a repeatable, inherited conditional postcondition for the Checker Framework. When the
 * annotated method returns result, each expression gets the NamedType qualifier. Expressions
 * collects repeated uses.
 */
package checker.annotations;

import org.checkerframework.framework.qual.ConditionalPostconditionAnnotation;
import org.checkerframework.framework.qual.InheritedAnnotation;
import org.checkerframework.framework.qual.JavaExpression;
import org.checkerframework.framework.qual.QualifierArgument;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ConditionalPostconditionAnnotation(qualifier = NamedType.class)
@InheritedAnnotation
@Documented
@Repeatable(Expression.Expressions.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Expression {

    String[] expression();


    // Marked as the qualifier argument for value, these strings become the value element of the
    // NamedType that is ensured. Being @JavaExpression, they are parsed and resolved against the
    // method just as the target expressions are.
    @JavaExpression
    @QualifierArgument("value")
    String[] map();

    boolean result();

    @ConditionalPostconditionAnnotation(qualifier = NamedType.class)
    @InheritedAnnotation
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
