/*
 * Handles the start/stop button: each click delegates to the fragment, which starts an idle
 * stopwatch and stops a running one.
 */
package an.stop.stopwatch;

import android.view.View;

final class StartStopListener implements View.OnClickListener {

  private BaseStopwatchFragment fragment;

  StartStopListener(BaseStopwatchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.toggleStartStop();
  }
}
