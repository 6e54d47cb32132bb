/*
 * Declares a type qualifier below NullnessQualifier that carries Java expressions; the checker
 * parses them and adapts them to each use site, for example mapping parameter names to arguments.
 */
package checker.annotations;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.JavaExpression;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(NullnessQualifier.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NamedType {

    @JavaExpression
    String[] value();
}
