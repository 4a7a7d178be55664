/*
 * Builds one Gson that can write and read model objects whose fields are typed as FormGUI or
 * TaskLifeCycle, so that each value comes back as its concrete subclass rather than the base type.
 * getInstance lazily creates a shared holder on its first call and reuses it afterwards. The
 * constructor assembles the two runtime type factories first and then builds the Gson that getGson
 * hands out.
 */
package com.braravia.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;
import com.braravia.taskNnote.taskModel.NoteBlock;
import com.braravia.taskNnote.taskModel.NotePicture;
import com.braravia.taskNnote.taskModel.Note_v2;
import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.braravia.taskNwrite.drawingObjects.FormGUILine;
import com.braravia.taskNwrite.drawingObjects.FormGUIPicture;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBox;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxCustomer;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxFifo;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItem;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemCustomer;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemFifo;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemKanban;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemProcess;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemProducer;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemStock;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxKanban;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxProcess;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxProducer;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxStock;
import com.braravia.taskNwrite.drawingObjects.meta.FormGUI;

import java.lang.reflect.Modifier;

public final class GsonHolder{
	/**
	 * Starts null; the first getInstance call fills it, and every later call returns that same
	 * holder and its Gson.
	 */
	private static GsonHolder instance = null;
	private Gson gson;
	
	/**
	 * Returns the shared instance, created on first use.
	 */
	public static GsonHolder getInstance(){
		if (instance == null){
			instance = new GsonHolder();
		}
		return instance;
	}
	
	public GsonHolder(){
	    // Each subclass registered here is labelled in the JSON by its simple class name in a type
	    // field, and that label picks the class when the JSON is read back. Renaming one of these
	    // classes therefore stops previously written JSON from mapping back to it, and a FormGUI
	    // subtype left off this list cannot be serialized through the factory.
	    final RuntimeTypeAdapterFactory<FormGUI> interfaceFactory = RuntimeTypeAdapterFactory
	            .of(FormGUI.class)
	            .registerSubtype(FormGUIQuadrilateral.class)
	            .registerSubtype(FormGUIPicture.class)
	            .registerSubtype(FormGUILine.class)
				.registerSubtype(FormGUIValueStreamDataBox.class)
				.registerSubtype(FormGUIValueStreamDataBoxCustomer.class)
				.registerSubtype(FormGUIValueStreamDataBoxFifo.class)
				.registerSubtype(FormGUIValueStreamDataBoxKanban.class)
				.registerSubtype(FormGUIValueStreamDataBoxProcess.class)
				.registerSubtype(FormGUIValueStreamDataBoxProducer.class)
				.registerSubtype(FormGUIValueStreamDataBoxStock.class)
	            ;
	    
	    // Uses the same labelling scheme for TaskLifeCycle. The note classes and the value stream
	    // item classes are told apart by their label here, separately from the data box classes
	    // registered under FormGUI above.
	    final RuntimeTypeAdapterFactory<TaskLifeCycle> interfaceFactoryTaskLifeCycle = RuntimeTypeAdapterFactory
	            .of(TaskLifeCycle.class)
	            .registerSubtype(Note_v2.class)
	            .registerSubtype(NotePicture.class)
	            .registerSubtype(NoteBlock.class)
				.registerSubtype(FormGUIValueStreamDataBoxItem.class)
				.registerSubtype(FormGUIValueStreamDataBoxItemCustomer.class)
				.registerSubtype(FormGUIValueStreamDataBoxItemFifo.class)
				.registerSubtype(FormGUIValueStreamDataBoxItemKanban.class)
				.registerSubtype(FormGUIValueStreamDataBoxItemProducer.class)
				.registerSubtype(FormGUIValueStreamDataBoxItemProcess.class)
				.registerSubtype(FormGUIValueStreamDataBoxItemStock.class)
	            ;
			
	    // Both factories are registered so that nested fields of either base type get labelled.
	    // Volatile fields are excluded in addition to static and transient ones, so fields with
	    // any of these three modifiers never reach the JSON.
	    gson = new GsonBuilder()    
	    .registerTypeAdapterFactory(interfaceFactory)
	    .registerTypeAdapterFactory(interfaceFactoryTaskLifeCycle)
	  .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT, Modifier.VOLATILE)
	    .create();     

	    final Gson gsonPetty = new GsonBuilder()    
	    .registerTypeAdapterFactory(interfaceFactory)
	    .registerTypeAdapterFactory(interfaceFactoryTaskLifeCycle)
	  .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT, Modifier.VOLATILE)
	    .setPrettyPrinting()
	    .create();   	    
	}

	/**
	 * Returns the compact Gson built in the constructor; the field is set once there and never
	 * reassigned.
	 */
	public Gson getGson() {
		return gson;
	}

}
