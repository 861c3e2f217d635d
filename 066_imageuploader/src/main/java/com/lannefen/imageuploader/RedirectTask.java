/*
 * Sends the uploader's page to the URL held as the task value by evaluating a location assignment
 * script on the JavaScript window of the uploader found through the owner window.
 */
package com.lannefen.imageuploader;

import com.lannefen.imageuploader.tools.syncmethod.SyncTask;

final class RedirectTask extends SyncTask{
	private final ImageUploaderWindow owner;
	RedirectTask(ImageUploaderWindow owner, Object value) {
		super(value);
		this.owner = owner;
	}
	public final void run() {
        if (FeatureFlags.traceRedirects) System.out.println("Redirection to: " + (String)value);
        // escape the URL so it stays inside the quoted script string
        String url = (String)value;
        if (url != null) {
            url = url.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        }
        // The escaped URL sits between single quotes in the script, and a null value is joined in
        // as the text null.
        ImageUploaderWindow.getUploader(owner).jsWindow.eval("window.location.href='"+url+"';");
	}
}
