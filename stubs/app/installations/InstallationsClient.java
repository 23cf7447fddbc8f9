package app.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for a Firebase Installations SDK internal, which cannot be had here. There is no
 * installations server: id and token fail.
 */
public class InstallationsClient {
    public Task getId() {
        return Tasks.forException(new IllegalStateException("Firebase Installations is not available"));
    }

    public Task getToken() {
        return Tasks.forException(new IllegalStateException("Firebase Installations is not available"));
    }
}
