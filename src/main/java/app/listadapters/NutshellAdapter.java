/*
 * Lists either exam results or menu items, depending on which constructor ran. The one-argument
 * form sets kind 0 for ExamResult rows, and the Context form sets kind 1 for menu rows. Each
 * RecyclerView callback switches on kind to choose the layout, the holder and the binding. Menu
 * rows are inflated from ayp_menu_item and held in an ItemViewHolder.
 */
package app.listadapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.ExamResult;

import app.core.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import views.ViewInflater;

public final class NutshellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0 lists exam results, otherwise menu items
    public final int kind;
    public final List items;

    public NutshellAdapter(Context context, ArrayList menuItems) {
        super();
        this.kind = 1;
        this.items = menuItems;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0: {
                NutshellViewHolder nutshellHolder = (NutshellViewHolder) holder;
                ExamResult result = (ExamResult) this.items.get(position);
                TextView textView = nutshellHolder.subjectText;
                TextView textView2 = nutshellHolder.exam2Text;
                textView.setText(result.getSubject());
                // The first exam column shows the maximum marks; NutshellViewHolder hides it when
                // the server settings do not publish them.
                nutshellHolder.exam1Text.setText(result.getMaxMarks());
                // A showGrade of exactly 1 puts the grade in the second column; any other value
                // shows the exam marks.
                if (result.getShowGrade() == 1) {
                    textView2.setText(result.getGrade());
                    return;
                }
                textView2.setText(result.getExamMarks());
                return;
            }
            default: {
                ItemViewHolder menuHolder = (ItemViewHolder) holder;
                // Binding a menu row always fails with a ClassCastException
                this.items.get(position).getClass();
                throw new ClassCastException();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i1) {
        switch (this.kind) {
            case 0: {
                View view = ViewInflater.inflate(viewGroup, R.layout.nutshell_list_row, viewGroup, false);
                return new NutshellViewHolder(view);
            }
            default: {
                View view = ViewInflater.inflate(viewGroup, R.layout.ayp_menu_item, viewGroup, false);
                return new ItemViewHolder(view);
            }
        }
    }

    public NutshellAdapter(ArrayList items) {
        super();
        this.kind = 0;
        this.items = items;
    }
}
