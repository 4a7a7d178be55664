/*
 * Holds an overlay view inflated from a layout and given a MoveableTouchListener for its touches.
 * showTitlesTemporarily makes the title and tutorial texts visible, and 3 s later
 * HideTitlesRunnable calls fadeOut on each. From API 16 that animates alpha to 0 over 1.5 s, after
 * which FadeInTutorialRunnable hides the view and restores alpha; older versions hide it at once.
 */
package com.braravia.taskNwrite.taskDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardActivity;

/**
 * Overlay inflated from the palm shield layout; its titles fade out after a short delay.
 */
public final class PalmShieldView {

	private RelativeLayout shieldView;
	private Context context;
	private Handler handler = new Handler();

	public PalmShieldView(WhiteBoardActivity whiteBoardActivity) {
		super();
		this.context = whiteBoardActivity.getApplicationContext();

		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		shieldView = (RelativeLayout) inflater.inflate(R.layout.palm_shield_view, null);

		shieldView.setOnTouchListener(new MoveableTouchListener(this.context, this.shieldView));
	}

	public final void showTitlesTemporarily() {
		TextView title = this.shieldView.findViewById(R.id.textView_title);
		title.setVisibility(View.VISIBLE);

		TextView titleTutorial = this.shieldView.findViewById(R.id.textView_title_tutorial);
		titleTutorial.setVisibility(View.VISIBLE);

		this.handler.postDelayed(new HideTitlesRunnable(this, title, titleTutorial), 3000);
	}

	/**
	 * Fade out the provided view via an alpha animation.
	 * 
	 * This only works on 4.1+
	 * 
	 * @param view View to fade out.
	 */
	@SuppressLint("NewApi")
	void fadeOut(TextView view) {
		// view.animate() returns the same animator for a view each time, so the duration and end
		// action apply to this fade; withEndAction needs API 16.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			view.animate().alpha(0.0f);
			view.animate().setDuration(1500);
			view.animate().withEndAction(new FadeInTutorialRunnable(this, view));
		} else {
			view.setVisibility(View.GONE);
		}
	}

	public final RelativeLayout getShieldView() {
		return this.shieldView;
	}

}
