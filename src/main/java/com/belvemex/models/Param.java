package com.belvemex.models;

/**
 * One choice of a profile field, such as an eye colour: the id sent to the server and the name
 * shown. Gson builds it from the server reply.
 */
public class Param {

    private String paramId;
    private String paramName;

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }
}
