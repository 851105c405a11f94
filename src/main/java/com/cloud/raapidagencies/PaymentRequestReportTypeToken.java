package com.cloud.raapidagencies;

import java.util.List;

import com.google.gson.reflect.TypeToken;

// Named type token so the generic list type survives for JSON parsing
class PaymentRequestReportTypeToken extends TypeToken<List<PaymentRequestReportItem>> {
    /**
     * Takes no arguments; every instance describes the same List<PaymentRequestReportItem> type.
     */
    public PaymentRequestReportTypeToken() {}
}
