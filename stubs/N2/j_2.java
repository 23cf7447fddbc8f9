package N2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for a Firebase Cloud Messaging SDK internal, which cannot be had here.
 * Counts a latch down when a task completes (kind 0).
 */
public class j_2 implements OnCompleteListener {
    public final CountDownLatch latch;
    public final int kind;

    public j_2(CountDownLatch latch, int kind) {
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        this.latch.countDown();
    }
}
