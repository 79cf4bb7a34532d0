/*
 * Runs file downloads requested by "download" start intents and reports their status. Each request
 * becomes a Holder whose destination gets a ".temp" suffix. The request is queued in
 * ThinDownloadManager, and the holder is stored in mDictionary under the id the manager returns.
 * Manager callbacks find the holder by that id, update its state, message and process, and call
 * sendUiUpdate, which broadcasts ACTION_DOWNLOAD_MANAGER and refreshes a notification keyed by the
 * content id. On completion the temp file is renamed to the requested path.
 */
package ir.norvizo.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import ir.norvizo.R;
import ir.norvizo.activity.ContentDetailActivity;
import ir.norvizo.library.dm.DefaultRetryPolicy;
import ir.norvizo.library.dm.DownloadRequest;
import ir.norvizo.library.dm.DownloadStatusListener;
import ir.norvizo.library.dm.ThinDownloadManager;
import ir.norvizo.receiver.NavaAction;

import java.io.File;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;

public class DownloadManagerService extends Service implements DownloadStatusListener {

    /**
     * Appended to the requested path so the file being written has a different name from the final
     * one until onDownloadComplete renames it.
     */
    private static final String TEMP_POSTFIX = ".temp";

    /**
     * Status of one download; _id comes from the intent's "id" extra and is the content id, not
     * the manager's download id.
     */
    public class Holder implements Serializable {
        public final long _id;
        public final String _tag;
        public final String _url;
        public final String _destination;
        public final String _title;
        public NotificationCompat.Builder mBuilder;
        public String message = "";
        /**
         * 1 queued, 2 downloading, 3 failed, 4 completed, as set in this class and broadcast in
         * the "state" extra.
         */
        public int state = 1;
        /**
         * Last reported percentage; -1 means none yet, which also keeps the first onProgress call
         * from being skipped as unchanged.
         */
        public int process = -1;

        public Holder(long id, String title, String tag, String url, String destination) {
            _id = id;
            _tag = tag;
            _url = url;
            _destination = destination;
            _title = title;
        }
    }

    private ThinDownloadManager dm;
    /**
     * Keyed by the manager's download id; entries are removed on completion or failure, so only
     * queued or running downloads are found here.
     */
    private HashMap<Integer, Holder> mDictionary = new HashMap<>();

