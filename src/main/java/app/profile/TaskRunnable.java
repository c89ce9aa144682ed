/*
 * Carries one deferred call, made of a target object, an int argument and a payload, and performs
 * it when run. kind chooses the call: a profile result callback, a media-source event, a broadcast
 * over a listener set, or a DRM event. Producers build it with one of two constructors that differ
 * only in argument order, then hand it on to be run later. The fields are final, so run sees
 * exactly the values given at construction.
 */
package app.profile;

import android.util.Pair;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import media.MediaSourceListener;

import v4.MediaPeriodId;

import source.MediaSourceHolder;

import events.ListenerHolder;

import events.EventInvoker;

import drm.KeyPair;

import drm.EventListener;

import app.holder.TypedHolder;

public final class TaskRunnable implements Runnable {
    public final int kind;

    public TaskRunnable(Object target, int resultCode, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = resultCode;
        this.payload = data;
    }

    /**
     * Same fields as the other constructor, with the payload before the int argument.
     */
    public TaskRunnable(Object target, Object data, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = data;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                ProfileInstallerCore core = (ProfileInstallerCore)this.target;
                core.callback.onResult(this.arg, this.payload);
                break;
            }
            // The target is a holder whose second value is a MediaSourceHolder; the payload Pair
            // supplies the Integer and the MediaPeriodId passed along with arg.
            case 1: {
                TypedHolder holder = (TypedHolder)this.target;
                Pair payloadPair = (Pair)this.payload;
                ((MediaSourceListener)((MediaSourceHolder)holder.second).listener).dispatchEvent((Integer)payloadPair.first, (MediaPeriodId)payloadPair.second, this.arg);
                break;
            }
            case 2: {
                CopyOnWriteArraySet listeners = (CopyOnWriteArraySet)this.target;
                EventInvoker invoker = (EventInvoker)this.payload;
                // The set's iterator works on a snapshot, so listeners added or removed during
                // dispatch do not disturb this loop; released holders are skipped.
                Iterator iterator = listeners.iterator();
                while(iterator.hasNext()) {
                    ListenerHolder listenerHolder = (ListenerHolder)iterator.next();
                    if(listenerHolder.released) continue;
                    int eventFlag = this.arg;
                    // An arg of -1 means no flag is recorded; any other value is added to the
                    // holder's flags before flushPending is set and the invoker runs.
                    if(eventFlag != -1) {
                        listenerHolder.flags.add(eventFlag);
                    }
                    listenerHolder.flushPending = true;
                    invoker.invoke(listenerHolder.listener);
                }
                break;
            }
            // Any other kind, such as 3, treats target as a KeyPair and payload as an
            // EventListener.
            default: {
                KeyPair keyPair = (KeyPair)this.target;
                ((EventListener)this.payload).dispatchEvent(keyPair.index, keyPair.periodId, this.arg);
            }
        }
    }

    public final Object target;
    public final int arg;
    public final Object payload;
}
