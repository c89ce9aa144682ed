/*
 * Fills a list with one row per Album, showing the album's gallery text and a thumbnail loaded
 * from its first gallery file. getView reuses the recycled row when one is given and shows the
 * row's progress bar. It then starts an ImageLoader load whose HideOnLoadListener, kind 0 for a
 * bare ProgressBar, hides the bar when the load ends or fails.
 */
package app.listadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.MediaActivity;
import com.fennevan.schoolgoa.Datatypes.Album;

import image.ImageLoader;

import java.util.ArrayList;

public final class AlbumAdapter extends BaseAdapter {

  public final MediaActivity activity;
  public final ArrayList<Album> albums;
  public final LayoutInflater inflater;

  public AlbumAdapter(MediaActivity activity, ArrayList<Album> arrayList) {
    super();
    this.activity = activity;
    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    albums = arrayList;
  }

  @Override
  public int getCount() {
    return albums.size();
  }

  @Override
  public Object getItem(int i) {
    return null;
  }

  @Override
  public long getItemId(int i) {
    return 0L;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    View view1;
    View view2;
    ImageView iv;

    view1 = view;
    if (view1 == null) {
      LayoutInflater l = inflater;
      // A new row is inflated, with no parent, only when the list hands in no recycled view.
      view1 = l.inflate(R.layout.word_list_row_2, null);
    }
    iv = view1.findViewById(R.id.iv_album_thumbnail_media);
    TextView tv = view1.findViewById(R.id.tv_album_title_media);
    view2 = view1.findViewById(R.id.progress_bar);
    tv.setText(albums.get(i).getGallery());
    ((ProgressBar) view2).setVisibility(View.VISIBLE);
    try {
      // Index 0 of getGalleryFiles throws for an empty list; that and any other exception from the
      // load go to the catch, which hides the bar and shows bg_placeholder instead.
      ImageLoader.load(iv, activity, (String) albums.get(i).getGalleryFiles().get(0), new HideOnLoadListener(view2, 0));
    } catch (Exception e){
      System.gc();
      ((ProgressBar) view2).setVisibility(View.GONE);
      iv.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_placeholder));
      e.printStackTrace();
    }

    return view1;
  }
}
