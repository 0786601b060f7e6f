/*
 * Client proxy for a text recognizer reached through an IBinder. startRecognition fills a parcel
 * from obtainParcel with the image wrapper, a null binder, the int 1 and the options, passes it to
 * transact with code 1, and turns the binder in the reply into a TextRecognizerStub. When the
 * binder's local interface is already a TextRecognizerStub, that object is returned instead of a
 * new wrapper.
 */
package app.collect;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import app.dynamic.ObjectWrapper;

public final class TextRecognizerProxy extends ButtonMapper implements TextRecognizer {
    public TextRecognizerProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final TextRecognizerStub startRecognition(ObjectWrapper image, RecognitionRequest imageOptions) throws RemoteException {
        Parcel parcel = obtainParcel();
        ConversationStatus.writeWrapper(parcel, image);
        parcel.writeStrongBinder(null);
        parcel.writeInt(1);
        // imageOptions must be non-null, because writeToParcel is called on it directly.
        imageOptions.writeToParcel(parcel, 0);
        Parcel transacted = transact(1, parcel);
        TextRecognizerStub result;
        IBinder readStrongBinder = transacted.readStrongBinder();
        // A null binder in the reply yields a null result rather than a stub.
        if (readStrongBinder == null) {
            result = null;
        } else {
            // queryLocalInterface returns the in-process object when the service lives in the same
            // process; otherwise a new stub wraps the remote binder.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
            result = queryLocalInterface instanceof TextRecognizerStub ? (TextRecognizerStub) queryLocalInterface : new TextRecognizerStub(readStrongBinder);
        }
        // The reply is recycled only after its binder has been read, since reading a recycled
        // parcel is not allowed.
        transacted.recycle();
        return result;
    }
}
