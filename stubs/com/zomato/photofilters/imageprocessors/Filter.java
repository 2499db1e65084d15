// Stand-in for the photo-filters library's Filter (com.zomato.photofilters): only the type the thumbnails hold.
package com.zomato.photofilters.imageprocessors;

public class Filter {
}
