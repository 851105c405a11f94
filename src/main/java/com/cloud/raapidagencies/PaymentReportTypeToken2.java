/*
 * Captures the generic type List<PaymentRequestReportItem> so Gson can deserialize a JSON array
 * into it.
 */
package com.cloud.raapidagencies;

import java.util.List;

class PaymentReportTypeToken2 extends com.google.gson.reflect.TypeToken<List<PaymentRequestReportItem>> {
    public PaymentReportTypeToken2() {
    }
}
