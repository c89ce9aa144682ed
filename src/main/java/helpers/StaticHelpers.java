/*
 * Groups stateless routines that each stand alone: a download starter that names the target file
 * and hands the work to a task, a precondition guard, a reflective lookup of the WebView glue's
 * factory, and the two operations that combine or trim a coroutine context held by one element. No
 * field is kept, so calls can come in any order from any caller.
 */
package helpers;

import android.app.Activity;
import android.text.TextUtils;

import com.fennevan.schoolgoa.Datatypes.FileDownload;
import com.fennevan.schoolgoa.Utils.DownloadCallback;
import com.fennevan.schoolgoa.Utils.FileDownloadTask;
import com.fennevan.schoolgoa.Utils.ResponseHandler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import app.coroutine.ContextElement;
import app.coroutine.ContextFolder;
import app.coroutine.ContextKey;
import app.coroutine.CoroutineContext;
import app.coroutine.EmptyCoroutineContext;

/**
 * Static helpers: the app's file-download starter and a few small library routines.
 */
public final class StaticHelpers {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private StaticHelpers() {
    }

    /**
     * Downloads fileDownload's URL into its file name, or else a name made of its class type and id
     * (the URL's hash when it has no id) with the given extension. The ResponseHandler records the finished file
     * in AppDataManager before callback hears of it.
     */
    public static void startDownload(Activity activity, FileDownload fileDownload, DownloadCallback callback, String extension) {
        // A name already set on the download wins; the derived name below is built only when it is
        // null or empty.
        String fileName = fileDownload.getFileName();
        if (TextUtils.isEmpty(fileName)) {
            // With no id the URL's hashCode stands in, which can be negative and which two URLs
            // may share, so their files would get the same name; with class type "Homework", id
            // "42" and extension "pdf" the name is Homework_42.pdf.
            String id = fileDownload.getId() != null ? fileDownload.getId() : String.valueOf(fileDownload.getUrl().hashCode());
            fileName = fileDownload.getClassType() + "_" + id + "." + extension;
        }
        // Nothing is returned here; the outcome reaches callback only through the ResponseHandler
        // built around the same fileDownload.
        new FileDownloadTask(activity, new ResponseHandler(fileDownload, callback, activity), fileName)
                .execute(new String[]{fileDownload.getUrl()});
    }

    /**
     * Throws IllegalStateException with message unless state holds.
     */
    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * The WebView glue's provider factory, when the WebView package offers one.
     */
    public static InvocationHandler createWebViewProviderFactory() throws ClassNotFoundException, NoSuchMethodException,
            IllegalAccessException, InvocationTargetException {
        // invoke(null) works because the looked-up method is static; any lookup failure reaches
        // the caller as one of the declared exceptions, and a returned object that is not an
        // InvocationHandler fails the cast.
        return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil")
                .getDeclaredMethod("createWebViewProviderFactory").invoke(null);
    }

    /**
     * element plus context: the context's elements are folded onto element, a later key replacing
     * an earlier one.
     */
    public static CoroutineContext plus(ContextElement element, CoroutineContext context) {
        // An empty context adds nothing, so element alone is the whole result and no fold is
        // needed.
        if (context == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        // element is the fold's starting accumulator and ContextFolder combines each of context's
        // elements onto it; the cast assumes the fold yields a CoroutineContext.
        return (CoroutineContext) context.fold(element, new ContextFolder(1));
    }

    /**
     * element without key: empty when key is element's own key, else element unchanged.
     */
    public static CoroutineContext minusKey(ContextElement element, ContextKey key) {
        // Objects.equals compares keys with equals, not identity, and accepts null on either side.
        return Objects.equals(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }
}
