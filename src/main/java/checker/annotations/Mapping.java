/*
 * Declares a repeatable, inherited postcondition for the Checker Framework: after the annotated
 * method or constructor returns, each expression in value has the NamedType qualifier. The map
 * strings become that qualifier's own value argument and are parsed as Java expressions relative
 * to the method. The nested Mappings container collects repeated uses.
 */
package checker.annotations;

import org.checkerframework.framework.qual.InheritedAnnotation;
import org.checkerframework.framework.qual.JavaExpression;
import org.checkerframework.framework.qual.PostconditionAnnotation;
import org.checkerframework.framework.qual.QualifierArgument;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@InheritedAnnotation
@PostconditionAnnotation(qualifier = NamedType.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(Mapping.Mappings.class)
public @interface Mapping {

    String[] value();

    @JavaExpression
    @QualifierArgument("value")
    String[] map();

    @InheritedAnnotation
    @PostconditionAnnotation(qualifier = NamedType.class)
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface Mappings {
        /**
         * Repeated {@link Mapping} annotations.
         */
        Mapping[] value();
    }
}
