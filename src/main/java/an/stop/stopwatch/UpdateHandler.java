/*
 * Handler given to the Stopwatch that writes incoming time values into the fragment's display
 * views, formatting seconds and minutes with the fragment's numberFormat.
 */
package an.stop.stopwatch;

import android.os.Handler;
import android.os.Message;

final class UpdateHandler extends Handler {

  private BaseStopwatchFragment fragment;

  UpdateHandler(BaseStopwatchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void handleMessage(Message message) {
    // arg1 selects the unit to update, arg2 carries its new value
    switch (message.arg1) {
      // These view fields are only assigned in the fragment's onCreateView, so they are null until
      // it runs.
      case 0:
        fragment.decisecondsView.setText("" + message.arg2);
        break;
      case 1:
        fragment.secondsView.setText(fragment.numberFormat.format(message.arg2));
        break;
      case 2:
        fragment.minView.setText(fragment.numberFormat.format(message.arg2));
        break;
      case 3:
        fragment.hourView.setText("" + message.arg2);
        break;
      // Any other unit code is ignored.
      default:
        break;
    }
  }
}
