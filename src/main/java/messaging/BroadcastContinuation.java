/*
 * Runs after a task with an int result. When PlatformVersion.a() holds and that result is 402, it
 * starts FcmBroadcastProcessor.a with the stored context, intent and flag and returns that task
 * mapped through continueWith. Otherwise it returns the given task unchanged.
 */
package messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import app.support2.CompositeCallback;
import executors.IntResultMapper;

public final class BroadcastContinuation implements Continuation {
    public final Context context;

    public final Intent intent;
    public final boolean fromBackground;

    public BroadcastContinuation(Context context, Intent intent, boolean fromBackground) {
        this.context = context;

        this.intent = intent;
        this.fromBackground = fromBackground;
    }

    @Override
    public final Object then(Task task) {
        // The && short-circuits, so getResult is not read when PlatformVersion.a() is false; a
        // null result would throw NullPointerException on unboxing.
        return PlatformVersion.a() && (int) task.getResult() == 402 ? FcmBroadcastProcessor.a(this.context, this.intent, this.fromBackground).continueWith(
                new IntResultMapper(1),
                new CompositeCallback(21)
        ) : task;
    }
}
