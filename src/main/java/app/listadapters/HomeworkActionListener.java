/*
 * Handles a click on a homework row's action icon. It reaches the activity stored on the holder's
 * adapter as a MultiTaskAdapter and passes the homework with an action name: "view" for kind 0 and
 * "delete" for any other kind. Nothing happens when that activity is null.
 */
package app.listadapters;

import android.view.View;

import com.fennevan.schoolgoa.Datatypes.Homework;

import app.transport.MultiTaskAdapter;

public final class HomeworkActionListener implements View.OnClickListener
{

    public final int kind;
    public final HomeworkItemViewHolder holder;
    public final Homework homework;

    public HomeworkActionListener(HomeworkItemViewHolder holder, Homework homework, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.homework = homework;
    }

    @Override
    public final void onClick(View it) {
        MultiTaskAdapter listener;
        switch (this.kind) {
            default:
                listener = (MultiTaskAdapter) holder.adapter.activity;
                if (listener != null) {
                    listener.handleAction("delete", this.homework);
                }
                return;

            case 0:
                listener = (MultiTaskAdapter) holder.adapter.activity;
                if (listener != null) {
                    listener.handleAction("view", this.homework);
                }
                return;
        }

    }

}
