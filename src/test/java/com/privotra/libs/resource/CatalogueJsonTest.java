/*
 * Checks that a magic frame catalogue served as JSON decodes through ResourceApi and Gson into
 * MagicFrameResponse. Each test gets a fresh MockWebServer, and its /PhotoEditor/ URL is the
 * Retrofit base, so request paths can be checked exactly. The server is shut down after each test.
 */
package com.privotra.libs.resource;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.resource.ResourceApi;

import com.privotra.libs.resource.models.frameart.ListMagicFrameArt;
import com.privotra.libs.resource.models.frameart.MagicFrameResponse;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The catalogues come from the resource server as JSON, through ResourceApi and Gson. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CatalogueJsonTest {
    private MockWebServer server;
    private ResourceApi api;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Retrofit requires the base URL to end in a slash; the endpoint's relative path resolves
        // under /PhotoEditor/.
        api = new Retrofit.Builder()
                .baseUrl(server.url("/PhotoEditor/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ResourceApi.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void magicFrameCatalogueMapsTheServerFieldNames() throws Exception {
        // The body uses the server's field names, such as name_vi and totalImage. The assertions
        // check that these land in getNameVi and getTotalImage.
        server.enqueue(new MockResponse().setBody("{\"linkStart\":\"https://assets.example/\","
                + "\"rootFolder\":\"FrameMagic\",\"dataFolder\":\"data\",\"thumbFolder\":\"thumb\","
                + "\"listData\":[{\"name\":\"Love\",\"name_vi\":\"Tinh yeu\",\"folder\":\"love\","
                + "\"icon\":\"icon.png\",\"cover\":\"cover.png\",\"totalImage\":12,\"lock\":true,"
                + "\"type\":\"magic\"}]}"));

        MagicFrameResponse response = api.getMagicFrameTemplates().execute().body();

        // takeRequest returns the request that the enqueued body answered, which shows which
        // endpoint getMagicFrameTemplates hit.
        assertEquals("/PhotoEditor/template_frame_magic.json", server.takeRequest().getPath());
        ListMagicFrameArt item = response.getListData().get(0);
        assertEquals("Tinh yeu", item.getNameVi());
        assertEquals(12, item.getTotalImage());
        assertEquals("data", response.getDataFolder());
    }
}
