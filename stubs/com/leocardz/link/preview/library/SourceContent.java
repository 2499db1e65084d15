// Stand-in for the link-preview library's crawl result (com.leocardz.link.preview.library).
package com.leocardz.link.preview.library;

import java.util.ArrayList;
import java.util.List;

public class SourceContent {

    String finalUrl = "";
    String title = "";
    String description = "";
    final List<String> images = new ArrayList<>();

    /** The URL after redirects, or "" when the page could not be fetched. */
    public String getFinalUrl() {
        return finalUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /** Absolute image URLs: og:image first, then the page's img tags. */
    public List<String> getImages() {
        return images;
    }
}
