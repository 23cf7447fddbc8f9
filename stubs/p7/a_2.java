package p7;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here:
 * javax.inject.Provider as the SDK's relocated dagger uses it. get() gives the provided object.
 */
public interface a_2 {
    Object get();
}
