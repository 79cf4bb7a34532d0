/*
 * Shows one content item's text, details and performer image, and manages downloading its text,
 * audio and video and playing its audio. The content comes from the local database or, failing
 * that, from an online async task; both paths end in bindContent, which fills the views and checks
 * for downloaded media files. Download requests go to DownloadManagerService as intents, and
 * progress comes back as broadcasts that mBroadcastReceiver turns into button states. A single
 * MediaPlayer streams or plays the audio, with a Handler polling its position into a seek bar. The
 * fragment retains its instance, so the loaded holder, the player and the receiver outlive
 * configuration changes.
 */
package ir.norvizo.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pnikosis.materialishprogress.ProgressWheel;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.norvizo.R;
import ir.norvizo.application.AppConfig;
import ir.norvizo.async.ContentDetailOnlineAsyncTask;
import ir.norvizo.database.Db;
import ir.norvizo.database.model.ContentModel;
import ir.norvizo.holder.ContentDetailHolder;
import ir.norvizo.mapper.ContentMapper;
import ir.norvizo.service.DownloadManagerService;
import ir.norvizo.ui.NhToast;
import ir.norvizo.util.MediaManager;

/**
 * Acts as the data-loader callback, the click handler for download and retry buttons, the seek bar
 * listener and every MediaPlayer listener at once, so all of these share the fields below.
 */
