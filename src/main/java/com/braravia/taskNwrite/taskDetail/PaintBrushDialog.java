/*
 * Builds and shows the whiteboard brush dialog, which offers a pen or marker choice, fixed and six
 * custom colors, and a width bar with preset buttons. The constructor wires every control to a
 * small listener class that holds this dialog. Those listeners read and write the dialog's
 * package-visible fields, so they share toolType, the width widgets, the preview and the custom
 * color maps with it. Changes reach the board as soon as a control is used, and several listeners
 * then dismiss the dialog.
 */
package com.braravia.taskNwrite.taskDetail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.braravia.taskNnote.taskModel.TaskConst;
import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardActivity;
import com.braravia.taskNwrite.WhiteBoardState;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @description Brush customization dialog
 * @function Customize white board brush color and/or width
 */
public final class PaintBrushDialog extends Dialog {

	private final ArrayList<ImageButton> toolButtons = new ArrayList<ImageButton>();

	/**
	 * The tool type is 0 for pen and 1 for marker. It is seeded from WhiteBoardState's page index,
	 * which the tool listeners also write, so the next dialog opens on the same tool.
	 */
	int toolType = WhiteBoardState.getInstance().getPageIndex();
	/**
	 * When true, the dialog edits the erase thickness. Colors and tool buttons are hidden and the
	 * width bar is capped at 26.
	 */
	boolean isDefaultMode = false;

	/**
	 * True shows the width text, bar, preview and preset buttons and hides the tools and colors;
	 * false does the reverse.
	 */
	private boolean showAdvanced = false;

	/**
	 * This is the same object as context, cast in the constructor, so creating the dialog from any
	 * context other than a WhiteBoardActivity throws ClassCastException.
	 */
	final WhiteBoardActivity board;
	final Context context;

	private TableLayout colorTable;
	private LinearLayout penLayout;
	TextView sizeText;
	SeekBar widthSeekBar;
	PointView previewView;
	private ImageButton penButton;
	private ImageButton markerButton;
	private ImageButton colorPaletteButton;

	/**
	 * Maps each custom slot number from 1 to 6 to its color. Every slot starts at -1, which as
	 * ARGB is 0xFFFFFFFF, opaque white.
	 */
	final HashMap<Integer, Integer> customColors = new HashMap<Integer, Integer>();
	final HashMap<Integer, ImageButton> customColorButtons = new HashMap<Integer, ImageButton>();
	private int slotCount = 6;
	/**
	 * Starts at the last slot so that ColorPickedListener's wrap sends the first picked color to
	 * slot 1.
	 */
	int nextCustomSlot = slotCount;

