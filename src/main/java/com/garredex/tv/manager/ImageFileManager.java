/*
 * Stores and reads bitmaps in a 10 MB DiskLruCache. The cache lives in the app's external cache
 * directory, or in the internal one when external storage is removable and not mounted. Keys pass
 * through Util.getBaseName before use, and each entry holds one JPEG written at quality 100. Reads
 * decode the file and scale it so its longer side fits the device height, or 70% of it when
 * Util.getDisplayCutoutTop() is positive. containsKey tests presence without decoding, so a caller
 * can choose between getBitmap and a download followed by put.
 */
package com.garredex.tv.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.jakewharton.disklrucache.DiskLruCache;
import com.garredex.tv.common.util.Util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageFileManager {
    private static final String TAG = "ImageFileManager";
    private Context mContext;
    private DiskLruCache mDiskCache;

    /**
     * Size limit in bytes, 10 × 1024 × 1024 = 10,485,760; beyond it DiskLruCache evicts the least
     * recently used entries.
     */
    private static final int DISK_CACHE_SIZE = 1024 * 1024 * 10; // 10MB
    /**
     * DiskLruCache records this in its journal and discards existing entries when opened with a
     * different value, so changing it empties the cache.
     */
    private static final int APP_VERSION = 1;
    /**
     * One value per entry, so every read and write uses stream index 0.
     */
    private static final int VALUE_COUNT = 1;

    private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;
    /**
     * JPEG at quality 100 keeps the lossy re-encode at its highest setting; JPEG carries no alpha
     * channel.
     */
    private int mCompressQuality = 100;
    public static final int IO_BUFFER_SIZE = 8 * 1024;

    public ImageFileManager(Context context) {
        mContext = context;

        try {
            // init disk cache
            File diskCacheDir = getDiskCacheDir(context, "");
            // If opening fails, mDiskCache stays null. put, getBitmap, containsKey and clearCache
            // check for that.
            mDiskCache = DiskLruCache.open(diskCacheDir, APP_VERSION, VALUE_COUNT, DISK_CACHE_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 파일 쓰기
     * @param bitmap
     * @param editor
     * @return
     * @throws IOException
     * @throws FileNotFoundException
     */
    private boolean writeBitmapToFile(Bitmap bitmap, DiskLruCache.Editor editor) throws IOException, FileNotFoundException {
        OutputStream out = null;
        try {
            // Writes to the editor's single value. The stream is closed in finally even when
            // compress throws, and the boolean from compress tells put whether to commit or abort.
            out = new BufferedOutputStream(editor.newOutputStream(0), IO_BUFFER_SIZE);
            return bitmap.compress(mCompressFormat, mCompressQuality, out);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    private File getDiskCacheDir(Context context, String uniqueName) {
        final String cachePath;

        // The external cache is used when storage is mounted or built in; only removable,
        // unmounted storage falls back to the internal cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !isExternalStorageRemovable()) {
            cachePath = getExternalCacheDir(context).getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * 디스크 캐시 기록
     * @param key
     * @param bitmap
     */
    public void put(String key, Bitmap bitmap) {
        if (mDiskCache == null) {
            return;
        }
        DiskLruCache.Editor editor = null;
        try {
            // edit returns null while another edit of the same key is open, and in that case the
            // write is skipped.
            editor = mDiskCache.edit(Util.getBaseName(key));
            if (editor == null) {
                return;
            }
            // When compress fails, the edit is aborted so no partial file is published under the
            // key.
            if (writeBitmapToFile(bitmap, editor)) {
                mDiskCache.flush();
                editor.commit();
                Util.d("cache_test_DISK_", "image put on disk cache " + Util.getBaseName(key));
            } else {
                editor.abort();
                Util.d("cache_test_DISK_", "ERROR on: image put on disk cache " + Util.getBaseName(key));
            }
        } catch (IOException e) {
            Util.d("cache_test_DISK_", "ERROR on: image put on disk cache " + Util.getBaseName(key));
            // Aborting releases the key for later edits; an IOException from abort itself is
            // ignored.
            try {
                if (editor != null) {
                    editor.abort();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /***
     *
     * 디스크 캐시에서 가져오기
     */
    public Bitmap getBitmap(String key) {
        if (mDiskCache == null) {
            return null;
        }
        Bitmap bitmap = null;
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = mDiskCache.get(Util.getBaseName(key));
            if (snapshot == null) {
                return null;
            }
            final InputStream in = snapshot.getInputStream(0);
            if (in != null) {
                final BufferedInputStream buffIn = new BufferedInputStream(in, IO_BUFFER_SIZE);

                // The scaling limit depends on the cutout. Example: a device height of 2000 gives
                // a limit of 2000 without a cutout and (int)(2000 × 0.7) = 1400 with one.
                if (Util.getDisplayCutoutTop() <= 0) {
                    bitmap = BitmapFactory.decodeStream(buffIn);
                    if (bitmap != null) {
                        bitmap = resizeBitmapImage(bitmap, Util.getDeviceHeight(mContext));
                    }
                } else {
                    bitmap = BitmapFactory.decodeStream(buffIn);
                    if (bitmap != null) {
                        bitmap = resizeBitmapImage(bitmap, (int)(Util.getDeviceHeight(mContext) * 0.7f));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch(OutOfMemoryError e1){
            // A bitmap too large to decode or scale is returned as null, so the caller gets no
            // image.
            e1.printStackTrace();
        } finally {
            if(snapshot!=null) {
                // Closing the snapshot releases its open file; the decoded bitmap no longer needs
                // it.
                snapshot.close();
            }
        }

        Util.d("cache_test_DISK_", bitmap == null ? "" : "image read from disk " + Util.getBaseName(key));

        return bitmap;
    }

    /**
     * Scales the image so its longer side is at most maxResolution, keeping the aspect ratio; a
     * square image takes the height branch. Example: 4000×3000 with 1080 gives width 1080 and
     * height (int)(3000 × 1080/4000) = 810. An image already within bounds keeps its size.
     */
    public Bitmap resizeBitmapImage(Bitmap source, int maxResolution)
    {
        int width = source.getWidth();
        int height = source.getHeight();
        int newWidth = width;
        int newHeight = height;

        // 이미지 비율에 따른 resize 처리 (가로사이즈가 크면 가로 기준으로 맞추고 세로사이즈가 크면 세로 기준으로 맞춤)
        if (width > height) {
            if(maxResolution < width) {
                newHeight = (int)(height * ( (float)maxResolution / width ));
                newWidth = maxResolution;
            }
        } else {
            if(maxResolution < height)  {
                newWidth = (int)(width * ( (float)maxResolution / height ));
                newHeight = maxResolution;
            }
        }
        return Bitmap.createScaledBitmap(source, newWidth, newHeight, true);
    }

    /***
     * 디스크 캐시 사용여부
     * @param key
     * @return
     */
    public boolean containsKey(String key) {
        if (mDiskCache == null) {
            return false;
        }
        DiskLruCache.Snapshot snapshot = null;
        try {
            // Only whether a snapshot exists matters here; it is closed in finally without being
            // read.
            snapshot = mDiskCache.get(Util.getBaseName(key));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return snapshot != null ? true : false;
    }

    public void clearCache() {
        Util.d("cache_test_DISK_", "disk cache CLEARED");
        try {
            if (mDiskCache != null) {
                // DiskLruCache.delete() closes the cache and deletes every file in its directory,
                // so mDiskCache refers to a closed cache afterwards.
                mDiskCache.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public File getCacheFolder() {
        return mDiskCache.getDirectory();
    }

    public boolean isExternalStorageRemovable() {
        return Environment.isExternalStorageRemovable();
    }

    public File getExternalCacheDir(Context context) {
        if (hasExternalCacheDir()) {
            return context.getExternalCacheDir();
        }

        // Build the external cache path manually
        final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
        return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
    }

    public boolean hasExternalCacheDir() {
        return true;
    }

}
