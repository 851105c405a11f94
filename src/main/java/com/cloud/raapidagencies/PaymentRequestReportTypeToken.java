package com.cloud.raapidagencies;

import java.util.List;

import i6.a_2;

// Named type token so the generic list type survives for JSON parsing
class PaymentRequestReportTypeToken extends a_2<List<PaymentRequestReportItem>> {
    /**
     * Takes no arguments; every instance describes the same List<PaymentRequestReportItem> type.
     */
    public PaymentRequestReportTypeToken() {}
}
