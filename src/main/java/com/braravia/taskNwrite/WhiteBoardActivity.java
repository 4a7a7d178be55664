package com.braravia.taskNwrite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import an.stop.Stopwatch;

import com.braravia.mqtt.ConnectionSetup_;
import com.braravia.mqtt.MqttManager;
import com.braravia.taskNnote.taskModel.DrawPath;
import com.braravia.taskNnote.taskModel.DrawPathFeature;
import com.braravia.taskNnote.taskModel.NoteBlock;
import com.braravia.taskNnote.taskModel.Note_v2;
import com.braravia.taskNnote.taskModel.Paper;
import com.braravia.taskNwrite.command.Command;
import com.braravia.taskNwrite.command.CommandHistory;
import com.braravia.taskNwrite.drawingObjects.FormGUIPicture;
import com.braravia.taskNwrite.drawingObjects.meta.FormGUI;
import com.braravia.taskNwrite.drawobjects.FormView;
import com.braravia.taskNwrite.drawobjects.FormViewLine;
import com.braravia.taskNwrite.drawobjects.FormViewLoader;
import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;
import com.braravia.taskNwrite.drawobjects.FormViewSelectionRectangle;
import com.braravia.taskNwrite.drawobjects.PointFormView;
import com.braravia.taskNwrite.drawobjects.ResizeSelectionView;
import com.braravia.taskNwrite.drawobjects.standard.FormViewPhotoCustomized;
import com.braravia.taskNwrite.drawobjects.standard.FormViewPhotoGallery;
import com.braravia.taskNwrite.sync.NoteSyncHelper;
import com.braravia.taskNwrite.taskDetail.BrushColorWidthButton;
import com.braravia.taskNwrite.taskDetail.PageThumbnailNavigation;
import com.braravia.taskNwrite.taskDetail.PaintBrushDialog;
import com.braravia.taskNwrite.taskDetail.PalmShieldView;
import com.braravia.taskNwrite.taskDetail.PaperBgView;
import com.braravia.taskNwrite.whiteboard.persistency.NoteBlockContentProvider;
import com.braravia.taskNwrite.whiteboard.persistency.sync.NoteBlockLoader;
import com.braravia.taskNwrite.whiteboard.persistency.sync.NoteBlockWriter;
import com.braravia.taskNwrite.whiteboard.persistency.sync.NoteWriter;
import com.braravia.taskNwrite.whiteboard.persistency.sync.TempPictureLogger;
import com.braravia.util.ScreenSize;
import com.braravia.viewUtil.LockableScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;

/**
 * The whiteboard: a note block of pages, each drawn on the BoardView with its forms above it.
 * WhiteBoardActivity_ sets the layout and binds the views; initToolbar then starts loading the
 * block through the runnables of this package, in the order WhiteBoardInitTask, InitPageTask,
 * SetFirstNoteTask, LoadPagesTask and PostLoadTask, all on the UI thread.
 */
public class WhiteBoardActivity extends Activity {

	/** Initial line colour of WhiteBoardState, replaced by the configured default. */
	static int defaultLineColor = Color.BLUE;
	/** Output file of the camera, read when its result (request code 2) comes back. */
	public static Uri photoUri;
	/** Width of each side panel of buttons in white_board.xml. */
	private static final int OPERATION_BUTTONS_WIDTH_DP = 64;

	// Views bound by WhiteBoardActivity_.
	ScrollView rightOperationButtons;
	ScrollView leftOperationButtons;
	ImageButton noteBlockButton;
	RelativeLayout bibliothekLayout;
	ImageButton eraseButton;
	ToggleButton palmShieldButton;
	ImageButton strokeColorButton;
	ImageButton zoom100Button;
	ImageButton readOnlyButton;
	ImageButton configButton;
	Button strokeButton;
	ImageButton fullScreenButton;
	ImageButton smallScreenButton;
	LockableScrollView drawingScrollView;
	ImageButton whiteboardButton;
	TextView pageNumberText;
	BrushColorWidthButton brushButton;
	ImageButton undoButton;
	LinearLayout editLayout;
	PaperBgView paperBgView;

	// Custom scrollbar (CanvasTouchListener).
	float diff_y;
	float scrollRatio;
	int scrollTarget;
	/** A live session moves this handle where the other board's handle stands. */
	public View scrollHandle;
	View scrollContent;
	ScrollView scrollView;
	/**
	 * Size of a grid cell in pixels, the line distance set in initBoard.
	 */
	float caroSize;

	// Side panels (ToggleSidePanelListener).
	View centerView;
	boolean panelCollapsed;
	int panelWidth;

	// Loading (the runnables of this package).
	ProgressDialog progressDialog;
	boolean isOpenExisting;
	Handler handler;
	NoteBlock noteBlock;
	int reloadCount;

	BoardView drawingView;
	PageThumbnailNavigation pageMenu;
	View pageButton;
	public View pageNavigationButton;
	public View formViewLibLayout;

	private RelativeLayout formContainer;
	private FormViewLoader formViewLoader;
	/**
	 * Holds only the form commands; undoTrail says whether the next undo hits a stroke or this
	 * history.
	 */
	private final CommandHistory commandHistory = new CommandHistory();
	/** Kinds of the actions that undo and redo walk back and forth: true a stroke, false a command. */
	private final ArrayList<Boolean> undoTrail = new ArrayList<Boolean>();
	private final ArrayList<Boolean> redoTrail = new ArrayList<Boolean>();
	/**
	 * Temporary views, such as selection rectangles, that deselectAll takes off the board.
	 */
	private final ArrayList<View> addedViews = new ArrayList<View>();
	private final ToolMenu toolMenu = new ToolMenu();
	private PalmShieldView palmShieldView;

	private int paintColor;
	private float brushWidth;
	private boolean eraseMode;
	private boolean readOnlyMode;
	private boolean formTouched;
	private boolean formViewTouched;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Made on the UI thread, so the init tasks and the delayed page save run there.
		handler = new Handler();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Before loading has finished there is no page to save.
		if (noteBlock != null && noteBlock.getCurrentNote() != null) {
			saveCurrentPage();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		whiteboardButton.setImageResource(MqttManager.getInstance().isConnected() ? R.drawable.whiteboard_connected : R.drawable.whiteboard);
	}

	@Override
	protected void onDestroy() {
		MqttManager.getInstance().detach();
		new RecycleBitmapTask(this).run();
		super.onDestroy();
	}

	/**
	 * Starts loading the note block once the views are bound.
	 */
	void initToolbar() {
		// All five are posted at once; the handler runs them one after the other in this order,
		// each after the one before has returned.
		handler.post(new WhiteBoardInitTask(this));
		handler.post(new InitPageTask(this));
		handler.post(new SetFirstNoteTask(this));
		handler.post(new LoadPagesTask(this));
		handler.post(new PostLoadTask(this));
	}

