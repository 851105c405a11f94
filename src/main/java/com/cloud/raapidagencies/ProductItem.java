/*
 * Carries one product entry read from JSON, with four string values and plain accessors that do no
 * conversion.
 */
package com.cloud.raapidagencies;

/**
 * Gson model of one CloudAppSettings ProductsList entry; field names are the JSON keys.
 */
public class ProductItem {
    private String Name;
    private String Category;
    /**
     * The image address is stored exactly as received, and nothing here checks its format.
     */
    private String ImageURL;
    /**
     * Price is a string, so any arithmetic must parse it first, and a missing key leaves null.
     */
    private String Price;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }
}
