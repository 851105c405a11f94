package com.cloud.raapidagencies;

import java.util.List;

/**
 * As a named subclass, its generic superclass keeps List<TransactionReportItem> at runtime despite
 * erasure.
 */
class TransactionReportTypeToken extends i6.a_2<List<TransactionReportItem>> {
    public TransactionReportTypeToken() {
        super();
    }
}
