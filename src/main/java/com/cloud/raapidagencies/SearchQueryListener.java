/*
 * Sends search-box text on ten report and user-list screens to a filter over that screen's
 * adapter, choosing the screen by a mode number. Each text change creates a new ListFilter over
 * the adapter and runs it with the query, while a submit only clears the search box's focus. Both
 * callbacks return false, so SearchView's default handling still applies.
 */
package com.cloud.raapidagencies;

import android.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
   /**
    * Modes 0 to 8 each name one screen, and any other value is handled as UserListActivity, so an
    * unexpected mode casts to that class and throws if the activity is a different one.
    */
   public final int mode;
   public final androidx.appcompat.app.AppCompatActivity activity;
   /**
    * The submit handler clears this view's focus; the text-change handler does not use it.
    */
   public final SearchView searchView;

   public SearchQueryListener(androidx.appcompat.app.AppCompatActivity activity, SearchView searchView, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.searchView = searchView;
   }

   public final boolean onQueryTextChange(String query) {
      switch (this.mode) {
         case 0: {
            // Each case casts the activity to the class its mode stands for, and a mismatch throws
            // ClassCastException.
            CompliantReportActivity compliantReport = (CompliantReportActivity)this.activity;
            PaymentRequestAdapter adapter = compliantReport.adapter;
            // Calling getClass dereferences the adapter, so a null adapter throws
            // NullPointerException here before any filter is built.
            adapter.getClass();
            (new ListFilter(adapter, 0)).filterNow(query);
            break;
         }

         case 1: {
            DayReportActivity dayReport = (DayReportActivity)this.activity;
            PaymentRequestAdapter adapter = dayReport.reportAdapter;
            adapter.getClass();
            (new ListFilter(adapter, 1)).filterNow(query);
            break;
         }

         case 2: {
            NotificationReportActivity notificationReport = (NotificationReportActivity)this.activity;
            // The second argument to ListFilter is 4 here, not 2. The codes used across the cases
            // are 0, 1 and 4 to 11, and each must stay with its own screen's adapter.
            PaymentRequestAdapter adapter = notificationReport.adapter;
            adapter.getClass();
            (new ListFilter(adapter, 4)).filterNow(query);
            break;
         }

         case 3: {
            PaymentReportActivity paymentReport = (PaymentReportActivity)this.activity;
            PaymentRequestAdapter adapter = paymentReport.paymentAdapter;
            adapter.getClass();
            (new ListFilter(adapter, 5)).filterNow(query);
            break;
         }

         case 4: {
            PaymentRequestReportActivity paymentRequestReport = (PaymentRequestReportActivity)this.activity;
            PaymentRequestAdapter adapter = paymentRequestReport.adapter;
            adapter.getClass();
            (new ListFilter(adapter, 6)).filterNow(query);
            break;
         }

         case 5: {
            RechargeReportActivity rechargeReport = (RechargeReportActivity)this.activity;
            // The recharge report is the only screen whose adapter is a RechargeAdapter rather
            // than a PaymentRequestAdapter, and ListFilter is given it the same way.
            RechargeAdapter adapter = rechargeReport.rechargeAdapter;
            adapter.getClass();
            (new ListFilter(adapter, 7)).filterNow(query);
            break;
         }

         case 6: {
            SalesOrderReportActivity salesOrderReport = (SalesOrderReportActivity)this.activity;
            PaymentRequestAdapter adapter = salesOrderReport.adapter;
            adapter.getClass();
            (new ListFilter(adapter, 8)).filterNow(query);
            break;
         }

         case 7: {
            ToUserListActivity toUserList = (ToUserListActivity)this.activity;
            PaymentRequestAdapter adapter = toUserList.userListAdapter;
            adapter.getClass();
            (new ListFilter(adapter, 9)).filterNow(query);
            break;
         }

         case 8: {
            TransactionReportActivity transactionReport = (TransactionReportActivity)this.activity;
            PaymentRequestAdapter adapter = transactionReport.transactionAdapter;
            adapter.getClass();
            (new ListFilter(adapter, 10)).filterNow(query);
            break;
         }

         default: {
            UserListActivity userList = (UserListActivity)this.activity;
            PaymentRequestAdapter adapter = userList.adapter;
            adapter.getClass();
            (new ListFilter(adapter, 11)).filterNow(query);
            break;
         }
      }

      // A new filter is built and run on every keystroke, including when the query becomes empty.
      return false;
   }

   public final boolean onQueryTextSubmit(String query) {
      switch (this.mode) {
         case 0:
            // Every branch only clears focus and does not filter again, because onQueryTextChange
            // has already applied the current query.
            this.searchView.clearFocus();
            break;

         case 1:
            this.searchView.clearFocus();
            break;

         case 2:
            this.searchView.clearFocus();
            break;

         case 3:
            this.searchView.clearFocus();
            break;

         case 4:
            this.searchView.clearFocus();
            break;

         case 5:
            this.searchView.clearFocus();
            break;

         case 6:
            this.searchView.clearFocus();
            break;

         case 7:
            this.searchView.clearFocus();
            break;

         case 8:
            this.searchView.clearFocus();
            break;

         default:
            this.searchView.clearFocus();
      }

      // Returning false leaves SearchView's default submit behaviour in place.
      return false;
   }
}
