/*
 * Realm model for a suggested event chat holding a conversation id, event id, image, name,
 * participant count and visibility flag, of which the event id, image, name and participant count
 * have getters.
 */
package com.belvemex.models;

import io.realm.RealmObject;

/**
 * Realm model for an event chat suggested above the dialogs list.
 */
public class ChatHint extends RealmObject {

    private Long conversationId;
    private Integer eventId;
    private String image;
    private Boolean isVisible;
    private String name;
    private Integer participants;

    public Integer getEventId() {
        return eventId;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Integer getParticipants() {
        return participants;
    }
}
