/*
 * Gives Gson the full List of TransactionReportItem type, which erasure would otherwise hide.
 */
package com.cloud.raapidagencies;

import java.util.List;

class TransactionReportTypeToken extends com.google.gson.reflect.TypeToken<List<TransactionReportItem>> {
    public TransactionReportTypeToken() {
        super();
    }
}
