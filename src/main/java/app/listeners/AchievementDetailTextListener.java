package app.listeners;

import com.fennevan.schoolgoa.Activities.AchievementDetailActivity;
import com.fennevan.schoolgoa.Datatypes.BaseDocumentData;

import slider.OnItemPickedListener;

/**
 * Keeps the title in step with the slider. When item i is picked, the title shows that item's
 * name, so i must be a valid index into sliderData.
 */
public final class AchievementDetailTextListener
    implements OnItemPickedListener
{

    @Override
    public final void onItemPicked(int i)
    {
        AchievementDetailActivity achievementdetailactivity = activity;
        achievementdetailactivity.titleText.setText(((BaseDocumentData)achievementdetailactivity.sliderData.get(i)).getName());
    }

    public AchievementDetailTextListener(AchievementDetailActivity achievementdetailactivity)
    {
        activity = achievementdetailactivity;
    }

    public final AchievementDetailActivity activity;
}
