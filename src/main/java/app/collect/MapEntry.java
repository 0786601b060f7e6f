/*
 * Map entry whose key and BooleanOperator value are both fixed in the constructor. Because
 * setValue throws UnsupportedOperationException, the entry cannot change after creation.
 */
package app.collect;

import java.io.Serializable;

public final class MapEntry extends AbstractEntry implements Serializable {
    public final Object key;

    public final BooleanOperator value;

    public MapEntry(Object obj, BooleanOperator booleanOperator) {
        super(0);
        this.key = obj;
        this.value = booleanOperator;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException();
    }
}
