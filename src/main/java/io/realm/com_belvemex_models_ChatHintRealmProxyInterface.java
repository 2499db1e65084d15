/*
 * Declares the accessor pairs Realm uses for a chat hint's fields. The hint is tied to both a
 * conversation and an event and carries a display name, an image, a participant count and a
 * visibility flag.
 */
package io.realm;

public interface com_belvemex_models_ChatHintRealmProxyInterface {
    public Long realmGet$conversationId();
    public void realmSet$conversationId(Long value);
    public Integer realmGet$eventId();
    public void realmSet$eventId(Integer value);
    public String realmGet$image();
    public void realmSet$image(String value);
    /**
     * Boolean rather than boolean, so visibility has three states: true, false or null when unset.
     */
    public Boolean realmGet$isVisible();
    public void realmSet$isVisible(Boolean value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Integer realmGet$participants();
    public void realmSet$participants(Integer value);
}
