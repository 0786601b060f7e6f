/*
 * One object that can act as a feature-gate callback, runtime handle, key parser, object factory,
 * component factory and task handle, plus unrelated static helpers. Only create looks at kind,
 * which is fixed at construction; the other interface methods behave the same for every kind.
 * parseKey turns a serialized AES-EAX key into a key object after checking its type URL, version
 * and sizes. onCompleted refreshes shared RemoteFeature state under the BelveRa guard.
 */
package app.callbacks;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.crypto.aead.EaxKey;
import app.crypto.aead.EaxParameters;
import app.crypto.aead.VariantConverter;
import app.crypto.core.CryptoKey;
import app.crypto.proto.EaxKeyProto;
import app.crypto.registry.KeyParsers;
import app.crypto.registry.KeySerialization;
import app.crypto.util.SecretData;
import app.json.adapter.ObjectFactory;
import app.payments.net.KeyBytes;
import app.runtime.RuntimeComposer;
import app.runtime.RuntimeHandle;
import app.sdk.events.RemoteFeature;
import app.sdk.safety.BelveRa;
import app.sdk.settings.AppSettings;
import app.sdk.settings.AppSettingsManager;
import app.sdk.settings.FeatureGate;
import app.tasks.TaskRunner;
import app.ui.state.StateHolder;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledExecutorService;

public final class DispatchingHelper implements FeatureGate.Callback, RuntimeHandle, KeyParsers.Parser, ObjectFactory, ComponentFactory, TaskRunner.Handle {
    /**
     * Selects the result of create: 8 yields the scheduled executor, and every other value
     * delegates to TransportRegistrar.
     */
    public final int kind;

    public DispatchingHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Maps value from a frame anchored at origin into one anchored at offset. For value 5, origin
     * 2, scale 3 and offset 1, the result is (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleAndShift(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * Adds the next parcel string to the set, which keeps first-insertion order and ignores a
     * repeated string. Returns index + step so a caller can advance a loop counter in one
     * expression.
     */
    public static int readStringInto(Parcel parcel, LinkedHashSet set, int index, int step) {
        set.add(parcel.readString());
        return index + step;
    }

    /**
     * The builder is mutated, so points from earlier calls stay included and each returned bounds
     * covers all of them.
     */
    public static LatLngBounds includeAndBuild(double latitude, double longitude, LatLngBounds.Builder builder) {
        builder.include(new LatLng(latitude, longitude));
        return builder.build();
    }

    /**
     * A null first argument makes the StringBuilder constructor throw NullPointerException, while
     * a null in any later position is appended as the text null.
     */
    public static String concat(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Each call creates a fresh holder and stores it as the composer's remembered value, replacing
     * whatever was remembered there.
     */
    public static StateHolder rememberStateHolder(RuntimeComposer composer) {
        StateHolder holder = new StateHolder();
        composer.updateRememberedValue(holder);
        return holder;
    }

    /**
     * Only append is used here, so unlike concat a null first argument is appended as null instead
     * of throwing.
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Returns a new empty list on every call, so no two callers share an instance.
     */
    @Override
    public Object construct() {
        return new ArrayList<>();
    }

    // Nothing to cancel.
    @Override
    public void cancel() {}

    @Override
    public CryptoKey parseKey(KeySerialization serialization) throws GeneralSecurityException {
        // A wrong type URL raises IllegalArgumentException rather than GeneralSecurityException,
        // so callers catching only the latter will not see it.
        if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
        }
        try {
            EaxKeyProto proto = EaxKeyProto.parseFrom(serialization.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.a());
            if (proto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // The key length in bytes sets the AES key size. Any other length, such as 20, is
            // rejected before the IV size is looked at.
            int keySize = proto.getKeyValue().size();
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                        Integer.valueOf(keySize)));
            }
            int ivSize = proto.getParams().getIvSize();
            if (ivSize != 12 && ivSize != 16) {
                throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                        Integer.valueOf(ivSize)));
            }
            EaxParameters.Variant variant = VariantConverter.toVariant(serialization.outputPrefixType);
            // The tag size is fixed at 16 bytes. Only the key size, the IV size and the
            // output-prefix variant come from the serialization.
            EaxParameters parameters = new EaxParameters(keySize, ivSize, 16, variant);
            EaxKey.Builder builder = new EaxKey.Builder();
            builder.keyBytes = null;
            builder.idRequirement = null;
            builder.parameters = parameters;
            byte[] bytes = proto.getKeyValue().C();
            // The raw key bytes are wrapped through SecretData.copyFrom, and the id requirement is
            // taken directly from the serialization.
            builder.keyBytes = new KeyBytes(SecretData.copyFrom(bytes));
            builder.idRequirement = serialization.idRequirement;
            return builder.build();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesEaxcKey failed");
        }
    }

    @Override
    public void onCompleted(boolean enabled) {
        // A false argument does nothing and leaves the RemoteFeature state as it was.
        if (enabled) {
            RemoteFeature instance = RemoteFeature.INSTANCE;
            // Work is skipped while BelveRa marks the class or instance as crashing. Throwables
            // go to the guard instead of propagating.
            if (!BelveRa.isCrashing(RemoteFeature.class)) {
                try {
                    RemoteFeature feature = RemoteFeature.INSTANCE;
                    feature.getClass();
                    if (!BelveRa.isCrashing(feature)) {
                        try {
                            AppSettings settings = AppSettingsManager.querySettings(com.facebook.FacebookSdk.b(), false);
                            if (settings != null) {
                                RemoteFeature.configValue = settings.configValue;
                            }
                        } catch (Throwable e) {
                            BelveRa.handleThrowable(feature, e);
                        }
                    }
                    // This check runs even when the settings lookup was skipped or failed, so a
                    // configValue set earlier still turns enabled on. enabled is never set back to
                    // false here.
                    if (RemoteFeature.configValue != null) {
                        RemoteFeature.enabled = true;
                    }
                } catch (Throwable e) {
                    BelveRa.handleThrowable(RemoteFeature.class, e);
                }
            }
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Kind 8 returns the executor held by ExecutorsRegistrar. Any other kind, including 0,
        // builds its result from the container.
        switch (kind) {
            case 8:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            default:
                return TransportRegistrar.c(container);
        }
    }
}
