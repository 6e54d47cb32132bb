package checker.annotations;

import a7.a0_2;
import a7.e0_2;
import a7.e_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;

/**
 * The braces below form an empty list; Void is paired with the null literal kind because null is
 * Void's only value.
 */
@a0_2(LiteralKind.NULL)
@e0_2({

})
@e_2(types = {Void.class})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NullLiteral {
}
