/*
 * Builds form views onto a RelativeLayout from a note's FormGUI models. Each model's getObjName is
 * taken as a class name, instantiated by reflection through its public Context constructor, then
 * bound to the model, sized, positioned and stacked according to its kind. Every added view is
 * kept in a list under the note's UUID, and its Pos_Z is its index there. isNew marks copies: they
 * are shifted by one grid unit, or by one line distance in pixels for lines, and their models are
 * appended to the note's list.
 */
package com.braravia.taskNwrite.drawobjects;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.braravia.taskNnote.taskModel.Note_v2;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.drawingObjects.FormGUILine;
import com.braravia.taskNwrite.drawingObjects.FormGUIPoint;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBox;
import com.braravia.taskNwrite.drawingObjects.meta.FormGUI;
import com.braravia.taskNwrite.drawobjects.valueStream.customized.FormViewCustomizedDataBox;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;

public class FormViewLoader
{
	private Note_v2 note;
	private RelativeLayout view;
	private boolean isEditable;

	/**
	 * Views per note UUID; list order is the stacking order stored in Pos_Z.
	 */
	private Hashtable<String, ArrayList<FormView>> formViewHashTable = new Hashtable<String, ArrayList<FormView>>();

	public FormViewLoader(Note_v2 note, RelativeLayout view, boolean isEditable)
	{
		this.note = note;
		this.view = view;
		this.isEditable = isEditable;
	}

	/**
	 * Loads with isNew false, so stored positions are kept and nothing is appended to the list
	 * being iterated; a note without a NoteFormGUI loads nothing.
	 */
	public void loadAllFormViewFromNote()
	{
		// check if note is first time loaded
		if (formViewHashTable.get(note.getUuid()) == null)
		{
			ArrayList<FormView> formViewList = new ArrayList<FormView>();
			formViewHashTable.put(note.getUuid(), formViewList);
		}

		if (note.getNoteFormGUI() != null)
		{
			for (FormGUI formGUI : note.getNoteFormGUI().getFormGuiList())
			{
				loadFormViewFromFormGUI(formGUI, false);
			}
		}
	}

