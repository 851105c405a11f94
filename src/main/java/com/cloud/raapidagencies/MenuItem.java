/*
 * Plain mutable holder for an int ID plus name, title and image URL strings, each with a getter
 * and setter and no validation.
 */
package com.cloud.raapidagencies;

public class MenuItem {
    private int ID;
    private String Name;
    private String Title;
    private String ImageURL;
    public int getID() { return ID; }
    public void setID(int value){ ID=value; }
    public String getName() { return Name; }
    public void setName(String value){ Name=value; }
    public String getTitle() { return Title; }
    public void setTitle(String value){ Title=value; }
    public String getImageURL() { return ImageURL; }
    public void setImageURL(String value){ ImageURL=value; }
}
