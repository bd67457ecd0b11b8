/*
 * Serializable entity that extends LitePalSupport, so it can be stored through LitePal. It holds
 * an id and two int counters, tipTime and changeCount, with plain getters and setters, and all
 * three start at zero.
 */
package chong.insect.assistant.model;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class CountModel extends LitePalSupport implements Serializable {
    private long id;
    private int tipTime;
    private int changeCount;

    public CountModel() {
    }

    public int getChangeCount() {
        return changeCount;
    }

    public long getId() {
        return id;
    }

    public int getTipTime() {
        return tipTime;
    }

    public void setChangeCount(int changeCount) {
        this.changeCount = changeCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTipTime(int tipTime) {
        this.tipTime = tipTime;
    }
}
