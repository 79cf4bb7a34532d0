/*
 * Drives a status panel through four states: a spinner while loading, a message with a retry
 * button, a message alone on error, or the panel hidden with the caller's content shown. One of
 * the setLayout overloads must run first. It binds the views under loading_box_panel and then
 * draws the current state. setState stores a state and redraws, while the other methods act on
 * views bound by setLayout.
 */
package ir.norvizo.ui;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;

import ir.norvizo.R;

/**
 * جعبه نمایش وضعیت
 */
public class LoadingBox
{
	private View uiPanel;
	private View uiContentPanel;
	private ProgressWheel uiProgress;
	private View          uiTryPanel;
	private Button     uiBtnTry;
	private TextView   uiMessage;
	/**
	 * Starts as GONE, so the first setLayout hides the panel and shows the content.
	 */
	private int mState = STATE_GONE;

	/**
	 * Only these four values change visibility; refreshUi has no default case, so any other value
	 * leaves the views as they were.
	 */
	public static final int STATE_LOADING = 1;
	public static final int STATE_TRY     = 2;
	public static final int STATE_ERROR   = 3;
	public static final int STATE_GONE    = 4;

	public void setLayout(View rootView, @IdRes int content_panelId)
	{
		uiPanel = rootView.findViewById(R.id.loading_box_panel);
		// May be null when the id is not found; refreshUi checks for null before each use.
		uiContentPanel = rootView.findViewById(content_panelId);

		// Only the panel is required; a missing content panel is allowed.
		if (uiPanel == null)
		{
			throw new RuntimeException("##### Not found LoadingBox resource");
		}

		// initView must come before refreshUi, because refreshUi uses the child views that
		// initView finds.
		initView();
		refreshUi();

	}

	public void setLayout(Activity activity, @IdRes int content_panelId)
	{
		uiPanel = activity.findViewById(R.id.loading_box_panel);
		uiContentPanel = activity.findViewById(content_panelId);

		if (uiPanel == null)
		{
			throw new RuntimeException("##### Not found LoadingBox resource");
		}

		initView();
		refreshUi();

	}

	private void initView()
	{
		uiBtnTry = (Button) uiPanel.findViewById(R.id.loading_box_try_btn);
		uiMessage = (TextView) uiPanel.findViewById(R.id.loading_box_try_message);
		uiProgress = (ProgressWheel) uiPanel.findViewById(R.id.loading_box_progress);
		uiTryPanel = uiPanel.findViewById(R.id.loading_box_try_panel);
	}

	/**
	 * @param newState
	 * 		{@link LoadingBox#STATE_LOADING},
	 *        {@link LoadingBox#STATE_TRY},
	 *        {@link LoadingBox#STATE_ERROR},
	 *        {@link LoadingBox#STATE_GONE}
	 */
	public void setState(int newState)
	{
		mState = newState;
		refreshUi();
	}

	public int getState()
	{
		return mState;
	}

	public int getButtonId()
	{
		// Needs setLayout to have run first; before that uiBtnTry is null.
		return uiBtnTry.getId();
	}

	private void refreshUi()
	{
		switch (mState)
		{

			case STATE_LOADING:

				uiTryPanel.setVisibility(View.GONE);
				uiPanel.setVisibility(View.VISIBLE);
				uiBtnTry.setVisibility(View.GONE);
				uiProgress.setVisibility(View.VISIBLE);

				if (uiContentPanel != null)
				{
					uiContentPanel.setVisibility(View.GONE);
				}
				// Spinning runs only in LOADING; every other state calls stopSpinning.
				uiProgress.spin();

				break;

			case STATE_TRY:

				uiTryPanel.setVisibility(View.VISIBLE);
				uiPanel.setVisibility(View.VISIBLE);
				uiBtnTry.setVisibility(View.VISIBLE);
				uiProgress.setVisibility(View.GONE);

				if (uiContentPanel != null)
				{
					uiContentPanel.setVisibility(View.GONE);
				}
				uiProgress.stopSpinning();

				break;

			case STATE_ERROR:

				// ERROR shows the message panel but hides the retry button; TRY shows both.
				uiTryPanel.setVisibility(View.VISIBLE);
				uiPanel.setVisibility(View.VISIBLE);
				uiBtnTry.setVisibility(View.GONE);
				uiProgress.setVisibility(View.GONE);

				if (uiContentPanel != null)
				{
					uiContentPanel.setVisibility(View.GONE);
				}
				uiProgress.stopSpinning();

				break;

			case STATE_GONE:

				uiTryPanel.setVisibility(View.GONE);
				uiPanel.setVisibility(View.GONE);
				uiBtnTry.setVisibility(View.GONE);
				uiProgress.setVisibility(View.GONE);

				if (uiContentPanel != null)
				{
					// GONE is the only state that shows the content panel.
					uiContentPanel.setVisibility(View.VISIBLE);
				}
				uiProgress.stopSpinning();

				break;

		}
	}

	public void setMessage(String message)
	{
		uiMessage.setText(message);
	}

	public void setTextColor(int color)
	{
		uiMessage.setTextColor(color);
	}

	public void setOnClickTryButton(View.OnClickListener listener)
	{
		uiBtnTry.setOnClickListener(listener);
	}

	public void performTryClick()
	{
		// The null check makes this a no-op when called before setLayout.
		if (uiBtnTry != null)
		{
			uiBtnTry.performClick();
		}
	}

}
