package com.cloud.raapidagencies;

import java.util.List;

/**
 * The type argument must stay concrete here; a raw subclass records nothing.
 */
class InstantPayBankReportTypeToken extends com.google.gson.reflect.TypeToken<List<InstantPayBankReportItem>> {
    // Keeps the generic List<InstantPayBankReportItem> type available at runtime.
    public InstantPayBankReportTypeToken() {}
}
