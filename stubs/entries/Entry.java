// Stand-in for an SDK internal pool slot (named entries.Entry) that a loader preloads: one empty
// slot that can hold a value.
package entries;

public final class Entry {
    public Object value;
}
