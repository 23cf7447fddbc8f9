/*
 * Makes objects for Gson from a constructor that has no arguments and has already been made
 * accessible. Each call to construct creates a fresh instance. Failures are wrapped in new
 * exceptions: an exception thrown by the constructor is passed on as the cause. An access failure
 * becomes a JsonIOException, and a failure to instantiate becomes a RuntimeException.
 */
package app.construct;

import app.reflection.ReflectionUtil;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Builds objects through a type's no-argument constructor, already made accessible.
 */
public final class ConstructorCreator implements ObjectConstructor {

    private final Constructor<?> constructor;

    public ConstructorCreator(Constructor<?> constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object construct() {
        try {
            return constructor.newInstance();
        } catch (InstantiationException e) {
            // Thrown when the constructor's class cannot be instantiated, for example because it
            // is abstract.
            throw new RuntimeException("Could not instantiate " + ReflectionUtil.describe(constructor), e);
        } catch (InvocationTargetException e) {
            // The constructor itself threw: report its own exception.
            throw new RuntimeException("Constructor " + ReflectionUtil.describe(constructor) + " threw an exception",
                    e.getCause());
        } catch (IllegalAccessException e) {
            // This case would need an accessible constructor, which is the precondition stated for
            // this class.
            throw new JsonIOException("Constructor " + ReflectionUtil.describe(constructor) + " is not accessible", e);
        }
    }
}