public class ContentDetailFragment extends Fragment implements IAsyncTaskDataLoader<ContentDetailHolder>, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    /**
     * Spin speed for the indeterminate state of the download wheels; setProgress swaps it for
     * Float.MAX_VALUE when a real percentage is shown.
     */
    public static final float SPIN_SPEED = 0.6388889f;
    private Activity mActivity;
    private long mContentUid;
    /**
     * Shared state for the loaded content: the receiver, the download methods and the player all
     * read it, and it stays null until local or online loading finishes.
     */
    private ContentDetailHolder mContentDetailHolder;
    /**
     * Queue markers, shown only while a download is in state 1.
     */
    private View uiDownQVideo, uiDownQAudio;
    private ScrollView uiMainContent;
    private TextView uiTxvText, uiTxvMajles, uiTxvMatla, uiTxvSubject, uiTxvMonasebat, uiTxvZaker, uiTxvYear, uiTxvStyle, uiTxvError;
    private Button uiDownBtnText, uiDownBtnAudio, uiDownBtnVideo;
    private ProgressWheel uiDownProgressText, uiDownProgressAudio, uiDownProgressVideo;
    private View uiDownPanelAudio;
    private SeekBar uiApSeekBarPlayer;
    private TextView uiApTxvCurrentTime, uiApTxvEndTime;
    private Button uiApBtnPlay, uiApBtnTry;
    private View uiApPanel, uiErrorPanel;
    private CircleImageView uiImgZaker;
    private DisplayImageOptions imageOption;
    private ProgressWheel uiApProgress, uiTxvProgress;
    // Download states sent by the download service: 1 queued, 2 downloading, 3 failed, 4 finished
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        // Each broadcast carries the content id, a tag ("a" audio, "v" video), a state and, for
        // state 2, a "process" percentage; broadcasts for other content ids are dropped.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts can arrive before content is loaded or after the fragment is detached,
            // and nothing here can be updated then.
            if (mContentDetailHolder == null || mActivity == null) {
                return;
            }
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    long id = bundle.getLong("id");
                    if (id == mContentDetailHolder.uId) {
                        int state = intent.getIntExtra("state", -1);
                        String message = intent.getStringExtra("message");
                        String tag = intent.getStringExtra("tag");
                        // Only the "a" and "v" tags are handled; other tags, such as the "t" sent
                        // by downloadText, change nothing here.
                        if (tag.equals("a")) {
                            if (state == 2) {
                                // A missing percentage becomes -1, which setProgress shows as an
                                // indeterminate spin.
                                int progress = intent.getIntExtra("process", -1);
                                setProgress(uiDownProgressAudio, progress);
                            } else if (state == 1) {
                            } else if (state == 3) {
                                NhToast.makeText(mActivity, message, NhToast.ToastIcon.ERROR, 0).show();
                            } else if (state == 4) {
                                // The finished file is checked on disk before audioFile is
                                // switched from the remote URL to the local path, so the player
                                // uses the local copy on its next preparation.
                                if (MediaManager.existAudioFile(mContentDetailHolder)) {
                                    mContentDetailHolder.downloadAudio = true;
                                    mContentDetailHolder.audioFile = MediaManager.getAudioPath(mContentDetailHolder);
                                }
                                NhToast.makeText(mActivity, message, NhToast.ToastIcon.SUCCESS, 0).show();
                            }
                            // Runs for every state, so the button colour, queue marker and click
                            // listener follow the latest broadcast.
                            setAudioUiState(state);
                        } else if (tag.equals("v")) {
                            if (state == 2) {
                                int progress = intent.getIntExtra("process", -1);
                                setProgress(uiDownProgressVideo, progress);
                            } else if (state == 1) {
                            } else if (state == 3) {
                                NhToast.makeText(mActivity, message, NhToast.ToastIcon.ERROR, 0).show();
                            } else if (state == 4) {
                                if (MediaManager.existVideoVideo(mContentDetailHolder)) {
                                    mContentDetailHolder.downloadVideo = true;
                                    mContentDetailHolder.videoFile = MediaManager.getVideoPath(mContentDetailHolder);
                                }
                                NhToast.makeText(mActivity, message, NhToast.ToastIcon.SUCCESS, 0).show();
                            }
                            setVideoUiState(state);
                        }
                    }
                }
            }
        }
    };

    public ContentDetailFragment() {
    }

    /**
     * Stores the uid under "content.uid", the key loadData reads back.
     */
    public static ContentDetailFragment newInstance(long contentUid) {
        ContentDetailFragment fragment = new ContentDetailFragment();
        Bundle args = new Bundle();
        args.putLong("content.uid", contentUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for toasts, animations, starting the download service and registering the receiver
        // on its application context.
        this.mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments or a uid of 0 or less, loadData fails and the player, image options
        // and receiver are not set up.
        if (loadData()) {
            initView();
            initSoundPlayer();
            bindDownloadService();
        }
    }

    private void bindDownloadService() {
        IntentFilter intentFilter = new IntentFilter("ir.norvizo.action.download");
        // Registered on the application context so updates keep arriving no matter which activity
        // instance holds the fragment; onDestroy unregisters it from the same context.
        mActivity.getApplicationContext().registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void initView() {
        // Retaining the instance keeps mContentDetailHolder across configuration changes, so
        // onCreateView can rebind from it instead of reloading.
        setRetainInstance(true);
        imageOption = AppConfig.createDisplayImageOptionsForArchiveAdapter();
    }

    private void initSoundPlayer() {
        // Created once here and reused for each play attempt; PlayerRun resets it before setting a
        // new source.
        mAPlayer = new MediaPlayer();
        mAPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mAPlayer.setOnBufferingUpdateListener(this);
        mAPlayer.setOnCompletionListener(this);
        mAPlayer.setOnPreparedListener(this);
        mAPlayer.setOnErrorListener(this);
        mApSeekHandler = new Handler();
    }

    /**
     * Returns true only for a positive uid in the arguments; -1 is the default when the key is
     * missing.
     */
    private boolean loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.mContentUid = bundle.getLong("content.uid", -1);
            if (this.mContentUid > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_detail, container,
                false);
        uiMainContent = (ScrollView) rootView.findViewById(R.id.fragment_detail_main);
        // Hidden until bindContent has data, so empty fields are never shown.
        uiMainContent.setVisibility(View.INVISIBLE);
        uiTxvText = (TextView) rootView
                .findViewById(R.id.fragment_detail_txv_text);
        uiTxvMajles = (TextView) rootView
                .findViewById(R.id.fragment_detail_txv_majles);
        uiTxvMatla = (TextView) rootView
                .findViewById(R.id.fragment_detail_txv_matla);
        uiTxvSubject = (TextView) rootView
                .findViewById(R.id.fragment_detail_txv_subject);
        uiTxvMonasebat = (TextView) rootView
                .findViewById(R.id.fragment_detail_txv_monasebat);
        uiTxvZaker = (TextView) rootView
                .findViewById(R.id.fragment_detail_txv_zaker);
        uiTxvYear = (TextView) rootView
                .findViewById(R.id.fragment_detail_txv_year);
        uiTxvStyle = (TextView) rootView
                .findViewById(R.id.fragment_detail_txv_style);
        uiImgZaker = (CircleImageView) rootView
                .findViewById(R.id.fragment_detail_img_owner);
        uiTxvProgress = (ProgressWheel) rootView.findViewById(R.id.fragment_detail_img_progress);
        uiErrorPanel = rootView.findViewById(R.id.fragment_detail_error_panel);
        rootView.findViewById(R.id.fragment_detail_error_btn_try).setOnClickListener(this);
        uiTxvError = (TextView) rootView.findViewById(R.id.fragment_detail_error_txv);
        uiDownBtnVideo = (Button) rootView
                .findViewById(R.id.fragment_detail_btn_download_film);
        uiDownBtnVideo.setOnClickListener(this);
        uiDownBtnText = (Button) rootView
                .findViewById(R.id.fragment_detail_btn_download_text);
        uiDownBtnText.setOnClickListener(this);
        uiDownBtnAudio = (Button) rootView
                .findViewById(R.id.fragment_detail_btn_download_audio);
        uiDownBtnAudio.setOnClickListener(this);
        uiDownProgressVideo = (ProgressWheel) rootView
                .findViewById(R.id.fragment_detail_pro_download_film);
        uiDownProgressVideo.setLinearProgress(true);
        uiDownProgressText = (ProgressWheel) rootView
                .findViewById(R.id.fragment_detail_pro_download_text);
        uiDownProgressAudio = (ProgressWheel) rootView
                .findViewById(R.id.fragment_detail_pro_download_audio);
        uiDownPanelAudio = rootView.findViewById(R.id.fragment_detail_panel_download_audio);
        uiDownProgressAudio.setLinearProgress(true);
        uiDownQAudio = rootView
                .findViewById(R.id.fragment_detail_qu_download_audio);
        uiDownQAudio.setVisibility(View.GONE);
        uiDownQVideo = rootView
                .findViewById(R.id.fragment_detail_qu_download_film);
        uiDownQVideo.setVisibility(View.GONE);
        // include_player

        uiApSeekBarPlayer = (SeekBar) rootView.findViewById(R.id.include_player_seekbar);
        uiApSeekBarPlayer.setOnSeekBarChangeListener(this);
        // Stays disabled until playback starts, because seeking needs a prepared player.
        uiApSeekBarPlayer.setEnabled(false);
        uiApBtnPlay = (Button) rootView.findViewById(R.id.include_player_btn_play);
        uiApBtnPlay.setOnClickListener(onClickListenerAudioPlayer);
        uiApTxvCurrentTime = (TextView) rootView.findViewById(R.id.include_player_txv_cutime);
        uiApTxvEndTime = (TextView) rootView.findViewById(R.id.include_player_txv_totime);
        uiApPanel = rootView.findViewById(R.id.include_player_playback_panel);
        uiApProgress = (ProgressWheel) rootView
                .findViewById(R.id.include_player_progress);
        uiApBtnTry = (Button) rootView
                .findViewById(R.id.include_player_btn_try);
        uiApBtnTry.setOnClickListener(onClickListenerAudioPlayer);
        // load detail
        if (mContentDetailHolder != null) {
            setTextUiState(mContentDetailHolder.downloadText);
            bindContent(mContentDetailHolder);
        } else {
            ContentModel model = Db.Content.selectByUid(mContentUid);
            if (model == null) {
                // No local copy means the text has not been saved yet, so it is fetched online and
                // its text-download button stays active.
                new ContentDetailOnlineAsyncTask(mActivity, this).execute(mContentUid);
            } else {
                mContentDetailHolder = ContentMapper.Detail.convertModelToHolder(model);
                // A row in the database means the text was already saved, so the text button is
                // shown as done.
                mContentDetailHolder.downloadText = true;
                setTextUiState(true);
                bindContent(mContentDetailHolder);
            }
        }
        // Asks the service for the current download state only on first creation; a recreated view
        // gets updates from the still-registered receiver.
        if (savedInstanceState == null) {
            // Does nothing while the holder is still null, that is, while online loading is in
            // progress.
            sendGetStateToDownloadManager();
        }
        return rootView;
    }

    @Override
    public void onPreExecuteAsyncDataLoader() {
        uiTxvProgress.setVisibility(View.VISIBLE);
        uiErrorPanel.setVisibility(View.GONE);
        uiTxvProgress.spin();
    }

    @Override
    public void onCompleteAsyncDataLoader(ContentDetailHolder data,
                                          String subjectMessage, String detailMessage) {
        bindContent(data);
    }

    @Override
    public void onErrorAsyncDataLoader(String subjectMessage,
                                       String detailMessage) {
        // set error message to view
        uiErrorPanel.setVisibility(View.VISIBLE);
        uiTxvError.setText(detailMessage);
        uiTxvProgress.setVisibility(View.GONE);
        uiTxvProgress.stopSpinning();
    }

    private void bindContent(ContentDetailHolder data) {
        // The online task can finish after the fragment starts being removed, and binding is
        // skipped then.
        if (isRemoving()) {
            return;
        }
        mContentDetailHolder = data;

        // Content in a package the user has not bought is not shown: a toast appears and the host
        // activity closes.
        if (mContentDetailHolder.packageUid > 0 && !mContentDetailHolder.isBought) {
            NhToast.makeText(mActivity, R.string.nh_buy_message_error_not_bought, NhToast.ToastIcon.ERROR, 0).show();
            if (mActivity != null) {
                mActivity.finish();
            }
        } else {
            uiTxvText.setText(mContentDetailHolder.matn);
            uiTxvMajles.setText(mContentDetailHolder.majles);
            uiTxvMatla.setText(mContentDetailHolder.matla);
            uiTxvSubject.setText(mContentDetailHolder.navaSubjects);
            uiTxvMonasebat.setText(mContentDetailHolder.monasebat);
            uiTxvZaker.setText(mContentDetailHolder.zakerName);
            uiTxvYear.setText(mContentDetailHolder.year);
            uiTxvStyle.setText(mContentDetailHolder.style);
            ImageLoader.getInstance().displayImage(
                    mContentDetailHolder.zakerImage, uiImgZaker, imageOption);
            uiMainContent.setVisibility(View.VISIBLE);
            uiErrorPanel.setVisibility(View.GONE);
            // Posted so the scroll runs after layout has measured the new text; scrolling straight
            // away would act on the old height.
            uiMainContent.post(new Runnable() {
                @Override
                public void run() {
                    uiMainContent.fullScroll(ScrollView.FOCUS_UP);
                    uiMainContent.pageScroll(ScrollView.FOCUS_UP);
                }
            });
            uiTxvProgress.setVisibility(View.GONE);
            uiTxvProgress.stopSpinning();
            // Media already on disk marks the holder as downloaded and replaces the remote URL
            // with the local path, then shows the finished state without animation.
            if (MediaManager.existAudioFile(mContentDetailHolder)) {
                mContentDetailHolder.downloadAudio = true;
                mContentDetailHolder.audioFile = MediaManager.getAudioPath(mContentDetailHolder);
                setAudioUiState(4, false);
            }
            if (MediaManager.existVideoVideo(mContentDetailHolder)) {
                mContentDetailHolder.downloadVideo = true;
                mContentDetailHolder.videoFile = MediaManager.getVideoPath(mContentDetailHolder);
                setVideoUiState(4, false);
            }
            // With no audio URL or path, both the player and the audio download panel are hidden;
            // otherwise the player starts on its play button and slides in.
            if (mContentDetailHolder.audioFile == null || mContentDetailHolder.audioFile.isEmpty()) {
                uiApPanel.setVisibility(View.GONE);
                uiDownPanelAudio.setVisibility(View.GONE);
            } else {
                refreshPlayerUi(AudioPlayerButton.PLAY);
                uiApPanel.setVisibility(View.VISIBLE);
                uiDownPanelAudio.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_down_up);
                uiApPanel.startAnimation(anim);
            }
        }
    }

    /**
     * A negative value starts an indeterminate spin; otherwise the value is a percentage, so 45
     * sets the wheel to 0.45 and the maximum spin speed makes it jump there.
     */
    private void setProgress(ProgressWheel pro, int progress) {
        if (progress < 0) {
            pro.setSpinSpeed(SPIN_SPEED);
            pro.spin();
        } else {
            pro.setSpinSpeed(Float.MAX_VALUE);
            pro.setProgress(progress / 100f);
        }
    }

    /**
     * Sends a "state" action for this content id; the service is expected to answer with the
     * broadcasts handled by mBroadcastReceiver.
     */
    private void sendGetStateToDownloadManager() {
        if (mContentDetailHolder != null) {
            Intent service = new Intent(mActivity, DownloadManagerService.class);
            service.setAction("state");
            service.putExtra("id", mContentDetailHolder.uId);
            mActivity.startService(service);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fragment_detail_btn_download_audio) {
            downloadAudio();
        } else if (id == R.id.fragment_detail_btn_download_text) {
            downloadText();
        } else if (id == R.id.fragment_detail_btn_download_film) {
            downloadVideo();
        } else if (id == R.id.fragment_detail_error_btn_try) {
            // Retry after an online loading error.
            new ContentDetailOnlineAsyncTask(mActivity, this).execute(mContentUid);
        }
    }

    /**
     * Media can be downloaded only after the text is saved locally; otherwise an info toast is
     * shown.
     */
    private void downloadAudio() {
        if (!mContentDetailHolder.downloadText) {
            NhToast.makeText(mActivity, R.string.nh_message_download_text_first, NhToast.ToastIcon.INFO, 0).show();
        } else {
            // The listener is removed at once so repeated taps do not queue the same download
            // twice, and the wheel spins until the first progress broadcast.
            uiDownBtnAudio.setOnClickListener(null);
            setProgress(uiDownProgressAudio, -1);
            String des = MediaManager.getAudioPath(mContentDetailHolder);
            Intent service = new Intent(mActivity, DownloadManagerService.class);
            service.setAction("download");
            service.putExtra("id", mContentDetailHolder.uId);
            // audioFile still holds the remote URL here; des is the local path that bindContent
            // and the receiver later check for.
            service.putExtra("url", mContentDetailHolder.audioFile);
            service.putExtra("des", des);
            service.putExtra("title", mContentDetailHolder.title);
            service.putExtra("tag", "a");
            mActivity.startService(service);
        }
    }

    /**
     * Same flow as downloadAudio, but sends the video URL and no title.
     */
    private void downloadVideo() {
        if (!mContentDetailHolder.downloadText) {
            NhToast.makeText(mActivity, R.string.nh_message_download_text_first, NhToast.ToastIcon.INFO, 0).show();
        } else {
            uiDownBtnVideo.setOnClickListener(null);
            setProgress(uiDownProgressVideo, -1);
            String des = MediaManager.getVideoPath(mContentDetailHolder);
            Intent service = new Intent(mActivity, DownloadManagerService.class);
            service.setAction("download");
            service.putExtra("id", mContentDetailHolder.uId);
            service.putExtra("url", mContentDetailHolder.videoFile);
            service.putExtra("des", des);
            service.putExtra("tag", "v");
            mActivity.startService(service);
        }
    }

    private void downloadText() {
        // Saving the text means inserting the holder as a row; that row is what onCreateView finds
        // next time, so it skips the online load.
        ContentModel model = ContentMapper.Detail.convertHolderToModel(mContentDetailHolder);
        boolean result = Db.Content.insert(model);
        if (result) {
            // Announces a finished text download as a state 4 broadcast with tag "t" on the same
            // action the download service uses.
            Intent intent = new Intent("ir.norvizo.action.download");
            intent.putExtra("id", model.uId);
            intent.putExtra("message", getString(R.string.nh_message_download_complete));
            intent.putExtra("process", 100);
            intent.putExtra("tag", "t");
            intent.putExtra("state", 4);
            mActivity.sendBroadcast(intent);
            mContentDetailHolder.downloadText = true;

            // The wheel is driven to 1 here, and the callback switches to the downloaded look only
            // once the wheel reports it has reached 1.
            uiDownProgressText.setProgress(1);
            uiDownProgressText.setCallback(new ProgressWheel.ProgressCallback() {
                @Override
                public void onProgressUpdate(float progress) {
                    if (progress == 1) {
                        setTextUiState(true, true);
                    }
                }
            });
        } else {
            NhToast.makeText(mActivity, R.string.nh_message_error_insert_db, NhToast.ToastIcon.ERROR, 0).show();
        }
    }

    private void setTextUiState(boolean isDownload) {
        setTextUiState(isDownload, false);
    }

    /**
     * Downloaded text removes the click listener and turns the button green, optionally after a
     * zoom-out of the wheel; not downloaded restores the gray button and its listener.
     */
    private void setTextUiState(boolean isDownload, boolean animation) {
        if (isDownload) {
            uiDownBtnText.setOnClickListener(null);
            if (animation) {
                Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_zoom_out);
                anim.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        uiDownProgressText.setProgress(0);
                        uiDownBtnText
                                .setBackgroundResource(R.drawable.bg_circle_green);
                        uiDownBtnText.setTextColor(Color.WHITE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                uiDownProgressText.startAnimation(anim);
            } else {
                uiDownProgressText.setProgress(0);
                uiDownBtnText.setBackgroundResource(R.drawable.bg_circle_green);
                uiDownBtnText.setTextColor(Color.WHITE);
            }
        } else {
            uiDownProgressText.setProgress(0);
            uiDownBtnText
                    .setBackgroundResource(R.drawable.selector_circle_button);
            uiDownBtnText.setTextColor(getResources().getColor(R.color.nh_color_gray_xdark));
            uiDownBtnText.setOnClickListener(this);
        }
    }

    private void setAudioUiState(int state) {
        setAudioUiState(state, false);
    }

    /**
     * States follow the broadcast codes; any other value, such as -1 for a missing state, leaves
     * the audio button as it is.
     */
    private void setAudioUiState(int state, boolean animation) {
        switch (state) {
            case 1:
                // Queued: the wheel is cleared and the queue marker shown, and taps stay disabled.
                setProgress(uiDownProgressAudio, 0);
                uiDownBtnAudio
                        .setBackgroundResource(R.drawable.selector_circle_button);
                uiDownBtnAudio.setTextColor(getResources().getColor(R.color.nh_color_gray_xdark));
                uiDownQAudio.setVisibility(View.VISIBLE);
                uiDownBtnAudio.setOnClickListener(null);
                break;
            case 2:
                // Downloading: progress is drawn by the receiver through setProgress, so only the
                // queue marker and listener are set here.
                uiDownBtnAudio
                        .setBackgroundResource(R.drawable.selector_circle_button);
                uiDownBtnAudio.setTextColor(getResources().getColor(R.color.nh_color_gray_xdark));
                uiDownQAudio.setVisibility(View.GONE);
                uiDownBtnAudio.setOnClickListener(null);
                break;
            case 4:
                uiDownQAudio.setVisibility(View.GONE);
                uiDownBtnAudio.setOnClickListener(null);
                // With animation, the wheel zooms out first and the green finished look is applied
                // when the animation ends.
                if (animation) {
                    Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_zoom_out);
                    anim.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            setProgress(uiDownProgressAudio, 0);
                            uiDownBtnAudio
                                    .setBackgroundResource(R.drawable.bg_circle_green);
                            uiDownBtnAudio.setTextColor(Color.WHITE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    uiDownProgressAudio.startAnimation(anim);
                } else {
                    setProgress(uiDownProgressAudio, 0);
                    uiDownBtnAudio.setBackgroundResource(R.drawable.bg_circle_green);
                    uiDownBtnAudio.setTextColor(Color.WHITE);
                }
                break;
            case 3:
                // Failed: red button, and the listener is restored so the user can tap to download
                // again.
                setProgress(uiDownProgressAudio, 0);
                uiDownBtnAudio
                        .setBackgroundResource(R.drawable.bg_circle_red);
                uiDownBtnAudio.setTextColor(Color.WHITE);
                uiDownQAudio.setVisibility(View.GONE);
                uiDownBtnAudio.setOnClickListener(this);
                break;
            default:
                break;
        }
    }

    private void setVideoUiState(int state) {
        setVideoUiState(state, false);
    }

    /**
     * Same states as setAudioUiState for the video controls; state 2 changes nothing here because
     * the receiver already updates the wheel.
     */
    private void setVideoUiState(int state, boolean animation) {
        switch (state) {
            case 1:
                setProgress(uiDownProgressVideo, 0);
                uiDownBtnVideo
                        .setBackgroundResource(R.drawable.selector_circle_button);
                uiDownBtnVideo.setTextColor(getResources().getColor(R.color.nh_color_gray_xdark));
                uiDownQVideo.setVisibility(View.VISIBLE);
                uiDownBtnVideo.setOnClickListener(null);
                break;
            case 4:
                uiDownQVideo.setVisibility(View.GONE);
                uiDownBtnVideo.setOnClickListener(null);
                if (animation) {
                    Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_zoom_out);
                    anim.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            setProgress(uiDownProgressVideo, 0);
                            uiDownBtnVideo
                                    .setBackgroundResource(R.drawable.bg_circle_green);
                            uiDownBtnVideo.setTextColor(Color.WHITE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    uiDownProgressVideo.startAnimation(anim);
                } else {
                    setProgress(uiDownProgressVideo, 0);
                    uiDownBtnVideo
                            .setBackgroundResource(R.drawable.bg_circle_green);
                    uiDownBtnVideo.setTextColor(Color.WHITE);
                }
                break;
            case 2:

                break;
            case 3:
                setProgress(uiDownProgressVideo, 0);
                uiDownBtnVideo
                        .setBackgroundResource(R.drawable.bg_circle_red);
                uiDownBtnVideo.setTextColor(Color.WHITE);
                uiDownQVideo.setVisibility(View.GONE);
                uiDownBtnVideo.setOnClickListener(this);
                break;
        }
    }

    /**
     * One player for the fragment's lifetime; DestroyPlayer releases it in onDestroy.
     */
    private MediaPlayer mAPlayer = null;
    private Handler mApSeekHandler = null;
    /**
     * True while the user drags the seek bar, so polling does not move the thumb under the finger.
     */
    private boolean mApIsTochedSeek = false;
    /**
     * Set only in onPrepared; StartPlayer prepares first when false, and the seek runnable stops
     * when it is false.
     */
    private boolean mApIsPrepared = false;

    /**
     * Resets the player and prepares audioFile asynchronously; the result comes back in onPrepared
     * or onError, and the wheel spins meanwhile.
     */
    public void PlayerRun() {
        try {
            refreshPlayerUi(AudioPlayerButton.PROGRESS);
            mApIsPrepared = false;
            mAPlayer.reset();
            mAPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mAPlayer.setDataSource(mContentDetailHolder.audioFile);
            mAPlayer.prepareAsync();
        } catch (Exception e) {
            NhToast.makeText(mActivity, R.string.nh_message_error_audio_source, NhToast.ToastIcon.ERROR, 0).show();
            refreshPlayerUi(AudioPlayerButton.TRY);
        }
    }

    /**
     * Shows exactly one of the wheel, retry button or play button, and always disables the seek
     * bar; StartPlayer and PausePlayer enable it again.
     */
    private void refreshPlayerUi(AudioPlayerButton state) {
        if (state == AudioPlayerButton.PROGRESS) {
            uiApProgress.setVisibility(View.VISIBLE);
            uiApProgress.spin();
            uiApBtnTry.setVisibility(View.GONE);
            uiApBtnPlay.setVisibility(View.GONE);
        } else if (state == AudioPlayerButton.TRY) {
            uiApProgress.setVisibility(View.GONE);
            uiApProgress.stopSpinning();
            uiApBtnTry.setVisibility(View.VISIBLE);
            uiApBtnPlay.setVisibility(View.GONE);
        } else if (state == AudioPlayerButton.PLAY) {
            uiApProgress.setVisibility(View.GONE);
            uiApProgress.stopSpinning();
            uiApBtnTry.setVisibility(View.GONE);
            uiApBtnPlay.setVisibility(View.VISIBLE);
        }
        uiApSeekBarPlayer.setEnabled(false);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mApIsPrepared = true;
        int totalTime = mAPlayer.getDuration();
        // The seek bar uses milliseconds, the same unit as seekTo and getCurrentPosition. For
        // 125000 ms the end label is 125 s, shown as "02:05".
        uiApSeekBarPlayer.setMax(totalTime);
        totalTime = totalTime / 1000;
        uiApTxvEndTime.setText(String.format("%02d:%02d", (totalTime / 60), (totalTime % 60)));
        refreshPlayerUi(AudioPlayerButton.PLAY);
        // Playback starts as soon as preparation finishes, so pressing play once is enough.
        StartPlayer();
    }

    /**
     * Polls every 300 ms while playing; once playback stops, nothing is posted and the loop ends.
     */
    public void SeekUpdation() {
        if (mAPlayer.isPlaying()) {
            if (!mApIsTochedSeek) {
                uiApSeekBarPlayer.setProgress(mAPlayer.getCurrentPosition());
            }
            mApSeekHandler.postDelayed(mRunnableSeekUpdater, 300);
        }
    }

    Runnable mRunnableSeekUpdater = new Runnable() {
        @Override
        public void run() {
            // Stops the loop when the player has been released or the activity is closing.
            if (mApIsPrepared && !mActivity.isFinishing()) {
                if (mAPlayer.isPlaying()) {
                    SeekUpdation();
                }
            }
        }
    };

    /**
     * Moves by step milliseconds; for example, position 5000 with step -8000 gives -3000 and seeks
     * to 0, while a target at or past the duration leaves the position unchanged.
     */
    private void SeekPlayer(int step) {
        int len = mAPlayer.getDuration();
        int cu = mAPlayer.getCurrentPosition();
        int golposition = cu + step;
        if (golposition > 0 && golposition < len) {
            mAPlayer.seekTo(golposition);
        } else {
            if (golposition <= 0) {
                mAPlayer.seekTo(0);
            }
        }
    }

    /**
     * The first press only prepares; onPrepared then calls this again with mApIsPrepared true to
     * actually start.
     */
    private void StartPlayer() {
        if (!mApIsPrepared) {
            PlayerRun();
        } else {
            uiApSeekBarPlayer.setEnabled(true);
            mAPlayer.start();
            uiApBtnPlay.setBackgroundResource(R.drawable.selector_player_pause);
            SeekUpdation();
        }
    }

    private void PausePlayer() {
        uiApSeekBarPlayer.setEnabled(true);
        mAPlayer.pause();
        uiApBtnPlay.setBackgroundResource(R.drawable.selector_player_play);
    }

    /**
     * Stops by pausing and rewinding to 0, so the player stays prepared and can start again
     * without another prepareAsync.
     */
    private void StopPlayer() {
        mAPlayer.pause();
        mAPlayer.seekTo(0);
        uiApBtnPlay.setBackgroundResource(R.drawable.selector_player_play);
    }

    /**
     * Runs for polling updates as well as user drags, but seeks only while the user is dragging.
     * The label shows minutes and seconds, so 83500 ms shows as "01:23".
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int milis = uiApSeekBarPlayer.getProgress();
        if (mApIsTochedSeek) {
            mAPlayer.seekTo(milis);
        }
        milis = milis / 1000;
        uiApTxvCurrentTime.setText(String.format("%02d:%02d", (milis / 60), (milis % 60)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mApIsTochedSeek = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A final seek to where the finger was lifted, then polling may move the thumb again.
        if (mApIsTochedSeek) {
            int g = uiApSeekBarPlayer.getProgress();
            mAPlayer.seekTo(g);
            mApIsTochedSeek = false;
        }
    }

    /**
     * After release the player cannot be used again, and clearing mApIsPrepared makes a pending
     * seek runnable exit.
     */
    private void DestroyPlayer() {
        if (mAPlayer.isPlaying()) {
            mAPlayer.stop();
        }
        mAPlayer.release();
        mApIsPrepared = false;
    }

    @Override
    public void onDestroy() {
        DestroyPlayer();
        // unregisterReceiver throws if the receiver was never registered, so that exception is
        // swallowed here.
        try {
            mActivity.getApplicationContext().unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        uiApBtnPlay.setBackgroundResource(R.drawable.selector_player_play);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Buffered share of the track in seek bar units: with max 200000 ms and 40 percent, the
        // secondary progress is 80000.
        int secondaryProgress = (uiApSeekBarPlayer.getMax() * percent) / 100;
        uiApSeekBarPlayer.setSecondaryProgress(secondaryProgress);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        NhToast.makeText(mActivity, R.string.nh_message_error_audio_play, NhToast.ToastIcon.ERROR, 0).show();
        refreshPlayerUi(AudioPlayerButton.TRY);
        // Returning false lets MediaPlayer call onCompletion afterwards, which resets the play
        // icon.
        return false;
    }

    /**
     * Handles only the player's play and retry buttons; the download buttons use the fragment's
     * own onClick.
     */
    View.OnClickListener onClickListenerAudioPlayer = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.include_player_btn_play:
                    // Toggles between pause and play; play on an unprepared player starts
                    // preparation.
                    if (mAPlayer.isPlaying()) {
                        PausePlayer();
                    } else {
                        StartPlayer();
                    }
                    break;
                case R.id.include_player_btn_try:
                    PlayerRun();
                    break;
            }

        }
    };

    /**
     * The three looks of the player's control area, each applied by refreshPlayerUi.
     */
    enum AudioPlayerButton {
        PLAY, PROGRESS, TRY
    }
}
