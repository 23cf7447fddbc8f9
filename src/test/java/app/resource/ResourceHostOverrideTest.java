/*
 * Checks ResourceHostOverride, which rewrites catalogue URLs while the system property it names is
 * set. The property is process-wide, so it is saved before each test and restored or cleared after
 * it. One test clears the setting and expects a URL back unchanged. The other points the setting
 * at a MockWebServer and sends a real catalogue request through the client and Retrofit service
 * that RetrofitHelper builds.
 */
package app.resource;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import network.RetrofitHelper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;

/** The resource.server setting: the catalogue hosts follow it when set and keep the code's URLs otherwise. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceHostOverrideTest {
    /**
     * The property's value before the test, or null if it was unset.
     */
    private String previous;

    @Before
    public void saveSetting() {
        previous = System.getProperty(ResourceHostOverride.PROPERTY);
    }

    @After
    public void restoreSetting() {
        // System.setProperty throws on a null value, so an earlier unset state has to be restored
        // with clearProperty.
        if (previous == null) {
            System.clearProperty(ResourceHostOverride.PROPERTY);
        } else {
            System.setProperty(ResourceHostOverride.PROPERTY, previous);
        }
    }

    @Test
    public void withoutTheSettingTheCodesHostsStay() {
        System.clearProperty(ResourceHostOverride.PROPERTY);
        HttpUrl url = HttpUrl.get("https://resources.example/PhotoEditor/v1/template_pip_frame.json");
        assertEquals(url, ResourceHostOverride.rewrite(url));
    }

    @Test
    public void withTheSettingTheAppsClientReachesTheLocalServerOtherHostsStay() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"listData\":[]}"));
            server.start();
            // The setting is the mock server's base URL with a /local/ path. The catalogue URL's
            // own path is kept after it, which gives
            // /local/PhotoEditor/v1/template_pip_frame.json.
            System.setProperty(ResourceHostOverride.PROPERTY, server.url("/local/").toString());

            // The client and service Home builds for the PIP catalogue.
            OkHttpClient client = RetrofitHelper.buildClient(new OkHttpClient.Builder(), 30, TimeUnit.SECONDS, null);
            ResourceApi api = RetrofitHelper.createService(RetrofitHelper.buildRetrofit(
                    new StringBuilder("https://resources.example/PhotoEditor/"), "v1", '/', new Retrofit.Builder(), client),
                    ResourceApi.class, "create(...)");
            // The 200 comes from the enqueued response, so the request really reached the local
            // server and not the code's host.
            assertEquals(200, api.getPipFrames().execute().code());
            assertEquals("/local/PhotoEditor/v1/template_pip_frame.json", server.takeRequest().getPath());

            // A host outside the catalogue is left as it is even while the setting is on.
            HttpUrl other = HttpUrl.get("https://play.google.com/store/apps/details?id=x");
            assertEquals(other, ResourceHostOverride.rewrite(other));
        }
    }
}
