package app.vehicles.lambda;

import androidx.compose.ui.platform.InspectorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function1 {
    public final int kind;
    public final Function1 callback;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // kind 0 forwards a Boolean; any other kind registers the callback on an InspectorInfo under
        // "offset".
        switch (this.kind) {
            case 0:
                Boolean valueFlag = (Boolean) obj;
                // Unboxing throws on null, so the callback never receives a null flag.
                valueFlag.booleanValue();
                this.callback.invoke(valueFlag);
                return Unit.INSTANCE;
            default:
                InspectorInfo it = (InspectorInfo) obj;
                it.setName("offset");
                // The same "offset" key is the inspector name and the property key.
                it.getProperties().set("offset", this.callback);
                return Unit.INSTANCE;
        }
    }

    public ToggleCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
