package com.syneza.connector.client;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * Client to work with the DocumentContetProvider
 */
public class DocumentProviderClient {

    private final Context context;

    private final Uri documentsUri;


    /**
     * Initializes a new instance of the {@link DocumentProviderClient} class.
     *
     * @param context current application context
     */
    public DocumentProviderClient(Context context) {

        this.context = context;

        // The authority is fixed, so every instance points at the same provider documents path.
        this.documentsUri = Uri.parse(String.format("content://%1$s/documents", "com.syneza.connector.contentprovider"));
    }

    /**
     * Checks if DocumentContentProvider is available on the system.
     * @return True if the provider is available and can be used, false otherwise
     */
    public boolean isProviderAvailable(){
        // An unstable client is acquired only to probe for the provider; it is released at once so
        // the connection is not held.
        ContentProviderClient providerClient = getContentResolver().acquireUnstableContentProviderClient(documentsUri);
        if(providerClient != null) {
            providerClient.release();
            return true;
        }
        // False when no provider is registered for this authority, in which case callers skip all
        // sync work.
        return false;
    }

    /**
     * Gets current {@link ContentResolver}
     * @return Instance of current {@link ContentResolver}
     */
    public ContentResolver getContentResolver(){
        return this.context.getContentResolver();
    }

    /**
     * Gets current {@link Uri} to documents in ContentProvider
     * @return Uri to documents
     */
    public Uri getDocumentsUri(){
        return this.documentsUri;
    }
}
