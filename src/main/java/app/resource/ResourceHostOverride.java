package app.resource;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points the resource hosts (https://{assets,resources,storage,cdn}.example) at another server, such
 * as the local resource server of stubs/resourceserver, when the setting {@code resource.server}
 * (Java system property, else environment variable {@code RESOURCE_SERVER}) holds its base URL, e.g.
 * {@code resource.server=http://127.0.0.1:8787}. Only scheme, host and port change; the path and
 * query stay, after the setting's own path if it has one. Without the setting the requests keep the
 * code's URLs. The setting is read on every request, so it can be set while the app runs.
 */
public final class ResourceHostOverride implements Interceptor {
    public static final String PROPERTY = "resource.server";
    public static final String ENV = "RESOURCE_SERVER";
    public static final ResourceHostOverride INSTANCE = new ResourceHostOverride();

    private static final Set<String> HOSTS = new HashSet<>(Arrays.asList(
            "assets.example", "resources.example", "storage.example", "cdn.example"));

    private ResourceHostOverride() {
    }

    /** Adds the rewrite to a client being built; the builder is returned for chaining. */
    public static OkHttpClient.Builder apply(OkHttpClient.Builder builder) {
        return builder.addInterceptor(INSTANCE);
    }

    /** The configured server, or null when the setting is absent or not an http(s) URL. */
    public static HttpUrl server() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            value = System.getenv(ENV);
        }
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return HttpUrl.parse(value.trim());
    }

    /** The URL a request to a resource host goes to; other URLs are returned unchanged. */
    public static HttpUrl rewrite(HttpUrl url) {
        HttpUrl server = server();
        if (server == null || !HOSTS.contains(url.host())) {
            return url;
        }
        String prefix = server.encodedPath();
        if (prefix.endsWith("/")) {
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        return url.newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .encodedPath(prefix + url.encodedPath())
                .build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = rewrite(request.url());
        if (target != request.url()) {
            request = request.newBuilder().url(target).build();
        }
        return chain.proceed(request);
    }
}
