package com.braravia.config;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public final class PropertiesFile {
	
	/**
	 * The trailing slash is added here, so fileName must be a bare name without a leading
	 * separator.
	 */
	public static final  String storageDir =  com.braravia.taskNwrite.AppSettings.configDir + "/";
	/** The name the settings stores use for storageDir. */
	public static final String addOnPath = storageDir;
	private final Context context;
	private final Properties properties;
	private String fileName;
	
	public PropertiesFile(final Context context, final Properties properties, 
			final String fileName){
		this.context = context;
		this.properties = properties;
		this.fileName = fileName;
	}
	
	/**
	 * Loads the properties from the config file in storageDir.
	 */
	public Properties load(){
		return loadFromFile();
	}
	
	/**
	 * Stores the given properties to the config file in storageDir.
	 */
	public void save(final Properties newProperties){	
	    storeToFile(newProperties, storageDir+fileName);    
	}
	
	/**
	 * load from the config file in storageDir
	 */
	private Properties loadFromFile(){		
		try (final InputStream in = new FileInputStream(storageDir+fileName)) {
			// This loads into the Properties instance given to the constructor. Keys from earlier
			// loads, or from the assets defaults, stay unless the file overrides them. If the file
			// is missing, the error is only logged and the current contents are returned.
			properties.load(in);
		} catch(IOException e){
			Log.e("Cannot read properties", e.toString());
		}
		return properties;
	}
	
	private Properties loadFromAssets(){		
		try (final InputStream is = context.getAssets().open("config/"+fileName)) {
			properties.load(is);
		} catch(IOException e){
			Log.e("Cannot read properties", e.toString());
		}
		return properties;
	}
	
	/**
	 * Every exception is only printed, so save gives callers no signal that the write failed.
	 */
	private static void storeToFile(final Properties properties, final String path){
		try {			
			final File myFile = new File(path);
			final OutputStream out = new FileOutputStream(myFile);
			properties.store(out, "Please do not delete this file. " +
							"This generated file is created " +
							"by taskNnote system.");
			out.close();
		} catch (final Exception e) {
			e.printStackTrace();
		}	
	}
	
	public void createDefault(){
		final File configFile = new File(storageDir+fileName);
		if(!configFile.exists()){
			// load from assets folder first
			final Properties properties = loadFromAssets();
			// create the config directory if it does not exist yet.
			final File file = new File(com.braravia.taskNwrite.AppSettings.configDir);
			// The directory must exist before storeToFile runs, because FileOutputStream cannot
			// create missing parent directories.
			file.mkdirs();
			// after the directories have been created, store the assets data.
			storeToFile(properties, storageDir+fileName);
		}
	}
}
