// Stand-in for a Google Mobile Ads SDK internal (obfuscated A2.f_2), which cannot be had here: the
// SDK's JSON network log helpers. b = the lock of the log; e(writer, headers) writes a request's
// headers as a "headers" array of {name, value} objects.
package A2;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class f_2 {
    public static final Object b = new Object();

    private f_2() {
    }

    public static void e(JsonWriter writer, Map headers) throws IOException {
        if (headers == null) {
            return;
        }
        writer.name("headers").beginArray();
        for (Object o : headers.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String name = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof List) {
                for (Object v : (List) value) {
                    writer.beginObject();
                    writer.name("name").value(name);
                    writer.name("value").value(String.valueOf(v));
                    writer.endObject();
                }
            } else {
                writer.beginObject();
                writer.name("name").value(name);
                writer.name("value").value(String.valueOf(value));
                writer.endObject();
            }
        }
        writer.endArray();
    }
}
