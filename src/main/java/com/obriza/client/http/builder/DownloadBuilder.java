package com.obriza.client.http.builder;

import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.IResponseDownloadHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：GET url into filePath (full path with file name). The data goes to "filePath.tmp" and
 * is renamed when complete, so only a finished download exists under filePath. All callbacks run
 * on the main thread. Not tied to a page: it keeps running after the caller has closed.
 */
public class DownloadBuilder extends BaseRequestBuilder<DownloadBuilder> {

    private String mFilePath;

    public DownloadBuilder(OkDroid okHelper) {
        super(okHelper);
    }

    /**
     * 保存路径（含文件名）
     */
    public DownloadBuilder filePath(String filePath) {
        this.mFilePath = filePath;
        return this;
    }

    public void enqueue(final IResponseDownloadHandler downloadHandler) {
        Request request = newRequestBuilder(getRequestUrl()).get().build();
        mOkDroid.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                OkDroid.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isCanceled()) {
                            downloadHandler.onCancel();
                        } else {
                            downloadHandler.onFailed(e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    final int code = response.code();
                    response.close();
                    OkDroid.mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadHandler.onFailed("download failed: HTTP " + code);
                        }
                    });
                    return;
                }
                final long total = body.contentLength();
                OkDroid.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadHandler.onStart(total);
                    }
                });
                final File file = new File(mFilePath);
                File tempFile = new File(mFilePath + ".tmp");
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    in = body.byteStream();
                    out = new FileOutputStream(tempFile);
                    byte[] buffer = new byte[8192];
                    long current = 0;
                    long lastPost = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        current += len;
                        // 进度最多每100毫秒回调一次
                        long now = System.currentTimeMillis();
                        if (now - lastPost >= 100) {
                            lastPost = now;
                            final long progress = current;
                            OkDroid.mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    downloadHandler.onProgress(progress, total);
                                }
                            });
                        }
                    }
                    out.close();
                    out = null;
                    if (!tempFile.renameTo(file)) {
                        throw new IOException("cannot rename " + tempFile);
                    }
                    final long size = current;
                    OkDroid.mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadHandler.onProgress(size, total);
                            downloadHandler.onFinish(file);
                        }
                    });
                } catch (final IOException e) {
                    tempFile.delete();
                    OkDroid.mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadHandler.onFailed(e.getMessage());
                        }
                    });
                } finally {
                    try {
                        if (out != null) out.close();
                    } catch (IOException ignored) {
                    }
                    response.close();
                }
            }
        });
    }
}