	/**
	 * The grid unit comes from the drawing width and the paper's column count; the board below the
	 * forms is a DIN page of that width.
	 */
	void initBoard() {
		float drawingWidth = AppSettings.getInstance().getDrawingWidth();
		// A width of 0 or less means none is configured: the screen width minus both side panels
		// and the seek bar. The seek bar needs a fixed width in its layout, since WRAP_CONTENT and
		// MATCH_PARENT read here as small negative constants.
		if (drawingWidth <= 0) {
			drawingWidth = getResources().getDisplayMetrics().widthPixels
					- 2 * Stopwatch.dpToPx(OPERATION_BUTTONS_WIDTH_DP, this)
					- findViewById(R.id.relativeLayout1_seekbar_taskdetails).getLayoutParams().width;
		}
		// E.g. 960 px over 24 columns gives 40 px per cell.
		float lineDistance = drawingWidth / paperBgView.getColumnCount();
		WhiteBoardState.getInstance().setLineDistance(lineDistance);
		AppSettings.getInstance().saveLineDistance(lineDistance, this);
		caroSize = lineDistance;

		formContainer = findViewById(R.id.relativeLayout_task_detail);
		// The cast may lose a pixel against drawingWidth, e.g. 999.99 px becomes 999.
		int width = (int) (lineDistance * paperBgView.getColumnCount());
		// The 210 by 297 ratio of a DIN A4 page: a width of 960 gives a height of 1357.
		int height = (int) (width * 297f / 210f);
		formContainer.getLayoutParams().width = width;
		formContainer.getLayoutParams().height = height;
		// The scroll view measures its content without a height limit, so the paper gets its size.
		paperBgView.getLayoutParams().width = width;
		paperBgView.getLayoutParams().height = height;
		drawingView = new BoardView(this);
		// Index 1: above the paper at 0 and below every form added later.
		formContainer.addView(drawingView, 1, new RelativeLayout.LayoutParams(width, height));
	}

	void initViews() {
		scrollContent = formContainer;
		scrollView = drawingScrollView;
		scrollHandle = findViewById(R.id.handle03);
		scrollHandle.setOnTouchListener(new CanvasTouchListener(this, findViewById(R.id.relativeLayout1_seekbar_taskdetails)));
		centerView = smallScreenButton;
		formViewLibLayout = bibliothekLayout;
		// The group buttons of the form library go below its samples, which start at the top level.
		getLayoutInflater().inflate(R.layout.form_bibliotheks, editLayout);
		// Puts the library's top level in place and gives the panel its height.
		toolMenu.hide(true);
		pageButton = noteBlockButton;
		// Both names refer to the same button.
		pageNavigationButton = noteBlockButton;
		eraseButton.setOnLongClickListener(new LongClickDetailListener(this));
		undoButton.setOnLongClickListener(new LongClickClearListener(this));
	}

	/**
	 * Pen colour and widths start from the configured defaults, with the pen as the brush dialog's
	 * tool (page index 0).
	 */
	void initPaint() {
		WhiteBoardState state = WhiteBoardState.getInstance();
		state.setPageIndex(0);
		// true so the colour is also the state's line colour.
		setPaintColor(state.getLineColor(), true);
		setBrushWidth(state.getLineThickness());
		brushButton.setPreviewEnabled(true);
	}

	void initSidePanels() {
		ToggleSidePanelListener listener = new ToggleSidePanelListener(this,
				findViewById(R.id.relativeLayout_menu_left),
				findViewById(R.id.relativeLayout_menu_right),
				findViewById(R.id.relativeLayout_bottom_line),
				ScreenSize.getScreenSize(this));
		fullScreenButton.setOnClickListener(listener);
		smallScreenButton.setOnClickListener(listener);
	}

	/**
	 * A saved, running note block is opened; without one a new block is created.
	 */
	void checkExistingNoteBlock() {
		// Only the count is needed, so uuid is the single column asked for.
		Cursor cursor = getContentResolver().query(NoteBlockContentProvider.CONTENT_URI,
				new String[]{"uuid"}, "life_cycle_state=?", new String[]{"0"}, null);
		isOpenExisting = cursor != null && cursor.getCount() > 0;
		if (cursor != null) {
			cursor.close();
		}
	}

	void openNote(WhiteBoardActivity activity) {
		noteBlock = new NoteBlockLoader(activity, null).load(true, true);
		// A block without pages is replaced by a new one, saved with its first page.
		if (noteBlock.getNotes().isEmpty()) {
			createNote(activity, "", "", "", "");
		}
	}

	/**
	 * Creates and saves a new block with its first page.
	 */
	void createNote(WhiteBoardActivity activity, String taskUuid, String title, String description, String tags) {
		noteBlock = new NoteBlock(NoteBlock.NOTE_NUMBER);
		noteBlock.setTaskUuid(taskUuid);
		new NoteBlockWriter(noteBlock, true).save(activity);
	}

	/**
	 * Shows the current page: its strokes on the board and its forms above them.
	 */
	void displayCurrentNote() {
		// noteBlock must have a current note here.
		Note_v2 note = noteBlock.getCurrentNote();
		WhiteBoardState.getInstance().setCurrentNote(note);
		paperBgView.setBgType(note.getBgType());
		paperBgView.setPaperSize(note.getPaperSize());
		paperBgView.updateBackground();
		paperBgView.invalidate();
		refreshCanvas();
		updateUndoRedoButtons();
	}

	/**
	 * Reloads the block from the database and shows the same page again.
	 */
	public void reloadNoteBlock() {
		// Taken before the reload, whose notes are new objects that indexOf would not find. The
		// clamp covers pages removed elsewhere, e.g. index 5 with three pages left shows index 2,
		// and -1 shows index 0.
		int index = currentIndex();
		noteBlock = new NoteBlockLoader(this, null).load(true, true);
		showCurrentNote(Math.max(0, Math.min(index, noteBlock.getNotes().size() - 1)));
	}

	void onPageReloaded() {
		refresh();
	}

	/**
	 * Runs when the block is loaded and shown: the board joins a live session from here on.
	 */
	void registerLiveSharing() {
		MqttManager.getInstance().setWhiteBoardActivity(this);
		MqttManager.getInstance().setDrawListener(drawingView);
	}

	/**
	 * Shows the page number: a number above 0 as given, 0 for the current page.
	 */
	void updatePage(int pageNumber) {
		int count = noteBlock.getNotes().size();
		if (pageNumber <= 0) {
			pageNumber = currentIndex() + 1;
		}
		// The page number, then the number of pages.
		pageNumberText.setText(getString(R.string.page) + " " + pageNumber + " " + getString(R.string.of) + " " + count);
	}

