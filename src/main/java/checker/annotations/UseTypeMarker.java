/*
 * Declares a type-use qualifier below NullLiteral that is monotonic for EnsuredQualifier. Such
 * fields can only be assigned EnsuredQualifier values, so once one is refined to EnsuredQualifier,
 * that fact survives later method calls.
 */
package checker.annotations;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.MonotonicQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(NullLiteral.class)
@MonotonicQualifier(EnsuredQualifier.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE_USE)
public @interface UseTypeMarker {
}
