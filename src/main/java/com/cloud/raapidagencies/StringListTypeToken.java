package com.cloud.raapidagencies;

import java.util.ArrayList;

class StringListTypeToken extends i6.a_2<ArrayList<String>> {
    public StringListTypeToken() {}
}
