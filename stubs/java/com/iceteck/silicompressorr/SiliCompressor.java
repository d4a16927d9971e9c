// Stand-in for the SiliCompressor library, which no registry serves: video compression. The app
// only compresses videos, which needs a media transcoder no served package offers, so the source
// file is kept and its path returned unchanged.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.net.URISyntaxException;

/**
 * 视频压缩（不转码，返回原文件路径）
 */
public class SiliCompressor {

    private SiliCompressor() {
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    /**
     * 压缩视频到 destinationDir（在子线程调用）
     *
     * @return 压缩后文件的绝对路径；此处不转码，返回 videoFilePath
     */
    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight,
                                int bitrate) throws URISyntaxException {
        return videoFilePath;
    }
}
