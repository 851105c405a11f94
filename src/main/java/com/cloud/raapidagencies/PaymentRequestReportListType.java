/*
 * Gives Gson the List<PaymentRequestReportItem> type for parsing JSON arrays.
 */
package com.cloud.raapidagencies;

import java.util.List;

class PaymentRequestReportListType extends com.google.gson.reflect.TypeToken<List<PaymentRequestReportItem>> {
    public PaymentRequestReportListType() {
    }
}