	public PaintBrushDialog(Context c, boolean isDefaultMode,
			boolean showAdvanced) {
		super(c);
		board = (WhiteBoardActivity) c;
		context = c;
		this.isDefaultMode = isDefaultMode;
		this.showAdvanced = showAdvanced;
		setTitle(R.string.color_and_brush_width);
		// The layout must be set before the findViewById calls below, which would otherwise return
		// null.
		setContentView(R.layout.task_detail_paint_brush_width);

		// Initialize components
		penLayout = findViewById(R.id.button_draw_pens);
		colorTable = findViewById(R.id.color_table);
		sizeText = findViewById(R.id.textview_size);
		widthSeekBar = findViewById(R.id.seekBar_brush_width);
		// The width is shown before the seek listener is attached, so this first setProgress does
		// not write the width back to the board.
		if (isDefaultMode) {
			showBrushWidth(WhiteBoardState.getInstance().getEraseThickness());
			// Setting the max after the progress clamps any larger progress down to 26, which
			// corresponds to width 13.5 under (progress + 1) / 2.
			widthSeekBar.setMax(26);
		} else {
			showBrushWidth(board.getBrushWidth());
		}
		widthSeekBar
				.setOnSeekBarChangeListener(new BrushWidthSeekListener(this));

		previewView = findViewById(R.id.pointView1);
		previewView.init(isDefaultMode);
		penButton = findViewById(R.id.button_pen);
		penButton.setOnClickListener(new PenClickListener(this));
		toolButtons.add(penButton);
		markerButton = findViewById(R.id.button_marker);
		markerButton.setOnClickListener(new MarkerClickListener(this));
		toolButtons.add(markerButton);
		// Any tool type other than 1 highlights the pen.
		if (toolType != 1) {
			highlightTool(penButton);
		} else {
			highlightTool(markerButton);
		}
		if (!this.showAdvanced) {
			sizeText.setVisibility(View.GONE);
			widthSeekBar.setVisibility(View.GONE);
			previewView.setVisibility(View.GONE);
		} else {
			penLayout.setVisibility(View.GONE);
			colorTable.setVisibility(View.GONE);
		}

		// Set buttons
		// 'OK' button
		ImageButton okButton = findViewById(R.id.button_ok);
		okButton.setOnClickListener(new OkClickListener(this));

		// 'Cancel' button
		ImageButton cancelButton = findViewById(R.id.button_cancel);
		cancelButton.setVisibility(View.GONE);
		cancelButton.setOnClickListener(new CancelClickListener(this));

		// 'Set as default settings' button
		ImageButton configButton = findViewById(R.id.button_config);
		configButton.setOnClickListener(new ConfigClickListener(this));

		// show() runs inside the constructor, so building the dialog displays it, and the color
		// and width buttons below are wired after it is on screen.
		show();

		// Color buttons
		if (!isDefaultMode) {
			setupColorButton(R.id.color_19EAFF, Color.parseColor("#19EAFF"));// Turquoise
			setupColorButton(R.id.color_0084C8, Color.parseColor("#0084C8"));// Cerulean
			setupColorButton(R.id.color_005C94, Color.parseColor("#005C94"));// Dark Cerulean
			setupColorButton(R.id.color_FFFF3E, Color.parseColor("#FFFF3E"));// Yellow(Neutral)
			setupColorButton(R.id.color_FF9900, Color.parseColor("#FF9900"));// Orange(Neutral)
			setupColorButton(R.id.color_FF6600, Color.parseColor("#FF6600"));// Deep Orange(Neutral)
			setupColorButton(R.id.color_FF4141, Color.parseColor("#FF4141"));// Red
			setupColorButton(R.id.color_DC0000, Color.parseColor("#DC0000"));// Scarlet
			setupColorButton(R.id.color_B50000, Color.parseColor("#B50000"));// Crimson(Neutral)
			setupColorButton(R.id.color_CCFF42, Color.parseColor("#CCFF42"));// Electric Green
			setupColorButton(R.id.color_9ADE00, Color.parseColor("#9ADE00"));// Lime Green
			setupColorButton(R.id.color_009100, Color.parseColor("#009100"));// Green(Neutral)
			setupColorButton(R.id.color_ECCD84, Color.parseColor("#ECCD84"));// Sand(Neutral)
			setupColorButton(R.id.color_D49725, Color.parseColor("#D49725"));// Gold Ochre(Neutral)
			setupColorButton(R.id.color_804D00, Color.parseColor("#804D00"));// Dark Gold Ochre(Neutral)
			setupColorButton(R.id.color_F1CAFF, Color.parseColor("#F1CAFF"));// Pale Lilac
			setupColorButton(R.id.color_D76CFF, Color.parseColor("#D76CFF"));// Lilac
			setupColorButton(R.id.color_BA00FF, Color.parseColor("#BA00FF"));// Purple(Neutral)
			setupColorButton(R.id.color_BDCDD4, Color.parseColor("#BDCDD4"));// Mercury
			setupColorButton(R.id.color_9EABB0, Color.parseColor("#9EABB0"));// Aluminium
			setupColorButton(R.id.color_364E59, Color.parseColor("#364E59"));// Slate
			setupColorButton(R.id.color_0E232E, Color.parseColor("#0E232E"));// Dark Slate
			setupColorButton(R.id.color_000000, Color.parseColor("#000000"));// Black
			setupColorButton(R.id.color_CCCCCC, Color.parseColor("#CCCCCC"));// Gainsboro
			setupColorButton(R.id.color_999999, Color.parseColor("#999999"));// Graphite
			setupColorButton(R.id.color_666666, Color.parseColor("#666666"));// Battleship
			setupColorButton(R.id.color_2D2D2D, Color.parseColor("#2D2D2D"));// Contrast Black
			setupColorButton(R.id.color_FFFFFF, Color.parseColor("#FFFFFF"));// Contrast White

			setupColorButton(R.id.color_0000FF, Color.parseColor("#0000FF"));// Pure Blue

			// Custom slots stay white (-1) until a color is picked into them through the palette
			// button.
			setupCustomColorButton(R.id.color_self_defined_01, 1);
			setupCustomColorButton(R.id.color_self_defined_02, 2);
			setupCustomColorButton(R.id.color_self_defined_03, 3);
			setupCustomColorButton(R.id.color_self_defined_04, 4);
			setupCustomColorButton(R.id.color_self_defined_05, 5);
			setupCustomColorButton(R.id.color_self_defined_06, 6);

			colorPaletteButton = findViewById(R.id.color_palette);
			colorPaletteButton
					.setOnClickListener(new ColorPaletteClickListener(this));
		} else {
			colorTable.setVisibility(View.GONE);
			penLayout.setVisibility(View.GONE);
		}

		// Width buttons
		setupWidthButton(R.id.standard_brush_width_01, 2.5f);
		setupWidthButton(R.id.standard_brush_width_02, 3.5f);
		setupWidthButton(R.id.standard_brush_width_03, 7f);
		setupWidthButton(R.id.standard_brush_width_04, 10f);
		setupWidthButton(R.id.standard_brush_width_05, 13f);
		setupWidthButton(R.id.standard_brush_width_06, 20f);
		setupWidthButton(R.id.standard_brush_width_07, 25f);
	}

