/*
 * Gives Java callers static entry points for starting coroutine work. Each method forwards its
 * arguments unchanged to BuildersKt or RunBlockingKt and returns that call's result, and the class
 * keeps no state. The scope-bound builders (launch, async and their Default forms) take the
 * CoroutineScope as the first argument, while coroutineScope and runBlocking take only a context
 * and a block.
 */
package app.coroutine;

import app.base.Unit;
import app.context.Continuation;
import app.context.CoroutineContext;
import app.function.Function2;

public final class CoroutineBuildersKt {
    /**
     * Takes the caller's Continuation and returns Object, as a suspending function seen from Java
     * does; the value is whatever BuildersKt.coroutineScope returns.
     */
    public static final <T> Object coroutineScope(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block,
            Continuation<? super T> continuation) {
        return BuildersKt.coroutineScope(context, block, continuation);
    }

    /**
     * Unlike coroutineScope, this returns the block's typed result to the caller and passes on any
     * InterruptedException the delegate throws.
     */
    public static final <T> T runBlocking(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block)
            throws InterruptedException {
        return RunBlockingKt.runBlocking(context, block);
    }

    /**
     * mask and obj are not read here; they go on to RunBlockingKt, which decides what they mean.
     */
    public static Object runBlockingDefault(CoroutineContext context, Function2 block, int mask, Object obj)
            throws InterruptedException {
        return RunBlockingKt.runBlockingDefault(context, block, mask, obj);
    }

    public static final Job launch(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return BuildersKt.launch(coroutineScope, context, start, block);
    }

    /**
     * mask and obj are forwarded unread, as in the other Default methods.
     */
    public static Job launchDefault(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart start,
            Function2 block, int mask, Object obj) {
        return BuildersKt.launchDefault(coroutineScope, context, start, block, mask, obj);
    }

    public static final <T> Deferred<T> async(CoroutineScope coroutineScope, CoroutineContext context,
            CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return BuildersKt.async(coroutineScope, context, start, block);
    }

    public static Deferred asyncDefault(CoroutineScope coroutineScope, CoroutineContext context,
            CoroutineStart start, Function2 block, int mask, Object obj) {
        return BuildersKt.asyncDefault(coroutineScope, context, start, block, mask, obj);
    }
}
