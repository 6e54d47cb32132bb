/*
 * Throws IncompatibleClassChangeError on every call; no value ever returns.
 */
package app.support;

/**
 * Raises an {@link IncompatibleClassChangeError}.
 */
public final class ErrorFactory {



    public static IncompatibleClassChangeError incompatibleChangeError(){
        throw new IncompatibleClassChangeError();
    }

}