	/**
	 * 
	 * @param isNew
	 *            if true, add the loaded form to formViewHashTable and
	 *            noteFormGUI notions of note
	 */
	public FormView loadFormViewFromFormGUI(FormGUI formGUI, boolean isNew)
	{
		// Stays null when formGUI is null or any reflection step fails; failures are only printed.
		FormView formView = null;
		if (formGUI != null)
		{
			try
			{
				// getObjName must name a fully qualified class with a public constructor taking
				// only a Context.
				Class<?> formGUICls = Class.forName(formGUI.getObjName());
				Constructor<?> ctor;
				ctor = formGUICls.getConstructor(Context.class);
				Object formGUIObject = ctor.newInstance(view.getContext());
				// order is important. first instance of and than instanceof
				if (formGUI instanceof FormGUIValueStreamDataBox)
				{
					// A data box model is also a quadrilateral, as the cast below shows, so this
					// branch must precede the general one; it also runs initFromFormGUI after
					// sizing.
					formView = (FormViewCustomizedDataBox) formGUIObject;
					formView.setFormGUI(formGUI);
					FormGUIQuadrilateral fromFormGUIQuadrilateral = (FormGUIQuadrilateral) formGUI;
					addFormView(
							formView,
							fromFormGUIQuadrilateral.getForm_width(),
							fromFormGUIQuadrilateral.getForm_height(), true);
					((FormViewCustomizedDataBox) formView)
							.initFromFormGUI();
					setFormViewParams(fromFormGUIQuadrilateral,
							(FormViewQuadrilateral) formView, isNew);
				} else if (formGUI instanceof FormGUIQuadrilateral)
				{
					FormGUIQuadrilateral fromFormGUIQuadrilateral = (FormGUIQuadrilateral) formGUI;
					((FormViewQuadrilateral) formGUIObject)
							.setFormGUI(fromFormGUIQuadrilateral);
					addFormView((FormView) formGUIObject,
							fromFormGUIQuadrilateral.getForm_width(),
							fromFormGUIQuadrilateral.getForm_height(),
							true);
					formView = (FormViewQuadrilateral) formGUIObject;
					setFormViewParams(fromFormGUIQuadrilateral,
							(FormViewQuadrilateral) formView, isNew);
				} else if (formGUI instanceof FormGUILine)
				{
					// setFormGUI comes first because initFromFormGUI builds the point buttons from
					// that model's point list.
					formView = (FormViewLine) formGUIObject;
					formView.setFormGUI(formGUI);
					if (isNew)
					{
						float factor = WhiteBoardState.getInstance()
								.getLineDistance();
						FormGUILine formGUILine = (FormGUILine) formGUI;
						for (FormGUIPoint point : formGUILine.getPointList())
						{
							// Line points are in pixels, so a copy shifts by one line distance;
							// with distance 30 the point (100, 50) becomes (130, 80).
							point.setPos_X(point.getPos_X() + (1f * factor));
							point.setPos_Y(point.getPos_Y() + (1f * factor));
						}
					}
					// Width and height are ignored for lines, which addFormView sizes to the page.
					addFormView(formView, 0, 0, true);
					((FormViewLine) formView).initFromFormGUI();
				} else
				{
					// Other kinds keep the model the view made itself; no setFormGUI is called.
					addFormView((FormView) formGUIObject, 0, 0, true);
					formView = (FormView) formGUIObject;
				}
				// addFormView has already added formView to formViewList; a new form is added to the
				// note's FormGUI list here.
				if (isNew)
				{
					note.getNoteFormGUI().getFormGuiList()
							.add(formView.getFormGUI());
				}
				// Each loaded view is raised above the ones loaded before it.
				formView.bringToFront();
				Log.d("",
						formView.getFormGUI().getObjName() + " - "
								+ formView.getFormGUI().getPos_Z());
			} catch (ClassNotFoundException e)
			{
				e.printStackTrace();
			} catch (NoSuchMethodException e)
			{
				e.printStackTrace();
			} catch (InstantiationException e)
			{
				e.printStackTrace();
			} catch (IllegalAccessException e)
			{
				e.printStackTrace();
			} catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			} catch (InvocationTargetException e)
			{
				e.printStackTrace();
			}
		}
		return formView;
	}

	/**
	 * Quadrilateral positions are grid units: a new copy moves one unit right and down, and the
	 * pixel position is units times getLineDistance, so (3, 4) with distance 30 becomes (4, 5) and
	 * is placed at (120, 150). The shift is written back into the model.
	 */
	private void setFormViewParams(
			FormGUIQuadrilateral fromFormGUIQuadrilateral,
			FormViewQuadrilateral formViewQuad, boolean isNew)
	{
		formViewQuad.setRotation(fromFormGUIQuadrilateral.getRotationAngle());
		if (formViewQuad.getEditText() != null)
		{
			formViewQuad.getEditText().setText(
					fromFormGUIQuadrilateral.getFormGUIText().getText());
		}
		if (isNew)
		{
			// new forms are shifted by one grid unit in X and Y
			fromFormGUIQuadrilateral.setPos_X(fromFormGUIQuadrilateral
					.getPos_X() + 1);
			fromFormGUIQuadrilateral.setPos_Y(fromFormGUIQuadrilateral
					.getPos_Y() + 1);
		}
		formViewQuad.setX(fromFormGUIQuadrilateral.getPos_X()
				* WhiteBoardState.getInstance().getLineDistance());
		formViewQuad.setY(fromFormGUIQuadrilateral.getPos_Y()
				* WhiteBoardState.getInstance().getLineDistance());
		Log.d("position",
				"X: " + fromFormGUIQuadrilateral.getPos_X() + " # "
						+ formViewQuad.getX() + " - Y: "
						+ fromFormGUIQuadrilateral.getPos_Y() + " # "
						+ formViewQuad.getY());
	}

	/**
	 * Lines fill the page so their points can go anywhere; other forms are sized in grid units
	 * times getLineDistance. Pos_Z is the index in the note's list, so later forms stack on top.
	 */
	public void addFormView(FormView formView, int form_width, int form_height,
			boolean isFromNote)
	{
		if (formView instanceof FormViewLine)
		{
			// The page's own height: its scroll view measures it without a limit, where
			// MATCH_PARENT would leave a line only as high as its point buttons.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					view.getLayoutParams().height);
			view.addView(formView, params);
		} else
		{
			// Size is grid units times line distance, truncated to int: width 4 with distance 30
			// gives 120 px.
			view.addView(formView);
			formView.getLayoutParams().height = (int) (form_height * WhiteBoardState
					.getInstance().getLineDistance());
			formView.getLayoutParams().width = (int) (form_width * WhiteBoardState
					.getInstance().getLineDistance());
			formView.requestLayout();
		}
		formView.bringToFront();
		formView.invalidate();
		// The list is created here too, so forms can be added before loadAllFormViewFromNote runs.
		ArrayList<FormView> formViewList = formViewHashTable.get(note.getUuid());
		if (formViewList == null)
		{
			formViewList = new ArrayList<FormView>();
			formViewHashTable.put(note.getUuid(), formViewList);
		}
		if (formView.getFormGUI() != null)
		{
			// Pos_Z is the count before adding, so the first form gets 0.
			formView.getFormGUI().setPos_Z(formViewList.size());
		}
		formViewList.add(formView);
		// Forms built from the note are already in its list; selection rectangles are never stored
		// in it.
		if (!isFromNote && !(formView instanceof FormViewSelectionRectangle))
		{
			note.getNoteFormGUI().getFormGuiList().add(formView.getFormGUI());
		}
	}
}
