package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.commonsware.cwac.richedit.RichEditText;
import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemProcess;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxProcess;

/**
 * The Class FormViewValueStreamDataBoxProcess is a customized data box which listens and handles all interactions. 
 * It draw elements on the canvas ( in the parents class ), creates the appropriate GUI elements and 
 * consists of a list with current ( different ) added operator-objects and working places from the palette.
 */
public class FormViewValueStreamDataBoxProcess extends FormViewCustomizedDataBox {

	// define additional basic elements like spaces for layout
	protected RichEditText editText_title;
	protected EditText editText_Nr_operators ,editText_Nr_working_places;
	protected ImageView formViewValueStreamOperator,formViewValueStreamWorkingPlace;

	public FormViewValueStreamDataBoxProcess(Context context) {
		super(context);
	}

	public FormViewValueStreamDataBoxProcess(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewValueStreamDataBoxProcess(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewValueStreamDataBoxProcess(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}	
	
	/**
	 * Initializing the GUI for the data box.
	 */
	protected void initDataBox(){
		//init FormGUI
		formGUI = new FormGUIValueStreamDataBoxProcess();
		//only GUI elements here and the list must be added to formGUI
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    valueStreamDataBoxLayout = (LinearLayout) inflater.inflate(R.layout.value_stream_data_box_process, null);
	    objListView = valueStreamDataBoxLayout.findViewById(R.id.value_stream_data_box_list);
	    
	    /** initialize control elements like buttons here */
	    formViewValueStreamOperator = valueStreamDataBoxLayout.findViewById(R.id.formViewValueStreamOperator);
	    formViewValueStreamWorkingPlace = valueStreamDataBoxLayout.findViewById(R.id.formViewValueStreamWorkingPlace);
	    editText_Nr_operators = valueStreamDataBoxLayout.findViewById(R.id.editText_Nr_operators);
	    editText_Nr_working_places = valueStreamDataBoxLayout.findViewById(R.id.editText_Nr_working_places);
	    
	    //populate the list
	    //executed to get the adapter if opened from palette or from menu
	    if (!isShownOnlib)
	    	handler.post(new ProcessAdapterPopulator(this));
	}
	
	/**
	 * Initializing values for textviews of this data box.
	 */
    protected void initValues(){
		FormGUIValueStreamDataBoxProcess formObj = (FormGUIValueStreamDataBoxProcess) formGUI;
		
		// The title is looked up here and not in initDataBox, so it is only available once
		// initValues has run.
		editText_title = valueStreamDataBoxLayout.findViewById(R.id.editText_title);	
		// 14 sp is the base size; the lib preview overrides it right after with 11 sp.
		editText_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		
		if(isShownOnlib){
			editText_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			// In the preview, a fixed string replaces the stored name, so no form data is bound.
			editText_title.setText(getContext().getString(R.string.value_stream_process));
		} else {
			//initialize the TextViews with the values of FormGUIData 
			//set name
			initTextView4Element("String", EditText.class, formObj, valueStreamDataBoxLayout, R.id.editText_title, "getProcessName",
				    "setProcessName");
			//set Nr of operators
			initTextView4ElementValueText("String", EditText.class, formObj, valueStreamDataBoxLayout, R.id.editText_Nr_operators, "getOperators",
				    "setOperators");
			//set Nr of working places
			initTextView4ElementValueText("String", EditText.class, formObj, valueStreamDataBoxLayout, R.id.editText_Nr_working_places, "getWorkingPlaces",
				    "setWorkingPlaces");
		}
	}

    @Override
    public void setEditTextEditable() {
    	super.setEditTextEditable(); // set this also editable if elements of the box # EditText
    	
        // The controls only exist once initDataBox has run this class's version. The external
        // subclass never sets them, so they stay null there.
        if (formViewValueStreamOperator != null) { // only if the control elements are initialized
            //turn this on
            formViewValueStreamOperator.setVisibility(VISIBLE);
            formViewValueStreamWorkingPlace.setVisibility(VISIBLE);
            editText_Nr_operators.setVisibility(VISIBLE);
            editText_Nr_working_places.setVisibility(VISIBLE);
            
            // add padding to the text box depending on the screen dimension
            int paddingFrame = (int) (WhiteBoardState.getInstance().getScaleFactor()*15);
            editText_Nr_operators.setPadding(paddingFrame, 5, paddingFrame, 5);
            editText_Nr_working_places.setPadding(paddingFrame, 5, paddingFrame, 5);
		}
    }

    @Override
    public void setEditTextUnEditable() {
        super.setEditTextUnEditable();
        
        // Empty fields are hidden with GONE, together with their icon, so they take no space when
        // the box is not editable.
        if (editText_Nr_operators != null) { 
			
			if(editText_Nr_operators.getText().toString().trim().isEmpty()){
				// make element invisible if no value is set
				formViewValueStreamOperator.setVisibility(GONE);
				editText_Nr_operators.setVisibility(GONE);
			}

			if(editText_Nr_working_places.getText().toString().trim().isEmpty()){
				// make element invisible if no value is set
				formViewValueStreamWorkingPlace.setVisibility(GONE);
				editText_Nr_working_places.setVisibility(GONE);
			}
			
			// remove padding to the text box depending on the screen dimension
			editText_Nr_operators.setPadding(1, 5, 1, 5);
            editText_Nr_working_places.setPadding(1, 5, 1, 5);
		}

    }

    @Override
    protected void createNewItemObject() {
		valueStreamDataBoxAdapter.add(new FormGUIValueStreamDataBoxItemProcess());
    }
    
    @Override
    protected void createValueStreamDataBoxadapter() {
    	valueStreamDataBoxAdapter = new ValueStreamDataBoxProcessAdapter(context, ((FormGUIValueStreamDataBoxProcess)formGUI).getItemList());
    }
}
