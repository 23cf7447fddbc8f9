package network;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP client and the Retrofit instance of the resource catalogue: callers set the
 * connect and write timeouts, the read timeout is passed here, and the base URL is the host
 * prefix followed by the resource folder and a separator.
 */
public final class RetrofitHelper {
    private RetrofitHelper() {
    }

    /**
     * Sets the read timeout and builds the client; interceptor, when not null, is added to it. The
     * resource hosts follow the resource.server setting (app.resource.ResourceHostOverride).
     */
    public static OkHttpClient buildClient(OkHttpClient.Builder builder, long readTimeout, TimeUnit unit, Interceptor interceptor) {
        app.resource.ResourceHostOverride.apply(builder).readTimeout(readTimeout, unit);
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    /**
     * Base URL = prefix + folder + separator, e.g. "https://assets.example/PhotoEditor/" + "v2" +
     * '/'; responses are read as JSON with Gson. Callbacks run on the main thread, as Retrofit
     * does on Android by itself (its platform check fails on a plain JVM, e.g. under Robolectric),
     * because the callers update their views in them.
     */
    public static Retrofit buildRetrofit(StringBuilder prefix, String folder, char separator, Retrofit.Builder builder, OkHttpClient client) {
        // An empty folder keeps the prefix as it is, which already ends with a separator.
        if (folder != null && !folder.isEmpty()) {
            prefix.append(folder);
            prefix.append(separator);
        }
        return builder.baseUrl(prefix.toString())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .client(client)
                .build();
    }

    /** Creates the service; message names the call for the null check of the result. */
    public static <T> T createService(Retrofit retrofit, Class<T> service, String message) {
        T created = retrofit.create(service);
        if (created == null) {
            throw new NullPointerException(message);
        }
        return created;
    }
}
