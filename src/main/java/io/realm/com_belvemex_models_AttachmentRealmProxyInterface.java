/*
 * Declares the accessor pairs through which Realm reads and writes an attachment's stored fields:
 * a numeric id, a type and a path, plus thumbnail width, height and path, all boxed so each may be
 * null.
 */
package io.realm;

public interface com_belvemex_models_AttachmentRealmProxyInterface {
    public Integer realmGet$attachmentId();
    public void realmSet$attachmentId(Integer value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$path();
    public void realmSet$path(String value);
    public Integer realmGet$thumbWidth();
    public void realmSet$thumbWidth(Integer value);
    public Integer realmGet$thumbHeight();
    public void realmSet$thumbHeight(Integer value);
    public String realmGet$thumbPath();
    public void realmSet$thumbPath(String value);
}
