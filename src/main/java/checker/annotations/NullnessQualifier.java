package checker.annotations;

import a7.a0_2;
import a7.e0_2;
import a7.e_2;
import a7.h_2;
import a7.q_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Same null-literal and Void pairing as NullLiteral, here limited to TypeUseLocation.LOWER_BOUND;
 * the braces below form an empty list.
 */
@a0_2(LiteralKind.NULL)
@e0_2({

})
@e_2(types = {Void.class}, value = TypeUseLocation.LOWER_BOUND)
@h_2
@q_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NullnessQualifier {
}
