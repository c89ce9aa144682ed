/*
 * Holds one state value behind the instance lock. Null is stored as a sentinel, and setting an
 * equal value does nothing. The pending counter is odd while an update is running and even when
 * idle.
 */
package state;

import app.ui.state.NullValues;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.internal.Intrinsics;

public final class StateFlowImpl extends NullValues implements MutableStateFlow {
   public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl.class, Object.class, "_state$volatile");
   public int pending;
   private volatile Object _state$volatile;

   public StateFlowImpl(Object initialState) {
      this._state$volatile = initialState;
   }

   public final void setState(Object value) {
      if (value == null) {
         value = NullValues.nullValue;
      }

      int sequence;
      synchronized (this) {
         AtomicReferenceFieldUpdater updater = STATE_UPDATER;
         if (Intrinsics.areEqual(updater.get(this), value)) {
            return;
         }

         updater.set(this, value);
         sequence = this.pending;
         // An odd sequence means another update is in progress; just signal it
         if ((sequence & 1) != 0) {
            // Adding two keeps the count odd, telling the running update that a newer value
            // arrived.
            sequence += 2;
            this.pending = sequence;
            return;
         }

         sequence++;
         this.pending = sequence;
      }

      // Finish the update once no other update has bumped the sequence meanwhile
      while (true) {
         // For example, pending goes from 0 to 1 here; a concurrent set raises it to 3; this loop
         // sees 3, adopts it, then finds it unchanged and stores 4.
         synchronized (this) {
            int current = this.pending;
            if (current == sequence) {
               sequence++;
               this.pending = sequence;
               return;
            }

            sequence = current;
         }
      }
   }
}