	/**
	 * Shows the page at index, or the current page for -1.
	 */
	public void showCurrentNote(int index) {
		// -1 keeps the current note but still rebuilds its views and clears the undo trails.
		if (index >= 0) {
			noteBlock.setCurrentNote(noteBlock.getNotes().get(index));
		}
		// The command history is not cleared; its older entries are no longer reached, as undo
		// pops a command only where the trail says so.
		undoTrail.clear();
		redoTrail.clear();
		displayCurrentNote();
		// In this order, because resetFormViews makes the loader for the note that is now current.
		resetFormViews();
		loadAllFormViewFromNote();
		updatePage(0);
	}

	private int currentIndex() {
		// -1 when the current note is not in the list.
		return noteBlock.getNotes().indexOf(noteBlock.getCurrentNote());
	}

	/**
	 * Writes the current page with its strokes, forms and pictures.
	 */
	void saveCurrentPage() {
		new NoteWriter(noteBlock, noteBlock.getCurrentNote()).save(this);
	}

	/**
	 * Writes the block with every page, numbered in their order.
	 */
	void saveNoteBlock() {
		new NoteBlockWriter(noteBlock, true).save(this);
	}

	void newPage() {
		// addPage is the part without the message, so a page can be added without sending
		// anything.
		addPage();
		MqttManager.getInstance().sendCommand("", 31);
	}

	public void addPage() {
		insertNote(noteBlock.getNotes().size());
	}

	void nextPage() {
		int index = currentIndex();
		// On the last page nothing happens, not even a save.
		if (index < noteBlock.getNotes().size() - 1) {
			saveCurrentPage();
			showCurrentNote(index + 1);
			// The new index as text, read after the switch.
			MqttManager.getInstance().sendCommand(currentIndex() + "", 38);
		}
	}

	void previousPage() {
		int index = currentIndex();
		if (index > 0) {
			saveCurrentPage();
			showCurrentNote(index - 1);
			MqttManager.getInstance().sendCommand(currentIndex() + "", 38);
		}
	}

	public void selectPage(int index) {
		// An index out of range is ignored; unlike the page buttons, nothing is sent.
		if (index >= 0 && index < noteBlock.getNotes().size()) {
			saveCurrentPage();
			showCurrentNote(index);
		}
	}

	/**
	 * Inserts a new, empty page at index and shows it.
	 */
	public void insertNote(int index) {
		// Saved before the list changes, while the current note still is the page on the board.
		saveCurrentPage();
		Note_v2 note = new Note_v2();
		// An index equal to the size appends the page.
		noteBlock.getNotes().add(index, note);
		// The block is saved so the new order of the pages is stored.
		saveNoteBlock();
		showCurrentNote(index);
	}

	/**
	 * Appends a deep copy of the note as the last page and shows it.
	 */
	public void copyNote(Note_v2 note) {
		saveCurrentPage();
		Note_v2 copy = note.clone();
		noteBlock.getNotes().add(copy);
		saveNoteBlock();
		showCurrentNote(noteBlock.getNotes().size() - 1);
	}

	void clonePage() {
		copyNote(noteBlock.getCurrentNote());
	}

	void deletePage() {
		deleteCurrentNote(this, false);
	}

	/**
	 * Asks before the current page is deleted.
	 */
	public void deleteCurrentNote(WhiteBoardActivity context, boolean closeAfterDelete) {
		new AlertDialog.Builder(context)
				.setMessage(getString(R.string.delete_page_question))
				.setCancelable(false)
				.setPositiveButton(getString(android.R.string.yes), new DeletePageClickListener(this, context, closeAfterDelete))
				.setNegativeButton(getString(android.R.string.no), new CancelDialogClickListener(this))
				.create().show();
	}

	/**
	 * Recycles the current page and shows its neighbour; the last page left is replaced by an
	 * empty one.
	 */
	void deleteCurrentPage() {
		int index = currentIndex();
		// Marked while it still is the current note, before it leaves the list.
		new NoteWriter(noteBlock, noteBlock.getCurrentNote()).markRecycled(this);
		noteBlock.getNotes().remove(index);
		// The block is never left without a page.
		if (noteBlock.getNotes().isEmpty()) {
			noteBlock.getNotes().add(new Note_v2());
		}
		saveNoteBlock();
		// The deleted index now names the next page; after the last page, min picks the new last
		// one, e.g. deleting index 4 of 5 shows index 3.
		showCurrentNote(Math.min(index, noteBlock.getNotes().size() - 1));
	}

	/**
	 * Opens the page strip, or closes it when it is open.
	 */
	void noteBlock() {
		// A parent means the strip is on screen.
		if (pageMenu != null && pageMenu.getLayout().getParent() != null) {
			pageMenu.close();
			return;
		}
		// Saved and rendered first, so the strip shows the pages as they are now.
		saveCurrentPage();
		saveImages();
		pageMenu = new PageThumbnailNavigation(this, noteBlock, this);
		((ViewGroup) findViewById(R.id.relativeLayout1_task_detail)).addView(pageMenu.getLayout());
	}

	/**
	 * Renders every page into a PNG under AppSettings.imagesDir, as wide as the page strip shows
	 * it, and keeps the path as the page's thumbnail. The page shown keeps its views, and with them
	 * its undo and redo: the other pages are shown in its place and it is put back after them.
	 */
	void saveImages() {
		// The folder must exist before any PNG is written; the result is not checked.
		new File(AppSettings.imagesDir).mkdirs();
		Note_v2 shown = noteBlock.getCurrentNote();
		// The current page is rendered first, while its own views are on the board.
		saveImage(shown);
		// Copies, because showCurrentNote removes the views and clears the trails.
		ArrayList<View> views = new ArrayList<View>();
		for (int i = 0; i < formContainer.getChildCount(); i++) {
			views.add(formContainer.getChildAt(i));
		}
		ArrayList<View> added = new ArrayList<View>(addedViews);
		ArrayList<Boolean> undo = new ArrayList<Boolean>(undoTrail);
		ArrayList<Boolean> redo = new ArrayList<Boolean>(redoTrail);
		FormViewLoader loader = formViewLoader;
		for (int i = 0; i < noteBlock.getNotes().size(); i++) {
			if (noteBlock.getNotes().get(i) != shown) {
				showCurrentNote(i);
				saveImage(noteBlock.getCurrentNote());
			}
		}
		// With a single page no other page was shown, so nothing needs putting back.
		if (noteBlock.getCurrentNote() != shown) {
			noteBlock.setCurrentNote(shown);
			// The views go back in their old order, with the paper and the board at their indices.
			formContainer.removeAllViews();
			for (View view : views) {
				formContainer.addView(view);
			}
			addedViews.clear();
			addedViews.addAll(added);
			formViewLoader = loader;
			// The trails are empty after showCurrentNote, so addAll restores them exactly.
			undoTrail.addAll(undo);
			redoTrail.addAll(redo);
			// Not showCurrentNote, which would clear the trails and rebuild the forms.
			displayCurrentNote();
			updatePage(0);
		}
	}

