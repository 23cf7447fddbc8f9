/*
 * Holds shared Gson adapters and TypeAdapterFactory instances for JDK and Gson types. Each
 * SwitchTypeAdapter is created with an integer code that selects its behaviour, and each instance
 * here gets a different code. SimpleTypeFactory wraps an adapter for one class. TypeMatchFactory
 * wraps one adapter for two raw types, such as a primitive and its wrapper. Everything is built
 * once when the class initialises, and callers share the same public static final instances.
 */
package app.type.factory;

import com.google.gson.JsonElement;
import json.SwitchTypeAdapter;
import com.google.gson.TypeAdapter;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {
    /**
     * nullSafe wraps an adapter so that JSON null reads as null and a null value writes as JSON
     * null without reaching the wrapped adapter. Factories built without it leave nulls to the
     * adapter itself.
     */
    public static final SimpleTypeFactory CLASS_FACTORY = newSingleTypeFactory(Class.class, new SwitchTypeAdapter(11).nullSafe());
    public static final SimpleTypeFactory BIT_SET_FACTORY = newSingleTypeFactory(BitSet.class, new SwitchTypeAdapter(21).nullSafe());
    public static final SwitchTypeAdapter BOOLEAN_ADAPTER;
    public static final TypeMatchFactory BOOLEAN_FACTORY;
    public static final TypeMatchFactory BYTE_FACTORY;
    public static final TypeMatchFactory SHORT_FACTORY;
    public static final TypeMatchFactory INTEGER_FACTORY;
    public static final SimpleTypeFactory ATOMIC_INTEGER_FACTORY;
    public static final SimpleTypeFactory ATOMIC_BOOLEAN_FACTORY;
    public static final SimpleTypeFactory ATOMIC_INTEGER_ARRAY_FACTORY;
    public static final SwitchTypeAdapter NUMBER_ADAPTER;
    public static final TypeMatchFactory CHARACTER_FACTORY;
    public static final SwitchTypeAdapter LONG_ADAPTER;
    public static final SwitchTypeAdapter DOUBLE_ADAPTER;
    public static final SwitchTypeAdapter FLOAT_ADAPTER;
    public static final SimpleTypeFactory STRING_FACTORY;
    public static final SimpleTypeFactory STRING_BUILDER_FACTORY;
    public static final SimpleTypeFactory STRING_BUFFER_FACTORY;
    public static final SimpleTypeFactory URL_FACTORY;
    public static final SimpleTypeFactory URI_FACTORY;
    public static final SimpleTypeFactory INET_ADDRESS_FACTORY;
    public static final SimpleTypeFactory UUID_FACTORY;
    public static final SimpleTypeFactory CURRENCY_FACTORY;
    public static final TypeMatchFactory CALENDAR_FACTORY;
    public static final SimpleTypeFactory LOCALE_FACTORY;
    public static final SwitchTypeAdapter JSON_ELEMENT_ADAPTER;
    public static final SimpleTypeFactory JSON_ELEMENT_FACTORY;
    public static final KeyedTypeAdapter ENUM_ADAPTER_FACTORY;

    static {
        // Runs after the two field initialisers above, because static initialisation follows
        // textual order.
        SwitchTypeAdapter booleanTypeAdapter = new SwitchTypeAdapter(22);
        // BOOLEAN_ADAPTER is a separate instance, not the adapter registered in BOOLEAN_FACTORY.
        // The NUMBER, LONG, DOUBLE and FLOAT adapters below are likewise exposed only as adapters;
        // no factory is built for them here.
        BOOLEAN_ADAPTER = new SwitchTypeAdapter(23);
        // Pair factories register one adapter for both the primitive and its wrapper, for example
        // boolean and Boolean.
        BOOLEAN_FACTORY = newPairTypeFactory(Boolean.TYPE, Boolean.class, booleanTypeAdapter);
        SwitchTypeAdapter switchTypeAdapter = new SwitchTypeAdapter(24);
        BYTE_FACTORY = newPairTypeFactory(Byte.TYPE, Byte.class, switchTypeAdapter);
        SwitchTypeAdapter switchTypeAdapter2 = new SwitchTypeAdapter(25);
        SHORT_FACTORY = newPairTypeFactory(Short.TYPE, Short.class, switchTypeAdapter2);
        SwitchTypeAdapter switchTypeAdapter3 = new SwitchTypeAdapter(26);
        INTEGER_FACTORY = newPairTypeFactory(Integer.TYPE, Integer.class, switchTypeAdapter3);
        ATOMIC_INTEGER_FACTORY = newSingleTypeFactory(AtomicInteger.class, new SwitchTypeAdapter(27).nullSafe());
        ATOMIC_BOOLEAN_FACTORY = newSingleTypeFactory(AtomicBoolean.class, new SwitchTypeAdapter(28).nullSafe());
        ATOMIC_INTEGER_ARRAY_FACTORY = newSingleTypeFactory(AtomicIntegerArray.class, new SwitchTypeAdapter(1).nullSafe());
        NUMBER_ADAPTER = new SwitchTypeAdapter(2);
        SwitchTypeAdapter switchTypeAdapter4 = new SwitchTypeAdapter(5);
        CHARACTER_FACTORY = newPairTypeFactory(Character.TYPE, Character.class, switchTypeAdapter4);
        SwitchTypeAdapter switchTypeAdapter5 = new SwitchTypeAdapter(6);
        LONG_ADAPTER = new SwitchTypeAdapter(7);
        DOUBLE_ADAPTER = new SwitchTypeAdapter(8);
        FLOAT_ADAPTER = new SwitchTypeAdapter(9);
        // Reuses switchTypeAdapter5, so that instance is created before the LONG, DOUBLE and FLOAT
        // adapters but registered after them.
        STRING_FACTORY = newSingleTypeFactory(String.class, switchTypeAdapter5);
        STRING_BUILDER_FACTORY = newSingleTypeFactory(StringBuilder.class, new SwitchTypeAdapter(10));
        STRING_BUFFER_FACTORY = newSingleTypeFactory(StringBuffer.class, new SwitchTypeAdapter(12));
        URL_FACTORY = newSingleTypeFactory(URL.class, new SwitchTypeAdapter(13));
        URI_FACTORY = newSingleTypeFactory(URI.class, new SwitchTypeAdapter(14));
        // The INET_ADDRESS, CALENDAR and JSON_ELEMENT factories are built directly with kind 1;
        // the two helpers below always pass kind 0.
        INET_ADDRESS_FACTORY = new SimpleTypeFactory(InetAddress.class, new SwitchTypeAdapter(15), 1);
        UUID_FACTORY = newSingleTypeFactory(UUID.class, new SwitchTypeAdapter(16));
        CURRENCY_FACTORY = newSingleTypeFactory(Currency.class, new SwitchTypeAdapter(17).nullSafe());
        // Matching is by exact raw type, so Calendar and GregorianCalendar are covered but no
        // other subclass is.
        CALENDAR_FACTORY = new TypeMatchFactory(Calendar.class, GregorianCalendar.class, new SwitchTypeAdapter(18), 1);
        LOCALE_FACTORY = newSingleTypeFactory(Locale.class, new SwitchTypeAdapter(19));
        JSON_ELEMENT_ADAPTER = new SwitchTypeAdapter(20);
        // Shares JSON_ELEMENT_ADAPTER, so the same instance is reachable both directly and through
        // this factory.
        JSON_ELEMENT_FACTORY = new SimpleTypeFactory(JsonElement.class, JSON_ELEMENT_ADAPTER, 1);
        ENUM_ADAPTER_FACTORY = new KeyedTypeAdapter(2);
    }

    public static SimpleTypeFactory newSingleTypeFactory(Class cls, TypeAdapter tf) {
        // Fixes kind 0 for a factory that serves a single class.
        return new SimpleTypeFactory(cls, tf, 0);
    }

    public static TypeMatchFactory newPairTypeFactory(Class cls, Class cls2, TypeAdapter tf) {
        // Fixes kind 0 for a factory that serves two classes with one adapter.
        return new TypeMatchFactory(cls, cls2, tf, 0);
    }
}
