/*
 * Captures List<PaymentReportItem> in its generic superclass so Gson can deserialize report item
 * lists.
 */
package com.cloud.raapidagencies;

import java.util.List;

class PaymentReportListType2 extends com.google.gson.reflect.TypeToken<List<PaymentReportItem>> {
    public PaymentReportListType2() {}
}
