package an.stop;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The legacy note text: Base64 of a Java-serialized object; other text (e.g. JSON) must fail with
 * the IOException the loader catches.
 */
@RunWith(RobolectricTestRunner.class)
public class StopwatchHelpersTest {

  @Test
  public void deserializeReadsBase64AndRejectsOtherText() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    out.writeObject("note");
    out.close();
    // The object survives the round trip through Base64.DEFAULT unchanged; this is the legacy form
    // the loader still has to read.
    assertEquals("note", Stopwatch.deserialize(Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)));
    try {
      Stopwatch.deserialize("{\"uuid\":\"x\"}");
      // An AssertionError is no IOException, so it escapes the catch below and fails the test when
      // JSON text is accepted.
      throw new AssertionError("no IOException");
    } catch (IOException expected) {
      // what NoteBlockLoader catches
    }
  }
}
