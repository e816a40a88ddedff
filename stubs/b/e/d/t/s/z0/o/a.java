package b.e.d.t.s.z0.o;

import b.e.d.t.s.Node;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Database's CustomClassMapper (not served): turns values the code stores
 * into tree values, and tree values into the types the code reads.
 */
public final class a {
    private a() {
    }

    /**
     * Converts a tree value to a type: String, Boolean, a number type, Object (the raw value), a
     * map, an enum, or a class with a no-argument constructor filled by its setters or public
     * fields. Null stays null; a value of the wrong kind fails, as in Firebase.
     */
    @SuppressWarnings("unchecked")
    public static <T> T b(Object value, Class<T> type) {
        if (value == null) return null;
        Class<?> boxed = box(type);
        if (boxed.isInstance(value)) return (T) value;
        if (value instanceof Number && Number.class.isAssignableFrom(boxed)) {
            return (T) number((Number) value, boxed);
        }
        if (type.isEnum() && value instanceof String) {
            return (T) Enum.valueOf(type.asSubclass(Enum.class), (String) value);
        }
        if (value instanceof Map && !boxed.getName().startsWith("java.")) {
            return bean((Map<?, ?>) value, type);
        }
        throw cannot(value, type);
    }

    /**
     * Converts a stored value to a tree value: Strings, Booleans, Longs and Doubles as they are
     * (other numbers widened), maps and lists as maps of children in key order (lists keyed
     * "0", "1", ...), and other objects by their public fields and getters. Null and empty
     * values become null.
     */
    public static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        TreeMap<String, Object> children = new TreeMap<>(Node.KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                putChild(children, (String) entry.getKey(), entry.getValue());
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<?>) value) {
                putChild(children, String.valueOf(index++), item);
            }
        } else if (value.getClass().isArray()) {
            for (int index = 0; index < Array.getLength(value); index++) {
                putChild(children, String.valueOf(index), Array.get(value, index));
            }
        } else {
            beanChildren(value, children);
        }
        return children.isEmpty() ? null : Collections.unmodifiableSortedMap(children);
    }

    private static void putChild(TreeMap<String, Object> children, String key, Object value) {
        Object child = toTree(value);
        if (child != null) children.put(key, child);
    }

    /** An object's public fields, then its public getters (getX, isX) not already taken. */
    private static void beanChildren(Object value, TreeMap<String, Object> children) {
        try {
            for (Field field : value.getClass().getFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue;
                putChild(children, field.getName(), field.get(value));
            }
            for (Method method : value.getClass().getMethods()) {
                String property = property(method);
                if (property != null && !children.containsKey(property)) {
                    putChild(children, property, method.invoke(value));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not read " + value.getClass().getName(), e);
        }
    }

    /** The property a getter reads, or null when the method is no getter. */
    private static String property(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                || method.getReturnType() == void.class || method.getDeclaringClass() == Object.class) {
            return null;
        }
        String name = method.getName();
        String rest;
        if (name.startsWith("get") && name.length() > 3) {
            rest = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2
                && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
            rest = name.substring(2);
        } else {
            return null;
        }
        return rest.substring(0, 1).toLowerCase(Locale.ROOT) + rest.substring(1);
    }

    private static <T> T bean(Map<?, ?> value, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T instance = constructor.newInstance();
            for (Map.Entry<?, ?> entry : value.entrySet()) {
                String key = (String) entry.getKey();
                Method setter = setter(type, key);
                if (setter != null) {
                    setter.invoke(instance, b(entry.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                try {
                    Field field = type.getField(key);
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.set(instance, b(entry.getValue(), field.getType()));
                    }
                } catch (NoSuchFieldException unknown) {
                    // A key the class has no setter or field for is skipped, as in Firebase.
                }
            }
            return instance;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + type.getName()
                    + " does not define a no-argument constructor.", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not fill " + type.getName(), e);
        }
    }

    private static Method setter(Class<?> type, String key) {
        String name = "set" + key.substring(0, 1).toUpperCase(Locale.ROOT) + key.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static Object number(Number value, Class<?> type) {
        double real = value.doubleValue();
        if (type == Integer.class && real >= Integer.MIN_VALUE && real <= Integer.MAX_VALUE) {
            return value.intValue();
        }
        if (type == Long.class && real >= Long.MIN_VALUE && real <= Long.MAX_VALUE) {
            return value.longValue();
        }
        if (type == Double.class) return real;
        if (type == Float.class) return value.floatValue();
        throw cannot(value, type);
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    private static IllegalArgumentException cannot(Object value, Class<?> type) {
        return new IllegalArgumentException("Failed to convert value of type "
                + value.getClass().getName() + " to " + type.getSimpleName());
    }
}
