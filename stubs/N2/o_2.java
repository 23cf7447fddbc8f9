package N2;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for a Firebase Cloud Messaging SDK internal, which cannot be had here.
 * The client of the messaging service: a counts the requests. There is no messaging service
 * here, so a request completes at once with no result.
 */
public class o_2 {
    private static o_2 instance;
    public int a;

    public static synchronized o_2 b(Context context) {
        if (instance == null) {
            instance = new o_2();
        }
        return instance;
    }

    public Task c(BaseDialogFragment request) {
        return Tasks.forResult(null);
    }
}
