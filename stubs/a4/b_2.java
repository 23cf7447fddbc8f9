package a4;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: the
 * completer of a delegating scheduled future, told the result or the failure of its work.
 */
public interface b_2 {
    void set(Object result);

    void setException(Throwable failure);
}
