/*
 * Concrete whiteboard activity that makes the window full-screen without a title bar, inflates the
 * board layout and binds its views. Every setContentView overload rebinds after the content
 * changes, so the inherited view fields and the button listeners always follow the current layout.
 * Each listener forwards its click to one method of this activity. refreshPage and refreshLayout
 * are overridden to post the inherited work through a Handler instead of running it inline,
 * logging any runtime exception rather than letting it escape.
 */
package com.braravia.taskNwrite;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class WhiteBoardActivity_ extends WhiteBoardActivity {


	/**
	 * A Handler built with no arguments uses the looper of the constructing thread, normally the
	 * main thread for an activity, so the posted refreshes run there.
	 */
	private Handler handler = new Handler();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, which is why this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// Goes through the overridden setContentView, which inflates the layout and then calls
		// bindViews.
		setContentView(R.layout.white_board);
	}

	/**
	 * Assigns the inherited view fields from the current layout, then attaches one listener per
	 * button found. An id absent from the layout yields null: the field stays null and that button
	 * is skipped, not failed on. It must run after content is set, since findViewById searches the
	 * current content.
	 */
	private void bindViews() {
		rightOperationButtons = findViewById(R.id.relativeLayout_operation_buttons_right);
		leftOperationButtons = findViewById(R.id.relativeLayout_operation_buttons_left);
		findViewById(R.id.button_new_page);
		noteBlockButton = findViewById(R.id.button_note_block);
		findViewById(R.id.button_delete_page);
		bibliothekLayout = findViewById(R.id.relativeLayout_bibliothek);
		eraseButton = findViewById(R.id.button_erase_taskdetail);
		findViewById(R.id.button_sync);
		findViewById(R.id.button_ok);
		palmShieldButton = findViewById(R.id.button_palm_shield_taskdetail);
		strokeColorButton = findViewById(R.id.button_stroke_and_color_taskdetail);
		zoom100Button = findViewById(R.id.button_zoom_100);
		findViewById(R.id.button_plus);
		readOnlyButton = findViewById(R.id.button_read_only_page_mode);
		findViewById(R.id.relativeLayout1_seekbar_taskdetails);
		findViewById(R.id.button_page);
		findViewById(R.id.button_clone_page);
		configButton = findViewById(R.id.button_config);
		strokeButton = findViewById(R.id.button_stroke_taskdetail);
		fullScreenButton = findViewById(R.id.button_full_screen);
		smallScreenButton = findViewById(R.id.button_small_screen);
		drawingScrollView = findViewById(R.id.scrollView_drawing);
		findViewById(R.id.button_share_taskdetail);
		whiteboardButton = findViewById(R.id.button_whiteboard);
		pageNumberText = findViewById(R.id.textView_page_number);
		brushButton = findViewById(R.id.button_paint_brush_taskdetail);
		undoButton = findViewById(R.id.button_Undo_taskdetail);
		findViewById(R.id.button_previous_page);
		editLayout = findViewById(R.id.linearLayout_TaskEdit04);
		findViewById(R.id.button_Redo_taskdetail);
		paperBgView = findViewById(R.id.linearLayout_paper_bg_view);
		findViewById(R.id.button_next_page);
		View redoView = findViewById(R.id.button_Redo_taskdetail);
		// This null check, like each one below, lets a layout leave out any of these buttons
		// without a NullPointerException.
		if (redoView != null) {
			redoView.setOnClickListener(new RedoClickListener(this));
		}
		View eraseView = findViewById(R.id.button_erase_taskdetail);
		if (eraseView != null) {
			eraseView.setOnClickListener(new EraseClickListener(this));
		}
		View newPageView = findViewById(R.id.button_new_page);
		if (newPageView != null) {
			newPageView.setOnClickListener(new NewPageClickListener(this));
		}
		View nextPageView = findViewById(R.id.button_next_page);
		if (nextPageView != null) {
			nextPageView.setOnClickListener(new NextPageClickListener(this));
		}
		View configView = findViewById(R.id.button_config);
		if (configView != null) {
			configView.setOnClickListener(new ConfigClickListener(this));
		}
		View palmShieldView = findViewById(R.id.button_palm_shield_taskdetail);
		if (palmShieldView != null) {
			palmShieldView.setOnClickListener(new PalmShieldClickListener(this));
		}
		View previousPageView = findViewById(R.id.button_previous_page);
		if (previousPageView != null) {
			previousPageView.setOnClickListener(new PreviousPageClickListener(this));
		}
		View readOnlyView = findViewById(R.id.button_read_only_page_mode);
		if (readOnlyView != null) {
			readOnlyView.setOnClickListener(new ReadOnlyClickListener(this));
		}
		View okView = findViewById(R.id.button_ok);
		if (okView != null) {
			okView.setOnClickListener(new CloseBoardClickListener(this));
		}
		View deletePageView = findViewById(R.id.button_delete_page);
		if (deletePageView != null) {
			deletePageView.setOnClickListener(new DeletePageButtonClickListener(this));
		}
		View strokeView = findViewById(R.id.button_stroke_taskdetail);
		if (strokeView != null) {
			strokeView.setOnClickListener(new StrokeClickListener(this));
		}
		View whiteboardView = findViewById(R.id.button_whiteboard);
		if (whiteboardView != null) {
			whiteboardView.setOnClickListener(new WhiteboardClickListener(this));
		}
		View undoView = findViewById(R.id.button_Undo_taskdetail);
		if (undoView != null) {
			undoView.setOnClickListener(new UndoClickListener(this));
		}
		View clonePageView = findViewById(R.id.button_clone_page);
		if (clonePageView != null) {
			clonePageView.setOnClickListener(new ClonePageClickListener(this));
		}
		View noteBlockView = findViewById(R.id.button_note_block);
		if (noteBlockView != null) {
			noteBlockView.setOnClickListener(new NoteBlockClickListener(this));
		}
		View syncView = findViewById(R.id.button_sync);
		if (syncView != null) {
			syncView.setOnClickListener(new SyncClickListener(this));
		}
		View zoomView = findViewById(R.id.button_zoom_100);
		if (zoomView != null) {
			zoomView.setOnClickListener(new ZoomClickListener(this));
		}
		View strokeColorView = findViewById(R.id.button_stroke_and_color_taskdetail);
		if (strokeColorView != null) {
			strokeColorView.setOnClickListener(new StrokeColorClickListener(this));
		}
		View shareView = findViewById(R.id.button_share_taskdetail);
		if (shareView != null) {
			shareView.setOnClickListener(new ShareClickListener(this));
		}
		View brushView = findViewById(R.id.button_paint_brush_taskdetail);
		if (brushView != null) {
			brushView.setOnClickListener(new BrushClickListener(this));
		}
		// Called last, once every field above has been assigned from the current layout.
		initToolbar();
	}

	@Override
	public final void setContentView(int layoutResId) {
		super.setContentView(layoutResId);
		// Rebinding after inflation makes the fields refer to views of the new content; without it
		// they would keep views from a previous layout or stay null.
		bindViews();
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params) {
		// Same rebinding as the resource-id overload, for content given as a view with layout
		// parameters.
		super.setContentView(view, params);
		bindViews();
	}

	@Override
	public final void setContentView(View view) {
		// Same rebinding as the resource-id overload, for content given as a bare view.
		super.setContentView(view);
		bindViews();
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Before API 5, BACK is not routed to onBackPressed. So KEYCODE_BACK on its first press
		// calls it here. Either way the key then goes to super.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
			// A repeat count of 0 means the first press, so holding the key down does not call
			// onBackPressed repeatedly.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		// The key is passed on to super in every case, so the default handling still applies.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Runs the inherited refreshPage() on the UI thread.
	 */
	@Override
	public final void refreshPage() {
		// Posting defers the refresh to the handler's thread even when called on that thread
		// already, so it runs after the current message finishes.
		handler.post(new Runnable() {
			@Override
			public final void run() {
				try {
					// The qualified super call reaches WhiteBoardActivity's implementation; a
					// plain refreshPage() would hit this override and post again without end.
					WhiteBoardActivity_.super.refreshPage();
				} catch (RuntimeException e) {
					// A runtime exception is logged and dropped here, so it does not propagate out
					// of the posted runnable into the handler's message loop.
					Log.e("WhiteBoardActivity_", "A runtime exception was thrown while executing code in a " +
							"runnable", e);
				}
			}
		});
	}

	/**
	 * Runs the inherited refreshLayout() on the UI thread.
	 */
	@Override
	public final void refreshLayout() {
		// Same deferral as refreshPage: the layout refresh runs later, as its own message on the
		// handler's thread.
		handler.post(new Runnable() {
			@Override
			public final void run() {
				try {
					// The qualified super call avoids calling this override again, which would
					// only post another runnable.
					WhiteBoardActivity_.super.refreshLayout();
				} catch (RuntimeException e) {
					Log.e("WhiteBoardActivity_", "A runtime exception was thrown while executing code in a " +
							"runnable", e);
				}
			}
		});
	}

}
