package app.ui.callbacks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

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
        // Variants 0 to 4 and the default open the same queue. The queue and options are read when
        // run executes, so later changes to them are seen.
        switch (this.variant) {
            case 0: {
                List queue = AppConstantsKt.queueItems;
                MusicPlayerRemote.openQueue(AppConstantsKt.queueOptions, AppConstantsKt.queueItems);
                return;
            }
            case 1: {
                List queue = AppConstantsKt.queueItems;
                MusicPlayerRemote.openQueue(AppConstantsKt.queueOptions, AppConstantsKt.queueItems);
                return;
            }
            case 2: {
                List queue = AppConstantsKt.queueItems;
                MusicPlayerRemote.openQueue(AppConstantsKt.queueOptions, AppConstantsKt.queueItems);
                return;
            }
            case 3: {
                List queue = AppConstantsKt.queueItems;
                MusicPlayerRemote.openQueue(AppConstantsKt.queueOptions, AppConstantsKt.queueItems);
                return;
            }
            case 4: {
                List queue = AppConstantsKt.queueItems;
                MusicPlayerRemote.openQueue(AppConstantsKt.queueOptions, AppConstantsKt.queueItems);
                return;
            }
            // Variant 5 does nothing.
            case 5:
                return;
            // Variants 6 and 8 only read a static field and discard it; 7 does nothing; no queue is opened.
            case 6:
                MusicService.Companion companion = MusicService.companion;
                return;
            case 7:
                return;
            case 8: {
                int marker = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            default: {
                List queue = AppConstantsKt.queueItems;
                MusicPlayerRemote.openQueue(AppConstantsKt.queueOptions, AppConstantsKt.queueItems);
                return;
            }
        }
    }
}
