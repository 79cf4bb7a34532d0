/*
 * Builds a circular progress view as a RelativeLayout that holds a spinning ProgressWheel and sets
 * up a circle-backed Button. The two shorter constructors delegate to the three-argument one,
 * which creates and configures both children in code.
 */
package ir.norvizo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pnikosis.materialishprogress.ProgressWheel;

import ir.norvizo.R;
import ir.norvizo.util.Helper;

public class CircleProgressButton
		extends RelativeLayout
{
	private final int mRadius;
	private final int mButtonBackground;
	private       ProgressWheel mProgressWheel;
	private Button mButton;

	public CircleProgressButton(Context context)
	{
		// Passes null attributes, so no XML attributes affect this view.
		this(context, null);
	}

	public CircleProgressButton(Context context, AttributeSet attrs)
	{
		// A defStyle of 0 means no default style attribute is applied.
		this(context, attrs, 0);
	}

	public CircleProgressButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		// Fixed value in dp; it is passed through Helper.getDpi before it reaches the wheel.
		mRadius = 76;   //in dp
		mButtonBackground = R.drawable.bg_circle_white;

		mProgressWheel = new ProgressWheel(context);
		RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE, so the wheel is centred in this layout.
		layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		mProgressWheel.setLayoutParams(layoutParams1);
		mProgressWheel.setBarColor(0xff2196f3);
		mProgressWheel.setCircleRadius(Helper.getDpi(context, mRadius));
		mProgressWheel.setBarWidth(Helper.getDpi(context, 6));
		// The wheel starts spinning as soon as the view is built; there is no call that stops it.
		mProgressWheel.spin();
		mProgressWheel.setLinearProgress(true);
		addView(mProgressWheel);

		mButton = new Button(context);
		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Uses the same centring rule as the wheel, so both children share one centre.
		layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		mButton.setLayoutParams(layoutParams2);
		mButton.setBackgroundResource(mButtonBackground);
		mButton.setGravity(Gravity.CENTER);
	}
}
