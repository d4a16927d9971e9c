/*
 * Abstract callbacks for a file download: progress, the finished file and failure must be handled,
 * while start and cancel are optional no-ops.
 */
package com.obriza.client.http.response;

import java.io.File;

public abstract class IResponseDownloadHandler {

    public abstract void onProgress(long currentBytes, long totalBytes);

    public abstract void onFinish(File file);

    public abstract void onFailed(String message);

    public void onCancel()
    {

    }

    public void onStart(long total)
    {

    }
}
