/*
 * Watches touches before the RecyclerView handles them. A GestureDetector recognises a single tap,
 * and the child under the touch point is then reported with its adapter position. The listener
 * never claims the gesture, so scrolling and the rows' own views still receive every event.
 */
package app.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports single taps on a RecyclerView's rows, with the row's view and adapter position.
 */
public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public final OnItemClickListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here makes the detector's onTouchEvent report true only on the up
                // event that ends a tap, which is when the click fires.
                return true;
            }
        });
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The detector is fed only events that land on a child while a listener exists, because &&
        // stops at the first false.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a child being
            // removed or not yet laid out, so listeners may receive -1.
            listener.onItemClick(child, view.getChildAdapterPosition(child));
        }
        // Returning false leaves the event to RecyclerView, so taps never block scrolling.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
