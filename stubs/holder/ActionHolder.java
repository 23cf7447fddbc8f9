// Stand-in for an obfuscated Glide merged holder (named holder.ActionHolder): keeps the factory
// that owns it and its merged-class id.
package holder;

public class ActionHolder {
    public final Object owner;
    public final int id;

    public ActionHolder(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }
}
