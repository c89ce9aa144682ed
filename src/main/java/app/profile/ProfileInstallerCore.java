/*
 * Holds what a profile install needs: an executor, a result callback, a profile name and a target
 * file. At construction it picks a version byte array for the running SDK level. openAssetStream
 * opens a profile asset and reports compressed assets through the callback. postResult forwards
 * result codes to the callback on the executor by wrapping them in a TaskRunnable of kind 0.
 */
package app.profile;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class ProfileInstallerCore {

        public final String profileName;
        public boolean installing;

        public final byte[] versionSignature;

        public final File profileFile;
    public final Executor executor;
    public final DiagnosticsCallback callback;

    public FileChannelOpener[] entries;

    public byte[] digest;

    /**
     * The AssetManager is only a parameter here and is not kept, so openAssetStream takes its own.
     */
    public ProfileInstallerCore(AssetManager assetManager, Executor executor, DiagnosticsCallback callback, String profileName, File profileFile) {
        this.installing = false;
        this.executor = executor;
        this.callback = callback;
        this.profileName = profileName;
        this.profileFile = profileFile;
        // versionSignature stays null below SDK 24, and levels share arrays in groups: SDK 25
        // takes SDK_24, SDK 29 takes SDK_28, and any level from 31 up takes SDK_31.
        byte[] digest = null;
        if(Build.VERSION.SDK_INT >= 24) {
            if(Build.VERSION.SDK_INT >= 31) {
                digest = PdfData.SDK_31;
            } else {
                switch(Build.VERSION.SDK_INT) {
                    case 24: 
                    case 25: {
                        digest = PdfData.SDK_24;
                        break;
                    }
                    case 26: {
                        digest = PdfData.SDK_26;
                        break;
                    }
                    case 27: {
                        digest = PdfData.SDK_27;
                        break;
                    }
                    case 28: 
                    case 29: 
                    case 30: {
                        digest = PdfData.SDK_28;
                    }
                }
            }
        }

        this.versionSignature = digest;
    }

    /**
     * Returns null when the asset cannot be opened, so callers must check. If the not-found
     * message mentions compressed, the callback is told first, since a compressed asset cannot be
     * opened as a file descriptor.
     */
    public final FileInputStream openAssetStream(AssetManager assetManager, String path) throws IOException {
        try {
            AssetFileDescriptor fd = assetManager.openFd(path);
            return fd.createInputStream();
        } catch(FileNotFoundException fnef) {
            String msg = fnef.getMessage();
            if(msg != null && msg.contains("compressed")) {
                this.callback.onCompressedProfile();
            }

            return null;
        }
    }

    public final void postResult(int resultCode, Serializable data) {
        // Kind 0 makes TaskRunnable.run call callback.onResult(resultCode, data) on whatever
        // thread the executor uses.
        TaskRunnable onResultTask = new TaskRunnable(this, resultCode, data, 0);
        this.executor.execute(onResultTask);
    }
}
