/*
 * Plain data holder for one contact entry, an integer ID plus title, body and image URL strings,
 * with a getter and setter per field and no validation or defaults beyond Java's.
 */
package com.cloud.raapidagencies;

public class ContactReportItem {
    private String Body;
    private int ID;
    private String ImageURL;
    private String Title;

    public String getBody() {
        return Body;
    }

    public int getID() {
        return ID;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public String getTitle() {
        return Title;
    }

    public void setBody(String body) {
        Body = body;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
