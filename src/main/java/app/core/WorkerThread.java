/*
 * A thread that drains its owner's shared task queue. It first takes a permit from the owner's
 * semaphore, then runs tasks in order, each at either the thread's starting priority or background
 * priority 10. When a wait of up to 30 seconds ends with the queue still empty, it exits. On exit
 * it returns the permit, wakes threads waiting on the owner's lock and clears whichever owner
 * slot, worker or network, points to it.
 */
package app.core;

import app.remover.Logger;

import com.google.android.gms.internal.ads.yq;

import java.util.concurrent.BlockingQueue;

public final class WorkerThread extends Thread {

    public final EventQueue owner;
    public final BlockingQueue taskQueue;
    public final Object queueLock;
    /**
     * Set by shutdown, so the permit is released and the slot cleared only once, although shutdown
     * can be called twice.
     */
    public boolean finished;

    public WorkerThread(EventQueue eventQueue, String name, BlockingQueue blockingQueue) {
        super();
        this.finished = false;
        this.owner = eventQueue;
        Logger.checkNotNull(blockingQueue);
        this.queueLock = new Object();
        this.taskQueue = blockingQueue;
        setName(name);
    }

    public final void handleInterrupt(InterruptedException interruptedException) {
        LogManager logManager = owner.getLogManager();
        String name = getName();
        logManager.warningLog.logWithArg(interruptedException, yq.q(name, " was interrupted"));
    }

    public final void shutdown() {
        synchronized (owner.threadLock) {
            if (!this.finished) {
                owner.threadSemaphore.release();
                owner.threadLock.notifyAll();
                EventQueue eventQueue = owner;
                if (this == eventQueue.workerThread) {
                    eventQueue.workerThread = null;
                } else if (this == eventQueue.networkThread) {
                    eventQueue.networkThread = null;
                } else {
                    eventQueue.getLogManager().errorLog.log("Current scheduler thread is neither worker nor network");
                }
                this.finished = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // Interrupts while waiting for a permit are logged and the acquire is retried, so no task
        // runs without a permit.
        while (!acquired) {
            try {
                owner.threadSemaphore.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                handleInterrupt(e);
            }
        }
        try {
            int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                QueuedTask task = (QueuedTask) this.taskQueue.poll();
                if (task != null) {
                    // Priority 10 is Android's background level. The priority is set again before
                    // each task, so one task's setting does not carry over to the next.
                    android.os.Process.setThreadPriority(task.keepsCallerPriority ? threadPriority : 10);
                    task.run();
                } else {
                    synchronized (this.queueLock) {
                        if (this.taskQueue.peek() == null) {
                            owner.getClass();
                            try {
                                this.queueLock.wait(30000L);
                            } catch (InterruptedException e) {
                                handleInterrupt(e);
                            }
                        }
                    }
                    // The queue is checked again under the owner's lock before shutting down, so a
                    // task added during the timed wait keeps the thread running instead of being
                    // left without a thread.
                    synchronized (owner.threadLock) {
                        if (this.taskQueue.peek() == null) {
                            shutdown();
                            return;
                        }
                    }
                }
            }
        } finally {
            // Also runs when a task throws, so the permit and slot are still released. On the idle
            // path shutdown has already run, and the finished flag makes this second call do
            // nothing.
            shutdown();
        }
    }
}
