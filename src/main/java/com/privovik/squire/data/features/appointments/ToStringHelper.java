/*
 * Groups stateless static helpers that can be called in any order. They cover single Parcel
 * read/write steps that return an advanced loop index, string concatenation shortcuts,
 * hash-combining steps, and wrappers around v0_2.b. They also include lookups that turn 1-based
 * int codes into constant names, where unmatched codes usually yield the string "null".
 */
package com.privovik.squire.data.features.appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.d6_2;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import j0.a0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.lazy.l_2;

import m1.m0_2;

import ms.v0_2;

import kotlin.jvm.internal.Intrinsics;

import u0.g_2;

import u1.k0_2;

import app.fragment.b_2;

import kotlin.jvm.functions.Function1;

import x.q_2;
import x.t0_2;

import z0.y_2;

/* Shared helper routines for parcels, string building, hashing and enum names. */
public abstract class ToStringHelper {
    /**
     * Adds one string read from the parcel and returns index + step for a read loop; for example,
     * index 2 with step 1 returns 3. Duplicate strings collapse, so the set can end up smaller
     * than the number read.
     */
    public static int readStringInto(Parcel parcel, LinkedHashSet set, int index, int step) {
        set.add(parcel.readString());
        return index + step;
    }

    /**
     * Same pattern for Parcelable items: the creator reads one item, the list gains it, and the
     * advanced index is returned.
     */
    public static int readParcelableInto(Parcelable.Creator creator, Parcel parcel, ArrayList list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    public static FieldDescriptor protobufField(int tag, FieldDescriptor.Builder builder) {
        // Attaches a protobuf tag property to the builder before building, so the field is
        // described under that tag number.
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    /**
     * Both Intrinsics.w calls, each with its argument's name, always run before source.t() is read.
     */
    public static Object checkAndGet(Function1 function, String functionName, xj.a_2 source, String sourceName) {
        Intrinsics.checkNotNullParameter(function, functionName);
        Intrinsics.checkNotNullParameter(source, sourceName);
        return source.t();
    }

    public static String concatWithInt(int capacity, String text, int value) {
        // Capacity only presizes the builder; for example, (16, "id=", 7) gives "id=7".
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    public static String concatWithChar(String text, String text2, char c) {
        // For example, ("a", "b", ';') gives "ab;".
        return new StringBuilder(text).append(text2).append(c).toString();
    }

    public static String appendAppointment(StringBuilder builder, com.privovik.squire.data.migration.Appointment appointment, String suffix) {
        builder.append(appointment);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns all of the builder's text, including anything already in it; for example, a builder
     * holding "x=" with true and ")" gives "x=true)".
     */
    public static String appendBoolean(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static Iterator writeSizeAndIterate(Set set, Parcel parcel) {
        // The size is written first so a reader knows how many items follow; the caller must then
        // write each item from the returned iterator in the same order.
        parcel.writeInt(set.size());
        return set.iterator();
    }

    public static Map singletonMap(String key, Object value) {
        return v0_2.b(new l_2(key, value));
    }

    public static Map singletonMapOfMap(String key, Map value) {
        return v0_2.b(new l_2(key, value));
    }

    public static m0_2 createInGroup(a0_2 composer, int startKey, g_2 alignment, boolean flag, a0_2 innerComposer, int endKey) {
        // composer.b0 is called with startKey before q_2.c and with endKey after it, so that call
        // sits between the two keys.
        composer.b0(startKey);
        m0_2 result = q_2.c(alignment, flag, innerComposer);
        composer.b0(endKey);
        return result;
    }

    public static wf.c_2 readBinderInterface(Parcel parcel) {
        wf.c_2 result = b_2.d0(parcel.readStrongBinder());
        // The parcel is recycled once the binder is read, so the caller must not use it
        // afterwards.
        parcel.recycle();
        return result;
    }

    public static void writeIntPair(Parcel parcel, int first, Integer second) {
        // second is unboxed, so a null Integer throws NullPointerException after first has already
        // been written.
        parcel.writeInt(first);
        parcel.writeInt(second);
    }

    public static void appendAll(StringBuilder builder, String s, String s1, String s2, String s3) {
        builder.append(s);
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
    }

    /**
     * The Boolean and the expression text go to Intrinsics.v before unboxing; a null that reaches the
     * return would throw NullPointerException.
     */
    public static boolean checkedBoolean(iu.c_2 source, int index, String expression) {
        Boolean value = source.c(index);
        Intrinsics.v(value, expression);
        return value;
    }

    /**
     * Maps 1 to 10 onto JSON token names; any other value, including 0, returns the four-letter
     * string "null", not a null reference.
     */
    public static String jsonTokenName(int i) {
        if (i == 1) {
            return "BEGIN_ARRAY";
        }
        if (i == 2) {
            return "END_ARRAY";
        }
        if (i == 3) {
            return "BEGIN_OBJECT";
        }
        if (i == 4) {
            return "END_OBJECT";
        }
        if (i == 5) {
            return "NAME";
        }
        if (i == 6) {
            return "STRING";
        }
        if (i == 7) {
            return "NUMBER";
        }
        if (i == 8) {
            return "BOOLEAN";
        }
        if (i == 9) {
            return "NULL";
        }
        if (i != 10) {
            return "null";
        }
        return "END_DOCUMENT";
    }

    public static int[] _values() {
        return t0_2.h(13);
    }

    /**
     * Maps 1 to 17 onto address component type strings; any other value reaches throw null, which
     * raises NullPointerException.
     */
    public static String addressComponentType(int i) {
        switch (i) {
            case 1:
                return "administrative_area_level_1";
            case 2:
                return "administrative_area_level_2";
            case 3:
                return "administrative_area_level_3";
            case 4:
                return "administrative_area_level_4";
            case 5:
                return "country";
            case 6:
                return "locality";
            case 7:
                return "neighborhood";
            case 8:
                return "postal_town";
            case 9:
                return "postal_code";
            case 10:
                return "premise";
            case 11:
                return "route";
            case 12:
                return "street_number";
            case 13:
                return "sublocality";
            case 14:
                return "sublocality_level_1";
            case 15:
                return "sublocality_level_2";
            case 16:
                return "sublocality_level_3";
            case 17:
                return "sublocality_level_4";
            default:
                throw null;
        }
    }

    /**
     * Multiplies before dividing, so truncation happens once at the end; for example, (7, 3, 2, 1)
     * gives 21 / 2 + 1 = 11. A large value * factor can overflow int before the division.
     */
    public static int mulDivAdd(int value, int factor, int divisor, int offset) {
        return value * factor / divisor + offset;
    }

    /**
     * One rolling-hash step: y_2.i(value) is added to the running hash and the sum is multiplied;
     * for example, if y_2.i gives 5, then hash 2 and multiplier 31 return 217.
     */
    public static int longHashStep(long value, int hash, int multiplier) {
        return (y_2.i(value) + hash) * multiplier;
    }

    /**
     * Same step using the list's hashCode, so both element order and contents change the result.
     */
    public static int listHashStep(List list, int hash, int multiplier) {
        return (list.hashCode() + hash) * multiplier;
    }

    public static int hashStep(k0_2 value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /* Throws if a value is present; only null is expected here. */
    public static void requireNullParcelable(Parcelable parcelable) {
        if (parcelable != null) {
            throw new ClassCastException();
        }
    }

    /* Throws if a value is present; only null is expected here. */
    public static void requireNullMeasurement(d6_2 value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Codes 1 to 4 map to send-result names; anything else returns the string "null".
     */
    public static String sendResultName(int i) {
        if (i == 1) {
            return "OK";
        }
        if (i == 2) {
            return "TRANSIENT_ERROR";
        }
        if (i == 3) {
            return "FATAL_ERROR";
        }
        if (i != 4) {
            return "null";
        }
        return "INVALID_PAYLOAD";
    }

    /**
     * Only 1 and 2 are named; every other value gives the string "null".
     */
    public static String backoffPolicyName(int i) {
        if (i == 1) {
            return "EXPONENTIAL";
        }
        if (i != 2) {
            return "null";
        }
        return "LINEAR";
    }

    /**
     * Only 1 and 2 are named; every other value gives the string "null".
     */
    public static String outOfQuotaPolicyName(int i) {
        if (i == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        }
        if (i != 2) {
            return "null";
        }
        return "DROP_WORK_REQUEST";
    }
}
