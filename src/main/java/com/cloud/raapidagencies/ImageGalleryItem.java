/*
 * Holds one image gallery entry: an int ID and five string values (name, description, image URL,
 * action, target), read and written only through plain getters and setters.
 */
package com.cloud.raapidagencies;

public class ImageGalleryItem {

    /**
     * Stays 0 until setID is called; the string fields stay null until they are set.
     */
    private int ID;

    private String Name;

    private String Description;

    private String ImageURL;

    private String Action;

    private String Target;

    public int getID() {
        return this.ID;
    }

    public String getName() {
        return this.Name;
    }

    public String getDescription() {
        return this.Description;
    }

    public String getImageURL() {
        return this.ImageURL;
    }

    public String getAction() {
        return this.Action;
    }

    public String getTarget() {
        return this.Target;
    }


    public void setID(int iD) {
        this.ID = iD;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public void setImageURL(String imageURL) {
        this.ImageURL = imageURL;
    }

    public void setAction(String action) {
        this.Action = action;
    }

    public void setTarget(String target) {
        this.Target = target;
    }
}
