/*
 * Handles the reset button: it resets the fragment only while its stopwatch is not running, so a
 * click during timing does nothing.
 */
package an.stop.stopwatch;

import android.view.View;

final class ResetListener implements View.OnClickListener {

  private BaseStopwatchFragment fragment;

  ResetListener(BaseStopwatchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    if (!fragment.stopwatch.isActive()) {
      fragment.reset();
    }
  }
}
