/*
 * Groups unrelated static helpers with a small instance that answers four interfaces. The statics
 * pack two floats into a long and log non-positive span values. They also build an Android
 * ExtractedText from a Compose TextFieldValue, run a queue-drain loop in which drainQueue calls
 * finishIfDone before and during every polling pass, compare objects null-safely and escape
 * ByteString contents. The instance methods return fixed values or do nothing, except
 * currentValue, which reads through a static holder whatever kind holds.
 */
package app.auth.mfa;

import Q4.Cache;
import V5.Key;
import V7.Payload;
import androidx.compose.ui.text.input.TextFieldValue;
import Yk.Buffer;
import Zk.Drain;
import Tk.Disposable;
import androidx.compose.ui.util.InlineClassHelperKt;
import Z5.Storage;
import el.Queue;
import il.OnComplete;
import kb.Lifecycle;

import app.payments.net.BookingController;

import com.google.android.gms.internal.measurement.R4_2;

import java.io.File;

import kotlin.text.StringsKt;

public final class TextHelpers implements BookingController, Cache, Storage, Lifecycle {
    public static final int slotH = 0;
    public static final int slotW = 0;
    public static final int slotI = 0;
    public static final int slotE = 0;
    public static final int slotD = 0;
    public static final int slotR = 0;
    public static final int slotX = 0;
    public static final int slotT = 0;
    public static final int slotV = 0;
    public static final int slotY = 0;
    public static final int slotG = 0;
    /**
     * Read only by the switch in currentValue, which has nothing but a default branch, so every
     * value behaves the same.
     */
    public final int kind;

    public TextHelpers(int kind) {
        this.kind = kind;
    }

