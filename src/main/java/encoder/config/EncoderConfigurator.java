package encoder.config;

import androidx.annotation.NonNull;

/**
 * Supplies encoders to an {@link EncoderRegistry}.
 */
public interface EncoderConfigurator {

    /**
     * Implementations register their encoders on the registry passed in.
     */
    void configure(@NonNull EncoderRegistry<?> encoderRegistry);
}
