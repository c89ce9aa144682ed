/*
 * Lists library books with a live search. Each onResume fetches the full book list again through
 * ApiCallback with id 6, and the result comes back through onSuccess or onError. Both replace
 * allBooks and call filterBooks. filterBooks rebuilds filteredBooks from allBooks and the current
 * searchQuery and shows the no-data view when nothing matches. The adapter shows this activity's
 * data, so every change to the lists ends with filterBooks notifying it.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.LibraryBookData;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.DataCallback;
import com.fennevan.schoolgoa.Utils.ApiCallback;

import listeners.BaseActivity;
import app.listeners.MultiListAdapter;

import java.util.ArrayList;
import java.util.Objects;

import helpers.DateUtils;

public class BooksLibraryActivity extends BaseActivity implements SearchView.OnQueryTextListener, DataCallback {
    public final ArrayList<LibraryBookData> allBooks = new ArrayList<>();
    public final ArrayList<LibraryBookData> filteredBooks = new ArrayList<>();
    public RecyclerView bookList;
    public View noDataView;
    public String searchQuery = "";

    /**
     * An empty query shows every book. Otherwise a book matches when its lower-cased author or
     * name contains searchQuery, which onQueryTextChange lower-cases. Author and name must be
     * non-null.
     */
    public final void filterBooks() {
        filteredBooks.clear();
        if (searchQuery.isEmpty()) {
            filteredBooks.addAll(allBooks);
        } else {
            for (LibraryBookData book : allBooks) {
                if (book.getAuthor().toLowerCase().contains(searchQuery) ||
                        book.getBookName().toLowerCase().contains(searchQuery)) {
                    filteredBooks.add(book);
                }
            }
        }
        noDataView.setVisibility(filteredBooks.size() == 0 ? View.VISIBLE : View.GONE);
        Objects.requireNonNull(bookList.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_library);

        SearchView mSearchView = findViewById(R.id.sv_abl);
        mSearchView.setOnQueryTextListener(this);

        bookList = findViewById(R.id.rv_abl);
        noDataView = findViewById(R.id.lyt_no_data_abl);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        bookList.setLayoutManager(mLayoutManager);
        // The adapter gets this activity, not a list, and reads the books from it.
        MultiListAdapter mAdapter = new MultiListAdapter(this, 1);
        bookList.setAdapter(mAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();

        DateUtils.showProgress(this, null);
        AppDataManager dataManager = AppDataManager.getInstance();
        dataManager.apiService.requestLibraryBooks().enqueue(new ApiCallback(dataManager, this, 6));
    }

    @Override
    public final void onSuccess(Object data) {
        // The result is cast without a check; callback id 6 is expected to deliver a list of
        // LibraryBookData.
        ArrayList<LibraryBookData> items = (ArrayList<LibraryBookData>) data;

        DateUtils.hideProgress();
        allBooks.clear();
        // The current searchQuery is applied to the new data, so a search typed before the load
        // finished still filters it.
        allBooks.addAll(items);
        filterBooks();
    }


    @Override
    public final void onError(String error) {
        // A failed load empties the catalogue, so the no-data view shows instead of stale books.
        DateUtils.hideProgress();
        allBooks.clear();
        filterBooks();
    }

    /**
     * Each change of the search text filters the list again; the query is lower-cased here, as
     * filterBooks compares it with lower-cased names.
     */
    @Override
    public final boolean onQueryTextChange(String newText) {
        searchQuery = newText.toLowerCase();
        filterBooks();
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Submitting runs the same filtering as typing, so pressing search adds nothing beyond the
        // live filter.
        return onQueryTextChange(query);
    }
}
