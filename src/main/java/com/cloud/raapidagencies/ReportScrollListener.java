/*
 * Implements endless scrolling for nine report screens, chosen by kind 0 to 8, with the target
 * being that screen's activity. A drag start arms a per-screen flag. Each scroll event then copies
 * the layout manager's counts into the activity. On a downward scroll that reaches the last item
 * while armed and not blocked by the screen's own flag, it disarms the flag and requests the next
 * page with the screen's stored query fields. The target must be the activity matching the kind,
 * or the casts throw.
 */
package com.cloud.raapidagencies;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener shared by the report screens: once the list is scrolled to
 * its end it loads the next page. The default kind only reads the scroll position.
 */
public final class ReportScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 0 CompliantReportActivity, 1 DayReportActivity, 2 NotificationReportActivity, 3
     * PaymentReportActivity, 4 PaymentRequestReportActivity, 5 RechargeReportActivity, 6
     * SalesOrderReportActivity, 7 TransactionReportActivity, 8 UserListActivity; any other value
     * reaches only the default branch of onScrolled.
     */
    public final int kind;
    public final Object target;

    public ReportScrollListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // newState 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the arm flag is set only when the
        // user starts a drag, not while flinging or settling; kinds outside 0 to 8 set nothing
        // here.
        switch (kind) {
            case 5: if (newState == 1) { ((RechargeReportActivity) target).isFilterActive = Boolean.TRUE; } break;
            case 1: if (newState == 1) { ((DayReportActivity) target).filterFlag = Boolean.TRUE; } break;
            case 4: if (newState == 1) { ((PaymentRequestReportActivity) target).hasMore = Boolean.TRUE; } break;
            case 8: if (newState == 1) { ((UserListActivity) target).searchActive = Boolean.TRUE; } break;
            case 3: if (newState == 1) { ((PaymentReportActivity) target).isSearching = Boolean.TRUE; } break;
            case 0: if (newState == 1) { ((CompliantReportActivity) target).dialogFlag = Boolean.TRUE; } break;
            case 2: if (newState == 1) { ((NotificationReportActivity) target).canLoadMore = Boolean.TRUE; } break;
            case 6: if (newState == 1) { ((SalesOrderReportActivity) target).loadingFlag = Boolean.TRUE; } break;
            case 7: if (newState == 1) { ((TransactionReportActivity) target).filterApplied = Boolean.TRUE; } break;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 5: {
                RechargeReportActivity activity = (RechargeReportActivity) target;
                // getChildCount counts the child views currently laid out, so it is the number of
                // rows on screen, not the list size.
                activity.visibleCount = activity.layoutManager.getChildCount();
                activity.totalCount = activity.layoutManager.getItemCount();
                activity.pastVisibleCount = activity.layoutManager.findFirstVisibleItemPosition();
                // Visible plus first visible equal to total means the last item is on screen. For
                // example, 10 visible children from position 40 of 50 gives 50 and loads, while
                // from position 39 it gives 49 and waits. dy > 0 restricts this to scrolling down.
                if (dy > 0 && !activity.isFilterVisible && activity.isFilterActive && activity.visibleCount + activity.pastVisibleCount == activity.totalCount) {
                    // The flag is cleared before the request so later scroll events of the same
                    // gesture cannot issue it again; the next drag re-arms it.
                    activity.isFilterActive = Boolean.FALSE;
                    // Two empty strings sit before the URL and null after it; the other arguments
                    // are the activity's current query fields.
                    activity.loadRecharges(activity.username, activity.password, activity.deviceId, activity.fromDate, activity.toDate, activity.userId, activity.mobileNumber, activity.operator, activity.status, activity.balanceType, "", "", activity.rechargeListUrl, null);
                }
                break;
            }
            case 1: {
                DayReportActivity activity = (DayReportActivity) target;
                activity.visibleCount = activity.layoutManager.getChildCount();
                activity.totalCount = activity.layoutManager.getItemCount();
                activity.pastVisibleCount = activity.layoutManager.findFirstVisibleItemPosition();
                // Here filterApplied blocks loading and filterFlag is the armed flag; only
                // fromDate is sent, with no end date.
                if (dy > 0 && !activity.filterApplied && activity.filterFlag && activity.visibleCount + activity.pastVisibleCount == activity.totalCount) {
                    activity.filterFlag = Boolean.FALSE;
                    activity.fetchReport(activity.username, activity.password, activity.deviceId, activity.fromDate, activity.userFilter, activity.statusFilter, activity.listUrl);
                }
                break;
            }
            case 4: {
                PaymentRequestReportActivity activity = (PaymentRequestReportActivity) target;
                activity.visibleCount = activity.layoutManager.getChildCount();
                activity.totalCount = activity.layoutManager.getItemCount();
                activity.pastVisibleCount = activity.layoutManager.findFirstVisibleItemPosition();
                // filterActive blocks and hasMore is the armed flag.
                if (dy > 0 && !activity.filterActive && activity.hasMore && activity.visibleCount + activity.pastVisibleCount == activity.totalCount) {
                    activity.hasMore = Boolean.FALSE;
                    activity.fetchPaymentRequests(activity.username, activity.password, activity.deviceId, activity.fromDate, activity.toDate, activity.userId, activity.paymentType, activity.listUrl);
                }
                break;
            }
            case 8: {
                UserListActivity activity = (UserListActivity) target;
                activity.visibleCount = activity.layoutManager.getChildCount();
                activity.totalCount = activity.layoutManager.getItemCount();
                activity.pastVisibleCount = activity.layoutManager.findFirstVisibleItemPosition();
                // For the user list the blocking flag is loading, and the request carries only
                // credentials, device id and URL, with no date range.
                if (dy > 0 && !activity.loading && activity.searchActive && activity.visibleCount + activity.pastVisibleCount == activity.totalCount) {
                    activity.searchActive = Boolean.FALSE;
                    activity.fetchUserList(activity.username, activity.password, activity.deviceId, activity.domainUrl);
                }
                break;
            }
            case 3: {
                PaymentReportActivity activity = (PaymentReportActivity) target;
                activity.visibleCount = activity.layoutManager.getChildCount();
                activity.totalCount = activity.layoutManager.getItemCount();
                activity.pastVisibleCount = activity.layoutManager.findFirstVisibleItemPosition();
                if (dy > 0 && !activity.isFilterActive && activity.isSearching && activity.visibleCount + activity.pastVisibleCount == activity.totalCount) {
                    // isFilterActive blocks and isSearching arms; dates, user, payment type and
                    // balance type come from the activity's fields ending in Value.
                    activity.isSearching = Boolean.FALSE;
                    activity.fetchPaymentList(activity.username, activity.password, activity.deviceId, activity.fromDateValue, activity.toDateValue, activity.userIdValue, activity.paymentTypeValue, activity.balanceTypeValue, activity.paymentListUrl);
                }
                break;
            }
            case 0: {
                CompliantReportActivity activity = (CompliantReportActivity) target;
                activity.visibleCount = activity.layoutManager.getChildCount();
                activity.totalCount = activity.layoutManager.getItemCount();
                activity.pastVisibleCount = activity.layoutManager.findFirstVisibleItemPosition();
                // filterReset blocks and dialogFlag arms; the device id field is spelled deviceid
                // on this activity.
                if (dy > 0 && !activity.filterReset && activity.dialogFlag && activity.visibleCount + activity.pastVisibleCount == activity.totalCount) {
                    activity.dialogFlag = Boolean.FALSE;
                    activity.loadReports(activity.username, activity.password, activity.deviceid, activity.fromDate, activity.toDate, activity.userFilter, activity.reportUrl);
                }
                break;
            }
            case 2: {
                NotificationReportActivity activity = (NotificationReportActivity) target;
                activity.visibleCount = activity.layoutManager.getChildCount();
                activity.totalCount = activity.layoutManager.getItemCount();
                activity.pastVisibleCount = activity.layoutManager.findFirstVisibleItemPosition();
                // Here filterFlag is the blocking flag and canLoadMore the armed one; the request
                // sends the stored extraText1 and extraText2 between device id and URL.
                if (dy > 0 && !activity.filterFlag && activity.canLoadMore && activity.visibleCount + activity.pastVisibleCount == activity.totalCount) {
                    activity.canLoadMore = Boolean.FALSE;
                    activity.fetchNotifications(activity.username, activity.password, activity.deviceId, activity.extraText1, activity.extraText2, activity.reportUrl);
                }
                break;
            }
            case 6: {
                SalesOrderReportActivity activity = (SalesOrderReportActivity) target;
                // This activity names its layout manager _layoutManager; dialogShown blocks and
                // loadingFlag arms.
                activity.visibleCount = activity._layoutManager.getChildCount();
                activity.totalCount = activity._layoutManager.getItemCount();
                activity.pastVisibleCount = activity._layoutManager.findFirstVisibleItemPosition();
                if (dy > 0 && !activity.dialogShown && activity.loadingFlag && activity.visibleCount + activity.pastVisibleCount == activity.totalCount) {
                    activity.loadingFlag = Boolean.FALSE;
                    activity.loadSalesOrders(activity.username, activity.password, activity.deviceId, activity.fromDate, activity.toDate, activity.userId, activity.serviceUrl);
                }
                break;
            }
            case 7: {
                TransactionReportActivity activity = (TransactionReportActivity) target;
                activity.visibleCount = activity.layoutManager.getChildCount();
                activity.totalCount = activity.layoutManager.getItemCount();
                activity.pastVisibleCount = activity.layoutManager.findFirstVisibleItemPosition();
                // filterReset blocks and filterApplied arms; the request also carries
                // transactionType and balanceType.
                if (dy > 0 && !activity.filterReset && activity.filterApplied && activity.visibleCount + activity.pastVisibleCount == activity.totalCount) {
                    activity.filterApplied = Boolean.FALSE;
                    activity.fetchTransactions(activity.username, activity.password, activity.deviceId, activity.fromDate, activity.toDate, activity.userId, activity.transactionType, activity.balanceType, activity.reportUrl);
                }
                break;
            }
            default: {
                // Any kind outside 0 to 8: RecyclerView's own fast-scroller update (library code
                // with no public form) was merged here; only its public reads remain.
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                int verticalExtent = recyclerView.computeVerticalScrollRange();
                int verticalRange = recyclerView.getHeight();
                int horizontalExtent = recyclerView.computeHorizontalScrollRange();
                int horizontalRange = recyclerView.getWidth();
                break;
            }
        }
    }
}
