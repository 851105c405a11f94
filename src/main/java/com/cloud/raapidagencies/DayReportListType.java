/*
 * Gson type token that captures List<DayReportItem>, so deserialisation keeps the element type.
 */
package com.cloud.raapidagencies;

import java.util.List;

class DayReportListType extends com.google.gson.reflect.TypeToken<List<DayReportItem>> {
    public DayReportListType() {
    }
}
