/*
 * Delivers the outcome of a Retrofit call for frame templates to a GetFrameMagicListener. A
 * transport failure reports an empty error. A successful response with a body goes to onSuccess,
 * and one without a body reports a fixed message. An unsuccessful response reports the "message"
 * field of its JSON error body, or an empty string if that cannot be read. The mode field chooses
 * a switch branch, yet both branches perform the same steps.
 */
package app.resource;

import kotlin.jvm.internal.Intrinsics;

import com.privotra.libs.resource.models.frameart.GetFrameMagicListener;
import com.privotra.libs.resource.models.frameart.MagicFrameResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MagicFrameCallback
implements Callback {
    /**
     * Picks the switch branch; 0 and every other value run identical code.
     */
    public final int mode;
    public final GetFrameMagicListener listener;

    public MagicFrameCallback(GetFrameMagicListener getFrameMagicListener, int mode) {
        this.mode = mode;
        this.listener = getFrameMagicListener;
    }

    /**
     * The throwable is discarded and only an empty message is reported.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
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
                // Success is checked first here, the reverse of FilterCallback's order, with the
                // same outcome for each case.
                if (response.isSuccessful()) {
                    try {
                        // Lets the catch below compile; the listener may still throw these undeclared.
                        if (false) {
                            throw (JSONException) null;
                        }
                        if (false) {
                            throw (IOException) null;
                        }
                        // The cast fits the ResourceApi calls typed MagicFrameResponse, which are
                        // the magic frame templates and the PIP frames.
                        MagicFrameResponse magicFrameResponse = (MagicFrameResponse) response.body();
                        if (magicFrameResponse != null) {
                            this.listener.onSuccess(magicFrameResponse);
                        }else {
                            // Unlike the other error paths here, a missing body reports a fixed
                            // non-empty string.
                            this.listener.onError("dataCollageResponse = null");
                        }
                    } catch (JSONException | IOException exception) {
                        this.listener.onError("");
                    }
                } else {
                    String string;
                    String string2 = "";
                    try {
                        ResponseBody errorBody = response.errorBody();
                        // Throws NullPointerException, which is not caught below, when the error
                        // body is null.
                        Intrinsics.checkNotNull(errorBody);
                        // Example: an error body of {"message":"Not found"} gives Not found; a
                        // body without that key throws JSONException and leaves string2 empty.
                        string = new JSONObject(errorBody.string()).getString("message");
                        string2 = string;
                    } catch (JSONException | IOException exception) {
                        // Falls back to an empty message.
                    }
                    this.listener.onError(string2);
                }
                return;
            default:
                // Same steps as case 0.
                if (response.isSuccessful()) {
                    try {
                        // Lets the catch below compile; the listener may still throw these undeclared.
                        if (false) {
                            throw (JSONException) null;
                        }
                        if (false) {
                            throw (IOException) null;
                        }
                        MagicFrameResponse magicFrameResponse = (MagicFrameResponse) response.body();
                        if (magicFrameResponse != null) {
                            this.listener.onSuccess(magicFrameResponse);
                        }else {
                            this.listener.onError("dataCollageResponse = null");
                        }
                    } catch (JSONException | IOException exception) {
                        this.listener.onError("");
                    }
                } else {
                    String string;
                    String string2 = "";
                    try {
                        ResponseBody errorBody = response.errorBody();
                        Intrinsics.checkNotNull(errorBody);
                        string = new JSONObject(errorBody.string()).getString("message");
                        string2 = string;
                    } catch (JSONException | IOException exception) {
                        // Falls back to an empty message.
                    }
                    this.listener.onError(string2);
                }
                return;
        }
    }
}
