/*
 * Keeps the achievement detail title in step with the image slider: whenever a page is selected,
 * the title shows the name of the slider item at that index.
 */
package app.listeners;

import com.fennevan.schoolgoa.Activities.AchievementDetailActivity;
import com.fennevan.schoolgoa.Datatypes.BaseDocumentData;

import com.daimajia.slider.library.Tricks.ViewPagerEx;

public final class AchievementDetailTextListener
    implements ViewPagerEx.OnPageChangeListener
{

    @Override
    public final void onPageSelected(int i)
    {
        // The page index is used directly as an index into sliderData, so the slider's pages must
        // stay in the same order as that list.
        AchievementDetailActivity achievementdetailactivity = activity;
        achievementdetailactivity.titleText.setText(((BaseDocumentData)achievementdetailactivity.sliderData.get(i)).getName());
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }

    public AchievementDetailTextListener(AchievementDetailActivity achievementdetailactivity)
    {
        activity = achievementdetailactivity;
    }

    public final AchievementDetailActivity activity;
}
