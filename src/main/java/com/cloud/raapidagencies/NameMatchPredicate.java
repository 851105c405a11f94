/*
 * A Predicate that compares one String field of an item with the fixed value given at
 * construction. The mode picks the item type and field. Objects.equals is used, so a null value
 * matches only items whose field is also null. and, or and negate delegate to the interface
 * defaults for every mode.
 */
package com.cloud.raapidagencies;

import java.util.Objects;

import java.util.function.Predicate;

public final class NameMatchPredicate implements Predicate<Object> {
    public final int mode;
    /**
     * Compared as-is: case and spaces must match exactly.
     */
    public final String value;

    public NameMatchPredicate(String record, int value) {
        this.mode = value;
        this.value = record;
    }

    @Override
    public Predicate and(Predicate other) {
        return Predicate.super.and(other);
    }

    @Override
    public Predicate negate() {
        // Every branch makes the same call, so negation does not depend on mode.
        switch (mode) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            case 2:
                return Predicate.super.negate();
            case 3:
                return Predicate.super.negate();
            case 4:
                return Predicate.super.negate();
            case 5:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public Predicate or(Predicate other) {
        return Predicate.super.or(other);
    }

    @Override
    public final boolean test(Object op) {
        // Modes 0, 2, 3 and 4 compare an OperatorItem's name, mode 1 a RegionItem's name, mode 5 a
        // ProductItem's category, and any other mode a ProductItem's name. For example, mode 5
        // with value "Mobile" accepts a product whose category is "Mobile" whatever its name. An
        // item of another type throws ClassCastException.
        switch (this.mode) {
            case 0:
                OperatorItem operator = (OperatorItem) op;
                return Objects.equals(operator.getName(), this.value);
            case 1:
                RegionItem region = (RegionItem) op;
                return Objects.equals(region.getName(), this.value);
            case 2:
                OperatorItem operator8 = (OperatorItem) op;
                return Objects.equals(operator8.getName(), this.value);
            case 3:
                OperatorItem operator18 = (OperatorItem) op;
                return Objects.equals(operator18.getName(), this.value);
            case 4:
                OperatorItem operator28 = (OperatorItem) op;
                return Objects.equals(operator28.getName(), this.value);
            case 5:
                ProductItem product = (ProductItem) op;
                return Objects.equals(product.getCategory(), this.value);
            default:
                ProductItem product1 = (ProductItem) op;
                return Objects.equals(product1.getName(), this.value);
        }
    }
}
