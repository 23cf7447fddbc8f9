/*
 * Loads the ad control configuration over the network and hands it to caller-supplied Kotlin
 * callbacks. The constructor builds the Retrofit service once against ApiAdmobUtils.URL_BASE. Each
 * getAdmobControl call starts a request and keeps its subscription in a shared
 * CompositeDisposable.
 */
package com.privotra.photoeditor.remover.remote.ads;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class APIAdmobControl {
    private final APIAdmobInterface mAPIInterface;

    /**
     * Collects the subscription from every getAdmobControl call.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public APIAdmobControl() {
        mAPIInterface = APIAdmobClient.INSTANCE.getClient(ApiAdmobUtils.URL_BASE);
    }

    // Fetches the ad control config in the background and reports the result on the main thread.
    public final void getAdmobControl(final Function1<? super DataAdmobControlResponse, Unit> onLoadDataSuccess, final Function0<Unit> onLoadDataFail) {
        // The relative path API_ADMOB_CONTROL is resolved against the base URL, which ends in a
        // slash, so the file name is appended to that folder.
        Disposable disposable = mAPIInterface.getAdmobControl(ApiAdmobUtils.API_ADMOB_CONTROL)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onLoadDataSuccess.invoke(response),
                        throwable -> onLoadDataFail.invoke()
                );
        // Keeps the subscription so it can be disposed together with any others.
        mCompositeDisposable.add(disposable);
    }
}
