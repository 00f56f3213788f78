/*
 * Callable whose call declares no checked exception, narrowing Callable's contract.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface Task<T> extends Callable<T> {
    @Override
    T call();
}
