/*
 * LitePal-backed row that stores a swap counter, the time of the last popup and an id; extending
 * LitePalSupport lets LitePal save and query instances.
 */
package chong.insect.assistant.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class CountModel extends LitePalSupport implements Serializable {

    private int changeCount;//换一换次数
    private int tipTime;//最近一次弹窗时间
    private long id;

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
