package com.braravia.taskNnote.taskModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The task model's own rules: the ISO 9001 workflow and deep clones with new uuids.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskModelTest {

	@Test
	public void workflowRefusesDisallowedChangesAndMapsStatusNames() throws Exception {
		ISO9001WorkFlow flow = new ISO9001WorkFlow();
		try {
			flow.gotoDone();
			fail("Defined cannot go to Done");
		} catch (Exception expected) {
			assertEquals(ISO9001WorkFlow.STATE_DEFINE, flow.getCurrentState());
		}
		flow.gotoInProgress();
		flow.gotoSubmitted();
		flow.gotoRework();
		flow.gotoSubmitted();
		flow.gotoDone();
		assertEquals(ISO9001WorkFlow.STATE_DONE, flow.getCurrentState());

		assertEquals(ISO9001WorkFlow.STATE_SUBMITTED, ISO9001WorkFlow.mapStatusStrToInt("Submitted"));
		assertEquals(-1, ISO9001WorkFlow.mapStatusStrToInt("Closed"));
		assertEquals("Rework", ISO9001WorkFlow.mapStatusIntToStr(
				ISO9001WorkFlow.mapStatusStrToInt("Rework"), RuntimeEnvironment.getApplication()));
	}

	@Test
	public void clonesAreDeepWithNewUuids() {
		Task task = new Task("Plan");
		TodoItem todo = new TodoItem();
		task.getTodoList().getTodos().add(todo);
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

		Task copy = task.clone();
		assertNotEquals(task.getUuid(), copy.getUuid());
		assertEquals(copy.getUuid(), copy.getTodoList().getTodos().get(0).getTask_uuid());
		assertNotSame(todo, copy.getTodoList().getTodos().get(0));
		NoteBlock copyBlock = copy.getNoteBlock();
		assertNotEquals(task.getNoteBlock().getUuid(), copyBlock.getUuid());
		Note_v2 copyNote = copyBlock.getNotes().get(0);
		assertEquals(copyNote, copyBlock.getCurrentNote());
		assertNotEquals(note.getUuid(), copyNote.getUuid());
		copyNote.getDrawPathFeatures().get(0).getX_point().set(0, 5f);
		assertEquals(1f, feature.getX_point().get(0), 0f);
		assertEquals(3, copyNote.getNoteFormGUI().getFormGuiList().first().getPos_Z());
		assertNotSame(form, copyNote.getNoteFormGUI().getFormGuiList().first());
		NotePicture copyPicture = copyNote.getNotePictures().get(0);
		assertNotEquals(picture.getUuid(), copyPicture.getUuid());
		assertEquals("/pictures/p.png", copyPicture.getPath());
	}
}
