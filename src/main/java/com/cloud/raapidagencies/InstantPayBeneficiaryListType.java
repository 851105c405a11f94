package com.cloud.raapidagencies;

import java.util.List;

/**
 * Subclassing with a concrete type argument keeps List<InstantPayBeneficiaryReportItem> in the
 * generic superclass signature, where it can be read at runtime.
 */
class InstantPayBeneficiaryListType
extends i6.a_2<List<InstantPayBeneficiaryReportItem>> {
    public InstantPayBeneficiaryListType() {
    }
}
