/*
 * Builds a map from index to Bitmap out of a map from index to image URL, then reports it through
 * OnDownloadFinishListener. startMakeBitmapTask walks the URLs up to maxDownCount. It copies
 * bitmaps already in the ImageFileManager disk cache and starts one makeBitmapTask for each
 * remaining URL. Each task downloads with Glide, writes its result to the disk cache and the
 * shared map, and updates the counters. A task whose onPostExecute sees finishCount reach
 * downCount calls onSuccess, or onFail if any download failed. When skipped entries reach
 * maxDownCount, no task runs and onSuccess is called directly.
 */
package com.garredex.tv.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.garredex.tv.common.util.Util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class ImageDownloadManager {
    private static final String TAG = "ImageDownloadManager";

    private Context context;
    /**
     * Upper bound on how many map entries startMakeBitmapTask looks at; the three-argument
     * constructor sets it to the map's size.
     */
    private int maxDownCount = 0;
    /**
     * downCount counts started tasks, finishCount finished ones, and failCount those that got no
     * bitmap or threw; the listener fires once finishCount >= downCount.
     */
    private int downCount = 0;
    private int finishCount = 0;
    private int failCount = 0;

    long startTime = 0;
    long endTime = 0;

    private HashMap<Integer, String> imageUrls = new HashMap<>();
    /**
     * Shared result map, written by the calling thread for cache hits and by the tasks for
     * downloads; each write is synchronized on the map itself.
     */
    private HashMap<Integer, Bitmap> bitmaps = new HashMap<>();

    private OnDownloadFinishListener onDownloadFinishListener = null;
    ImageFileManager imageFileManager;

    public ImageDownloadManager(Context context, HashMap<Integer, String> imageUrls, int maxDownCount, OnDownloadFinishListener onDownloadFinishListener) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.maxDownCount = maxDownCount;
        this.onDownloadFinishListener = onDownloadFinishListener;

        imageFileManager = new ImageFileManager(context);
    }
    public ImageDownloadManager(Context context, HashMap<Integer, String> imageUrls, OnDownloadFinishListener onDownloadFinishListener) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.maxDownCount = imageUrls.size();
        this.onDownloadFinishListener = onDownloadFinishListener;

        imageFileManager = new ImageFileManager(context);

    }

    public void startMakeBitmapTask() {
        startTime = System.currentTimeMillis();

        int counter = 0;
        int skipCount = 0;

        for (Map.Entry<Integer, String> entrySet : imageUrls.entrySet()) {
            counter++;
            // counter counts every visited entry, skipped or not. Example: maxDownCount 2 over
            // three entries stops before the third, whatever the first two were.
            if (counter > maxDownCount) {
                break;
            }
            // An empty URL is skipped and gets no entry in bitmaps.
            if ("".equals(imageUrls.get(entrySet.getKey()))) {
                skipCount++;
                continue;
            }
            if (imageFileManager.containsKey(imageUrls.get(entrySet.getKey()))) {
                // 캐시에 있는 이미지는 job을 만들지 않는다.
                skipCount++;
                // getBitmap returns null on a read or decode failure, and that null is then stored
                // as the value for this index.
                Bitmap cached = imageFileManager.getBitmap(imageUrls.get(entrySet.getKey()));
                synchronized (bitmaps) {
                    bitmaps.put(entrySet.getKey(), cached);
                }
                continue;
            }

            downCount++; // 다운로드 하는 건수만 쌓는다.
            // execute() queues on AsyncTask's default serial executor, so downloads run one after
            // another on a background thread.
            new makeBitmapTask().execute(entrySet.getKey());
        }
        // 캐시에 있는 이미지만 처리하는 경우에는 AsyncTask를 태울일이 없기에 끝낼수 있도록 처리함
        if (skipCount >= maxDownCount) {
            // Example: maxDownCount 3 with all three URLs cached gives skipCount 3 and an
            // immediate onSuccess, while downCount stays 0 and no task runs.
            onDownloadFinishListener.onSuccess(bitmaps);
        }

    }

    /**
     * Download image URL
     */
    public Bitmap getBitmapFromURL(String src) {
        Bitmap result = null;
        try {
            // submit().get() blocks the calling thread until Glide finishes, so this must run off
            // the main thread, as it does inside makeBitmapTask. Load failures and interruptions
            // are logged and give null.
            result = Glide.with(context)
                    .asBitmap()
                    .load(src)
                    .submit()
                    .get();
        } catch (ExecutionException e) {
            Util.e(TAG, e.getMessage());
        } catch (InterruptedException e) {
            Util.e(TAG, e.getMessage());
        }
        return result;
    }

    private class makeBitmapTask extends AsyncTask<Integer, Void, Void> {
        int idx = 0;

        @Override
        protected Void doInBackground(Integer... integers) {

            try {
                idx = integers[0];
                Bitmap bitmap = getBitmapFromURL(imageUrls.get(idx));

                // A null bitmap counts as a failure but still as finished, so the completion count
                // is still reached.
                if (bitmap == null) {
                    failCount++;
                } else {
                    // Downloaded bitmaps are cached on disk under their URL, so a later run takes
                    // the cache branch for them.
                    imageFileManager.put(imageUrls.get(idx), bitmap);
                    synchronized (bitmaps) {
                        bitmaps.put(idx, bitmap);
                    }
                }
                finishCount++;

            } catch (Exception e) {
                failCount++;

                finishCount++;
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute runs on the main thread after each task, and the listener is notified
            // by a run that sees every started task finished.
            if (finishCount >= downCount) {
                endTime = System.currentTimeMillis();

                Util.i("make bitmap : ", String.valueOf(endTime - startTime));
                if (onDownloadFinishListener != null) {
                    // A single failure makes the outcome onFail, which still receives the map with
                    // every bitmap that did load.
                    if (failCount > 0) {
                        onDownloadFinishListener.onFail(bitmaps);
                    } else {
                        onDownloadFinishListener.onSuccess(bitmaps);
                    }
                }
            }
        }
    }

    /**
     * Both callbacks receive the same bitmaps map, keyed by the indexes of imageUrls.
     */
    public interface OnDownloadFinishListener {
        void onSuccess(HashMap<Integer, Bitmap> List);
        void onFail(HashMap<Integer, Bitmap> List);
    }
}
