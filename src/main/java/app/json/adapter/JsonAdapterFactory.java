/*
 * Gson TypeAdapterFactory that excludes types by direction. For a type excluded on read, write or
 * both, it returns an adapter that skips the value on read and writes JSON null on write. A
 * direction that is not excluded is handed to the next factory's adapter, which is looked up
 * lazily. For any other type it returns null, so Gson moves on to its other factories. On read,
 * exclusion covers non-static anonymous or local classes that are not enums, plus any type a
 * registered strategy rejects.
 */
package app.json.adapter;

import com.nimbusds.jose.shaded.gson.Gson;
import com.nimbusds.jose.shaded.gson.TypeAdapter;
import com.nimbusds.jose.shaded.gson.TypeAdapterFactory;

import helpers.ReflectionSupport;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.nimbusds.jose.shaded.gson.reflect.TypeToken;

import com.nimbusds.jose.shaded.gson.stream.JsonReader;
import com.nimbusds.jose.shaded.gson.stream.JsonWriter;

public final class JsonAdapterFactory implements TypeAdapterFactory, Cloneable {
    /**
     * Shared instance. Its strategy lists are empty, so only the anonymous or local class rule can
     * exclude anything.
     */
    public static final JsonAdapterFactory DEFAULT = new JsonAdapterFactory();
    public final List serializationStrategies = Collections.EMPTY_LIST;
    public final List deserializationStrategies = Collections.EMPTY_LIST;

    @Override
    public final TypeAdapter create(final Gson gson, final TypeToken typeToken) {
        Class rawType = typeToken.rawType;
        // Example: an anonymous class gives skipSerialize false and skipDeserialize true, so the
        // returned adapter writes through the delegate but skips the value on read.
        boolean skipSerialize = excludeClass(rawType, true);
        boolean skipDeserialize = excludeClass(rawType, false);
        // An enum, or a named class with empty strategy lists, is excluded in neither direction,
        // so null is returned.
        if (skipSerialize || skipDeserialize) {
            // Skips excluded values and hands everything else to the next adapter.
            return new TypeAdapter() {
                // getDelegateAdapter with this factory asks Gson for the next adapter after this
                // one, which avoids looping back here.
                public volatile TypeAdapter delegate;

                @Override
                public final Object read(JsonReader reader) throws IOException {
                    if (!skipDeserialize) {
                        TypeAdapter adapter = this.delegate;
                        if (adapter == null) {
                            adapter = gson.getDelegateAdapter(JsonAdapterFactory.this, typeToken);
                            this.delegate = adapter;
                        }
                        return adapter.read(reader);
                    }
                    // skipValue consumes the whole value, nested content included, so the reader
                    // ends up at the next token.
                    reader.skipValue();
                    return null;
                }

                @Override
                public final void write(JsonWriter writer, Object value) throws IOException {
                    if (skipSerialize) {
                        // Excluded values are written as JSON null, so the field or element is
                        // still present in the output.
                        writer.nullValue();
                        return;
                    }
                    TypeAdapter adapter = this.delegate;
                    if (adapter == null) {
                        adapter = gson.getDelegateAdapter(JsonAdapterFactory.this, typeToken);
                        this.delegate = adapter;
                    }
                    adapter.write(writer, value);
                }
            };
        }
        return null;
    }

    public final boolean excludeClass(Class cls, boolean serialize) {
        // The class-kind rule applies only when reading.
        if (!serialize && !Enum.class.isAssignableFrom(cls)) {
            // Loads the reflection helper before the class is inspected.
            ReflectionSupport.Accessor accessor = ReflectionSupport.ACCESSOR;
            // Static nested classes pass. Anonymous and local ones are rejected.
            if (!Modifier.isStatic(cls.getModifiers()) && (cls.isAnonymousClass() || cls.isLocalClass())) {
                return true;
            }
        }
        Iterator it = (serialize ? this.serializationStrategies : this.deserializationStrategies).iterator();
        while (it.hasNext()) {
            // The first strategy returning true excludes the type. The rest are not consulted.
            if (((com.nimbusds.jose.shaded.gson.ExclusionStrategy) it.next()).a()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        try {
            // The class implements Cloneable, so super.clone does not throw here. The copy shares
            // the same strategy lists.
            return (JsonAdapterFactory) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
