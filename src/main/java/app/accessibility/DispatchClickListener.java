/*
 * Click listener whose action depends on taskType. Type 0, set on a style row's favorite button,
 * saves the holder's item, makes it the bubble's selected style and rebinds the list. Any other
 * type dismisses a dialog and shows a rewarded ad with the activity's listener. first and second
 * must be the types that the chosen branch casts them to.
 */
package app.accessibility;

import android.app.Dialog;
import android.view.View;

import com.priverex.textstyle.fancyfonts.fancy.MyApplication;
import com.priverex.textstyle.fancyfonts.fancy.accessibility.FloatingBubbleService;

import app.db.AppRepository;
import app.fancy.helpers.ItemViewHolder;
import app.ui.RewardDialogActivity;

public final class DispatchClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int taskType;
    public DispatchClickListener(Object first, Object second, int type) {
        this.taskType = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        switch (taskType){
            case 0:
                StyleListAdapter adapter = (StyleListAdapter) first;
                ItemViewHolder holder = (ItemViewHolder) second;
                AppRepository repo = AppRepository.getInstance(adapter.service.serviceInstance);
                // Persists the item before the selection changes.
                repo.update(holder.item);
                FloatingBubbleService bubbleService = adapter.service;
                // selectedIndex holds the item's id, not its row position.
                bubbleService.selectedIndex = holder.item.id;
                // Rebinds every row so each one reflects the new selection.
                adapter.notifyDataSetChanged();
                break;
            default:
                RewardDialogActivity activity = (RewardDialogActivity) first;
                Dialog dialog = (Dialog) second;
                int code = RewardDialogActivity.DEFAULT_FLAG;
                // The dialog is dismissed before the ad is shown.
                dialog.dismiss();
                int vCode = MyApplication.VERSION_CODE;
                MyApplication myApplication = (MyApplication) activity.getApplication();
                myApplication.rewardedAdManager.showAd(activity.rewardListener);
                break;
        }
    }
}
