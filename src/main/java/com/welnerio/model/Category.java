package com.welnerio.model;

/**
 * A row of the category table; icon is the name of a drawable resource.
 */
public class Category {
    public int id;
    public String name;
    public String icon;
    public int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
