package com.braravia.taskNwrite;

import android.content.Context;

import com.braravia.config.PropertiesFile;

import java.io.File;
import java.util.Properties;

/**
 * Configuration store of the experiment properties.
 * It is implemented as a Singleton object.
 */
public final class ExpConfigStore {

    private static ExpConfigStore instance = null;
    private Properties properties;

    /**
     * Get an instance of ExpConfigStore object.
     *
     * @return An instance of ExpConfigStore object.
     */
    public static ExpConfigStore getInstance() {
        if (instance == null) {
            instance = new ExpConfigStore();
        }
        return instance;
    }

    protected ExpConfigStore() {
        properties = new Properties();
    }

    /**
     * Load experiment configuration file.
     */
    public final void loadConfig(Context context) {
        PropertiesFile propertiesFile = new PropertiesFile(context, this.properties, "config_exp.properties");

        // A default file is written only when none exists at the add-on path, so an existing file
        // is never overwritten here.
        if (!new File(PropertiesFile.addOnPath + "config_exp.properties").exists()) {
            propertiesFile.createDefault();
        }

        // The store's Properties reference is replaced by what load returns, not filled in place.
        this.properties = propertiesFile.load();
    }

}
