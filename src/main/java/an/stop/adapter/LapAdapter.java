package an.stop.adapter;

import an.stop.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows a stopwatch's laps, oldest first: the lap's number, the time at the lap and, after a "+",
 * the time since the lap before. The list is read live, so notifyDataSetChanged() shows its
 * current contents.
 */
public class LapAdapter extends BaseAdapter {

  private final Context context;
  private final List<Long> laps;

  /**
   * @param laps elapsed milliseconds at each lap
   */
  public LapAdapter(Context context, List<Long> laps) {
    this.context = context;
    // The list is kept as given, not copied, so laps added or removed later show after
    // notifyDataSetChanged().
    this.laps = laps;
  }

  @Override
  public int getCount() {
    return laps.size();
  }

  @Override
  public Long getItem(int position) {
    return laps.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position is the id, so the ids shift when the oldest lap is dropped.
    return position;
  }

  @Override
  public View getView(int position, View row, ViewGroup parent) {
    // A recycled row is reused as it is, so every text below is set anew.
    if (row == null) {
      row = LayoutInflater.from(context).inflate(R.layout.lap_row, parent, false);
    }
    long lap = laps.get(position);
    // The first lap's split is counted from zero.
    long previous = position == 0 ? 0 : laps.get(position - 1);
    ((TextView) row.findViewById(R.id.number_text_view)).setText("" + (position + 1));
    ((TextView) row.findViewById(R.id.lap_text_view)).setText(format(lap));
    ((TextView) row.findViewById(R.id.previous_lap_text_view)).setText("+" + format(lap - previous));
    return row;
  }

  /** Writes milliseconds as h:mm:ss.t */
  private static String format(long millis) {
    // E.g. 3723456 ms gives "1:02:03.4".
    return String.format("%d:%02d:%02d.%d", millis / 3600000, millis / 60000 % 60, millis / 1000 % 60,
        millis / 100 % 10);
  }
}
