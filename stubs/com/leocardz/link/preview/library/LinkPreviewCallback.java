// Stand-in for the link-preview library's crawl callback (com.leocardz.link.preview.library).
package com.leocardz.link.preview.library;

public interface LinkPreviewCallback {

    /** Called on the main thread before the page is fetched. */
    void onPre();

    /** Called on the main thread with what was read; isNull is true when nothing was found. */
    void onPos(SourceContent sourceContent, boolean isNull);
}
