/*
 * Captures List<PlanReportItem> as a runtime type so Gson can decode JSON arrays into it.
 */
package com.cloud.raapidagencies;

import java.util.List;

class PlanReportListToken extends com.google.gson.reflect.TypeToken<List<PlanReportItem>> {
    public PlanReportListToken() {
    }
}
