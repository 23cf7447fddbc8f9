// Stand-in for androidx.fragment's launched-fragment record (named fragment.PendingRequest): who is
// the id of the fragment that asked for a result, requestCode its request.
package fragment;

public class PendingRequest {
    public final String who;
    public final int requestCode;

    public PendingRequest(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
