/*
 * Predicate that keeps operators whose type string equals the one chosen by the filter's type
 * code, for narrowing an operator list.
 */
package com.cloud.raapidagencies;

import java.util.Objects;

import java.util.function.Predicate;

public final class OperatorTypeFilter implements Predicate<Object> {
    public final int type;   // 0=BB,1=DTH(Recharge),2=DTH(Refresh),3=ELEC,4=MOB,other=POSTPAID

    public OperatorTypeFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean test(Object obj) {
        // Input that is not an OperatorItem throws ClassCastException. Objects.equals makes a null
        // operator type fail every case rather than throw. Codes 1 and 2 both match DTH.
        OperatorItem operator = (OperatorItem) obj;
        switch (type) {
            case 0:
                return Objects.equals(operator.getOperatorType(), "BROADBAND");
            case 1:
                return Objects.equals(operator.getOperatorType(), "DTH");
            case 2:
                return Objects.equals(operator.getOperatorType(), "DTH");
            case 3:
                return Objects.equals(operator.getOperatorType(), "ELECTRICITY");
            case 4:
                return Objects.equals(operator.getOperatorType(), "MOBILE");
            default:
                return Objects.equals(operator.getOperatorType(), "POSTPAID");
        }
    }
}
