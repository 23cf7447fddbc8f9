package app.access;

/**
 * The shared handle (ReflectionUtil.accessor) through which JSON parsing opens up constructors
 * and fields for reflection; the picker's copy of the instance-creator lookup only takes it.
 */
public final class MemberAccessor {
}