	/**
	 * Writes the page on the board, which is the given note, as its thumbnail.
	 */
	private void saveImage(Note_v2 note) {
		// The page size set in initBoard, not the measured size.
		int width = formContainer.getLayoutParams().width;
		int height = formContainer.getLayoutParams().height;
		// Measured and laid out at full page size, so views just put back on the board are drawn
		// at their places.
		formContainer.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		formContainer.layout(formContainer.getLeft(), formContainer.getTop(), formContainer.getLeft() + width, formContainer.getTop() + height);
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// White underneath, because the board bitmap is transparent where nothing is drawn and
		// where strokes erased.
		image.eraseColor(Color.WHITE);
		formContainer.draw(new Canvas(image));
		int thumbWidth = (int) (PageThumbnailNavigation.thumbnailWidth(this, note, 200) * WhiteBoardState.getInstance().getScaleFactor());
		// The height keeps the page ratio: a 960 by 1357 page at thumbWidth 200 gives 282.
		Bitmap thumb = Bitmap.createScaledBitmap(image, thumbWidth, height * thumbWidth / width, true);
		// Named after the note's uuid, so a page's thumbnail is overwritten each time;
		// PageImageProvider serves it by this name.
		File file = new File(AppSettings.imagesDir, note.getUuid() + ".png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			thumb.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			// The path is set only after the file was written.
			note.setThumbnail_png_path(file.getAbsolutePath());
		} catch (IOException e) {
			Log.e("saveImages", "cannot write " + file, e);
		}
		image.recycle();
		thumb.recycle();
	}

	// Drawing

	public BoardView getBoardView() {
		return drawingView;
	}

	public View getWhiteBoardView() {
		return drawingView;
	}

	public int getPaintColor() {
		return paintColor;
	}

	/**
	 * A pen colour (true) also becomes the line colour of the state; a marker colour (false) is the
	 * colour with its top alpha bit flipped.
	 */
	public void setPaintColor(int color, boolean isPen) {
		paintColor = color;
		if (isPen) {
			// Only a pen colour becomes the state's line colour.
			WhiteBoardState.getInstance().setLineColor(color);
		}
		brushButton.setBrushColor(color);
		brushButton.invalidate();
	}

	/**
	 * A changed paint ends erase mode.
	 */
	public void setPaintChanged(boolean changed) {
		if (changed) {
			setEraseMode(false);
		}
	}

	public float getBrushWidth() {
		return brushWidth;
	}

	public void setBrushWidth(float width) {
		brushWidth = width;
		brushButton.setBrushWidth(width);
		brushButton.invalidate();
		// drawingView is null until initBoard has made it.
		if (drawingView != null) {
			drawingView.setStrokeWidth(width);
		}
	}

	public TextView getBrushWidthText() {
		return strokeButton;
	}

	/**
	 * The brush width follows the tool, so the width dialog shows and sets the eraser's width in
	 * erase mode and the pen's width otherwise.
	 */
	private void setEraseMode(boolean erase) {
		eraseMode = erase;
		// The width switches with the tool.
		setBrushWidth(erase ? WhiteBoardState.getInstance().getEraseThickness() : WhiteBoardState.getInstance().getLineThickness());
		eraseButton.setImageResource(erase ? R.drawable.erase96active : R.drawable.erase96);
	}

	void erase() {
		setEraseMode(!eraseMode);
	}

	/**
	 * The erase width dialog was opened: the next strokes erase.
	 */
	void onDetailDialogOpened() {
		setEraseMode(true);
	}

	void brush() {
		new PaintBrushDialog(this, false, false);
	}

	void stroke() {
		new PaintBrushDialog(this, eraseMode, true);
	}

	void strokeColor() {
		selectStrokeTool();
	}

	public void selectStrokeTool() {
		setEraseMode(false);
	}

	/**
	 * Called by a live session (message type 3); the code defines no line tool to select.
	 */
	public void selectLineTool() {
	}

	/**
	 * Called by a live session (message type 4); the code defines no finger tool to select.
	 */
	public void selectFingerTool() {
	}

	/**
	 * Strokes and form commands are undone in the reverse order they were made.
	 */
	void undo() {
		if (undoTrail.isEmpty()) {
			return;
		}
		// The trail gives the kind of the last action, as strokes and commands are interleaved.
		Boolean stroke = undoTrail.remove(undoTrail.size() - 1);
		if (stroke) {
			Note_v2 note = noteBlock.getCurrentNote();
			// The last stroke drawn is the last of the list; it goes to the forward list for redo,
			// and the page is saved at once.
			note.getDrawPathFeaturesForward().add(note.getDrawPathFeatures().remove(note.getDrawPathFeatures().size() - 1));
			refreshCanvas();
			saveCurrentPage();
		} else {
			commandHistory.undo();
			// Command changes are saved with the delay that form changes use.
			schedulePageSave();
		}
		redoTrail.add(stroke);
		updateUndoRedoButtons();
	}

	void redo() {
		if (redoTrail.isEmpty()) {
			return;
		}
		Boolean stroke = redoTrail.remove(redoTrail.size() - 1);
		if (stroke) {
			Note_v2 note = noteBlock.getCurrentNote();
			note.getDrawPathFeatures().add(note.getDrawPathFeaturesForward().remove(note.getDrawPathFeaturesForward().size() - 1));
			refreshCanvas();
			saveCurrentPage();
		} else {
			commandHistory.redo();
			schedulePageSave();
		}
		undoTrail.add(stroke);
		updateUndoRedoButtons();
	}

	/**
	 * A new action drops what could be redone.
	 */
	private void recordAction(boolean stroke) {
		undoTrail.add(stroke);
		redoTrail.clear();
		// The forward strokes are what a stroke redo takes back, so they go with the redo trail.
		noteBlock.getCurrentNote().getDrawPathFeaturesForward().clear();
		updateUndoRedoButtons();
	}

	private void updateUndoRedoButtons() {
		undoButton.setEnabled(!undoTrail.isEmpty());
		undoButton.setImageResource(undoTrail.isEmpty() ? R.drawable.undo96passive : R.drawable.undo96active);
		ImageButton redoButton = findViewById(R.id.button_Redo_taskdetail);
		redoButton.setEnabled(!redoTrail.isEmpty());
		redoButton.setImageResource(redoTrail.isEmpty() ? R.drawable.redo96passive : R.drawable.redo96active);
	}

	/**
	 * Clears the strokes of the current page.
	 */
	void clearAllLines() {
		clearPage();
		MqttManager.getInstance().sendCommand("", 11);
	}

	public void clearPage() {
		Note_v2 note = noteBlock.getCurrentNote();
		note.getDrawPathFeatures().clear();
		note.getDrawPathFeaturesForward().clear();
		// Each remove takes one true and returns false when none is left; the command entries
		// stay, so form undo still works.
		while (undoTrail.remove(Boolean.TRUE)) {
		}
		while (redoTrail.remove(Boolean.TRUE)) {
		}
		refreshCanvas();
		saveCurrentPage();
		updateUndoRedoButtons();
	}

