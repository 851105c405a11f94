package com.cloud.raapidagencies;

/**
 * Gson model of one CloudAppSettings CirclesList entry; field names are the JSON keys.
 */
public class CircleItem {
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
