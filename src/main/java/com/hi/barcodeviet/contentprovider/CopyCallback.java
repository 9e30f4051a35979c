package com.hi.barcodeviet.contentprovider;

/**
 * Copy callback interface - notified once data copy is finished
 */
public interface CopyCallback {
	/**
	 * Called on the UI thread once the import attempt ends, including when it failed or was
	 * skipped.
	 */
	public void onCopyDone();
}
