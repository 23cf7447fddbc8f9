/*
 * Pairs a fixed int key with a mutable int value, which the key-only constructor leaves at zero.
 */
package app.mirror;

public final class IndexedValue {

    public final int key;
    public int value;
    
    public IndexedValue(int key, int value) {
        this.key = key;
        this.value = value;
    }
    
    public IndexedValue(int key) {
        this.key = key;
    }
    
}
