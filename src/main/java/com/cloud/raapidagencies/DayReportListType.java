package com.cloud.raapidagencies;

import java.util.List;

/**
 * Binds the type argument to List<DayReportItem>; it declares no members of its own.
 */
class DayReportListType extends i6.a_2<List<DayReportItem>> {
    public DayReportListType() {
    }
}
