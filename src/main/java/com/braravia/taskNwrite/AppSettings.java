package com.braravia.taskNwrite;

import android.content.Context;
import android.os.Environment;

import com.braravia.config.PropertiesFile;

import java.io.File;
import java.util.Properties;

/**
 * Configuration store of the application properties.
 * It is implemented as a Singleton object.
 */
public final class AppSettings {

    private static AppSettings instance = null;

    public static String lineColorKey = "defaultLineColor";
    public static String lineThicknessKey = "defaultLineThickness";
    public static String eraseThicknessKey = "defaultEraseThickness";
    private static String drawingWidthKey = "drawingWidth";
    private static String lineDistanceKey = "lineDistance";
    private static String isDefaultCameraKey = "isDefaultCamera";
    private static String brokerHostKey = "brokerHost";
    private static String brokerPortKey = "brokerPort";

    /**
     * Both directories sit under the external storage root and are resolved once, when the class
     * loads.
     */
    public static final String imagesDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/taskNnote/images";
    public static final String configDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/taskNnote/config";

    static {
        // The exports path is built here but not stored.
        new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath()))
                .append("/taskNnote/exports");
    }

    private Properties properties;

    public final Properties getProperties() {
        return this.properties;
    }

    /**
     * Get an instance of AppSettings object.
     *
     * @return An instance of AppSettings object.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }

        return instance;
    }

    protected AppSettings() {
        this.properties = new Properties();
    }

    /**
     * Load application configuration file.
     */
    public final void loadConfig(Context context) {
        PropertiesFile propertiesFile = new PropertiesFile(context, this.properties, "config.properties");

        // A default file is created only when none exists, so saved user settings survive later
        // loads.
        if (!new File(PropertiesFile.addOnPath + "config.properties").exists()) {
            propertiesFile.createDefault();
        }

        this.properties = propertiesFile.load();
    }

    /**
     * Save application configuration file.
     */
    private void saveConfig(Context context) {
        // Writes the whole Properties set, so every save method persists all keys, not just the
        // one it changed.
        new PropertiesFile(context, this.properties, "config.properties").save(this.properties);
    }

    /**
     * Save default line color and line thickness.
     *
     * @param newLineColor     New default line color.
     * @param newLineThickness New default line thickness.
     * @param context          The context of the application.
     */
    public final void saveLineColorAndThickness(String newLineColor, String newLineThickness, Context context) {
        this.properties.setProperty(lineColorKey, newLineColor);
        this.properties.setProperty(lineThicknessKey, newLineThickness);

        this.saveConfig(context);
    }

    /**
     * Save default erase thickness.
     *
     * @param eraseThickness New default erase thickness.
     * @param context        The context of the application.
     */
    public final void saveEraseThickness(String eraseThickness, Context context) {
        this.properties.setProperty(this.eraseThicknessKey, eraseThickness);

        this.saveConfig(context);
    }

    /**
     * Save drawing width.
     *
     * @param drawingWidth New drawing width.
     * @param context      The context of the application.
     */
    public final void saveDrawingWidth(float drawingWidth, Context context) {
        // The float is stored as text by concatenation, e.g. 12.5f becomes "12.5"; getDrawingWidth
        // parses it back.
        this.properties.setProperty(this.drawingWidthKey, drawingWidth + "");

        this.saveConfig(context);
    }

    /**
     * Get drawing width from properties.
     *
     * @return The drawing width if it exist in the properties store. Zero if no entry with key is found.
     */
    public final float getDrawingWidth() {
        // Any failure, whether a missing key (null) or unparsable text, yields 0 instead of an
        // exception.
        try {
            return Float.valueOf(this.properties.getProperty(drawingWidthKey));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Get writing line distance from properties.
     *
     * @return The line distance if it exist in the properties store. Zero if no entry with key is found.
     */
    public final float getLineDistance() {
        // Only a missing key maps to 0 here; unparsable text still throws NumberFormatException,
        // unlike getDrawingWidth.
        return this.properties.getProperty(lineDistanceKey) != null
                ? Float.valueOf(this.properties.getProperty(lineDistanceKey))
                : 0;
    }

    /**
     * Save line distance.
     *
     * @param lineDistance New default line distance.
     * @param context      The context of the application.
     */
    public final void saveLineDistance(float lineDistance, Context context) {
        this.properties.setProperty(this.lineDistanceKey, lineDistance + "");

        this.saveConfig(context);
    }

    /**
     * Check whether default camera is used.
     *
     * @param context The context of the application.
     * @return True if default camera is used, else false.
     */
    public final boolean isDefaultCamera(Context context) {
        String isDefaultCameraStr = properties.getProperty(isDefaultCameraKey);

        // A missing entry is written back as false and saved, so the key exists on the next read.
        if (isDefaultCameraStr == null) {
            saveDefaultCamera(false, context);
            return false;
        } else {
            // Only the exact text "true" counts; "TRUE" or any other value reads as false.
            if (isDefaultCameraStr.equals("true")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Save whether the default camera is used.
     *
     * @param isDefaultCamera True if the default camera is used, else false.
     * @param context         The context of the application.
     */
    public final void saveDefaultCamera(Boolean isDefaultCamera, Context context) {
        // Concatenation turns a null Boolean into "null", which isDefaultCamera then reads as
        // false.
        this.properties.setProperty(isDefaultCameraKey, isDefaultCamera + "");

        this.saveConfig(context);
    }

    /**
     * Get the host of the MQTT broker from properties.
     *
     * @return The host name or address of the broker.
     */
    public final String getBrokerHost() {
        return this.properties.getProperty(brokerHostKey);
    }

    /**
     * Get the port of the MQTT broker from properties.
     *
     * @return The TCP port of the broker.
     */
    public final int getBrokerPort() {
        return Integer.parseInt(this.properties.getProperty(brokerPortKey));
    }

}
