/*
 * Checked exception that offers the four usual Exception constructors, each passing its message
 * and cause unchanged to the superclass.
 */
package app.splash;

public final class ProcessingException extends Exception {
    public ProcessingException() {
    }

    public ProcessingException(String str) {
        super(str);
    }

    public ProcessingException(Throwable th) {
        super(th);
    }

    public ProcessingException(String str, Throwable th) {
        super(str, th);
    }
}
