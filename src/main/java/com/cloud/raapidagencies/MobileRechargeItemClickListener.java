/*
 * Reacts to list item clicks on the mobile recharge screen: mode 0 passes the clicked view to
 * refreshOperatorState, and any other mode resets the cached plan list tail when the circle input
 * has changed.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.AdapterView;

public final class MobileRechargeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final int mode;
    public final MobileRechargeActivity activity;

    public MobileRechargeItemClickListener(MobileRechargeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
        int mode = this.mode;
        MobileRechargeActivity activity = this.activity;
        switch (mode) {
            case 0:
                MobileRechargeActivity.refreshOperatorState(activity, itemView);
                return;
            default:
                if (itemView != null) {
                    String circle = activity.circleInput.getText().toString();
                    // Example: with lastCircle A and new text B, planListJsonTail is reset and B
                    // is stored; choosing B again, or leaving the input empty, changes neither
                    // field.
                    if (!circle.isEmpty() && !activity.lastCircle.equals(circle)) {
                        activity.planListJsonTail = "";
                        activity.lastCircle = circle;
                    }
                } else {
                    int defaultCode = MobileRechargeActivity.DEFAULT_CODE;
                    activity.getClass();
                }
                return;
        }
    }
}
