package app.reflection;

import app.access.MemberAccessor;

import java.lang.reflect.Constructor;

/**
 * Reflection helpers for building objects during JSON parsing.
 */
public final class ReflectionUtil {

    /** The shared accessor for members that need opening up. */
    public static final MemberAccessor accessor = new MemberAccessor();

    private ReflectionUtil() {
    }

    /**
     * Names a constructor for error messages, e.g. "com.example.Item(int, java.lang.String)".
     */
    public static String describe(Constructor<?> constructor) {
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] parameterTypes = constructor.getParameterTypes();
        for (int i = 0; i < parameterTypes.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(parameterTypes[i].getTypeName());
        }
        return text.append(')').toString();
    }
}
