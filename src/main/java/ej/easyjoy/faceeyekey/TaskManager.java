package ej.easyjoy.faceeyekey;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread for the face requests, so pictures are encoded and sent one at a time. */
public class TaskManager {
    private static final TaskManager MANAGER = new TaskManager();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskManager() {
    }

    public static TaskManager getManager() {
        return MANAGER;
    }

    public void executeTask(Runnable runnable) {
        executor.execute(runnable);
    }
}
