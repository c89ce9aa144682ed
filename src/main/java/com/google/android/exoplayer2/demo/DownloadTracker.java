/*
 * Mirrors the DownloadManager's downloads in a map from request URI to Download. The constructor
 * fills the map from the download index. A private listener then updates or removes entries as the
 * manager reports changes, and tells every registered Listener. toggleDownload reads the map to
 * choose between removing a download and preparing a new request, and sends either command to
 * DemoDownloadService rather than to the manager directly.
 */
package com.google.android.exoplayer2.demo;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the state of the offline media downloads, keyed by media URI, and starts or removes a
 * download through DemoDownloadService. The media list registers in listeners to hear of changes.
 */
public class DownloadTracker {

    /** Told when a download is added, changes state or is removed. */
    public interface Listener {
        void onDownloadsChanged();
    }

    private static final String TAG = "DownloadTracker";

    private final Context context;
    private final DataSource.Factory dataSourceFactory;
    private final DownloadIndex downloadIndex;
    /**
     * A copy-on-write set, so a listener may register or unregister while the loops below are
     * calling listeners.
     */
    public final CopyOnWriteArraySet<Listener> listeners;
    /**
     * Keyed by each download's request URI; toggleDownload looks media up by its playback URI, so
     * the two must be equal for a match.
     */
    public final HashMap<Uri, Download> downloads;

    public DownloadTracker(Context context, DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
        // The application context is kept so the tracker does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.dataSourceFactory = dataSourceFactory;
        listeners = new CopyOnWriteArraySet<>();
        downloads = new HashMap<>();
        downloadIndex = downloadManager.getDownloadIndex();
        // The listener is added before the index is read; any change the manager reports later
        // overwrites the loaded entry for the same URI.
        downloadManager.addListener(new DownloadManagerListener());
        loadDownloads();
    }

    /**
     * Removes the media's download when there is one, else starts downloading it. The media is
     * progressive, so the whole stream is taken and no track choice is offered; fragmentManager
     * would host that choice.
     */
    public void toggleDownload(FragmentManager fragmentManager, MediaItem mediaItem, RenderersFactory renderersFactory) {
        Download download = downloads.get(mediaItem.localConfiguration.uri);
        // A failed download is treated as absent, so tapping again starts it anew instead of
        // removing it.
        if (download != null && download.state != Download.STATE_FAILED) {
            // The final false asks for the command to run without starting the service in the
            // foreground.
            DownloadService.sendRemoveDownload(context, DemoDownloadService.class, download.request.id, false);
            return;
        }
        DownloadHelper helper = DownloadHelper.forMediaItem(context, mediaItem, renderersFactory, dataSourceFactory);
        helper.prepare(new DownloadHelper.Callback() {
            @Override
            public void onPrepared(DownloadHelper preparedHelper) {
                CharSequence title = mediaItem.mediaMetadata.title;
                DownloadRequest request = preparedHelper.getDownloadRequest(
                        Util.getUtf8Bytes(title == null ? "" : title.toString()));
                DownloadService.sendAddDownload(context, DemoDownloadService.class, request, false);
                // The helper is released once its request is taken, on success and on error alike.
                preparedHelper.release();
            }

            @Override
            public void onPrepareError(DownloadHelper failedHelper, IOException e) {
                Log.e(TAG, "Failed to start download", e);
                failedHelper.release();
            }
        });
    }

    private void loadDownloads() {
        // The cursor is closed when the block ends, also when reading fails; a failure leaves the
        // map with whatever was read before it.
        try (DownloadCursor loadedDownloads = downloadIndex.getDownloads()) {
            while (loadedDownloads.moveToNext()) {
                Download download = loadedDownloads.getDownload();
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            Log.w(TAG, "Failed to query downloads", e);
        }
    }

    private class DownloadManagerListener implements DownloadManager.Listener {

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
            // Replaces the entry for the same URI, so each URI holds only the latest state.
            downloads.put(download.request.uri, download);
            for (Listener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
            downloads.remove(download.request.uri);
            for (Listener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }
    }
}
