/*
 * Stopwatch screen with a lap list. It extends the base layout setup with a lap button and a
 * ListView whose adapter is built over the stopwatch's laps. Laps and resets call
 * notifyDataSetChanged so the list redraws.
 */
package an.stop.stopwatch;

import an.stop.R;
import an.stop.adapter.LapAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

public final class LapStopwatchFragment extends BaseStopwatchFragment {

  private ListView lapListView;
  private Button lapButton;

  LapAdapter lapAdapter;

  public LapStopwatchFragment() {
    super(R.layout.stopwatch, 0);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = super.onCreateView(inflater, container, savedInstanceState);
    lapListView = root.findViewById(R.id.lap_list_view);
    lapButton = root.findViewById(R.id.lap_button);
    lapButton.setOnClickListener(new LapListener(this));
    lapAdapter = new LapAdapter(getActivity(), stopwatch.getLaps());
    lapListView.setAdapter(lapAdapter);
    // Always scrolling to the end and stacking from the bottom keeps the newest lap in view.
    lapListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
    lapListView.setStackFromBottom(true);
    return root;
  }

  @Override
  protected final void reset() {
    stopwatch.reset();
    setDeciseconds(0);
    setSeconds(0);
    setMinutes(0);
    setHours(0);
    lapAdapter.notifyDataSetChanged();
  }
}
