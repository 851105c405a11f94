/*
 * Subclassing TypeToken keeps List<RechargeReportItem> available at runtime for Gson
 * deserialization.
 */
package com.cloud.raapidagencies;

import java.util.List;

class RechargeReportTypeToken4 extends com.google.gson.reflect.TypeToken<List<RechargeReportItem>> {
        public RechargeReportTypeToken4() {}
    }
