package app.reactive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in for an RxJava 2 internal, which cannot be had as such: R8 merged this library-internal runnable into the app's dispatch class (app.core.DispatchRunnable); the real library runs its own copy, so nothing in the app reaches this one.
 * downstream gets the completion; worker is disposed after it.
 */
public class ObserverMultiUpload {
    public Observer downstream;
    public Disposable worker;
}
