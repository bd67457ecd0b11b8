/*
 * Holds one article or game row through plain getters and setters; it is Serializable, so a whole
 * row can travel in an Intent extra, and its state field carries the collected flag the list
 * adapters show.
 */
package chong.insect.assistant.model;

import java.io.Serializable;

/**
 * One row of the datamodel or gamemodel table; passed to the detail screen as an extra.
 */
public class DataModel implements Serializable {
    private int id;
    private String title;
    private String content;
    private String img;
    private String des;
    private String type;
    /** 1 = collected, 0 = not. */
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** HTML. */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Adapters compare this with 1 to show the collected label; any other value shows as not
     * collected.
     */
    public int getState() {
        return state;
    }

    /**
     * Only the object changes here; the stored row is not saved by this call.
     */
    public void setState(int state) {
        this.state = state;
    }
}
