/*
 * Computes a value chosen by kind when invoked. Kind 1 builds the parameter list of a callable: an
 * unbound callable first gets its instance receiver and extension receiver where present, then one
 * value parameter follows per source value, all with consecutive indices and optionally sorted.
 * Any kind other than 0 to 3 computes an order-independent hash of a String-keyed map, and the
 * remaining kinds delegate to other objects.
 */
package app.pipeline;

import descriptors.PropertyValue;
import descriptors.ValueSource;
import members.SortableSource;
import parameters.Parameter.ParameterKind;
import reflection.ChildPropertiesModel;
import reflection.ComparisonOperator;
import reflection.Conversation;
import reflection.ExtensionReceiverValue;
import reflection.IndexedValue;
import reflection.InstanceValue;
import reflection.PropertyMapper;
import reflection.RegistrationArgs;
import reflection.ValueResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DispatchFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ConversationReadActivityData conversationReadActivityData = (ConversationReadActivityData) this.target;
                // Returns the data object with a new state built from its own source.
                return conversationReadActivityData.withState(ComposerImpl.ButtonMapper.create(conversationReadActivityData.source, null, 3));
            case 1:
                ChildPropertiesModel childPropertiesModel = (ChildPropertiesModel) this.target;
                ValueSource source = childPropertiesModel.source();
                ArrayList arrayList = new ArrayList();
                int index = 0;
                // Receiver parameters are only listed when the callable is not bound
                if (!childPropertiesModel.isBound()) {
                    PropertyValue instanceReceiver = PropertyMapper.instanceReceiver(source);
                    if (instanceReceiver != null) {
                        arrayList.add(new RegistrationArgs(childPropertiesModel, 0, ParameterKind.INSTANCE, new InstanceValue(0, instanceReceiver)));
                        // The instance receiver takes index 0, so an extension receiver that
                        // follows gets index 1 instead of 0.
                        index = 1;
                    }
                    PropertyValue extensionReceiver = source.extensionReceiver();
                    if (extensionReceiver != null) {
                        arrayList.add(new RegistrationArgs(childPropertiesModel, index, ParameterKind.EXTENSION_RECEIVER, new ExtensionReceiverValue(0, extensionReceiver)));
                        index++;
                    }
                }
                int size = source.getValues().size();
                // Value parameters continue after the receivers. For example, an unbound callable
                // with both receivers and two values gets indices 0 and 1 for the receivers and 2
                // and 3 for the values, while a bound one gets 0 and 1 for the values.
                int valueIndex = index;
                for (int i = 0; i < size; i++) {
                    arrayList.add(new RegistrationArgs(childPropertiesModel, valueIndex, ParameterKind.VALUE, new IndexedValue(source, i)));
                    valueIndex++;
                }
                // Indices are assigned before sorting, so sorted entries keep their original
                // indices; a list with zero or one entry is never sorted.
                if (childPropertiesModel.shouldSortParameters() && (source instanceof SortableSource) && arrayList.size() > 1) {
                    CollectionsKt.sortWith(arrayList, new ChildPropertiesModel.SortComparator());
                }
                // Drops spare capacity, since this list is the final result.
                arrayList.trimToSize();
                return arrayList;
            case 2:
                return new Conversation.Copy((Conversation) this.target);
            case 3:
                return ValueResolver.resolve((ComparisonOperator.Holder) this.target, false);
            default:
                Map<String, Object> map = (Map) this.target;
                int hash = 0;
                // Sum of (127 * key hash) ^ value hash, with arrays hashed by content
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Hashing arrays by content makes equal arrays give equal hashes, and a null
                    // key or value throws NullPointerException. For example, key "a" (hash 97)
                    // with Integer 1 gives 97 * 127 = 12319, then 12319 XOR 1 = 12318. The sum
                    // does not depend on entry order and wraps on int overflow.
                    hash += (key.hashCode() * 127) ^ ((value instanceof boolean[] ? Arrays.hashCode((boolean[]) value) : value instanceof char[] ? Arrays.hashCode((char[]) value) : value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value instanceof short[] ? Arrays.hashCode((short[]) value) : value instanceof int[] ? Arrays.hashCode((int[]) value) : value instanceof float[] ? Arrays.hashCode((float[]) value) : value instanceof long[] ? Arrays.hashCode((long[]) value) : value instanceof double[] ? Arrays.hashCode((double[]) value) : value instanceof Object[] ? Arrays.hashCode((Object[]) value) : value.hashCode()));
                }
                return Integer.valueOf(hash);
        }
    }

    public DispatchFunction0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
