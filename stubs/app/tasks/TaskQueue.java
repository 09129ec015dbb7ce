// Stands for the app measurement SDK's client queue (Google Play services, not served here). There is no
// measurement service: a queued task runs at once on the caller's thread.
package app.tasks;

public class TaskQueue {

    public void enqueue(BundleTask task) {
        task.run();
    }
}
