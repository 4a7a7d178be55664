package an.stop;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stopwatch that counts in tenths of a second and keeps a list of laps. While it runs it ticks on
 * the given handler's thread every 100 ms and sends the handler one message per unit, with arg1 the
 * unit (0 tenths, 1 seconds, 2 minutes, 3 hours) and arg2 its value. The class also holds a few
 * static helpers used elsewhere in the app.
 */
public class Stopwatch implements Runnable {

  /**
   * One tenth of a second: both the tick delay and the unit of the last value of split.
   */
  private static final long TICK = 100;
  /**
   * matches() needs the whole name, so "upgrade-3.sql" gives 3 and "upgrade-3.sql.bak" is skipped.
   */
  private static final Pattern UPGRADE_SCRIPT = Pattern.compile("upgrade-(\\d+)\\.sql");

  private final int recordSize;
  private final Handler handler;
  /** Elapsed milliseconds at each lap, oldest first. */
  private final List<Long> laps = new ArrayList<Long>();
  /** Milliseconds counted before the current run. */
  private long accumulated;
  /** SystemClock.elapsedRealtime() when the current run started. */
  private long startedAt;
  /**
   * True between start and stop; while true, getElapsed adds the time since startedAt.
   */
  private boolean active;

  /**
   * @param recordSize the most laps kept (the oldest go first), 0 for no limit
   * @param handler receives the display updates, on its own thread
   */
  public Stopwatch(int recordSize, Handler handler) {
    this.recordSize = recordSize;
    this.handler = handler;
  }

  public boolean isActive() {
    return active;
  }

  public void start() {
    if (!active) {
      active = true;
      // Set before the first tick is posted, because run reads getElapsed at once.
      startedAt = SystemClock.elapsedRealtime();
      // The !active guard keeps a second tick chain from being posted.
      handler.post(this);
    }
  }

  public void stop() {
    if (active) {
      // Taken while active is still true; afterwards getElapsed would return only the old
      // accumulated and drop the current run.
      accumulated = getElapsed();
      active = false;
      handler.removeCallbacks(this);
    }
  }

  /**
   * Zeroes the time and clears the laps.
   */
  public void reset() {
    accumulated = 0;
    // A running stopwatch keeps ticking and counts from zero from now on; active is left as it is.
    startedAt = SystemClock.elapsedRealtime();
    laps.clear();
  }

  /**
   * Records the current time as a lap, also while stopped.
   */
  public void lap() {
    // With recordSize 3 and three laps, the oldest goes before the fourth is added. A recordSize
    // of 0 or less never drops a lap.
    if (recordSize > 0 && laps.size() == recordSize) {
      laps.remove(0);
    }
    laps.add(getElapsed());
  }

  /**
   * @return the live list of laps (elapsed milliseconds at each lap), oldest first
   */
  public List<Long> getLaps() {
    return laps;
  }

  /**
   * @return the elapsed time as hours, minutes, seconds and tenths
   */
  public int[] getValues() {
    return split(getElapsed());
  }

  /**
   * Keeps the state in the activity's preferences and stops ticking until {@link #restore}.
   */
  public void save(Activity activity) {
    // Only the ticks stop; active is kept, so a running stopwatch is saved as running.
    handler.removeCallbacks(this);
    StringBuilder lapText = new StringBuilder();
    for (Long lap : laps) {
      // Comma-separated, e.g. laps 1200 and 3400 become "1200,3400".
      lapText.append(lapText.length() == 0 ? "" : ",").append(lap);
    }
    activity.getPreferences(Context.MODE_PRIVATE).edit()
        .putLong("stopwatch_elapsed", getElapsed())
        .putLong("stopwatch_saved_at", SystemClock.elapsedRealtime())
        .putBoolean("stopwatch_active", active)
        .putString("stopwatch_laps", lapText.toString())
        .apply();
  }

  /**
   * Takes back what {@link #save} kept; a stopwatch that was running counts the time in between
   * and ticks again.
   */
  public void restore(Activity activity) {
    SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
    // Nothing saved yet: the current state stays.
    if (!preferences.contains("stopwatch_elapsed")) {
      return;
    }
    active = preferences.getBoolean("stopwatch_active", false);
    accumulated = preferences.getLong("stopwatch_elapsed", 0);
    if (active) {
      long savedAt = preferences.getLong("stopwatch_saved_at", 0);
      // elapsedRealtime counts from boot, so after a reboot it can be below savedAt; max turns
      // that gap into 0 instead of a negative time.
      accumulated += Math.max(0, SystemClock.elapsedRealtime() - savedAt);
    }
    // accumulated already holds all time up to now, so the current run starts here.
    startedAt = SystemClock.elapsedRealtime();
    laps.clear();
    // An empty string splits to one empty entry, which the length check skips, giving no laps.
    for (String lap : preferences.getString("stopwatch_laps", "").split(",")) {
      if (lap.length() > 0) {
        // An entry that is not a number throws NumberFormatException out of restore.
        laps.add(Long.parseLong(lap));
      }
    }
    // Removed first so that restoring while ticking does not leave two tick chains.
    handler.removeCallbacks(this);
    if (active) {
      handler.post(this);
    }
  }

