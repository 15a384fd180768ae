// Stand-in for bilibili Boxing's image item (library not served): compresses through
// ImageCompressor (getPath then names the compressed file) and strips EXIF segments from a JPEG.
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.ImageCompressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class ImageMedia extends BaseMedia {
    private String mCompressPath;

    public ImageMedia(String path) {
        super(path);
    }

    @Override
    public String getPath() {
        return mCompressPath != null ? mCompressPath : mPath;
    }

    /** True when a smaller copy was written; false when the image is already small enough. */
    public boolean compress(ImageCompressor compressor) {
        File out = compressor.compress(new File(mPath));
        if (out == null) {
            return false;
        }
        mCompressPath = out.getPath();
        return true;
    }

    /** Rewrites the JPEG at getPath() without its APP1 (EXIF) segments. */
    public void removeExif() {
        File file = new File(getPath());
        try {
            byte[] b = Files.readAllBytes(file.toPath());
            if (b.length < 4 || (b[0] & 0xff) != 0xff || (b[1] & 0xff) != 0xd8) {
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream(b.length);
            out.write(b, 0, 2);
            int i = 2;
            while (i + 4 <= b.length && (b[i] & 0xff) == 0xff && (b[i + 1] & 0xff) != 0xda) {
                int len = ((b[i + 2] & 0xff) << 8) | (b[i + 3] & 0xff);
                if ((b[i + 1] & 0xff) != 0xe1) {
                    out.write(b, i, Math.min(len + 2, b.length - i));
                }
                i += len + 2;
            }
            if (i < b.length) {
                out.write(b, i, b.length - i);
            }
            Files.write(file.toPath(), out.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
