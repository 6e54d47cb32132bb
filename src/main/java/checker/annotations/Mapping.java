package checker.annotations;

import a7.p_2;
import a7.r_2;
import a7.w_2;
import a7.z_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Repeatable, so several uses on one method or constructor are gathered into Mappings.
 */
@p_2
@w_2(qualifier = NamedType.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(Mapping.Mappings.class)
public @interface Mapping {

    String[] value();

    // Neither value nor map has a default, so every use must give both.
    @r_2
    @z_2("value")
    String[] map();

    // The container's retention and targets must match Mapping's, or @Repeatable fails to compile.
    @p_2
    @w_2(qualifier = NamedType.class)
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
