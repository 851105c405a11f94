package com.cloud.raapidagencies;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener shared by the report screens: once the list is scrolled to
 * its end it loads the next page. The default kind updates a fast scroller.
 */
public final class ReportScrollListener extends h1.m0_2 {
    public final int kind;
    public final Object target;

    public ReportScrollListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(int newState) {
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
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 5: {
                RechargeReportActivity activity = (RechargeReportActivity) target;
                activity.visibleCount = activity.layoutManager.v();
                activity.totalCount = activity.layoutManager.B();
                activity.pastVisibleCount = activity.layoutManager.L0();
                if (dy > 0 && !activity.loading && activity.isFilterActive && activity.visibleCount + activity.pastVisibleCount == activity.totalCount) {
                    // Cleared before the request starts, so scroll events during the load cannot
                    // start a second one.
                    activity.isFilterActive = Boolean.FALSE;
                    activity.loadReport(activity.username, activity.password, activity.deviceId, activity.fromDate, activity.toDate, activity.statusFilter, activity.operatorFilter, activity.numberFilter, activity.userIdFilter, activity.rechargeIdFilter, "", "", activity.userType, null);
                }
                break;
            }
            case 1: {
                DayReportActivity activity = (DayReportActivity) target;
                activity.visibleCount = activity.layoutManager.v();
                activity.totalCount = activity.layoutManager.B();
                activity.pastVisibleCount = activity.layoutManager.L0();
                if (dy > 0 && !activity.loading && activity.filterFlag && activity.visibleCount + activity.pastVisibleCount == activity.totalCount) {
                    activity.filterFlag = Boolean.FALSE;
                    activity.loadReport(activity.username, activity.password, activity.deviceId, activity.fromDate, activity.toDate, activity.statusFilter, activity.userType);
                }
                break;
            }
            case 4: {
                PaymentRequestReportActivity activity = (PaymentRequestReportActivity) target;
                activity.visibleCount = activity.layoutManager.v();
                activity.totalCount = activity.layoutManager.B();
                activity.pastVisibleCount = activity.layoutManager.L0();
                if (dy > 0 && !activity.loading && activity.hasMore && activity.visibleCount + activity.pastVisibleCount == activity.totalCount) {
                    activity.hasMore = Boolean.FALSE;
                    activity.loadReport(activity.username, activity.password, activity.deviceId, activity.fromDate, activity.toDate, activity.userId, activity.paymentType, activity.userType);
                }
                break;
            }
            case 8: {
                UserListActivity activity = (UserListActivity) target;
                activity.visibleCount = activity.layoutManager.v();
                activity.totalCount = activity.layoutManager.B();
                activity.pastVisibleCount = activity.layoutManager.L0();
                if (dy > 0 && !activity.loading && activity.searchActive && activity.visibleCount + activity.pastVisibleCount == activity.totalCount) {
                    activity.searchActive = Boolean.FALSE;
                    activity.loadUsers(activity.username, activity.password, activity.deviceId, activity.userType);
                }
                break;
            }
            case 3: {
                PaymentReportActivity activity = (PaymentReportActivity) target;
                activity.visibleCount = activity.layoutManager.v();
                activity.totalCount = activity.layoutManager.B();
                activity.pastVisibleCount = activity.layoutManager.L0();
                if (dy > 0 && !activity.loading && activity.isSearching && activity.visibleCount + activity.pastVisibleCount == activity.totalCount) {
                    activity.isSearching = Boolean.FALSE;
                    activity.loadReport(activity.username, activity.password, activity.deviceId, activity.fromDate, activity.toDate, activity.userId, activity.paymentType, activity.statusFilter, activity.userType);
                }
                break;
            }
            case 0: {
                CompliantReportActivity activity = (CompliantReportActivity) target;
                activity.pendingCount = activity.layoutManager.v();
                activity.selectedIndex = activity.layoutManager.B();
                activity.lastIndex = activity.layoutManager.L0();
                // This screen keeps the same three counts in pendingCount, lastIndex and
                // selectedIndex, so the test reads pendingCount + lastIndex == selectedIndex.
                if (dy > 0 && !activity.loading && activity.dialogFlag && activity.pendingCount + activity.lastIndex == activity.selectedIndex) {
                    activity.dialogFlag = Boolean.FALSE;
                    activity.loadReport(activity.username, activity.password, activity.deviceId, activity.fromDate, activity.toDate, activity.statusFilter, activity.userType);
                }
                break;
            }
            case 2: {
                NotificationReportActivity activity = (NotificationReportActivity) target;
                activity.visibleCount = activity.layoutManager.v();
                activity.totalCount = activity.layoutManager.B();
                activity.pastVisibleCount = activity.layoutManager.L0();
                if (dy > 0 && !activity.loading && activity.canLoadMore && activity.visibleCount + activity.pastVisibleCount == activity.totalCount) {
                    activity.canLoadMore = Boolean.FALSE;
                    activity.loadReport(activity.username, activity.password, activity.deviceId, activity.fromDate, activity.toDate, activity.userType);
                }
                break;
            }
            case 6: {
                SalesOrderReportActivity activity = (SalesOrderReportActivity) target;
                activity.visibleCount = activity.layoutManager.v();
                activity.totalCount = activity.layoutManager.B();
                activity.pastVisibleCount = activity.layoutManager.L0();
                if (dy > 0 && !activity.loading && activity.loadingFlag && activity.visibleCount + activity.pastVisibleCount == activity.totalCount) {
                    activity.loadingFlag = Boolean.FALSE;
                    activity.loadReport(activity.username, activity.password, activity.deviceId, activity.filterValue, activity.toDate, activity.statusFilter, activity.userType);
                }
                break;
            }
            case 7: {
                TransactionReportActivity activity = (TransactionReportActivity) target;
                activity.visibleCount = activity.layoutManager.v();
                activity.totalCount = activity.layoutManager.B();
                activity.pastVisibleCount = activity.layoutManager.L0();
                if (dy > 0 && !activity.loading && activity.filterApplied && activity.visibleCount + activity.pastVisibleCount == activity.totalCount) {
                    activity.filterApplied = Boolean.FALSE;
                    activity.loadReport(activity.username, activity.password, activity.deviceId, activity.fromDate, activity.toDate, activity.userId, activity.transactionType, activity.statusFilter, activity.userType);
                }
                break;
            }
            default: {
                // Any kind outside 0 to 8 expects target to be an h1.k_2.
                h1.k_2 bar = (h1.k_2) target;
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                int minimalLength = bar.a;
                int verticalExtent = bar.s.computeVerticalScrollRange();
                int verticalRange = bar.r;
                // t and u are set only when the scroll size exceeds the view size and the view
                // size is at least minimalLength. The divisions below therefore run only with a
                // divisor larger than the view size.
                bar.t = verticalExtent - verticalRange > 0 && verticalRange >= minimalLength;
                int horizontalExtent = bar.s.computeHorizontalScrollRange();
                int horizontalRange = bar.q;
                bar.u = horizontalExtent - horizontalRange > 0 && horizontalRange >= minimalLength;
                if (bar.t || bar.u) {
                    if (bar.t) {
                        float middleScreenPos = verticalOffset + ((float) verticalRange / 2.0f);
                        // Example with range 1000, extent 4000 and offset 1000: position (1000 +
                        // 500) * 1000 / 4000 = 375, length 1000 * 1000 / 4000 = 250. The length is
                        // integer division and is capped at range.
                        bar.l = (int) ((middleScreenPos * ((float) verticalRange)) / ((float) verticalExtent));
                        bar.k = Math.min(verticalRange, verticalRange * verticalRange / verticalExtent);
                    }
                    if (bar.u) {
                        float middleScreenPos = horizontalOffset + ((float) horizontalRange / 2.0f);
                        bar.o = (int) ((middleScreenPos * ((float) horizontalRange)) / ((float) horizontalExtent));
                        bar.n = Math.min(horizontalRange, horizontalRange * horizontalRange / horizontalExtent);
                    }
                    int state = bar.v;
                    // f(1) is called only from v values 0 or 1, so any other value of v is left
                    // unchanged.
                    if (state == 0 || state == 1) {
                        bar.f(1);
                    }
                } else {
                    // f(0) is skipped when v is already 0, so repeated scrolls without a bar do
                    // not repeat the call.
                    if (bar.v != 0) {
                        bar.f(0);
                    }
                }
                break;
            }
        }
    }
}
