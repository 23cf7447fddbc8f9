// Stand-in for Lottie's network file extension (named network.CacheKey): the extension a cached
// animation file gets, JSON or ZIP.
package network;

public enum CacheKey {
    JSON(".json"),
    ZIP(".zip");

    public final String fileName;

    CacheKey(String fileName) {
        this.fileName = fileName;
    }
}
