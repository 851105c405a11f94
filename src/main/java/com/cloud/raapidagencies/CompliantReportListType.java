/*
 * Gives Gson the List<CompliantReportItem> type for parsing JSON arrays.
 */
package com.cloud.raapidagencies;

import java.util.List;

class CompliantReportListType extends com.google.gson.reflect.TypeToken<List<CompliantReportItem>> {
    public CompliantReportListType() {
    }
}