  /**
   * One tick: sends the four units to the handler and schedules the next tick at the next tenth.
   */
  @Override
  public void run() {
    long elapsed = getElapsed();
    int[] values = split(elapsed);
    for (int unit = 0; unit < 4; unit++) {
      // values is hours first, so unit 0 (tenths) reads values[3] and unit 3 (hours) reads
      // values[0]; what is always 0.
      handler.obtainMessage(0, unit, values[3 - unit]).sendToTarget();
    }
    // Waits until the next full tenth: at 1234 ms the delay is 66 ms, so handler latency does not
    // pile up over the ticks.
    handler.postDelayed(this, TICK - elapsed % TICK);
  }

  private long getElapsed() {
    return active ? accumulated + SystemClock.elapsedRealtime() - startedAt : accumulated;
  }

  private static int[] split(long millis) {
    // E.g. 3723456 ms gives 1 h, 2 min, 3 s, 4 tenths. Hours do not wrap.
    return new int[] {(int) (millis / 3600000), (int) (millis / 60000 % 60), (int) (millis / 1000 % 60),
        (int) (millis / TICK % 10)};
  }

  /**
   * @return a format that writes an integer with at least two digits, e.g. "05"
   */
  public static NumberFormat getNumberFormat() {
    NumberFormat format = NumberFormat.getIntegerInstance();
    format.setMinimumIntegerDigits(2);
    // Without grouping, 1234 stays "1234" and is not written with a separator in the default
    // locale.
    format.setGroupingUsed(false);
    return format;
  }

  /**
   * @return the schema version of the database: the highest N of the assets sql/upgrade-N.sql, or 1
   *     when there is none
   */
  public static int getDatabaseVersion(Context context) {
    // Starts at 1, so an upgrade-0.sql or no matching asset still gives 1.
    int version = 1;
    try {
      // list gives bare names within "sql", not paths.
      for (String file : context.getAssets().list("sql")) {
        Matcher matcher = UPGRADE_SCRIPT.matcher(file);
        if (matcher.matches()) {
          // A number too large for int throws NumberFormatException, which the catch below does
          // not cover.
          version = Math.max(version, Integer.parseInt(matcher.group(1)));
        }
      }
    } catch (IOException e) {
      // No scripts: the first version.
    }
    return version;
  }

  /**
   * @return the lines of an asset that are not blank, e.g. one SQL statement each
   */
  public static List<String> readLines(String path, AssetManager assets) throws IOException {
    List<String> lines = new ArrayList<String>();
    // Read as UTF-8 whatever the platform's default charset is.
    BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(path), "UTF-8"));
    try {
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        // A line of only whitespace is dropped; kept lines are not trimmed.
        if (line.trim().length() > 0) {
          lines.add(line);
        }
      }
    } finally {
      reader.close();
    }
    return lines;
  }

  /**
   * @param text a Java-serialized object as Base64 text
   * @return the object
   * @throws IOException when the text is not Base64 or not a serialized object
   */
  public static Object deserialize(String text) throws IOException, ClassNotFoundException {
    byte[] bytes;
    try {
      // Text that is not Base64 throws IllegalArgumentException; it is turned into the IOException
      // of the contract.
      bytes = Base64.decode(text, Base64.DEFAULT);
    } catch (IllegalArgumentException e) {
      throw new IOException(e);
    }
    // The constructor already reads the stream header and throws IOException on bytes that are not
    // a serialized stream.
    ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
    try {
      return in.readObject();
    } finally {
      in.close();
    }
  }

  /**
   * @param text Base64 text, e.g. a picture received over MQTT
   * @return the bytes it stands for
   */
  public static byte[] decode(String text) {
    // Unlike deserialize, text that is not Base64 throws the unchecked IllegalArgumentException
    // here.
    return Base64.decode(text, Base64.DEFAULT);
  }

  /**
   * E.g. 64 dp at density 2.0 is 128 px; the result is not rounded.
   */
  public static float dpToPx(float dp, Context context) {
    return dp * context.getResources().getDisplayMetrics().density;
  }

  /**
   * Called with a dialog's root view right after the dialog is shown. Nothing in the app says what
   * is to be done with it, so it does nothing.
   */
  public static void track(View view) {
  }
}
