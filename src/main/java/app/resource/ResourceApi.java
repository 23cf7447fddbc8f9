/*
 * Declares the Retrofit GET endpoints for downloadable resource catalogs, each given as a JSON
 * file path resolved against the Retrofit instance's base URL, along with the model its body is
 * parsed into. Some models serve several endpoints: both frame template files use
 * MagicFrameResponse, filters and overlays use EffectDataResponse, and backgrounds, skies and
 * frames use DataResponse.
 */
package app.resource;

import com.privotra.libs.resource.models.DataResponse;
import com.privotra.libs.resource.models.collage.PhotoCollageResponse;
import com.privotra.libs.resource.models.drip.DripResponse;
import com.privotra.libs.resource.models.effect.EffectDataResponse;
import com.privotra.libs.resource.models.frame.PhotoFrameResponse;
import com.privotra.libs.resource.models.frameart.MagicFrameResponse;
import com.privotra.libs.resource.models.pattern.PatternResponse;
import com.privotra.libs.resource.models.pixlab.PixlabResponse;
import com.privotra.libs.resource.models.spiral.SpiralResponse;
import com.privotra.libs.resource.models.sticker.StickerResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ResourceApi {

    /**
     * Paths are relative, so Retrofit appends them to the base URL, which it requires to end with
     * a slash; a leading slash here would replace the base path instead.
     */
    @GET("template_frame_magic.json")
    Call<MagicFrameResponse> getMagicFrameTemplates();

    @GET("template_pip_frame.json")
    Call<MagicFrameResponse> getPipFrames();

    @GET("template_frame.json")
    Call<PhotoFrameResponse> getPhotoFrames();

    @GET("template_collage.json")
    Call<PhotoCollageResponse> getCollages();

    @GET("photo_filter.json")
    Call<EffectDataResponse> getFilters();

    @GET("photo_spiral.json")
    Call<SpiralResponse> getSpirals();

    @GET("photo_drip.json")
    Call<DripResponse> getDrips();

    @GET("photo_patterns.json")
    Call<PatternResponse> getPatterns();

    @GET("photo_pixlab.json")
    Call<PixlabResponse> getPixlabs();

    @GET("photo_overlay.json")
    Call<EffectDataResponse> getPhotoOverlay();

    @GET("photo_sticker.json")
    Call<StickerResponse> getStickers();

    @GET("background.json")
    Call<DataResponse> getBackgrounds();

    @GET("sky.json")
    Call<DataResponse> getSkies();

    @GET("frame.json")
    Call<DataResponse> getFrames();

}
