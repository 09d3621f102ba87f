/*
 * Runs each submitted task on one background thread, one at a time, in the order submitted.
 */
package flavour;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Runs the app's start-up work on one background thread.
 */
public class TicketRowCallbacks implements Executor {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Inject
    public TicketRowCallbacks() {
    }

    @Override
    public void execute(Runnable command) {
        // Returns at once; the command runs later on that thread.
        executor.execute(command);
    }
}
