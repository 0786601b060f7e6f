package app.collect;

import app.booking.SharedHelpers;
import java.io.IOException;
import java.util.HashMap;
import app.common.ParcelWriter;
import wa.c_2;
import wa.d_2;
import wa.e_2;

public final class RecognizerEncoder implements d_2 {
    public static final c_2 IMAGE_INFO_KEY;
    public static final c_2 INFERENCE_COMMON_LOG_EVENT_KEY;
    public static final RecognizerEncoder INSTANCE = new RecognizerEncoder();
    public static final c_2 RECOGNIZER_OPTIONS_KEY;

    static {
        // Tags 1, 2 and 3 map to inferenceCommonLogEvent, imageInfo and recognizerOptions; encode
        // writes the fields in that order.
        HashMap map = SharedHelpers.newClassMap(Tag.class, new TagImpl(1, Level2.DEFAULT));
        INFERENCE_COMMON_LOG_EVENT_KEY = new c_2("inferenceCommonLogEvent", ParcelWriter.toPropertyMap(map));
        HashMap map2 = SharedHelpers.newClassMap(Tag.class, new TagImpl(2, Level2.DEFAULT));
        IMAGE_INFO_KEY = new c_2("imageInfo", ParcelWriter.toPropertyMap(map2));
        HashMap map3 = SharedHelpers.newClassMap(Tag.class, new TagImpl(3, Level2.DEFAULT));
        RECOGNIZER_OPTIONS_KEY = new c_2("recognizerOptions", ParcelWriter.toPropertyMap(map3));
    }

    /**
     * obj must be a RecognizerEvent and obj2 an e_2; a wrong type throws ClassCastException before
     * any field is written.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RecognizerEvent recognizerEvent = (RecognizerEvent) obj;
        e_2 dataWriter = (e_2) obj2;
        dataWriter.g(INFERENCE_COMMON_LOG_EVENT_KEY, recognizerEvent.inferenceCommonLogEvent);
        dataWriter.g(IMAGE_INFO_KEY, recognizerEvent.imageInfo);
        dataWriter.g(RECOGNIZER_OPTIONS_KEY, recognizerEvent.recognizerOptions);
    }
}
