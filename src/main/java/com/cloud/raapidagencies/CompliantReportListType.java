package com.cloud.raapidagencies;

import java.util.List;

/**
 * Exists only to fix the type argument List<CompliantReportItem>; it adds no members.
 */
class CompliantReportListType extends i6.a_2<List<CompliantReportItem>> {
    public CompliantReportListType() {
    }
}
