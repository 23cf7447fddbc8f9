/*
 * Turns the outcome of a Retrofit call for effect data into a call on a GetFilterListener. A
 * transport failure reports an empty error. An unsuccessful HTTP response reports the "message"
 * field of its JSON error body, or an empty string when that cannot be read. A successful response
 * hands its body to onSuccess, or reports an empty error when the body is null. The mode field
 * picks a switch branch, but both branches carry out the same steps.
 */
package app.resource;

import kotlin.jvm.internal.Intrinsics;

import com.privotra.libs.resource.models.effect.EffectDataResponse;
import com.privotra.libs.resource.models.effect.GetFilterListener;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FilterCallback implements Callback {

    /**
     * Selects the branch in both callbacks; case 0 and all other values behave the same.
     */
    public final int mode;
    public final GetFilterListener listener;

    public FilterCallback(GetFilterListener getFilterListener, int mode) {
        this.mode = mode;
        this.listener = getFilterListener;
    }

    /**
     * The throwable is dropped, so the listener cannot tell one kind of failure from another.
     */
    @Override
    public final void onFailure(Call call, Throwable error) {
        switch (this.mode) {
            case 0:
                this.listener.onError("");
                return;
            default:
                this.listener.onError("");
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0:
                // Status codes outside the 2xx range land here, as judged by Retrofit's
                // isSuccessful.
                if (!response.isSuccessful()) {
                    String errorMessage = "";
                    try {
                        ResponseBody errorBody = response.errorBody();
                        // A null error body makes this throw NullPointerException, which the catch
                        // below does not handle, so it propagates out of onResponse.
                        Intrinsics.checkNotNull(errorBody);
                        // Expects a JSON error body with a "message" field. An unreadable body or
                        // missing field leaves errorMessage empty.
                        String message = new JSONObject(errorBody.string()).getString("message");
                        // Example: an error body of {"message":"Quota exceeded"} makes the
                        // listener receive Quota exceeded.
                        errorMessage = message;
                    } catch (JSONException | IOException e) {
                        // Falls back to an empty message.
                    }
                    this.listener.onError(errorMessage);
                } else {
                    try {
                        // Lets the catch below compile; the listener may still throw these undeclared.
                        if (false) {
                            throw (JSONException) null;
                        }
                        if (false) {
                            throw (IOException) null;
                        }
                        // A successful response with a null body reports an empty error.
                        if (response.body() != null) {
                            // The unchecked cast relies on the call being one declared with
                            // EffectDataResponse, such as the filter or overlay endpoint in
                            // ResourceApi.
                            this.listener.onSuccess((EffectDataResponse) response.body());
                        } else {
                            this.listener.onError("");
                        }
                    } catch (JSONException | IOException e2) {
                        this.listener.onError("");
                    }
                }
                return;
            default:
                // Identical handling to case 0, so mode does not change the results.
                if (!response.isSuccessful()) {
                    String errorMessage = "";
                    try {
                        ResponseBody errorBody = response.errorBody();
                        Intrinsics.checkNotNull(errorBody);
                        String message = new JSONObject(errorBody.string()).getString("message");
                        errorMessage = message;
                    } catch (JSONException | IOException e) {
                        // Falls back to an empty message.
                    }
                    this.listener.onError(errorMessage);
                } else {
                    try {
                        // Lets the catch below compile; the listener may still throw these undeclared.
                        if (false) {
                            throw (JSONException) null;
                        }
                        if (false) {
                            throw (IOException) null;
                        }
                        if (response.body() != null) {
                            this.listener.onSuccess((EffectDataResponse) response.body());
                        } else {
                            this.listener.onError("");
                        }
                    } catch (JSONException | IOException e2) {
                        this.listener.onError("");
                    }
                }
                return;
        }
    }

}
