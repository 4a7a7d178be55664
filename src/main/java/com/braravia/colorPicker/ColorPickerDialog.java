package com.braravia.colorPicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Dialog that picks a colour with sliders for hue, saturation, value and (if shown) alpha. The old
 * colour is shown beside the new one; {@link #getColor()} returns the chosen colour. The buttons
 * are set by the caller.
 */
public class ColorPickerDialog extends AlertDialog implements SeekBar.OnSeekBarChangeListener {

	/**
	 * Hue in degrees 0 to 360, saturation and value 0 to 1, as Color.colorToHSV fills them.
	 */
	private final float[] hsv = new float[3];
	private int alpha;

	private final View newColorPanel;
	private final SeekBar hueBar;
	private final SeekBar saturationBar;
	private final SeekBar valueBar;
	private final SeekBar alphaBar;

	/**
	 * @param initialColor the colour the sliders start from, shown as the old colour
	 */
	public ColorPickerDialog(Context context, int initialColor) {
		super(context);
		Color.colorToHSV(initialColor, hsv);
		alpha = Color.alpha(initialColor);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(20, 20, 20, 20);

		LinearLayout panels = new LinearLayout(context);
		View oldColorPanel = new View(context);
		oldColorPanel.setBackgroundColor(initialColor);
		newColorPanel = new View(context);
		// Width 0 with equal weights gives each panel half the row; the height is 80 px, not dp.
		panels.addView(oldColorPanel, new LinearLayout.LayoutParams(0, 80, 1f));
		panels.addView(newColorPanel, new LinearLayout.LayoutParams(0, 80, 1f));
		layout.addView(panels);

		// Hue is kept in whole degrees and saturation and value in hundredths, so e.g. a
		// saturation of 0.333 becomes 33 and the colour can change a little on the first move.
		hueBar = addSlider(layout, "H", 360, Math.round(hsv[0]));
		saturationBar = addSlider(layout, "S", 100, Math.round(hsv[1] * 100));
		valueBar = addSlider(layout, "V", 100, Math.round(hsv[2] * 100));
		alphaBar = addSlider(layout, "A", 255, alpha);
		setAlphaSliderVisible(false);

		// No slider has moved yet, so the new panel gets its first colour here.
		newColorPanel.setBackgroundColor(getColor());
		setView(layout);
	}

	private SeekBar addSlider(LinearLayout layout, String label, int max, int progress) {
		LinearLayout row = new LinearLayout(getContext());
		TextView text = new TextView(getContext());
		text.setText(label);
		row.addView(text, new LinearLayout.LayoutParams(40, LinearLayout.LayoutParams.WRAP_CONTENT));
		SeekBar bar = new SeekBar(getContext());
		bar.setMax(max);
		bar.setProgress(progress);
		// The listener is set after setProgress, so the starting values call no onProgressChanged
		// while the later bars are still null.
		bar.setOnSeekBarChangeListener(this);
		row.addView(bar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		layout.addView(row);
		return bar;
	}

	/**
	 * Shows or hides the alpha slider; while hidden, the colour keeps the initial alpha.
	 */
	public void setAlphaSliderVisible(boolean visible) {
		((View) alphaBar.getParent()).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * @return the colour set by the sliders, as ARGB
	 */
	public int getColor() {
		return Color.HSVToColor(alpha, hsv);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// All four values are read from the bars whatever bar moved; the hue maximum 360 is held
		// just below 360.
		hsv[0] = Math.min(hueBar.getProgress(), 359.99f);
		hsv[1] = saturationBar.getProgress() / 100f;
		hsv[2] = valueBar.getProgress() / 100f;
		// A hidden alpha bar keeps its starting progress, so the initial alpha stays.
		alpha = alphaBar.getProgress();
		newColorPanel.setBackgroundColor(getColor());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
