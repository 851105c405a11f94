/*
 * Handles item clicks in dropdowns on several recharge and payment screens, choosing the screen by
 * a mode number fixed at construction. Each mode casts the stored activity to its own screen
 * class, so the mode and the activity passed in must match or the cast throws ClassCastException.
 * The listener keeps no state of its own and reads and writes the screen's public fields directly.
 */
package com.cloud.raapidagencies;

import android.view.View;
import android.widget.AdapterView;

public final class ActivityItemClickListener implements AdapterView.OnItemClickListener {
   /**
    * Mode 0 is broadband, 1 DTH recharge, 2 DTH refresh and 3 payment request; any other value is
    * handled as postpaid recharge.
    */
   public final int mode;
   public final androidx.appcompat.app.AppCompatActivity activity;

   public ActivityItemClickListener(androidx.appcompat.app.AppCompatActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      String operator;
      switch (this.mode) {
         case 0:
            // The broadband screen's static helper does all the work for this mode and receives
            // the clicked view.
            BroadbandRechargeActivity.applyOperatorInputSetup((BroadbandRechargeActivity)this.activity, view);
            return;

         case 1:
            DTHRechargeActivity dthRecharge = (DTHRechargeActivity)this.activity;
            if (view != null) {
               operator = dthRecharge.operatorInput.getText().toString();
               // Only a non-empty operator that differs from the remembered one resets the
               // operator code, so picking the same entry again keeps the code already set.
               if (!operator.isEmpty() && !dthRecharge.lastOperator.equals(operator)) {
                  dthRecharge.operatorCode = "";
                  dthRecharge.lastOperator = operator;
               }
            } else {
               int defaultIndex = DTHRechargeActivity.DEFAULT_FLAG;
               dthRecharge.getClass();
            }

            return;

         case 2:
            DTHRefreshActivity dthRefresh = (DTHRefreshActivity)this.activity;
            if (view != null) {
               operator = dthRefresh.operatorInput.getText().toString();
               if (!operator.isEmpty() && !dthRefresh.lastOperator.equals(operator)) {
                  dthRefresh.lastOperator = operator;
               }
            } else {
               int noFlag = DTHRefreshActivity.NO_FLAG;
               dthRefresh.getClass();
            }

            return;

         case 3:
            PaymentRequestActivity paymentRequest = (PaymentRequestActivity)this.activity;
            if (view != null) {
               // The trimmed text is split on slashes and only the first piece is sent as the user
               // id, so "U123/Ravi" gives "U123". Text without a slash is sent whole.
               String[] parts = paymentRequest.fromUserListDropdown.getText().toString().trim().split("/");
               // Apart from the user id, the request gets blank strings and a "false" flag, plus
               // credentials and the URL from the screen.
               paymentRequest.submitPaymentRequest(paymentRequest.username, paymentRequest.password, paymentRequest.deviceId, parts[0], "", "", "false", "", "", "", paymentRequest.paymentRequestUserDetailsUrl);
            } else {
               int defaultIndex = PaymentRequestActivity.DEFAULT_INDEX;
               paymentRequest.getClass();
            }

            return;

         default:
            PostpaidRechargeActivity.onOperatorSelected((PostpaidRechargeActivity)this.activity, view);
      }
   }
}
