// Stand-in for Google Mobile Ads com.google.android.gms.ads.initialization.InitializationStatus
// (named adsinit.AdsInitStatus here): the stand-in SDK has no adapters, so the map is empty.
package adsinit;

import java.util.Collections;
import java.util.Map;

public class AdsInitStatus {
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