	public void redraw() {
		// Can be called off the UI thread; the repaint runs on it.
		runOnUiThread(new RefreshCanvasTask(this));
	}

	/**
	 * Repaints the board's bitmap from the strokes of the current page.
	 */
	void refreshCanvas() {
		if (drawingView != null) {
			drawingView.repaint();
		}
	}

	void refresh() {
		formContainer.requestLayout();
		drawingView.invalidate();
	}

	public void refreshPage() {
		drawingView.invalidate();
	}

	public void refreshLayout() {
		formContainer.requestLayout();
	}

	static void refreshActivity(WhiteBoardActivity activity) {
		activity.refresh();
	}

	public void refreshWhiteBoard() {
		formContainer.invalidate();
	}

	void togglePalmShield() {
		if (palmShieldView == null) {
			// Made once and reused for every toggle.
			palmShieldView = new PalmShieldView(this);
		}
		ViewGroup root = findViewById(R.id.relativeLayout1_task_detail);
		if (palmShieldButton.isChecked()) {
			// Added last, so it lies above every other child of the root.
			root.addView(palmShieldView.getShieldView());
			palmShieldView.showTitlesTemporarily();
		} else {
			root.removeView(palmShieldView.getShieldView());
		}
	}

	/**
	 * In read-only mode nothing is drawn or edited; the board can still be scrolled.
	 */
	void toggleReadOnly() {
		readOnlyMode = !readOnlyMode;
		readOnlyButton.setSelected(readOnlyMode);
		setReadOnly();
	}

	void zoom100() {
		WhiteBoardState.getInstance().setZoomLevel(100);
	}

	// Live sharing, sync, settings, sharing

	void whiteboard() {
		if (MqttManager.getInstance().isConnected()) {
			whiteboardButton.setImageResource(R.drawable.whiteboard_connected);
			new AlertDialog.Builder(this)
					.setTitle(getString(R.string.whiteboard))
					.setMessage(getString(R.string.stop))
					.setPositiveButton(getString(android.R.string.yes), new StopMqttClickListener(this))
					.setNegativeButton(getString(android.R.string.no), new CancelOnClickListener(this))
					.create().show();
		} else {
			whiteboardButton.setImageResource(R.drawable.whiteboard);
			startActivity(new Intent(this, ConnectionSetup_.class));
		}
	}

	/**
	 * The live session was stopped: the button shows that none is running.
	 */
	void onMqttStopped() {
		whiteboardButton.setImageResource(R.drawable.whiteboard);
	}

	void sync() {
		// Strokes are saved as they are drawn; a page is saved again only after actions on it, as
		// a saved page counts as changed since the last sync.
		if (!undoTrail.isEmpty()) {
			saveCurrentPage();
		}
		NoteSyncHelper.syncAllNotes(this);
		// Run here rather than posted, so the page is reloaded right after the sync call returns.
		new ReloadPageTask(this).run();
	}

	void openConfig() {
		startActivity(new Intent(this, SettingsActivity.class));
	}

	void share() {
		// Run here rather than posted, so it is done before the loop below reads the paths.
		new SaveImagesTask(this).run();
		ArrayList<Uri> images = new ArrayList<Uri>();
		for (Note_v2 note : noteBlock.getNotes()) {
			// Only the file name goes into the uri; PageImageProvider looks it up under
			// AppSettings.imagesDir.
			images.add(Uri.withAppendedPath(PageImageProvider.CONTENT_URI, new File(note.getThumbnail_png_path()).getName()));
		}
		Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		intent.setType("image/png");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
		// A null title leaves the chooser's title to the system.
		startActivity(Intent.createChooser(intent, null));
	}

	/**
	 * Saves the block and closes the board.
	 */
	void closeBoard() {
		// onPause saves the page shown; the other pages were saved when they were left.
		finish();
	}

	public void setGrid(int grid) {
		// grid indexes Paper.PaperType in declaration order, so reordering the enum changes what a
		// grid means; an index out of range throws ArrayIndexOutOfBoundsException.
		noteBlock.getCurrentNote().setBgType(Paper.PaperType.values()[grid]);
		displayCurrentNote();
	}

	public void setProportionalFont() {
		setFormFont(Typeface.DEFAULT);
	}

	public void setMonospaceFont() {
		setFormFont(Typeface.MONOSPACE);
	}

	/**
	 * Sets the typeface of the text of every form on the page.
	 */
	private void setFormFont(Typeface typeface) {
		for (int i = 0; i < formContainer.getChildCount(); i++) {
			View child = formContainer.getChildAt(i);
			// Only quadrilaterals with a text field have a typeface to set.
			if (child instanceof FormViewQuadrilateral && ((FormViewQuadrilateral) child).getEditText() != null) {
				((FormViewQuadrilateral) child).getEditText().setTypeface(typeface);
			}
		}
	}

