package com.cloud.raapidagencies;

import java.util.List;

/**
 * Subclassing records List<RechargeReportItem> in the generic superclass signature, so the type
 * survives erasure.
 */
class RechargeReportTypeToken4 extends i6.a_2<List<RechargeReportItem>> {
        public RechargeReportTypeToken4() {}
    }