    // Packs the raw bits of two floats into one long: first in the high half, second in the low half.
    public static final long packFloats(float first, float second) {
        // floatToRawIntBits keeps NaN bit patterns as they are. The second value is masked with
        // 0xffffffffL so that a negative pattern does not sign-extend into the high half.
        // packFloats(1.0f, -1.0f) gives 0x3F800000_BF800000; without the mask the high half would
        // be all ones.
        long high = Float.floatToRawIntBits(first);
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    /**
     * Computes exactly what packFloats computes, bit for bit. For example, packFloatsRaw(2.0f,
     * 0.5f) returns 0x40000000_3F000000.
     */
    public static final long packFloatsRaw(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    public static final long toSpanValue(int value) {
        // Zero and negative values only log a message. The value is still returned, widened to
        // long, so toSpanValue(0) yields 0L.
        if (!(value > 0)) {
            Logger.log("The span value should be higher than 0");
        }
        return value;
    }

    public static final android.view.inputmethod.ExtractedText toExtractedText(TextFieldValue value) {
        // Builds a full snapshot rather than a partial update: startOffset 0, the whole text,
        // partialEndOffset at its length, and partialStartOffset -1, which ExtractedText treats as
        // replacing all text.
        android.view.inputmethod.ExtractedText text = new android.view.inputmethod.ExtractedText();
        String content = value.getAnnotatedString().getText();
        text.text = content;
        text.startOffset = 0;
        text.partialEndOffset = content.length();
        text.partialStartOffset = -1;
        // The selection arrives packed in one long. unpackInt1 reads the high 32 bits as the start
        // and unpackInt2 reads the low 32 bits as the end, so a caret at 4 gives start 4 and end
        // 4.
        long selection = TextFieldValues.packedSelection(value);
        text.selectionStart = InlineClassHelperKt.unpackInt1(selection);
        text.selectionEnd = InlineClassHelperKt.unpackInt2(selection);
        // Single-line flag when the text holds no line break.
        text.flags = !StringsKt.contains(value.getAnnotatedString().getText(), '\n', false) ? 1 : 0;
        return text;
    }

    /**
     * Returns true when the drain must stop. Cancellation wins over completion: it clears the
     * buffer and disposes without calling onComplete. Otherwise only done together with empty
     * completes, disposing first when a disposable is present. Any other combination returns
     * false, and the caller keeps polling.
     */
    public static boolean finishIfDone(boolean done, boolean empty, OnComplete onComplete, Buffer buffer, Disposable disposable, Drain drain) {
        if (drain.cancelled) {
            buffer.clear();
            disposable.dispose();
            return true;
        }
        if (done && empty) {
            if (disposable != null) {
                disposable.dispose();
            }
            onComplete.complete();
            return true;
        }
        return false;
    }

    // Emits queued items until the queue is empty and no further drain requests are pending.
    public static void drainQueue(Queue queue, OnComplete onComplete, Disposable disposable, Drain drain) {
        // missed is the number of drain requests this pass has accounted for. It starts at 1,
        // while drain.wip holds the outstanding count shared with whoever requests drains.
        int missed = 1;
        while (true) {
            boolean done = drain.done;
            boolean empty = queue.isEmpty();
            Queue queueCopy = queue;
            OnComplete onCompleteCopy = onComplete;
            Disposable disposableCopy = disposable;
            Drain drainCopy = drain;
            // The outer check stops a cancelled or already finished drain before anything is
            // polled.
            if (finishIfDone(done, empty, onCompleteCopy, queueCopy, disposableCopy, drainCopy)) {
                return;
            }
            while (true) {
                boolean done2 = drainCopy.done;
                // poll returning null counts as empty, so done plus a null item completes the
                // drain through finishIfDone.
                Object item = queueCopy.poll();
                boolean itemIsNull;
                if (item == null) {
                    itemIsNull = true;
                } else {
                    itemIsNull = false;
                }
                if (finishIfDone(done2, itemIsNull, onCompleteCopy, queueCopy, disposableCopy, drainCopy)) {
                    return;
                }
                if (itemIsNull) {
                    // At this point the queue is exhausted, so the handled requests are subtracted
                    // from wip. A result of 0 means no request arrived meanwhile, and the method
                    // returns; otherwise the outer loop runs again with missed set to the new
                    // count. Example: wip 3 minus missed 1 leaves 2, so another pass runs; after
                    // that pass empties the queue, subtracting 2 leaves 0 and the method returns.
                    missed = drainCopy.wip.addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                    onComplete = onCompleteCopy;
                    queue = queueCopy;
                    disposable = disposableCopy;
                    drain = drainCopy;
                    break;
                }
                // Only non-null items reach emit, and only after finishIfDone has confirmed the
                // drain is neither cancelled nor finished.
                drainCopy.emit(item);
            }
        }
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        // Reference equality covers both-null and identical objects. A null first with a non-null
        // second gives false, and a non-null first defers to its own equals.
        return first == second || first != null && first.equals(second);
    }

    // Escapes bytes C-style; non-printable bytes become three-digit octal escapes.
    public static String escapeBytes(androidx.datastore.preferences.protobuf.ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int index = 0; index < bytes.size(); index++) {
            byte value = bytes.byteAt(index);
            // 34, 39 and 92 are the ASCII codes of double quote, single quote and backslash. Each
            // is escaped with a backslash before the general switch is reached.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                builder.append("\\a");
                                break;
                            case 8:
                                builder.append("\\b");
                                break;
                            case 9:
                                builder.append("\\t");
                                break;
                            case 10:
                                builder.append("\\n");
                                break;
                            case 11:
                                builder.append("\\v");
                                break;
                            case 12:
                                builder.append("\\f");
                                break;
                            case 13:
                                builder.append("\\r");
                                break;
                            default:
                                // ASCII 32 to 126 pass through unchanged, so a space or a tilde is
                                // copied as is.
                                if (value >= 32 && value <= 126) {
                                    builder.append((char) value);
                                    break;
                                }
                                // Bytes are signed, so 0xFF arrives as -1. The shifts and masks
                                // keep only bits 7-6, 5-3 and 2-0 of the low byte, which gives
                                // \377 for -1, \000 for 0 and \177 for 127.
                                builder.append('\\');
                                builder.append((char) ((value >>> 6 & 3) + 48));
                                builder.append((char) ((value >>> 3 & 7) + 48));
                                builder.append((char) ((value & 7) + 48));
                                break;
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public File fileFor(Key key) {
        return null;
    }

    @Override
    public Object createMap() {
        // Each call returns a new, empty ConcurrentHashMap, so two callers never share one map.
        return new java.util.concurrent.ConcurrentHashMap();
    }

    @Override
    public void store(Key key, Payload payload) {
    }

    @Override
    public void shutdown() {
    }

    /**
     * Kinds 2 to 5 (kept aside in TextHelpersLibraryCases.java) each read a different static holder; any other kind falls to the last branch.
     * Kind 3 narrows its value with an int cast, dropping whatever doesn't fit.
     */
    @Override
    public Object currentValue() {
        // There is only a default branch, so every kind returns zzb() of the object held in
        // R4_2.d, fetched again through get() on each call.
        switch (kind) {
            default:
                return R4_2.d.get().zzb();
        }
    }
}
