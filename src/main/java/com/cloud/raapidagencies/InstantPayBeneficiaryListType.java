/*
 * Gson type token for a list of InstantPayBeneficiaryReportItem, keeping the element type that
 * erasure would otherwise drop.
 */
package com.cloud.raapidagencies;

import java.util.List;

class InstantPayBeneficiaryListType
extends com.google.gson.reflect.TypeToken<List<InstantPayBeneficiaryReportItem>> {
    public InstantPayBeneficiaryListType() {
    }
}
