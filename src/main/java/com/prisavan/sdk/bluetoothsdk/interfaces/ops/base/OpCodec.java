/*
 * Turns command arguments into typed value units and back, using reflection for model objects.
 * encode numbers each argument by its position and passes it to bytes, which picks a byte form by
 * runtime type and recurses through encode for Location and models; ValueUnit.dataFrom packs the
 * units. decode and decodeList find units by the same number and call value, which mirrors bytes
 * class by class and rebuilds models through a no-argument constructor. fields supplies one field
 * order to both directions, so they number fields alike. All methods are static and share no
 * state.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.base;

import android.location.Location;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Value-unit body of the setting commands: argument n of a command is carried in the unit(s) of
 * type n (one unit per element for a list). Numbers are little-endian, text is UTF-8, an enum is its
 * value, and a model is a nested unit list with one unit per field, fields in name order (a
 * superclass's fields first).
 */
public class OpCodec {

    /**
     * A null argument adds no unit but still uses up its number, so encode(null, true) yields only
     * a type-2 unit holding the byte 1; an empty list adds nothing.
     */
    public static byte[] encode(Object... args) {
        List<ValueUnit> units = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof List) {
                for (Object o : (List<?>) args[i]) units.add(new ValueUnit(i + 1, bytes(o)));
            } else if (args[i] != null) {
                units.add(new ValueUnit(i + 1, bytes(args[i])));
            }
        }
        byte[] data = ValueUnit.dataFrom(units);
        return data != null ? data : new byte[0];
    }

    /**
     * Long, Double and Float are tested before Number because they are Numbers too; only Integer,
     * Short, Byte and other Number types reach the 4-byte intValue form.
     */
    public static byte[] bytes(Object o) {
        if (o == null) return new byte[0];
        if (o instanceof byte[]) return (byte[]) o;
        if (o instanceof Boolean) return new byte[]{(byte) ((Boolean) o ? 1 : 0)};
        if (o instanceof Long) return BytesUtils.longToBytes((Long) o, 8);
        if (o instanceof Double) return BytesUtils.longToBytes(Double.doubleToLongBits((Double) o), 8);
        if (o instanceof Float) return BytesUtils.intToBytes(Float.floatToIntBits((Float) o), 4);
        if (o instanceof Number) return BytesUtils.intToBytes(((Number) o).intValue(), 4);
        if (o instanceof String) return ((String) o).getBytes(StandardCharsets.UTF_8);
        if (o instanceof Date) return BytesUtils.longToBytes(((Date) o).getTime(), 8);
        // An enum sends what enumValue gives, e.g. ActivityState.Active as the int 1.
        if (o instanceof Enum) return BytesUtils.intToBytes(enumValue((Enum<?>) o), 4);
        if (o instanceof Location) {
            Location l = (Location) o;
            // A nested body with latitude in type 1 and longitude in type 2, each an 8-byte
            // double; value reads it back by the same numbers.
            return encode(l.getLatitude(), l.getLongitude());
        }
        if (o instanceof int[]) {
            int[] a = (int[]) o;
            // Ints are laid end to end with no count, so three ints take 12 bytes.
            byte[] b = new byte[a.length * 4];
            for (int i = 0; i < a.length; i++) System.arraycopy(BytesUtils.intToBytes(a[i], 4), 0, b, i * 4, 4);
            return b;
        }
        // Objects from other packages, such as Bitmap or Size, give empty data, and encode still
        // keeps their unit, just empty.
        if (!o.getClass().getName().startsWith("com.prisavan.")) return new byte[0];
        List<Field> fields = fields(o.getClass());
        Object[] values = new Object[fields.size()];
        try {
            // encode skips null values, so a null field leaves no unit and its number goes unused.
            for (int i = 0; i < fields.size(); i++) values[i] = fields.get(i).get(o);
        } catch (IllegalAccessException e) {
            return new byte[0];
        }
        return encode(values);
    }

    /**
     * Reads argument index (0-based) of a body made by encode.
     */
    @SuppressWarnings("unchecked")
    public static <T> T decode(byte[] body, int index, Class<T> cls) {
        // With duplicate type numbers the first unit wins here, while model fields in value take
        // the last.
        for (ValueUnit unit : ValueUnit.valueUnitsWith(body)) {
            if (unit.getType() == index + 1) return (T) value(unit.getData(), cls, null);
        }
        // With no matching unit, numbers and booleans come back 0 or false, int[] and List empty,
        // and String, byte[], Date, enums and models null.
        return (T) value(null, cls, null);
    }

    public static <T> List<T> decodeList(byte[] body, int index, Class<T> cls) {
        List<T> list = new ArrayList<>();
        for (ValueUnit unit : ValueUnit.valueUnitsWith(body)) {
            if (unit.getType() == index + 1) list.add((T) value(unit.getData(), box(cls), null));
        }
        return list;
    }

    /**
     * generic carries a field's declared type so a List field can learn its element class; decode
     * and decodeList pass null.
     */
    private static Object value(byte[] d, Class<?> cls, Type generic) {
        if (cls == List.class) {
            Class<?> item = Object.class;
            if (generic instanceof ParameterizedType) {
                Type t = ((ParameterizedType) generic).getActualTypeArguments()[0];
                if (t instanceof Class) item = (Class<?>) t;
            }
            return d == null ? new ArrayList<>() : decodeList(d, 0, item);
        }
        // Absent (null) and empty data differ only for String and byte[]: null versus an empty
        // string or array.
        if (d == null || d.length == 0) {
            if (cls == boolean.class || cls == Boolean.class) return false;
            if (cls == long.class || cls == Long.class) return 0L;
            if (cls == double.class || cls == Double.class) return 0d;
            if (cls == float.class || cls == Float.class) return 0f;
            if (cls == int.class || cls == Integer.class) return 0;
            if (cls == short.class || cls == Short.class) return (short) 0;
            if (cls == byte.class || cls == Byte.class) return (byte) 0;
            if (cls == String.class) return d == null ? null : "";
            if (cls == byte[].class) return d == null ? null : new byte[0];
            if (cls == int[].class) return new int[0];
            // Empty but present data for Date, an enum, Location or a model goes on to the
            // decoding below.
            if (d == null) return null;
        }
        if (cls == byte[].class) return d;
        // Only the first byte counts; any non-zero value is true.
        if (cls == boolean.class || cls == Boolean.class) return d[0] != 0;
        if (cls == long.class || cls == Long.class) return BytesUtils.bytesToLong(d);
        if (cls == double.class || cls == Double.class) return Double.longBitsToDouble(BytesUtils.bytesToLong(d));
        if (cls == float.class || cls == Float.class) return Float.intBitsToFloat(BytesUtils.bytesToInt(d));
        if (cls == int.class || cls == Integer.class) return BytesUtils.bytesToInt(d);
        if (cls == short.class || cls == Short.class) return (short) BytesUtils.bytesToInt(d);
        // In little-endian form the first byte is the low byte, so a Byte or Short sent as 4 bytes
        // reads back whole.
        if (cls == byte.class || cls == Byte.class) return d[0];
        if (cls == String.class) return new String(d, StandardCharsets.UTF_8);
        if (cls == Date.class) return new Date(BytesUtils.bytesToLong(d));
        if (cls == int[].class) {
            // Bytes short of a full int are dropped: 10 bytes give 2 ints.
            int[] a = new int[d.length / 4];
            for (int i = 0; i < a.length; i++) a[i] = BytesUtils.bytesToInt(d, i * 4, i * 4 + 4);
            return a;
        }
        if (cls.isEnum()) {
            int v = BytesUtils.bytesToInt(d);
            for (Object c : cls.getEnumConstants()) if (enumValue((Enum<?>) c) == v) return c;
            return null;
        }
        if (cls == Location.class) {
            Location l = new Location("");
            l.setLatitude(decode(d, 0, Double.class));
            l.setLongitude(decode(d, 1, Double.class));
            return l;
        }
        if (!cls.getName().startsWith("com.prisavan.")) return null;
        try {
            java.lang.reflect.Constructor<?> c = cls.getDeclaredConstructor();
            // Allows private no-argument constructors; a class without one throws and decodes as
            // null.
            c.setAccessible(true);
            Object o = c.newInstance();
            List<Field> fields = fields(cls);
            List<ValueUnit> units = ValueUnit.valueUnitsWith(d);
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                byte[] fd = null;
                // The field's units are renumbered to 1 and repacked, the body shape value expects
                // for a List.
                if (f.getType() == List.class) {
                    List<ValueUnit> sub = new ArrayList<>();
                    for (ValueUnit u : units) if (u.getType() == i + 1) sub.add(new ValueUnit(1, u.getData()));
                    // With no units fd stays null, so the field keeps its constructor value, such
                    // as an initial empty list.
                    fd = sub.isEmpty() ? null : ValueUnit.dataFrom(sub);
                } else {
                    for (ValueUnit u : units) if (u.getType() == i + 1) fd = u.getData();
                }
                if (fd != null) f.set(o, value(fd, f.getType(), f.getGenericType()));
            }
            return o;
        } catch (Exception e) {
            return null;
        }
    }

    private static Class<?> box(Class<?> c) {
        if (c == int.class) return Integer.class;
        if (c == boolean.class) return Boolean.class;
        if (c == long.class) return Long.class;
        return c;
    }

    /**
     * Uses a public getValue() when present; when it is missing, fails or returns a non-number,
     * the declaration ordinal is sent instead.
     */
    private static int enumValue(Enum<?> e) {
        try {
            return ((Number) e.getClass().getMethod("getValue").invoke(e)).intValue();
        } catch (Exception ex) {
            return e.ordinal();
        }
    }

    /**
     * Type numbers follow this order: BloodPressure's diastolic, index, systolic and time become
     * types 1 to 4, so renaming or adding a field can renumber others and change what existing
     * bodies decode to.
     */
    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        // Superclass fields come first while the superclass is itself a com.prisavan. class.
        if (cls.getSuperclass() != null && cls.getSuperclass().getName().startsWith("com.prisavan.")) {
            list.addAll(fields(cls.getSuperclass()));
        }
        List<Field> own = new ArrayList<>();
        for (Field f : cls.getDeclaredFields()) {
            int m = f.getModifiers();
            // Static, transient and synthetic fields get no type number.
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
            f.setAccessible(true);
            own.add(f);
        }
        own.sort((a, b) -> a.getName().compareTo(b.getName()));
        list.addAll(own);
        return list;
    }
}
