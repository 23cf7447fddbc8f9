package i2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * relocated dagger Factory, a provider of one object.
 */
public interface b_2 extends p7.a_2 {
}
