package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for agraham's Reflection library: java.lang.reflect on Target (methods and fields are
 * looked up through the superclasses). Parameter types are class names; primitives are named
 * "int" or "java.lang.int" (likewise float, long, ...), arrays as "[I".
 */
public class Reflection {
    public Object Target;

    public Reflection() { }

    /** The context of the given BA (the application's when it has none). */
    public Object GetContext(BA ba) {
        return ba != null && ba.context != null ? ba.context : BA.applicationContext;
    }

    public Object GetField(String field) throws Exception {
        return field(Target.getClass(), field).get(Target);
    }

    public Object GetStaticField(String className, String field) throws Exception {
        return field(Class.forName(className), field).get(null);
    }

    public Object RunMethod(String method) throws Exception {
        return invoke(Target.getClass(), Target, method, new Object[0], new String[0]);
    }

    /** Calls a one-argument method; the text argument is converted to the named type. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> parameter = type(type);
        return invoke(Target.getClass(), Target, method, new Object[]{fromText(arg, parameter)}, new String[]{type});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        return invoke(Target.getClass(), Target, method, args, types);
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        return invoke(Class.forName(className), null, method, args, types);
    }

    private static Object invoke(Class<?> type, Object target, String name, Object[] args, String[] types) throws Exception {
        int count = types == null ? 0 : types.length;
        Class<?>[] parameters = new Class<?>[count];
        Object[] values = new Object[count];
        for (int i = 0; i < count; i++) {
            parameters[i] = type(types[i]);
            values[i] = toType(args[i], parameters[i]);
        }
        Method method = method(type, name, parameters);
        try {
            return method.invoke(target, values);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    /** The public method (also from interfaces), else a declared one of the class or a superclass. */
    private static Method method(Class<?> type, String name, Class<?>[] parameters) throws NoSuchMethodException {
        try {
            return accessible(type.getMethod(name, parameters));
        } catch (NoSuchMethodException e) {
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                try {
                    return accessible(c.getDeclaredMethod(name, parameters));
                } catch (NoSuchMethodException ignored) {
                    // look in the superclass
                }
            }
            throw e;
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        try {
            return accessible(type.getField(name));
        } catch (NoSuchFieldException e) {
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                try {
                    return accessible(c.getDeclaredField(name));
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                }
            }
            throw e;
        }
    }

    private static <T extends java.lang.reflect.AccessibleObject> T accessible(T member) {
        try {
            member.setAccessible(true);
        } catch (RuntimeException ignored) {
            // a public member of an exported class works without it
        }
        return member;
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        String primitive = name.startsWith("java.lang.") ? name.substring("java.lang.".length()) : name;
        switch (primitive) {
            case "boolean": return boolean.class;
            case "byte": return byte.class;
            case "char": return char.class;
            case "short": return short.class;
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            default: return Class.forName(name);
        }
    }

    /** Numbers are converted to the primitive parameter type (B4A hands ints where floats are wanted). */
    private static Object toType(Object value, Class<?> type) {
        if (!(value instanceof Number) || !type.isPrimitive()) {
            return value;
        }
        Number number = (Number) value;
        if (type == byte.class) return number.byteValue();
        if (type == short.class) return number.shortValue();
        if (type == int.class) return number.intValue();
        if (type == long.class) return number.longValue();
        if (type == float.class) return number.floatValue();
        if (type == double.class) return number.doubleValue();
        return value;
    }

    private static Object fromText(String text, Class<?> type) {
        if (type == boolean.class) return Boolean.parseBoolean(text);
        if (type == char.class) return text.charAt(0);
        if (type.isPrimitive()) return toType(new java.math.BigDecimal(text.trim()), type);
        return text;
    }
}
