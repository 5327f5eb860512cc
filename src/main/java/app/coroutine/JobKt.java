/*
 * Static forwarders for cancelling jobs and scopes: each method passes its arguments to the
 * JobInternalKt method of the same name and keeps no state. The Default forms hand their mask and
 * obj on unread.
 */
package app.coroutine;

import java.util.concurrent.CancellationException;

import app.context.CoroutineContext;

public final class JobKt {
    public static final void cancelChildren(CoroutineContext $receiver) {
        JobInternalKt.cancelChildren($receiver);
    }

    public static final DisposableHandle getJob(Job $receiver) {
        return JobInternalKt.getJob($receiver);
    }

    public static DisposableHandle getJobDefault(Job job, int mask, Object obj) {
        return JobInternalKt.getJobDefault(job, mask, obj);
    }

    public static final void cancelJob(Job $receiver) {
        JobInternalKt.cancelJob($receiver);
    }

    /**
     * cancel is handed over as given, so how a null value is treated rests with JobInternalKt.
     */
    public static final void cancelScope(CoroutineContext $receiver, CancellationException cancel) {
        JobInternalKt.cancelScope($receiver, cancel);
    }

    public static void cancelScopeDefault(CoroutineContext context, CancellationException cancellationException,
            int mask, Object obj) {
        JobInternalKt.cancelScopeDefault(context, cancellationException, mask, obj);
    }
}
