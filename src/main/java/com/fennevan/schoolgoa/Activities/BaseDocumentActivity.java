/*
 * Shows one kind of document, chosen by the KEY_DOCUMENT_TYPE intent extra. onCreate sets the
 * title from that type and picks the layout and adapter: a two-column grid for "achvt", a list for
 * the rest. It then starts an async fetch into the shared documents list. updateEmptyState
 * refreshes the adapter after the list changes, and shows a "no ... available" message named by
 * the same title.
 */
package com.fennevan.schoolgoa.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import app.listadapters.MultiTypeListAdapter;
import app.listadapters.MultiTypeRecyclerAdapter;

import app.pickers.PickerContext;

import java.util.ArrayList;
import java.util.Objects;

import helpers.DateUtils;

public class BaseDocumentActivity extends BaseCacheActivity {
    public final ArrayList documents = new ArrayList<>();
    public RecyclerView documentList;
    public TextView emptyText;
    public String documentType = null;

    /**
     * Maps documentType to a title string, ignoring case. For example, "Circular" gives the
     * circulars title, and any type not listed gives the generic documents title. documentType
     * must be non-null, so onCreate must have read the extra first.
     */
    public final int getTitleResId() {
        int titleId = R.string.documents;

        if (documentType.equalsIgnoreCase("circular")) {
            titleId = R.string.circulars;
        } else if (documentType.equalsIgnoreCase("questionpaper")) {
            titleId = R.string.question_papers;
        } else if (documentType.equalsIgnoreCase("syllabus")) {
            titleId = R.string.syllabus;
        } else if (documentType.equalsIgnoreCase("timetable")) {
            titleId = R.string.exam_routine;
        } else if (documentType.equalsIgnoreCase("achvt")) {
            titleId = R.string.achievements;
        }
        return titleId;
    }

    /**
     * Must run after documents changes. It refreshes the adapter and, when the list is empty,
     * names the missing kind with the title from getTitleResId.
     */
    public final void updateEmptyState() {
        Objects.requireNonNull(documentList.getAdapter()).notifyDataSetChanged();
        if (documents.size() > 0) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(getString(R.string.no_s_available, getString(getTitleResId())));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_filter_documents);

        Intent intent = getIntent();

        documentType = intent.getStringExtra("KEY_DOCUMENT_TYPE");

        setTitle(getTitleResId());

        documentList = findViewById(R.id.rv_data_anfd);
        // Achievements use a two-column grid with MultiTypeRecyclerAdapter. Every other type uses
        // a vertical list with MultiTypeListAdapter, which also gets the type string.
        if (documentType.equalsIgnoreCase("achvt")) {
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            documentList.setLayoutManager(mLayoutManager);
            MultiTypeRecyclerAdapter mAdapter = new MultiTypeRecyclerAdapter(this, documents, 2);
            documentList.setAdapter(mAdapter);
        } else {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            documentList.setLayoutManager(mLayoutManager);
            MultiTypeListAdapter mAdapter = new MultiTypeListAdapter(documents, this, documentType, 1);
            documentList.setAdapter(mAdapter);
        }
        emptyText = findViewById(R.id.tv_no_data_anfd);
        // The empty message stays hidden until a fetch result arrives and updateEmptyState runs.
        emptyText.setVisibility(View.GONE);

        // The progress indicator stays up until the callback passed to fetchDocuments handles the
        // result.
        DateUtils.showProgress(this, null);
        AppDataManager.getInstance().fetchDocuments(documentType, new PickerContext(this, 11));

    }

}
