/*
 * Holds a URL and its title, filled by Gson from the JSON keys "url" and "title" and read through
 * getters.
 */
package com.jaltanix.customadstimer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class URLData
{
    @Expose
    @SerializedName("url")
    String URL;

    @Expose
    @SerializedName("title")
    String title;

    public String getTitle() {
        return title;
    }

    public String getURL() {
        return URL;
    }
}
