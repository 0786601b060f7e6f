/*
 * Singleton ObjectEncoder that writes a RecognizerEvent as three fields: inferenceCommonLogEvent,
 * imageInfo and recognizerOptions. They use field numbers 1, 2 and 3, all at DEFAULT level.
 */
package app.collect;

import app.booking.SharedHelpers;
import java.io.IOException;
import java.util.HashMap;
import app.common.ParcelWriter;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class RecognizerEncoder implements ObjectEncoder {
    public static final FieldDescriptor IMAGE_INFO_KEY;
    public static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT_KEY;
    /**
     * INSTANCE is built before the static block assigns the three descriptors. The default
     * constructor reads none of them, and encode can only run after class initialization has
     * finished and set them.
     */
    public static final RecognizerEncoder INSTANCE = new RecognizerEncoder();
    public static final FieldDescriptor RECOGNIZER_OPTIONS_KEY;

    static {
        // Each descriptor pairs its field name with a property map built from a Tag annotation
        // that carries its field number.
        HashMap map = SharedHelpers.newClassMap(Tag.class, new TagImpl(1, Level2.DEFAULT));
        INFERENCE_COMMON_LOG_EVENT_KEY = new FieldDescriptor("inferenceCommonLogEvent", ParcelWriter.toPropertyMap(map));
        HashMap map2 = SharedHelpers.newClassMap(Tag.class, new TagImpl(2, Level2.DEFAULT));
        IMAGE_INFO_KEY = new FieldDescriptor("imageInfo", ParcelWriter.toPropertyMap(map2));
        HashMap map3 = SharedHelpers.newClassMap(Tag.class, new TagImpl(3, Level2.DEFAULT));
        RECOGNIZER_OPTIONS_KEY = new FieldDescriptor("recognizerOptions", ParcelWriter.toPropertyMap(map3));
    }

    /**
     * obj must be a RecognizerEvent and obj2 an ObjectEncoderContext; a wrong type throws ClassCastException before
     * any field is written.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RecognizerEvent recognizerEvent = (RecognizerEvent) obj;
        ObjectEncoderContext dataWriter = (ObjectEncoderContext) obj2;
        // Fields are written in tag order 1, 2, 3, and each value is passed to the context as read
        // from the event.
        dataWriter.g(INFERENCE_COMMON_LOG_EVENT_KEY, recognizerEvent.inferenceCommonLogEvent);
        dataWriter.g(IMAGE_INFO_KEY, recognizerEvent.imageInfo);
        dataWriter.g(RECOGNIZER_OPTIONS_KEY, recognizerEvent.recognizerOptions);
    }
}
