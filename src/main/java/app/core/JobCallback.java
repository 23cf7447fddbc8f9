/*
 * Contract for handling an intent, starting a job from its parameters, and answering a stop call
 * with a boolean.
 */
package app.core;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallback {
    void handleIntent(Intent intent);

    void startJob(JobParameters jobParameters);

    boolean stopJob(int i10);
}
