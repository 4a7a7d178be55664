/*
 * Checks the task model classes directly, without a UI. It covers the ISO9001WorkFlow state
 * changes and status name mapping, the clones of a Task, a legacy Note and a TaskRepeat, Java
 * serialization of a NotePicture, a Gson round trip of a Task, and TaskDate.setFullNextHour. Each
 * test builds its own objects. The only shared state is the Joda default time zone, which the last
 * test changes and restores in a finally block.
 */
package com.braravia.taskNnote.taskModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.util.GsonHolder;

import org.joda.time.DateTimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The task model's own rules: the ISO 9001 workflow, deep clones with new uuids, serialized forms
 * and dates.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskModelTest {

	@Test
	public void workflowRefusesDisallowedChangesAndMapsStatusNames() throws Exception {
		ISO9001WorkFlow flow = new ISO9001WorkFlow();
		try {
			// A new workflow is in STATE_DEFINE. A refused change must throw and leave that state
			// unchanged.
			flow.gotoDone();
			fail("Defined cannot go to Done");
		} catch (Exception expected) {
			assertEquals(ISO9001WorkFlow.STATE_DEFINE, flow.getCurrentState());
		}
		// An allowed path that includes one rework loop: in progress, submitted, rework, submitted
		// again, done.
		flow.gotoInProgress();
		flow.gotoSubmitted();
		flow.gotoRework();
		flow.gotoSubmitted();
		flow.gotoDone();
		assertEquals(ISO9001WorkFlow.STATE_DONE, flow.getCurrentState());

		assertEquals(ISO9001WorkFlow.STATE_SUBMITTED, ISO9001WorkFlow.mapStatusStrToInt("Submitted"));
		// A name with no matching status maps to -1.
		assertEquals(-1, ISO9001WorkFlow.mapStatusStrToInt("Closed"));
		// Converts name to int and back to name; the int-to-name direction takes a Context, here
		// the Robolectric application.
		assertEquals("Rework", ISO9001WorkFlow.mapStatusIntToStr(
				ISO9001WorkFlow.mapStatusStrToInt("Rework"), RuntimeEnvironment.getApplication()));
	}

	@Test
	public void clonesAreDeepWithNewUuids() {
		Task task = new Task("Plan");
		TodoItem todo = new TodoItem();
		task.getTodoList().getTodos().add(todo);
		// A new Task already holds a note block with at least one note, so get(0) works without
		// adding one.
		Note_v2 note = task.getNoteBlock().getNotes().get(0);
		DrawPathFeature feature = new DrawPathFeature();
		feature.getX_point().add(1f);
		note.getDrawPathFeatures().add(feature);
		FormGUIQuadrilateral form = new FormGUIQuadrilateral();
		form.setObjName("FormViewQuadrilateral");
		form.setPos_Z(3);
		note.getNoteFormGUI().getFormGuiList().add(form);
		NotePicture picture = new NotePicture();
		picture.setPath("/pictures/p.png");
		note.getNotePictures().add(picture);
		note.setVersion(2);
		note.setThumbnail_png_path("/thumbnails/t.png");

		Task copy = task.clone();
		assertNotEquals(task.getUuid(), copy.getUuid());
		assertEquals(copy.getUuid(), copy.getTodoList().getTodos().get(0).getTask_uuid());
		assertNotSame(todo, copy.getTodoList().getTodos().get(0));
		NoteBlock copyBlock = copy.getNoteBlock();
		assertNotEquals(task.getNoteBlock().getUuid(), copyBlock.getUuid());
		Note_v2 copyNote = copyBlock.getNotes().get(0);
		// The copied block's current note is its own copied note.
		assertEquals(copyNote, copyBlock.getCurrentNote());
		assertNotEquals(note.getUuid(), copyNote.getUuid());
		assertEquals(1, copyNote.getNoteNumber());
		assertEquals(2, copyNote.getVersion());
		assertEquals("/thumbnails/t.png", copyNote.getThumbnail_png_path());
		// Changing the copy's point leaves the original at 1f, so the point lists are copied, not
		// shared.
		copyNote.getDrawPathFeatures().get(0).getX_point().set(0, 5f);
		assertEquals(1f, feature.getX_point().get(0), 0f);
		assertEquals(3, copyNote.getNoteFormGUI().getFormGuiList().first().getPos_Z());
		// The cloned form keeps z order 3 but is a new object.
		assertNotSame(form, copyNote.getNoteFormGUI().getFormGuiList().first());
		NotePicture copyPicture = copyNote.getNotePictures().get(0);
		// The picture gets a new uuid but keeps its path.
		assertNotEquals(picture.getUuid(), copyPicture.getUuid());
		assertEquals("/pictures/p.png", copyPicture.getPath());
	}

	@Test
	public void legacyNoteAndPartialRepeatCloneWhole() {
		Note note = new Note();
		note.setNoteNumber(2);
		note.setVersion(3);
		FormGUIQuadrilateral form = new FormGUIQuadrilateral();
		form.setObjName("FormViewQuadrilateral");
		form.setPos_X(5f);
		note.getNoteFormGUI().getFormGuiList().add(form);
		// The legacy Note's form list is read by index. Its clone keeps the note number and
		// version and copies the form as a new object with the same x.
		Note copy = note.clone();
		assertEquals(2, copy.getNoteNumber());
		assertEquals(3, copy.getVersion());
		assertEquals(5f, ((FormGUIQuadrilateral) copy.getNoteFormGUI().getFormGuiList().get(0)).getPos_X(), 0f);
		assertNotSame(form, copy.getNoteFormGUI().getFormGuiList().get(0));

		TaskRepeat repeat = new TaskRepeat();
		repeat.setType(TaskRepeat.TaskRepeatType.weekly);
		// Only the repeat type is checked on the copy.
		assertEquals(TaskRepeat.TaskRepeatType.weekly, repeat.clone().getType());
	}

	@Test
	public void pictureWithoutBitmapAndTaskPriorityComeBackFromTheirStreams() throws Exception {
		NotePicture picture = new NotePicture();
		picture.setPath("/pictures/p.png");
		picture.setX(7f);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(picture);
		out.close();
		// The picture is written and read back with Java serialization, with no bitmap set; the
		// path and x survive.
		NotePicture read = (NotePicture) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals("/pictures/p.png", read.getPath());
		assertEquals(7f, read.getX(), 0f);

		Task task = new Task();
		task.setQuadrant(3);
		// A Gson round trip through the shared GsonHolder instance keeps the quadrant.
		String json = GsonHolder.getInstance().getGson().toJson(task);
		assertEquals(3, GsonHolder.getInstance().getGson().fromJson(json, Task.class).getQuadrant());
	}

	@Test
	public void fullNextHourIsAWholeUtcHourAheadInAnyZone() {
		DateTimeZone zone = DateTimeZone.getDefault();
		// Kolkata is UTC+5:30, so a whole local hour is not a whole UTC hour: local 15:00 is 09:30
		// UTC, which is not a multiple of 3600000 ms.
		DateTimeZone.setDefault(DateTimeZone.forID("Asia/Kolkata"));
		try {
			TaskDate date = new TaskDate();
			long now = System.currentTimeMillis();
			date.setFullNextHour();
			// The result, in epoch milliseconds, must be an exact multiple of one hour and lie
			// after now and at most one hour later.
			assertEquals(0, date.getDate() % 3600000L);
			assertTrue(date.getDate() > now && date.getDate() <= now + 3600000L);
		} finally {
			DateTimeZone.setDefault(zone);
		}
	}
}