    @Override
    public void onCreate() {
        dm = new ThinDownloadManager(1);
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getAction().equals("download")) {
                String tempFile = intent.getStringExtra("des") + TEMP_POSTFIX;
                Holder holder = new Holder(intent.getLongExtra("id", -1), intent.getStringExtra("title"), intent.getStringExtra("tag"), intent.getStringExtra("url"), tempFile);
                // A missing id defaults to -1 and is rejected here along with an empty tag, so
                // nothing is queued or reported for such intents.
                if (!holder._tag.isEmpty() && holder._id > 0) {
                    try {
                        if (createDirectoryIfNotExist()) {
                            Uri downloadUri = Uri.parse(holder._url);
                            Uri destinationUri = Uri.parse(holder._destination);
                            DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                                    .setRetryPolicy(new DefaultRetryPolicy())
                                    .setDestinationURI(destinationUri)
                                    .setPriority(DownloadRequest.Priority.NORMAL)
                                    .setDownloadListener(this);

                            // Reporting state 1 before queuing also creates the notification
                            // builder that later progress updates reuse.
                            holder.state = 1;
                            holder.message = getString(R.string.nh_message_download_in_queue);
                            holder.process = -1;
                            sendUiUpdate(holder);
                            int downloadId = dm.add(downloadRequest);
                            mDictionary.put(downloadId, holder);
                        } else {
                            // Makes a folder that is missing and cannot be created take the same
                            // error path as a failed parse or enqueue.
                            throw new Exception();
                        }
                    } catch (Exception ex) {
                        holder.state = 3;
                        holder.message = getString(R.string.nh_message_download_error);
                        holder.process = -1;
                        sendUiUpdate(holder);
                    }
                }
            } else if (intent.getAction().equals("state")) {
                // Scans all values because the map is keyed by download id, not content id;
                // finished downloads are already removed and get no reply.
                long id = intent.getLongExtra("id", -1);
                if (id > 0) {
                    Collection<Holder> values = mDictionary.values();
                    for (Holder v : values) {
                        if (v._id == id) {
                            sendUiUpdate(v);
                        }
                    }
                }
            }
        }
        return Service.START_NOT_STICKY;
    }

    private boolean createDirectoryIfNotExist() {
        // Only this folder is ensured, while the destination comes from the intent as given; mkdir
        // creates just the last level.
        File folder = new File(Environment.getExternalStorageDirectory() + "/Norvizo");
        return folder.exists() || folder.mkdir();
    }


    @Override
    public void onDestroy() {
        if (dm != null) {
            dm.release();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;


    }

    @Override
    public void onDownloadComplete(int id) {
        Holder holder = mDictionary.get(id);
        if (holder != null) {
            try {
                if (holder._destination.endsWith(TEMP_POSTFIX)) {
                    File temp = new File(holder._destination);
                    if (temp.exists()) {
                        // Strips the suffix to get the requested path, e.g. "/x/a.mp3.temp"
                        // becomes "/x/a.mp3".
                        File des = new File(holder._destination.replace(TEMP_POSTFIX, ""));
                        if (temp.renameTo(des)) {
                            holder.process = 100;
                            holder.state = 4;
                            holder.message = getString(R.string.nh_message_download_complete);
                            sendUiUpdate(holder);
                            mDictionary.remove(id);
                            return;
                        }
                    }
                }
            } catch (Exception ignored) {

            }
            // A missing temp file, a failed rename or an exception are all reported as a failure
            // with errorCode -1.
            onDownloadFailed(id, -1, "");
        }
    }

    @Override
    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
        Holder holder = mDictionary.get(id);
        if (holder != null) {
            holder.message = getString(R.string.nh_message_download_error);
            holder.state = 3;
            sendUiUpdate(holder);
            mDictionary.remove(id);
        }
    }

    @Override
    public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
        Holder holder = mDictionary.get(id);
        if (holder != null) {
            // Only a change in percentage triggers a broadcast and a notification.
            if (holder.process != progress) {
                // Converts bytes to megabytes with two decimals, e.g. 5242880 of 10485760 bytes
                // gives "5.00/10.00 MB".
                holder.message = String.format("%.2f", (float) downloadedBytes / 1024 / 1024) + "/" + String.format("%.2f", (float) totalBytes / 1024 / 1024) + " MB";
                holder.process = progress;
                holder.state = 2;
                sendUiUpdate(holder);
            }
        }
    }


    private void sendUiUpdate(Holder holder) {
        Intent intent = new Intent(NavaAction.ACTION_DOWNLOAD_MANAGER);
        intent.putExtra("id", holder._id);
        intent.putExtra("message", holder.message);
        intent.putExtra("process", holder.process);
        intent.putExtra("tag", holder._tag);
        intent.putExtra("state", holder.state);
        sendBroadcast(intent);
        sendNotification(holder);
    }

    private NotificationManager mNotificationManager;

    /**
     * The notification id and the PendingIntent request code are both the content id cast to int,
     * so each update replaces that content's single notification and its tap intent.
     */
    private void sendNotification(Holder holder) {

        Intent intent = new Intent(getBaseContext(), ContentDetailActivity.class);
        intent.putExtra("content.uid", holder._id);

        if (holder.state == 1) {
            PendingIntent pIntent = PendingIntent.getActivity(getBaseContext(), (int) holder._id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            holder.mBuilder = new NotificationCompat.Builder(this);
            holder.mBuilder.setContentTitle("دریافت فایل")
                    .setContentText(holder._title)
                    .setContentIntent(pIntent)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setOngoing(true)
                    .setTicker(holder.message)
                    .setContentInfo("در صف انتظار");
            Notification notification = holder.mBuilder.build();
            mNotificationManager.notify((int) holder._id, notification);

        } else if (holder.state == 2) {
            // Normally created in the queued step; built here only if progress arrives without
            // one.
            if (holder.mBuilder == null) {
                PendingIntent pIntent = PendingIntent.getActivity(getBaseContext(), (int) holder._id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                holder.mBuilder = new NotificationCompat.Builder(this);
                holder.mBuilder
                        .setContentText(holder._title)
                        .setContentIntent(pIntent)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setOngoing(true);
            }
            // indeterminate until some progress is known
            holder.mBuilder.setProgress(100, holder.process, holder.process <= 0);
            holder.mBuilder.setContentInfo(holder.message);
            // Puts the percentage in the title, e.g. process 42 gives "%42" followed by the fixed
            // text.
            holder.mBuilder.setContentTitle("%" + holder.process+ " دریافت فایل");
            Notification notification = holder.mBuilder.build();
            // Set on the built notification, so the small icon changes only while downloading.
            notification.icon=R.drawable.ic_download_anim;
            mNotificationManager.notify((int) holder._id, notification);
        } else {
            PendingIntent pIntent = PendingIntent.getActivity(getBaseContext(), (int) holder._id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            holder.mBuilder = new NotificationCompat.Builder(this);
            holder.mBuilder.setContentTitle("دریافت فایل")
                    .setContentText(holder._title)
                    .setContentIntent(pIntent)
                    .setContentInfo(holder.message)
                    .setOngoing(false)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setTicker(holder.message);
            Notification notification = holder.mBuilder.build();
            // Lets the user dismiss the finished or failed notification by tapping it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify((int) holder._id, notification);
        }
    }
}
