package encoder.config;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.d_2;
import com.google.firebase.encoders.f_2;

/**
 * T is the implementing registry type, so each register call returns it for chaining.
 */
public interface EncoderRegistry<T extends EncoderRegistry<T>> {
    @NonNull
    <U> T registerValueEncoder(@NonNull Class<U> cls, @NonNull d_2<? super U> valueEncoder);


    @NonNull
    <U> T registerObjectEncoder(@NonNull Class<U> cls, @NonNull f_2<? super U> objectEncoder);
}
