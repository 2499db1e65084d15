package com.belvemex.models;

import java.util.List;

/**
 * One row of the profile edit list: the server key, the title shown, the kind of input, the
 * current answer (a String, an Integer or a RealmList of RealmString ids) and the choices.
 */
public class Edit {

    public enum Type {TEXT, CHECKBOX, CITY_LIVE, CHOOSE_SINGLE, CHOOSE_MULTI, CHOOSE_BDAY}

    public String id;
    public String title;
    public Type type;
    public Object answer;
    public List<Param> list;

    public Edit(String id, String title, Type type, Object answer, List<Param> list) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.answer = answer;
        this.list = list;
    }
}
