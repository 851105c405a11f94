/*
 * Mutable holder of two ints, Background and Thumbnail, and two strings, Name and Title, each read
 * and written through plain accessors with no checks. Unset ints read as 0 and unset strings as
 * null.
 */
package com.cloud.raapidagencies;

public class MyMenuItem {
    private int Background;
    private String Name;
    private int Thumbnail;
    private String Title;

    public int getBackground() {
        return Background;
    }

    public void setBackground(int value) {
        Background = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        Name = value;
    }

    public int getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(int value) {
        Thumbnail = value;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        Title = value;
    }
}
