/*
 * Drives a LapStopwatchFragment inside a bare Activity under Robolectric, pressing its buttons by
 * id and advancing the main looper to let time pass. Each test first calls host, which builds a
 * new activity and adds a new fragment. The helpers read the display as hour:min:seconds.tenths
 * and read rows from the lap list. The tests check that one button both starts and stops the
 * clock, how lap rows are shown, that reset only works while stopped, and that the time and laps
 * survive destroying the activity and hosting it again.
 */
package an.stop.stopwatch;

import static org.junit.Assert.assertEquals;

import an.stop.R;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The stopwatch fragment hosted in a plain activity, as the README shows; the clock is Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
public class StopwatchFragmentTest {

  private ActivityController<Activity> controller;
  private Activity activity;

  /** Adds the fragment while the activity is being created, as a host's onCreate does. */
  private void host() {
    controller = Robolectric.buildActivity(Activity.class).create();
    activity = controller.get();
    activity.getFragmentManager().beginTransaction()
        .add(android.R.id.content, new LapStopwatchFragment()).commit();
    // The fragment is committed before start, so it goes through the rest of the lifecycle
    // together with the activity.
    controller.start().postCreate(null).resume().visible();
  }

  private void click(int id) {
    activity.findViewById(id).performClick();
  }

  private static void run(long millis) {
    // Moves the looper's clock forward and runs the tasks that fall due; the tests rely on this to
    // make the stopwatch tick.
    ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
  }

  private String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  private String time() {
    View root = activity.getWindow().getDecorView();
    return text(root, R.id.hour_view) + ":" + text(root, R.id.min_view) + ":"
        + text(root, R.id.seconds_view) + "." + text(root, R.id.dseconds_view);
  }

  private ListView laps() {
    return (ListView) activity.findViewById(R.id.lap_list_view);
  }

  @Test
  public void startStopRunsAndHoldsTheClock() {
    host();
    assertEquals("0:00:00.0", time());
    click(R.id.start_button);
    run(1250);
    // 1250 ms is shown as 1.2 s, so the extra 50 ms does not round the tenths up.
    assertEquals("0:00:01.2", time());
    // The same button now stops the clock, so the next second leaves the display unchanged.
    click(R.id.start_button);
    run(1000);
    assertEquals("0:00:01.2", time());
    click(R.id.start_button);
    run(1000);
    // Counting resumes from 1.25 s, so one more second shows 2.2.
    assertEquals("0:00:02.2", time());
  }

  @Test
  public void lapsAreListedOldestFirst() {
    host();
    click(R.id.start_button);
    run(1000);
    click(R.id.lap_button);
    run(500);
    click(R.id.lap_button);
    assertEquals(2, laps().getCount());
    // Index 1 is the second lap, so the oldest lap is listed first. This row shows the total of
    // 1.5 s and the 0.5 s since lap 1.
    View row = laps().getAdapter().getView(1, null, laps());
    assertEquals("2", text(row, R.id.number_text_view));
    assertEquals("0:00:01.5", text(row, R.id.lap_text_view));
    assertEquals("+0:00:00.5", text(row, R.id.previous_lap_text_view));
  }

  @Test
  public void resetOnlyWhileStopped() {
    host();
    click(R.id.start_button);
    run(1000);
    click(R.id.lap_button);
    // The clock is still running, so this reset is ignored and the time and the single lap stay.
    click(R.id.reset_button);
    assertEquals("0:00:01.0", time());
    assertEquals(1, laps().getCount());
    // This click stops the clock; only then does reset clear both the time and the laps.
    click(R.id.start_button);
    click(R.id.reset_button);
    assertEquals("0:00:00.0", time());
    assertEquals(0, laps().getCount());
  }

  @Test
  public void pauseAndResumeKeepTheState() {
    host();
    click(R.id.start_button);
    run(1200);
    click(R.id.lap_button);
    // The activity is destroyed while the clock runs. The second that passes with no fragment
    // still counts after hosting again: 1.2 + 1.0 = 2.2.
    controller.pause().stop().destroy();
    run(1000);
    host();
    assertEquals("0:00:02.2", time());
    assertEquals(1, laps().getCount());
    // The restored clock keeps running.
    run(1000);
    assertEquals("0:00:03.2", time());
  }
}