	/**
	 * @param targetTool
	 *            : tool button of selected tool type
	 */
	final void highlightTool(View targetTool) {
		// Both tool buttons are reset to their inactive images first, so at most one shows as
		// active. A view that is neither button leaves both inactive.
		penButton.setBackgroundResource(R.drawable.paint_brush);
		markerButton.setBackgroundResource(R.drawable.marker);
		if (targetTool == penButton) {
			penButton.setBackgroundResource(R.drawable.paint_brush_active);
		} else if (targetTool == markerButton) {
			targetTool.setBackgroundResource(R.drawable.marker_active);
		}
	}

	/**
	 * Looks up a preset width button, binds it to BrushWidthClickListener and hides it unless
	 * showAdvanced is set.
	 */
	private void setupWidthButton(int resource, float strokeWidth) {
		Button widthBtn = findViewById(resource);
		widthBtn.setOnClickListener(new BrushWidthClickListener(this,
				strokeWidth));
		if (!showAdvanced) {
			widthBtn.setVisibility(View.GONE);
		}
	}

	/**
	 * Updates the label and the bar for a width; for example, 3.0 sets progress 4.
	 */
	private void showBrushWidth(float width) {
		String brushText = context.getString(R.string.brush_width);
		String widthText = width + TaskConst.EMPTY_STRING;
		sizeText.setText(brushText + ": " + widthText);
		widthSeekBar.setProgress((int) ((width - 1) * 2));
	}

	/**
	 * Binds a fixed palette button to a ColorClickListener that carries its color.
	 */
	private ImageButton setupColorButton(int resource, int color) {
		ImageButton colorBtn = findViewById(resource);
		colorBtn.setOnClickListener(new ColorClickListener(this, color));
		return colorBtn;
	}

	/**
	 * Registers the slot's button and a starting color of -1. ColorPickedListener can then recolor
	 * the button, and SelfDefinedColorClickListener always finds a value for the slot.
	 */
	private ImageButton setupCustomColorButton(int resource, int slotID) {
		ImageButton colorBtn = findViewById(resource);
		colorBtn.setOnClickListener(new SelfDefinedColorClickListener(this,
				slotID));
		customColors.put(slotID, -1);
		customColorButtons.put(slotID, colorBtn);
		return colorBtn;
	}

}
