/*
 * Entry pairing a drawable resource id with two titles and an image string, plus a factory for a
 * fixed list.
 */
package chong.insect.assistant.model;

import chong.insect.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class BtnModel {
    public int img;
    public String title;
    public String title2;
    public String image;

    public BtnModel(int img, String title, String title2, String image) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.image = image;
    }

    /**
     * Returns a new mutable list on each call, with six entries in fixed order and an empty title2
     * and image in each, so callers may modify it.
     */
    public static List<BtnModel> getData() {
        List<BtnModel> tempList = new ArrayList<>();
        tempList.add(new BtnModel(R.drawable.jx_ic_40, "王者荣耀", "", ""));
        tempList.add(new BtnModel(R.drawable.jx_ic_41, "地下城与勇士", "", ""));
        tempList.add(new BtnModel(R.drawable.jx_ic_42, "和平精英", "", ""));
        tempList.add(new BtnModel(R.drawable.jx_ic_43, "火影忍者", "", ""));
        tempList.add(new BtnModel(R.drawable.jx_ic_44, "英雄联盟", "", ""));
        tempList.add(new BtnModel(R.drawable.jx_ic_45, "原神", "", ""));

        return tempList;
    }
}
