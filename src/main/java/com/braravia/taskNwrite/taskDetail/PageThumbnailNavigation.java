/*
 * Builds a horizontally scrolling strip of page thumbnails for a note block and handles
 * reordering, a per-page action menu and opening a page. The container holds alternating children:
 * a label TextView, then a page ImageView, with one more label at the end, so page k is child 2k+1
 * and drop slot k is labelled at child 2k. Per-thumbnail listeners share state through this
 * object's package fields, chiefly dragImage, targetIndex and selectedLabel. moveThumbnail updates
 * the note list and the views together and then saves the block; close detaches the strip.
 */
package com.braravia.taskNwrite.taskDetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravia.util.ScreenSize;
import com.braravia.taskNnote.taskModel.NoteBlock;
import com.braravia.taskNnote.taskModel.Note_v2;
import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardActivity;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.whiteboard.persistency.sync.NoteBlockWriter;
import com.braravia.viewUtil.LockableHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public final class PageThumbnailNavigation {

	final Context context;
	RelativeLayout thumbnailLayout;
	LockableHorizontalScrollView scrollView;
	LinearLayout thumbnailContainer;
	NoteBlock noteBlock;
	WhiteBoardActivity activity;
	/**
	 * Decoded bitmap widths in page order, read by ScrollToCurrentRunnable; a page whose PNG fails
	 * to decode adds no entry.
	 */
	ArrayList<Integer> thumbnailWidths = new ArrayList<Integer>();
	private int width = 200;
	boolean longTouchMode = false;
	/**
	 * Non-null only during a drag: onDown clears it and onLongPress creates it, and the touch
	 * listener checks it to tell a drag from a tap.
	 */
	ImageView dragImage;

	/**
	 * Page index of the last single-tapped thumbnail; QuickActionItemListener applies the chosen
	 * action to it.
	 */
	int targetIndex;

	final Vibrator myVib;
	Handler handler = new Handler();
	net.londatiga.android.QuickAction quickAction;
	/**
	 * Pixels moved per autoScroll call, fixed at construction; a scale factor of 1.5 gives 45.
	 */
	int scrollStep = (int) (30 * WhiteBoardState.getInstance().getScaleFactor());

	TextView selectedLabel;

	public PageThumbnailNavigation(Context context, NoteBlock noteBlock,
			WhiteBoardActivity activity) {
		this.context = context;
		this.noteBlock = noteBlock;
		this.activity = activity;
		myVib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		init();

		quickAction = null;

		net.londatiga.android.ActionItem copy = new net.londatiga.android.ActionItem(2,
				this.context.getString(R.string.copy), this.context
						.getResources().getDrawable(R.drawable.clone_page48));
		net.londatiga.android.ActionItem delete = new net.londatiga.android.ActionItem(1,
				this.context.getString(R.string.delete_page), this.context
						.getResources().getDrawable(R.drawable.recycle_page48));

		net.londatiga.android.ActionItem camera = new net.londatiga.android.ActionItem(3,
				this.context.getString(R.string.add_picture_from_camera),
				this.context.getResources().getDrawable(
						R.drawable.recycle_page48));

		net.londatiga.android.ActionItem copyBefore = new net.londatiga.android.ActionItem(4,
				this.context.getString(R.string.insert_before_selected_page),
				this.context.getResources().getDrawable(
						R.drawable.page_copy_before48));
		net.londatiga.android.ActionItem copyAfter = new net.londatiga.android.ActionItem(5,
				this.context.getString(R.string.insert_after_selected_page),
				this.context.getResources().getDrawable(
						R.drawable.page_copy48));

		quickAction = new net.londatiga.android.QuickAction(this.context,
				net.londatiga.android.QuickAction.VERTICAL);

		// Only these four items are added; their ids 2, 1, 4 and 5 are the action ids
		// QuickActionItemListener switches on.
		quickAction.addActionItem(copy);
		quickAction.addActionItem(delete);
		quickAction.addActionItem(copyBefore);
		quickAction.addActionItem(copyAfter);

		quickAction.setOnActionItemClickListener(new QuickActionItemListener(this));

		quickAction.setOnDismissListener(new QuickActionDismissListener(this));

	}

	@SuppressLint("NewApi")
	private synchronized void init() {
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		thumbnailLayout = (RelativeLayout) inflater.inflate(
				R.layout.page_thumbnail_navigation, null);

		scrollView = (LockableHorizontalScrollView) thumbnailLayout
				.findViewById(R.id.scrollView_page_thumbnail_navigation_list);
		scrollView.setSelected(true);

		thumbnailContainer = (LinearLayout) thumbnailLayout
				.findViewById(R.id.linearLayout_page_thumbnail_navigation);
		thumbnailContainer.setBackgroundColor(Color.GRAY);
		Button closeButton = (Button) thumbnailLayout
				.findViewById(R.id.button_close_page_thumbnail_navigation);
		closeButton.setOnClickListener(new CloseClickListener(this));

		// The page index comes from indexOf, so a note listed twice gets its first index for both
		// thumbnails.
		for (Note_v2 note : noteBlock.getNotes()) {
			int page = noteBlock.getNotes().indexOf(note);
			addSpacer();
			BitmapFactory.Options option = new BitmapFactory.Options();
			option.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap bitmap = BitmapFactory.decodeFile(
					note.getThumbnail_png_path(), option);
			ImageView newThumb = new ImageView(this.context);
			newThumb.setImageBitmap(bitmap);
			newThumb.setDrawingCacheEnabled(true);
			// Listeners capture page as a fixed position, so moveThumbnail re-attaches them after
			// reordering.
			attachListeners(page, newThumb, note);
			addThumbnail(newThumb, -1, note);

			// add the width to the thumbnail list for autoscroll.
			if (bitmap != null) {
				thumbnailWidths.add(bitmap.getWidth());
			}
		}
		// For n pages this trailing label is drop slot n, letting a page be dropped after the last
		// one.
		addSpacer();
		renumberThumbnails();

		handler.postDelayed(new ScrollToCurrentRunnable(this), 500L);
	}

	private void addSpacer() {
		TextView spacer = new TextView(this.context);
		spacer.setTextColor(Color.WHITE);

		LinearLayout.LayoutParams thumbnailLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		thumbnailLayoutParams.setMargins(0, 5, 0, 0);
		spacer.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		thumbnailContainer.addView(spacer, thumbnailLayoutParams);
	}

	/**
	 * Numbers every TextView child 0, 1, 2 in order, skipping thumbnails; with 3 pages the labels
	 * at children 0, 2, 4 and 6 read 0 to 3.
	 */
	final void renumberThumbnails() {
		int i = 0;
		for (int pos = 0; pos < thumbnailContainer.getChildCount(); pos++) {
			View child = thumbnailContainer.getChildAt(pos);
			if (child instanceof TextView) {
				((TextView) child).setText("" + i);
				i++;
			}
		}
	}

	/**
	 * Inserts at child index pos, or appends when pos is -1. The width is multiplied by the shared
	 * scale factor, e.g. 300 at factor 2 gives 600 px; the context must be an Activity for the
	 * cast.
	 */
	private synchronized void addThumbnail(View thumb, int pos, Note_v2 thisNote) {
		width = thumbnailWidth((Activity) this.context, thisNote, 200);
		LinearLayout.LayoutParams thumbnailLayoutParams = new LinearLayout.LayoutParams(
				(int) (width * WhiteBoardState.getInstance().getScaleFactor()),
				LayoutParams.MATCH_PARENT);
		thumbnailLayoutParams.gravity = Gravity.LEFT;
		thumbnailLayoutParams.setMargins(0, 0, 0, 5);
		if (pos == -1) {
			thumbnailContainer.addView(thumb, thumbnailLayoutParams);
		} else {
			thumbnailContainer.addView(thumb, pos, thumbnailLayoutParams);
		}
	}

	/**
	 * Width depends on screen size class and paper size. For example, on a large screen an
	 * A3-sized page is 340 << 1 = 680 and A5 is 170, before scaling. The given width is kept if
	 * no size class matches.
	 */
	public static int thumbnailWidth(Activity activity, Note_v2 thisNote, int width) {
		int sizeClass = ScreenSize.getScreenSize(activity);
		if (sizeClass == ScreenSize.sizeXLarge) {
			width = 360;
		} else if (sizeClass == ScreenSize.sizeLarge) {
			width = 340;
		} else if (sizeClass == ScreenSize.sizeNormal) {
			width = 300;
		}
		// Paper size scales whichever base was chosen above; DIN_4 and any other value keep it,
		// and DIN_5 halves with integer division, so 300 becomes 150.
		switch (thisNote.getPaperSize()) {
		case DIN_2:
			width = width << 1;
			break;
		case DIN_3:
			width = width << 1;
			break;
		case DIN_4:
			break;
		case DIN_5:
			width = width / 2;
			break;
		default:
			break;
		}
		return width;
	}

	/**
	 * The gesture listener turns a long press into a drag, the double-tap listener handles taps,
	 * and the touch listener feeds events to the detector and moves the drag image.
	 */
	private void attachListeners(int pos, View imgView, Note_v2 thisNote) {
		imgView.setOnLongClickListener(new LongClickConsumer(this));
		GestureDetector gestureDetector = new GestureDetector(this.context,
				new ThumbnailGestureListener(this, imgView));
		gestureDetector.setOnDoubleTapListener(new ThumbnailDoubleTapListener(
				this, imgView, pos));
		View.OnTouchListener onTouchListener = new ThumbnailTouchListener(this,
				gestureDetector, pos, thisNote);
		imgView.setOnTouchListener(onTouchListener);
	}

	/**
	 * x is a raw screen x; within 100 px of either end of the scroll view's width the list scrolls
	 * by scrollStep toward that end, e.g. width 800 scrolls left below 100 and right above 700.
	 */
	void autoScroll(float x) {
		if (x < 100) {
			scrollView.smoothScrollBy(-scrollStep, 0);
		}
		if (x > scrollView.getWidth() - 100) {
			scrollView.smoothScrollBy(scrollStep, 0);
		}
	}

	/**
	 * Returns the page index of the first thumbnail whose on-screen left edge exceeds the drag
	 * image's x, meaning drop before that page; the scroll offset is added to both sides and
	 * cancels. With 3 pages (7 children) a hit on child 3 gives 1, and no hit gives 7 / 2 = 3,
	 * after the last page. dragImage must be non-null.
	 */
	int findTargetIndex(float x) {
		for (int i = 0; i < thumbnailContainer.getChildCount(); i++) {
			View thisChild = thumbnailContainer.getChildAt(i);
			if (thisChild instanceof ImageView) {
				int[] loc = new int[2];
				thisChild.getLocationOnScreen(loc);
				int scrollViewScroll = scrollView.getScrollX();
				int childX = loc[0] + scrollViewScroll;
				if (childX > scrollViewScroll + dragImage.getX()) {
					return (i - 1) / 2;
				}
			}
		}
		return thumbnailContainer.getChildCount() / 2;
	}

	/**
	 * The label moves with the thumbnail. For newPos > pos, removing the note first shifts later
	 * indices down, hence newPos - 1. The new order is saved.
	 */
	void moveThumbnail(int pos, int newPos, Note_v2 thisNote) {
		List<Note_v2> notes = this.noteBlock.getNotes();
		Note_v2 movedNote = notes.remove(pos);
		TextView txtView = (TextView) thumbnailContainer.getChildAt(pos << 1);
		View thumbnail = thumbnailContainer.getChildAt((pos << 1) + 1);

		thumbnailContainer.removeView(txtView);
		thumbnailContainer.removeView(thumbnail);

		// Inserting the label and then the thumbnail at the same index puts the thumbnail first,
		// right after the slot's existing label. For pos 2 to newPos 0, children 4 and 5 are
		// removed and both go in at 1: label0, moved, label, thumb0, and so on.
		if (newPos < pos) {
			// insert before NewPos
			notes.add(newPos, movedNote);
			thumbnailContainer.addView(txtView, (newPos << 1) + 1); // offset by
																	// 1 to
																	// preserve
																	// spacer
																	// at pos=0
			addThumbnail(thumbnail, (newPos << 1) + 1, thisNote);
		}
		// After removal later children shift down by 2, so index 2·newPos−1 lands just after the
		// label of slot newPos. For pos 0 to newPos 2 with 4 pages the notes become 1, 0, 2, 3 and
		// the children label, thumb1, label, moved, label, thumb2, and so on.
		if (newPos > pos) {
			// insert after newPos (i.e. before newPos+1)
			notes.add(newPos - 1, movedNote);
			if (thumbnailContainer.getChildCount() < (newPos << 1) - 1) {
				thumbnailContainer.addView(txtView);
				addThumbnail(thumbnail, -1, thisNote);
			} else {
				thumbnailContainer.addView(txtView, (newPos << 1) - 1); // offset
																		// by 1
																		// to
																		// preserve
																		// spacer
																		// at
																		// pos=0
				addThumbnail(thumbnail, (newPos << 1) - 1, thisNote);
			}
		}

		// re-attach the listeners with the new positions
		for (int i = 0; i < thumbnailContainer.getChildCount(); i++) {
			View newChild = thumbnailContainer.getChildAt(i);
			if (newChild instanceof ImageView) {
				ImageView imgView = (ImageView) newChild;
				if (imgView != null) {
					attachListeners(i / 2, imgView, thisNote);
				}
			}

		}
		// renumber the thumbnails
		renumberThumbnails();
		// Writing the block renumbers its notes in the new order.
		new NoteBlockWriter(noteBlock, true).save(context);
	}

	/**
	 * Highlights the label before page pos, that is drop slot pos; getChildAt returns null past
	 * the end, which the null check covers.
	 */
	void highlightSelected(int pos) {
		clearSelection();
		selectedLabel = (TextView) thumbnailContainer.getChildAt(pos << 1);
		if (selectedLabel != null) {
			selectedLabel.setBackgroundResource(R.layout.detail_section_top);
		}
		thumbnailLayout.invalidate();
	}

	@SuppressLint("NewApi")
	final void clearSelection() {
		if (selectedLabel != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				selectedLabel.setBackground(null);
			} else {
				selectedLabel.setBackgroundDrawable(null);
			}
		}
	}

	public final RelativeLayout getLayout() {
		return this.thumbnailLayout;
	}

	/**
	 * Removes the strip only if it is attached, so a second call does no removal; it also clears
	 * the shared bitmaps in WhiteBoardState and redraws the whiteboard.
	 */
	public final void close() {
		if (thumbnailLayout != null && thumbnailLayout.getParent() != null) {
			((ViewGroup) thumbnailLayout.getParent())
					.removeView(thumbnailLayout);
		}
		WhiteBoardState.getInstance().getBitmaps().clear();
		this.activity.getWhiteBoardView().invalidate();
	}
}
