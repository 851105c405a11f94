package com.cloud.raapidagencies;

import java.util.List;

/**
 * Binds the type argument to List<MyPlanReportItem>; it declares no members of its own.
 */
class MyPlanReportListType extends i6.a_2<List<MyPlanReportItem>> {
    public MyPlanReportListType() {
    }
}
