package com.cloud.raapidagencies;

import java.util.List;

/**
 * Subclassing fixes List<PaymentRequestReportItem> in the generic superclass, where reflection can
 * read it at runtime.
 */
class PaymentReportTypeToken2 extends i6.a_2<List<PaymentRequestReportItem>> {
    public PaymentReportTypeToken2() {
    }
}
