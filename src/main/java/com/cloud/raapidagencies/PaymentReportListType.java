/*
 * Gives Gson the List<PaymentReportItem> type for parsing JSON arrays.
 */
package com.cloud.raapidagencies;

import java.util.List;

class PaymentReportListType extends com.google.gson.reflect.TypeToken<List<PaymentReportItem>> {
    public PaymentReportListType() {
    }
}
