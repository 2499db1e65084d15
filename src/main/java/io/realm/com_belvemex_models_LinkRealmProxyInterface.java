/*
 * Declares the accessor pairs Realm uses for a link preview: the requested URL, the final URL, an
 * image URL, a title and a description, with an isNull flag and a lastTime value.
 */
package io.realm;

public interface com_belvemex_models_LinkRealmProxyInterface {
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$finalUrl();
    public void realmSet$finalUrl(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * isNull is an ordinary stored Boolean and does not show whether the object itself is null.
     * Being boxed, it can also hold null.
     */
    public Boolean realmGet$isNull();
    public void realmSet$isNull(Boolean value);
    public Long realmGet$lastTime();
    public void realmSet$lastTime(Long value);
}
