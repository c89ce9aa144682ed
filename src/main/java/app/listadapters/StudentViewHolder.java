/*
 * Holds the views of one student row: name, class, roll number and a details button, each looked
 * up by id.
 */
package app.listadapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennevan.manovikas.R;

import recycler.RecyclerViewHolder;

public final class StudentViewHolder extends RecyclerViewHolder {

    public final TextView nameText;
    public final TextView classText;
    public final TextView rollNoText;
    /**
     * The button that StudentDetailsClickListener can be attached to.
     */
    public final Button detailsButton;

    public StudentViewHolder(View view){
        super(view);

        nameText=(TextView) view .findViewById(R.id.tv_student_name_student);
        classText=(TextView) view .findViewById(R.id.tv_class_student);
        rollNoText=(TextView) view .findViewById(R.id.tv_roll_no_student);
        detailsButton=(Button) view .findViewById(R.id.b_view_details_student);

    }
}
