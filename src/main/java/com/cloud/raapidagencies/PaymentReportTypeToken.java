package com.cloud.raapidagencies;

import java.util.List;

/**
 * The type argument must stay concrete here; a raw subclass records nothing.
 */
class PaymentReportTypeToken extends com.google.gson.reflect.TypeToken<List<PaymentReportItem>> {
    // Keeps the generic List<PaymentReportItem> type available at runtime.
    public PaymentReportTypeToken() {}
}
