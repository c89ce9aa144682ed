/*
 * Shows a swipeable slider of achievement documents passed in the intent, opened at a chosen
 * slide. onCreate adds one slide per document, using its name as the description and its file path
 * as the image, then jumps to the start position and shows that document's name in the title. An
 * AchievementDetailTextListener built on this activity is registered for page changes.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.widget.TextView;

import app.listeners.AchievementDetailTextListener;
import app.listeners.SliderItemView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.BaseDocumentData;

import java.util.List;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

public class AchievementDetailActivity extends BaseCacheActivity {

    public TextView titleText;

    public List<BaseDocumentData> sliderData;
    /**
     * Defaults to 0 when the intent has no "Key_slider_first_position" extra; sliderData must hold
     * an item at this index, or reading the title throws.
     */
    public int firstPosition =0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement_detail);
        firstPosition = getIntent().getIntExtra("Key_slider_first_position",0);
        // The "slider_data" extra must be a serializable List of BaseDocumentData; a missing extra
        // would leave this null and fail in the loop below.
        this.sliderData=(List<BaseDocumentData>)getIntent().getSerializableExtra("slider_data");
        SliderLayout slider = (SliderLayout) this.findViewById(R.id.iv_achievement);
        PagerIndicator indicator = (PagerIndicator)findViewById(R.id.custom_indicator);
        slider.setCustomIndicator(indicator);
        titleText=(TextView)findViewById(R.id.tv_album_title_media);
        for(int i=0;i<this.sliderData.size();i++) {
            BaseSliderView sliderLayoutView = new SliderItemView(this,1);
            sliderLayoutView.description(this.sliderData.get(i).getName());
            sliderLayoutView.image(this.sliderData.get(i).getFilePath());
            sliderLayoutView.setScaleType(BaseSliderView.ScaleType.CenterInside);
            // Add the slide and tell the pager's observers that the data changed
            slider.addSlider(sliderLayoutView);
        }
        // The position is set after every slide has been added, so the pager can reach any index
        // in the list.
        slider.setCurrentPosition(firstPosition);
        titleText.setText(this.sliderData.get(firstPosition).getName());

        AchievementDetailTextListener titleListener= new AchievementDetailTextListener(this);
        // The listener is added last, after the start position and title are set.
        slider.addOnPageChangeListener(titleListener);
    }
}
