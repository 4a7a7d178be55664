/*
 * Handles the lap button: it records a lap on the fragment's stopwatch, then tells the lap adapter
 * to refresh the list.
 */
package an.stop.stopwatch;

import android.view.View;

final class LapListener implements View.OnClickListener {

  private LapStopwatchFragment fragment;

  LapListener(LapStopwatchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.stopwatch.lap();
    fragment.lapAdapter.notifyDataSetChanged();
  }
}
