/*
 * Routes the result of a catalogue request to the listener it wraps. onResponse passes a
 * successful body to onSuccess, while an unsuccessful response and a failed call both go through
 * deliverError to onError. id is fixed at construction and chooses the listener type in both
 * switches. The two switches must keep the same id-to-type mapping, or a listener would get its
 * success and its error through different casts.
 */
package androidx.recyclerview.widget;

import com.privotra.libs.resource.models.GetDataListener;
import com.privotra.libs.resource.models.DataResponse;
import com.privotra.libs.resource.models.collage.GetDataCollageListener;
import com.privotra.libs.resource.models.collage.PhotoCollageResponse;
import com.privotra.libs.resource.models.drip.DripResponse;
import com.privotra.libs.resource.models.drip.GetDripListener;
import com.privotra.libs.resource.models.frame.GetFrameListener;
import com.privotra.libs.resource.models.frame.PhotoFrameResponse;
import com.privotra.libs.resource.models.pattern.GetPatternListener;
import com.privotra.libs.resource.models.pattern.PatternResponse;
import com.privotra.libs.resource.models.pixlab.GetPixlabListener;
import com.privotra.libs.resource.models.pixlab.PixlabResponse;
import com.privotra.libs.resource.models.spiral.GetSpiralListener;
import com.privotra.libs.resource.models.spiral.SpiralResponse;
import com.privotra.libs.resource.models.sticker.GetStickerListener;
import com.privotra.libs.resource.models.sticker.StickerResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Retrofit callbacks of the resource catalogues, merged into one class (it only sits in this
 * package). It hands a successful response's body to the wrapped listener's onSuccess, and an
 * unsuccessful response or a failed call to its onError. id says which listener kind is wrapped:
 * 0 patterns, 1 backgrounds/frames/skies, 2 collages, 3 photo frames, 4 drips, 5 pixlabs,
 * 6 spirals, 7 stickers.
 */
public final class Q_2 implements Callback {
    public final Object listener;
    public final int id;

    /**
     * listener must be of the type id names; a mismatch only shows up as a ClassCastException when
     * the callback fires.
     */
    public Q_2(Object listener, int id) {
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // For a response outside the 2xx range, the body is not read and the status message text
        // is passed to onError instead.
        if (!response.isSuccessful()) {
            deliverError(response.message());
            return;
        }
        // Retrofit can give a null body even for a successful response, for example a 204; it
        // reaches onSuccess unchecked.
        Object body = response.body();
        switch (this.id) {
            case 0:
                ((GetPatternListener) this.listener).onSuccess((PatternResponse) body);
                return;
            case 1:
                ((GetDataListener) this.listener).onSuccess((DataResponse) body);
                return;
            case 2:
                ((GetDataCollageListener) this.listener).onSuccess((PhotoCollageResponse) body);
                return;
            case 3:
                ((GetFrameListener) this.listener).onSuccess((PhotoFrameResponse) body);
                return;
            case 4:
                ((GetDripListener) this.listener).onSuccess((DripResponse) body);
                return;
            case 5:
                ((GetPixlabListener) this.listener).onSuccess((PixlabResponse) body);
                return;
            case 6:
                ((GetSpiralListener) this.listener).onSuccess((SpiralResponse) body);
                return;
            // Any id other than 0 to 6 is treated as a sticker listener, so an unknown id fails in
            // this cast rather than being ignored.
            default:
                ((GetStickerListener) this.listener).onSuccess((StickerResponse) body);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // getMessage may be null, and such a null is passed on to onError as it is.
        deliverError(t.getMessage());
    }

    /**
     * Shared by both error paths, so an HTTP error and a network failure reach the same onError of
     * the wrapped listener.
     */
    private void deliverError(String message) {
        switch (this.id) {
            case 0:
                ((GetPatternListener) this.listener).onError(message);
                return;
            case 1:
                ((GetDataListener) this.listener).onError(message);
                return;
            case 2:
                ((GetDataCollageListener) this.listener).onError(message);
                return;
            case 3:
                ((GetFrameListener) this.listener).onError(message);
                return;
            case 4:
                ((GetDripListener) this.listener).onError(message);
                return;
            case 5:
                ((GetPixlabListener) this.listener).onError(message);
                return;
            case 6:
                ((GetSpiralListener) this.listener).onError(message);
                return;
            default:
                ((GetStickerListener) this.listener).onError(message);
        }
    }
}
