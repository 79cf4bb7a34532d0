package app.ui.callbacks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import ir.norvizo.app.ui.dynamicAdapter.HomeItemsAdapter;
import ir.norvizo.app.ui.eulogist.rows.PersonRowFragment$broadCast$1;
import ir.norvizo.app.ui.home.HomeFragment;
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
                // This value is discarded; the field access is the only effect beyond opening the
                // queue.
                int marker = PersonRowFragment$broadCast$1.classLoadMarker;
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
            // Variants 6, 7 and 8 only read a static field and discard it; no queue is opened.
            case 6:
                MusicService.Companion companion = MusicService.companion;
                return;
            case 7: {
                int marker = HomeFragment.classLoadMarker;
                return;
            }
            case 8: {
                int marker = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            default: {
                // As in variant 1, the marker read has no use besides the access itself.
                int marker = HomeItemsAdapter.classLoadMarker;
                List queue = AppConstantsKt.queueItems;
                MusicPlayerRemote.openQueue(AppConstantsKt.queueOptions, AppConstantsKt.queueItems);
                return;
            }
        }
    }
}
