// Stand-in for a Google Mobile Ads SDK internal (obfuscated A2.e_2), which cannot be had here: an
// object that writes itself into the SDK's JSON network log (n = write).
package A2;

import android.util.JsonWriter;

import java.io.IOException;

public interface e_2 {
    void n(JsonWriter writer) throws IOException;
}
