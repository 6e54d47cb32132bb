/*
 * Declares a registry that binds classes to Firebase value or object encoders; the
 * self-referencing bound T lets each registration return the implementation's own type for
 * chaining.
 */
package encoder.config;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

public interface EncoderRegistry<T extends EncoderRegistry<T>> {
    @NonNull
    <U> T registerValueEncoder(@NonNull Class<U> cls, @NonNull ValueEncoder<? super U> valueEncoder);


    @NonNull
    <U> T registerObjectEncoder(@NonNull Class<U> cls, @NonNull ObjectEncoder<? super U> objectEncoder);
}
