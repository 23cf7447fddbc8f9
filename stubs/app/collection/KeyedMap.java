// Stand-in name for androidx.collection's ArrayMap as Glide's model-to-resource-class cache names it.
package app.collection;

import androidx.collection.ArrayMap;

public class KeyedMap extends ArrayMap {
}
