package net.londatiga.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the quick-action popup library's QuickAction (not served by any registry): a
 * PopupWindow below its anchor that shows the added {@link ActionItem}s as buttons. A tap on a
 * button calls the click listener with the item's position and id, then closes the popup; closing
 * it calls the dismiss listener.
 */
public class QuickAction {

	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	/** Called with the position and the id of the tapped item. */
	public interface OnActionItemClickListener {
		void onItemClick(int pos, int actionId);
	}

	/** Called when the popup closes. */
	public interface OnDismissListener {
		void onDismiss();
	}

	private final Context context;
	private final LinearLayout track;
	private final PopupWindow window;
	private final List<ActionItem> items = new ArrayList<ActionItem>();
	private OnActionItemClickListener itemClickListener;

	public QuickAction(Context context, int orientation) {
		this.context = context;
		track = new LinearLayout(context);
		track.setOrientation(orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
		track.setBackgroundColor(Color.DKGRAY);
		window = new PopupWindow(track, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
		window.setOutsideTouchable(true);
	}

	public void addActionItem(ActionItem item) {
		final int pos = items.size();
		items.add(item);
		Button button = new Button(context);
		button.setText(item.getTitle());
		button.setTextColor(Color.WHITE);
		button.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClickListener != null) {
					itemClickListener.onItemClick(pos, items.get(pos).getActionId());
				}
				window.dismiss();
			}
		});
		track.addView(button);
	}

	public ActionItem getActionItem(int pos) {
		return items.get(pos);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setOnDismissListener(final OnDismissListener listener) {
		window.setOnDismissListener(listener == null ? null : new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				listener.onDismiss();
			}
		});
	}

	/** Shows the popup below the anchor view. */
	public void show(View anchor) {
		// This stub always drops the popup below the anchor, while the library's QuickAction shows
		// it above the anchor when there is room and below otherwise.
		window.showAsDropDown(anchor);
	}
}