	public void addImage(Bitmap image, boolean local, String imageFile, float y) {
		// The picture is kept under its file name in the images folder and placed as a photo form
		// at height y (grid units).
		File file = new File(AppSettings.imagesDir, new File(imageFile).getName());
		try {
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		FormGUIPicture picture = new FormGUIPicture();
		picture.setObjName(FormViewPhotoGallery.class.getName());
		picture.setRawImageFilePath(file.getPath());
		// The picture starts 10 by 10; only the height is placed, x keeps its default.
		picture.setForm_width(10);
		picture.setForm_height(10);
		picture.setPos_Y(y);
		((FormViewPhotoCustomized) loadFormViewFromFormGUI(picture, true)).loadPicture();
		// Saved now, not after the usual delay.
		saveCurrentPage();
	}

	// Forms

	void resetFormViews() {
		formContainer.removeAllViews();
		// Paper at 0 and board at 1, with the forms above them; sendToBack relies on the board's
		// index.
		formContainer.addView(paperBgView);
		formContainer.addView(drawingView);
		addedViews.clear();
		// A new loader for each page, bound to the note that is current now.
		formViewLoader = new FormViewLoader(noteBlock.getCurrentNote(), formContainer, true);
	}

	void loadAllFormViewFromNote() {
		formViewLoader.loadAllFormViewFromNote();
	}

	public FormView loadFormViewFromFormGUI(FormGUI formGUI, boolean isNew) {
		return formViewLoader.loadFormViewFromFormGUI(formGUI, isNew);
	}

	/**
	 * Adds a form to the page; a form the caller has already added is left as it is.
	 */
	public void addFormView(FormView formView, boolean editable, int width, int height, boolean isFromNote) {
		if (formView.getParent() == null) {
			formViewLoader.addFormView(formView, width, height, isFromNote);
			schedulePageSave();
		}
	}

	/**
	 * Drops the form, already taken off the board, from the page.
	 */
	public void removeFormView(FormView formView) {
		// The selection rectangle is no form of the page.
		if (formView.getFormGUI() == null) {
			return;
		}
		noteBlock.getCurrentNote().getNoteFormGUI().getFormGuiList().remove(formView.getFormGUI());
		// The file of a removed picture is logged for deletion.
		if (formView.getFormGUI() instanceof FormGUIPicture && ((FormGUIPicture) formView.getFormGUI()).getRawImageFilePath() != null) {
			new TempPictureLogger(this).logDeletedPicture(((FormGUIPicture) formView.getFormGUI()).getRawImageFilePath());
		}
		schedulePageSave();
	}

	/** Saves the page once a run of form changes has settled. */
	private final Runnable pageSaveTask = new Runnable() {
		@Override
		public void run() {
			saveCurrentPage();
		}
	};

	private void schedulePageSave() {
		// Each change restarts the 500 ms wait, so a drag is saved once, 500 ms after its last
		// move.
		handler.removeCallbacks(pageSaveTask);
		handler.postDelayed(pageSaveTask, 500);
	}

	/**
	 * Records a change that is already applied.
	 */
	public void addCommand(Command command) {
		// Pushed without execute, since the change is already applied; executeCommand applies it
		// first.
		commandHistory.push(command);
		recordAction(false);
		schedulePageSave();
	}

	public void executeCommand(Command command) {
		command.execute();
		addCommand(command);
	}

	public CommandHistory getCommandHistory() {
		return commandHistory;
	}

	/**
	 * Called by FormAttachCommand, FormDetachCommand and ToggleBoardCommand, which nothing creates.
	 */
	public void attachFormView(FormView formView) {
	}

	public void detachFormView(FormView formView) {
	}

	public void placeFormViewAt(FormView formView, int index) {
	}

	public void applyBoardToggle() {
	}

	public void revertBoardToggle() {
	}

	/**
	 * Puts the form above all others.
	 */
	public void bringToFront(FormView formView) {
		// View.bringToFront makes the form the last child, which is drawn on top.
		formView.bringToFront();
		moveInStack(formView, true);
	}

	/**
	 * Puts the form below all others, just above the strokes.
	 */
	public void sendToBack(FormView formView) {
		// Removed first, because addView throws IllegalStateException for a child that still has a
		// parent.
		formContainer.removeView(formView);
		// Right after the board: above the strokes and below every other form.
		formContainer.addView(formView, formContainer.indexOfChild(drawingView) + 1);
		moveInStack(formView, false);
	}

	/**
	 * The page keeps its FormGUIs sorted by pos_Z and loads them in that order, so the form's FormGUI
	 * goes last (front) or first (back) and the pos_Z values are numbered anew.
	 */
	private void moveInStack(FormView formView, boolean toFront) {
		TreeSet<FormGUI> formGUIs = noteBlock.getCurrentNote().getNoteFormGUI().getFormGuiList();
		ArrayList<FormGUI> order = new ArrayList<FormGUI>(formGUIs);
		// A form not in the set leaves the order as it is; the pos_Z values are still numbered
		// anew.
		if (order.remove(formView.getFormGUI())) {
			order.add(toFront ? order.size() : 0, formView.getFormGUI());
		}
		// Emptied and refilled, because the set's order is fixed when an element goes in; changing
		// pos_Z in place would not resort it.
		formGUIs.clear();
		for (int i = 0; i < order.size(); i++) {
			// E.g. three forms get 0, 1 and 2, from back to front.
			order.get(i).setPos_Z(i);
			formGUIs.add(order.get(i));
		}
		schedulePageSave();
	}

	public void setFormTouched(boolean touched) {
		formTouched = touched;
	}

	public void setFormViewTouched(boolean touched) {
		formViewTouched = touched;
	}

	public void onFormViewMoved() {
		schedulePageSave();
	}

	public void onFormResized() {
		schedulePageSave();
		// Posted, so the update runs after the current event has been handled.
		handler.post(new DeferredUpdateTask(new BoardHost(this)));
	}

	public List<View> getAddedViews() {
		return addedViews;
	}

	public ToolMenu getToolMenu() {
		return toolMenu;
	}

	/**
	 * Selects the forms whose centre (a line: all its points) lies in the rectangle, as it is
	 * sized now.
	 */
	public void setSelectionRectangle(FormViewSelectionRectangle rectangle) {
		// From the rectangle's position and its layout size.
		RectF area = new RectF(rectangle.getX(), rectangle.getY(),
				rectangle.getX() + rectangle.getLayoutParams().width, rectangle.getY() + rectangle.getLayoutParams().height);
		TreeSet<FormView> selected = rectangle.getSelectedFormViews();
		// The old marks go first, so a rectangle made smaller deselects the forms now outside it.
		for (FormView formView : selected) {
			formView.setSelectedByUser(false);
		}
		selected.clear();
		for (int i = 0; i < formContainer.getChildCount(); i++) {
			View child = formContainer.getChildAt(i);
			// Forms without a FormGUI, such as selection rectangles, are never selected.
			if (child instanceof FormView && ((FormView) child).getFormGUI() != null && isInside((FormView) child, area)) {
				selected.add((FormView) child);
				((FormView) child).setSelectedByUser(true);
			}
		}
	}

	private static boolean isInside(FormView formView, RectF area) {
		if (formView instanceof FormViewLine) {
			for (PointFormView point : ((FormViewLine) formView).getButtonList()) {
				// Each point is tested at its button's centre; a line with no points counts as
				// inside.
				if (!area.contains(point.getFormGUIPoint().getPos_X() + FormView.BUTTON_WIDTH / 2,
						point.getFormGUIPoint().getPos_Y() + FormView.BUTTON_WIDTH / 2)) {
					return false;
				}
			}
			return true;
		}
		// A quadrilateral counts by its centre alone.
		return area.contains(formView.getX() + formView.getLayoutParams().width / 2f,
				formView.getY() + formView.getLayoutParams().height / 2f);
	}

	/**
	 * A selection rectangle of 4 by 4 cells at the event's point moved by (x, y), or at (x, y)
	 * without an event; it goes with the next deselect.
	 */
	public FormViewSelectionRectangle createSelectionRectangle(MotionEvent event, float x, float y) {
		if (event != null) {
			x += event.getX();
			y += event.getY();
		}
		float cell = WhiteBoardState.getInstance().getLineDistance();
		FormViewSelectionRectangle rectangle = new FormViewSelectionRectangle(this);
		// 4 by 4 cells.
		formViewLoader.addFormView(rectangle, 4, 4, false);
		// Snapped down to the grid: with 40 px cells, x 95 becomes 80.
		rectangle.setX((int) (x / cell) * cell);
		rectangle.setY((int) (y / cell) * cell);
		// Kept in addedViews, so deselectAll takes it off the board.
		addedViews.add(rectangle);
		return rectangle;
	}

	/**
	 * The selection rectangle of a long press, with the handle that sizes it; sizing selects.
	 */
	View createOverlayAt(MotionEvent event, float x, float y) {
		// The press began with ACTION_DOWN, which started a stroke; it is dropped so the press
		// leaves no mark.
		drawingView.cancelStroke();
		FormViewSelectionRectangle rectangle = createSelectionRectangle(event, x, y);
		rectangle.addView(new ResizeSelectionView(this, rectangle).getResizeLayout(),
				new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return rectangle;
	}

	/**
	 * Closes the page strip; the forms' menus close themselves on a touch outside.
	 */
	void dismissPopups() {
		if (pageMenu != null && pageMenu.getLayout().getParent() != null) {
			pageMenu.close();
		}
	}

	/**
	 * Ends every selection: rotate rings and handles, selection rectangles and the marks of the
	 * forms they held. No form is touched any more, and the board scrolls again.
	 */
	void deselectAll() {
		ArrayList<View> children = new ArrayList<View>();
		for (int i = 0; i < formContainer.getChildCount(); i++) {
			children.add(formContainer.getChildAt(i));
		}
		for (View child : children) {
			if (child instanceof FormViewSelectionRectangle) {
				for (FormView selected : ((FormViewSelectionRectangle) child).getSelectedFormViews()) {
					selected.setSelectedByUser(false);
				}
			} else if (child instanceof FormViewQuadrilateral && ((FormView) child).isHasRotateView()
					&& ((FormViewQuadrilateral) child).getOnTouchListenerFormView() != null) {
				((FormViewQuadrilateral) child).getOnTouchListenerFormView().getRotateView().closeRotateView();
			}
		}
		for (View view : addedViews) {
			// A view may already have been taken off elsewhere.
			if (view.getParent() != null) {
				((ViewGroup) view.getParent()).removeView(view);
			}
		}
		addedViews.clear();
		formTouched = false;
		formViewTouched = false;
		drawingScrollView.setIsScrollable(true);
	}

	/**
	 * Ends the edit mode of every form.
	 */
	public void setReadOnly() {
		for (int i = 0; i < formContainer.getChildCount(); i++) {
			View child = formContainer.getChildAt(i);
			// Selection rectangles have no edit mode.
			if (child instanceof FormView && !(child instanceof FormViewSelectionRectangle)) {
				((FormView) child).setReadOnly(true);
				((FormView) child).setEditTextUnEditable();
			}
		}
	}

	/**
	 * Pastes the copied forms (WhiteBoardState.getFormViews(): one form, or a selection rectangle
	 * followed by its forms) as clones at the tap.
	 */
	static void handleDoubleTap(WhiteBoardActivity activity, MotionEvent event) {
		ArrayList<FormView> copied = WhiteBoardState.getInstance().getFormViews();
		if (copied.isEmpty()) {
			return;
		}
		FormView first = copied.get(0);
		// The rectangle is tested before the other kinds, so a copied selection pastes all its
		// forms.
		if (first instanceof FormViewSelectionRectangle) {
			((FormViewSelectionRectangle) first).getOnTouchListenerFormViewSelection()
					.cloneAllSelectedFormViews(event.getX(), event.getY());
		} else if (first instanceof FormViewLine) {
			((FormViewLine) first).cloneFormView(event.getX(), event.getY());
		} else if (first instanceof FormViewQuadrilateral) {
			((FormViewQuadrilateral) first).getOnTouchListenerFormView().cloneFormView(event.getX(), event.getY());
		}
	}

	/**
	 * A photo from the camera (request 2, written to photoUri or handed back as a bitmap) or the
	 * gallery (request 0) becomes the picture of the photo form that asked for it; the image is
	 * kept in the images folder so the page can load it again.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other requests, failed results and a result without a photo form to take it are ignored.
		if (resultCode != RESULT_OK || (requestCode != 0 && requestCode != 2)
				|| !(WhiteBoardState.getInstance().getSelectedPicture() instanceof FormViewPhotoCustomized)) {
			return;
		}
		FormViewPhotoCustomized photo =
				(FormViewPhotoCustomized) WhiteBoardState.getInstance().getSelectedPicture();
		String path;
		// The camera's file is used where it is, without a copy.
		if (requestCode == 2 && photoUri != null && new File(photoUri.getPath()).exists()) {
			path = photoUri.getPath();
		} else {
			// Otherwise the image is copied into the images folder under a new random name.
			File file = new File(AppSettings.imagesDir, UUID.randomUUID().toString() + ".png");
			file.getParentFile().mkdirs();
			try {
				OutputStream out = new FileOutputStream(file);
				try {
					if (data != null && data.getData() != null) {
						InputStream in = getContentResolver().openInputStream(data.getData());
						byte[] buffer = new byte[8192];
						// read returns -1 at the end, which ends the loop.
						for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
							out.write(buffer, 0, n);
						}
						in.close();
					} else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
						((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.PNG, 100, out);
					} else {
						// The finally still closes the output stream.
						return;
					}
				} finally {
					out.close();
				}
			} catch (IOException e) {
				Log.e("onActivityResult", "cannot keep the photo", e);
				return;
			}
			path = file.getPath();
		}
		photo.setRawImageFilePath(path);
		photo.loadPicture();
		schedulePageSave();
	}

	public LockableScrollView getScrollView() {
		return drawingScrollView;
	}

	public LockableScrollView getScrollContainer() {
		return drawingScrollView;
	}

	public LockableScrollView getWhiteBoardScrollView() {
		return drawingScrollView;
	}

	/**
	 * The form library's panel.
	 */
	public final class ToolMenu {
		private View topLevel;

		/**
		 * Hiding closes the group open in the library: it shows its top level again, one row high.
		 */
		public void hide(boolean hidden) {
			ViewGroup libs = formViewLibLayout.findViewById(R.id.horizontalScrollView_formview_libs);
			// Showing does nothing here, nor does hiding while the top level is already in place.
			if (!hidden || (topLevel != null && topLevel.getParent() == libs)) {
				return;
			}
			libs.removeAllViews();
			if (topLevel == null) {
				// Inflated once without attaching, then added here and reused on every later hide.
				topLevel = getLayoutInflater().inflate(R.layout.form_bibliothek_top_level, libs, false);
			}
			libs.addView(topLevel);
			// 105 dp, turned into pixels for the layout.
			bibliothekLayout.getLayoutParams().height = (int) Stopwatch.dpToPx(105, WhiteBoardActivity.this);
			bibliothekLayout.requestLayout();
		}
	}

	/**
	 * Holds the activity for DeferredUpdateTask.
	 */
	public static final class BoardHost {
		WhiteBoardActivity activity;

		BoardHost(WhiteBoardActivity activity) {
			this.activity = activity;
		}
	}

	/**
	 * The canvas of the page: strokes are painted into a bitmap and kept in the current note in
	 * grid units (pixels divided by the line distance).
	 */
	public final class BoardView extends View {
		final WhiteBoardActivity activity;
		/** The last stroke drawn. */
		DrawPathFeature drawPathFeature;
		/** The stroke being drawn, null between strokes. */
		private DrawPathFeature stroke;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
		private final GestureDetector gestureDetector;
		private Bitmap bitmap;
		private Canvas bitmapCanvas;
		private DrawPath path;
		private float strokeWidth;

		BoardView(WhiteBoardActivity activity) {
			super(activity);
			this.activity = activity;
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStrokeJoin(Paint.Join.ROUND);
			gestureDetector = new GestureDetector(activity, new LongPressGestureListener(this));
			gestureDetector.setOnDoubleTapListener(new TapGestureListener(this));
		}

		public void setStrokeWidth(float width) {
			strokeWidth = width;
		}

		Bitmap getBitmap() {
			return bitmap;
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			// A size of 0 makes no bitmap, since createBitmap does not accept it.
			if (w > 0 && h > 0) {
				// The new bitmap starts empty, so the strokes are painted again from the note.
				bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				bitmapCanvas = new Canvas(bitmap);
				repaint();
			}
		}

		/**
		 * Paints every stroke of the current page anew.
		 */
		void repaint() {
			// Before the size is known or the block is loaded there is nothing to paint.
			if (bitmapCanvas == null || noteBlock == null || noteBlock.getCurrentNote() == null) {
				return;
			}
			bitmap.eraseColor(Color.TRANSPARENT);
			for (DrawPathFeature feature : noteBlock.getCurrentNote().getDrawPathFeatures()) {
				// Painted in the order drawn, so a later erasing stroke clears the earlier ones
				// under it.
				paintFeature(feature, new DrawPath());
			}
			invalidate();
		}

		private void paintFeature(DrawPathFeature feature, DrawPath drawPath) {
			float lineDistance = WhiteBoardState.getInstance().getLineDistance();
			ArrayList<Float> xs = feature.getX_point();
			ArrayList<Float> ys = feature.getY_point();
			drawPath.reset();
			for (int i = 0; i < xs.size(); i++) {
				if (i == 0) {
					// Points are kept in grid units: (2.5, 3) at 40 px cells is drawn at (100,
					// 120).
					drawPath.moveTo(xs.get(i) * lineDistance, ys.get(i) * lineDistance);
				} else {
					drawPath.lineTo(xs.get(i) * lineDistance, ys.get(i) * lineDistance);
				}
			}
			if (xs.size() == 1) {
				// A single point makes a path of length 0, which draws nothing; the short segment
				// with round caps shows a dot.
				drawPath.lineTo(xs.get(0) * lineDistance + 0.1f, ys.get(0) * lineDistance);
			}
			paint.setColor(feature.getColor());
			// The width is in grid units too, so strokes scale with the line distance.
			paint.setStrokeWidth(feature.getStrokeWidth() * lineDistance);
			// CLEAR makes the bitmap transparent, showing the paper below; the shared paint needs
			// the xfermode reset for other strokes.
			paint.setXfermode(feature.getPorterDuffMode() == DrawPathFeature.CLEAR ? clearMode : null);
			if (bitmapCanvas != null) {
				bitmapCanvas.drawPath(drawPath, paint);
			}
		}

		/**
		 * Paints a finished stroke and keeps it in the current page; a local one is also sent to a
		 * live session.
		 */
		public void drawFeature(DrawPathFeature feature, DrawPath drawPath, boolean local) {
			paintFeature(feature, drawPath);
			drawPathFeature = feature;
			// Appended, so undo takes it back first.
			noteBlock.getCurrentNote().getDrawPathFeatures().add(feature);
			// recordAction also drops what could be redone.
			recordAction(true);
			invalidate();
			if (local) {
				// Posted, so the stroke is published after this touch event.
				post(new PublishStateTask(this));
			}
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, 0, 0, null);
			}
			if (stroke != null) {
				// An erasing stroke shows as white until it is painted.
				paint.setColor(stroke.getPorterDuffMode() == DrawPathFeature.CLEAR ? Color.WHITE : stroke.getColor());
				paint.setStrokeWidth(stroke.getStrokeWidth() * WhiteBoardState.getInstance().getLineDistance());
				paint.setXfermode(null);
				// path is in pixels, unlike the stroke's points in grid units.
				canvas.drawPath(path, paint);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (readOnlyMode) {
				// Consumed, so nothing below draws or reacts in read-only mode.
				return true;
			}
			// The detector sees every event before the switch, so it can tell a long press or a
			// double tap.
			gestureDetector.onTouchEvent(event);
			float lineDistance = WhiteBoardState.getInstance().getLineDistance();
			float x = event.getX() / lineDistance;
			float y = event.getY() / lineDistance;
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					// A new touch of the board: no form is held any more.
					formTouched = false;
					formViewTouched = false;
					// The board is scrolled through its handle; a finger on it draws.
					getParent().requestDisallowInterceptTouchEvent(true);
					stroke = new DrawPathFeature();
					stroke.setColor(paintColor);
					stroke.setPorterDuffMode(eraseMode ? DrawPathFeature.CLEAR : DrawPathFeature.DRAW);
					// Kept in grid units: an 8 px width at 40 px cells is 0.2.
					stroke.setStrokeWidth((eraseMode ? WhiteBoardState.getInstance().getEraseThickness() : strokeWidth) / lineDistance);
					path = new DrawPath();
					path.moveTo(event.getX(), event.getY());
					// Set back to true in cancelStroke when the stroke ends.
					MqttManager.getInstance().setDrawing(false);
					stroke.getX_point().add(x);
					stroke.getY_point().add(y);
					return true;
				case MotionEvent.ACTION_MOVE:
					// While a form is held no point is added, and at ACTION_UP the stroke is
					// dropped.
					if (stroke != null && !formTouched && !formViewTouched) {
						stroke.getX_point().add(x);
						stroke.getY_point().add(y);
						path.lineTo(event.getX(), event.getY());
						invalidate();
					}
					return true;
				case MotionEvent.ACTION_UP:
					if (stroke != null && !formTouched && !formViewTouched) {
						stroke.getX_point().add(x);
						stroke.getY_point().add(y);
						drawFeature(stroke, path, true);
						// Each stroke is saved as soon as it is finished.
						saveCurrentPage();
					}
					// Also after a kept stroke, which resets stroke and calls setDrawing(true).
					cancelStroke();
					return true;
				case MotionEvent.ACTION_CANCEL:
					cancelStroke();
					return true;
				default:
					return true;
			}
		}

		/**
		 * Drops the stroke being drawn, e.g. when a long press selects instead.
		 */
		void cancelStroke() {
			// Does nothing when no stroke is being drawn.
			if (stroke != null) {
				stroke = null;
				MqttManager.getInstance().setDrawing(true);
				invalidate();
			}
		}
	}
}
