package com.cloud.raapidagencies;

import java.util.List;

/**
 * The type argument must stay concrete here; a raw subclass records nothing.
 */
class InstantPayBankReportTypeToken extends i6.a_2<List<InstantPayBankReportItem>> {
    // Keeps the generic List<InstantPayBankReportItem> type available at runtime.
    public InstantPayBankReportTypeToken() {}
}
