/*
 * Runnable whose variant decides whether running it reopens the shared player queue. Every variant
 * outside 5 to 8, including negative ones, calls MusicPlayerRemote.openQueue with the queue
 * options and items held in AppConstantsKt statics. Those fields are read at run time, not at
 * construction, so the queue opened is whatever they hold when the task runs. Variants 5 to 8
 * return without opening anything, and no state is kept beyond the variant.
 */
package app.ui.callbacks;

import ir.norvizo.app.utils.AppConstantsKt;
import ir.norvizo.playerImplementation.MusicService;
import ir.norvizo.playerImplementation.util.MusicPlayerRemote;

import java.util.List;

public final class MusicBroadcastTask implements Runnable {
    public final int variant;

    public MusicBroadcastTask(int variant) {
        this.variant = variant;
    }

    private final void noOp() {}

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0: {
                List queue = AppConstantsKt.queueItems;
                MusicPlayerRemote.INSTANCE.openQueue(AppConstantsKt.queueOptions, AppConstantsKt.queueItems);
                return;
            }
            case 1: {
                List queue = AppConstantsKt.queueItems;
                MusicPlayerRemote.INSTANCE.openQueue(AppConstantsKt.queueOptions, AppConstantsKt.queueItems);
                return;
            }
            case 2: {
                List queue = AppConstantsKt.queueItems;
                MusicPlayerRemote.INSTANCE.openQueue(AppConstantsKt.queueOptions, AppConstantsKt.queueItems);
                return;
            }
            case 3: {
                List queue = AppConstantsKt.queueItems;
                MusicPlayerRemote.INSTANCE.openQueue(AppConstantsKt.queueOptions, AppConstantsKt.queueItems);
                return;
            }
            case 4: {
                List queue = AppConstantsKt.queueItems;
                MusicPlayerRemote.INSTANCE.openQueue(AppConstantsKt.queueOptions, AppConstantsKt.queueItems);
                return;
            }
            // Variant 5 returns at once.
            case 5:
                return;
            // Variant 6 only reads a static field and discards it; 7 and 8 do nothing; no queue is opened.
            case 6:
                MusicService.Companion companion = MusicService.Companion;
                return;
            case 7:
                return;
            case 8:
                return;
            // Negative variants and values above 8 land here and open the queue just like 0 to 4.
            default: {
                List queue = AppConstantsKt.queueItems;
                MusicPlayerRemote.INSTANCE.openQueue(AppConstantsKt.queueOptions, AppConstantsKt.queueItems);
                return;
            }
        }
    }
}
