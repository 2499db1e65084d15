package com.belvemex.models;

import android.os.Parcel;
import android.os.Parcelable;
import org.json.JSONException;
import org.json.JSONObject;

import io.realm.RealmObject;

/**
 * Realm model for a photo or video attached to a post or message. Gson builds it from the server
 * reply and the upload service passes it on in an Intent, so it is Parcelable. It has no primary
 * key: an upload has no attachmentId yet.
 */
public class Attachment extends RealmObject implements Parcelable {

    private Integer attachmentId;
    private String type;
    private String path;
    private Integer thumbWidth;
    private Integer thumbHeight;
    private String thumbPath;

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };

    public Attachment() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; readValue keeps a null as null.
     */
    protected Attachment(Parcel in) {
        attachmentId = (Integer) in.readValue(Integer.class.getClassLoader());
        type = in.readString();
        path = in.readString();
        thumbWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        thumbHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        thumbPath = in.readString();
    }

    public void setAttachmentId(Integer attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getThumbWidth() {
        return thumbWidth;
    }

    public void setThumbWidth(Integer thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public Integer getThumbHeight() {
        return thumbHeight;
    }

    public void setThumbHeight(Integer thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    /**
     * The fields under their own names; a null field is left out.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("attachmentId", attachmentId);
        jsonObject.put("type", type);
        jsonObject.put("path", path);
        jsonObject.put("thumbWidth", thumbWidth);
        jsonObject.put("thumbHeight", thumbHeight);
        jsonObject.put("thumbPath", thumbPath);
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attachmentId);
        dest.writeString(type);
        dest.writeString(path);
        dest.writeValue(thumbWidth);
        dest.writeValue(thumbHeight);
        dest.writeString(thumbPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
