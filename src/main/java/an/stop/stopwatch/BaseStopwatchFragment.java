/*
 * Shared base for the stopwatch screens. It inflates a layout chosen by the subclass, binds the
 * hour, minute, second and decisecond views, and wires the start and reset buttons to listeners
 * that call back into it. A Stopwatch is built with an UpdateHandler, whose messages write into
 * these same view fields. On resume the stopwatch is restored and its four values are shown; on
 * pause it is saved. Subclasses supply reset and may extend saveState and restoreState.
 */
package an.stop.stopwatch;

import an.stop.R;
import an.stop.Stopwatch;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.text.NumberFormat;

public abstract class BaseStopwatchFragment extends Fragment {

  protected Stopwatch stopwatch;

  private Button startButton;
  private Button resetButton;
  TextView hourView;
  TextView minView;
  TextView secondsView;
  TextView decisecondsView;

  private int layoutId;
  /**
   * Field initializers run before the constructor body, so this handler already exists when the
   * Stopwatch is created.
   */
  private Handler handler = new UpdateHandler(this);
  NumberFormat numberFormat;

  BaseStopwatchFragment(int layoutId, int recordSize) {
    this.stopwatch = new Stopwatch(recordSize, handler);
    this.layoutId = layoutId;
    numberFormat = Stopwatch.getNumberFormat();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(layoutId, container, false);
    startButton = root.findViewById(R.id.start_button);
    resetButton = root.findViewById(R.id.reset_button);

    hourView = root.findViewById(R.id.hour_view);
    minView = root.findViewById(R.id.min_view);
    secondsView = root.findViewById(R.id.seconds_view);
    decisecondsView = root.findViewById(R.id.dseconds_view);

    startButton.setOnClickListener(new StartStopListener(this));
    resetButton.setOnClickListener(new ResetListener(this));

    return root;
  }

  @Override
  public final void onResume() {
    super.onResume();
    restoreState();
  }

  @Override
  public final void onPause() {
    super.onPause();
    saveState();
  }

  protected void saveState() {
    stopwatch.save(getActivity());
  }

  protected void restoreState() {
    stopwatch.restore(getActivity());
    // The index order is hours, minutes, seconds, deciseconds, matching the setter calls below.
    int[] arr = stopwatch.getValues();
    setHours(arr[0]);
    setMinutes(arr[1]);
    setSeconds(arr[2]);
    setDeciseconds(arr[3]);
  }

  protected abstract void reset();

  protected void toggleStartStop() {
    if (!stopwatch.isActive()) {
      stopwatch.start();
    } else {
      stopwatch.stop();
    }
  }

  protected final void setDeciseconds(int deciseconds) {
    // Deciseconds and hours are shown unformatted, while seconds and minutes go through
    // numberFormat.
    decisecondsView.setText("" + deciseconds);
  }

  protected final void setSeconds(int seconds) {
      secondsView.setText(numberFormat.format(seconds));
  }

  protected final void setMinutes(int minutes) {
    minView.setText(numberFormat.format(minutes));
  }

  protected final void setHours(int hours) {
    hourView.setText("" + hours);
  }
}
