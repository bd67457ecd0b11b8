/*
 * Describes a grid button with a drawable resource id and three strings, and builds a fixed list
 * of entries through getData.
 */
package chong.insect.assistant.entity;

import chong.insect.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class BtnModel {
    public int img;
    public String title, title2, image;

    public BtnModel(int img, String title, String title2, String image) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.image = image;
    }

    /**
     * Builds a new list on each call in fixed order, so positions 0 to 5 always map to the same
     * six entries; title2 and image are empty strings, not null, in every entry.
     */
    public static List<BtnModel> getData(){
        List<BtnModel> list=new ArrayList<>();
        list.add(new BtnModel(R.mipmap.main2_fun01,"王者荣耀","",""));
        list.add(new BtnModel(R.mipmap.main2_fun02,"地下城与勇士","",""));
        list.add(new BtnModel(R.mipmap.main2_fun03,"和平精英","",""));
        list.add(new BtnModel(R.mipmap.main2_fun04,"火影忍者","",""));
        list.add(new BtnModel(R.mipmap.main2_fun05,"英雄联盟","",""));
        list.add(new BtnModel(R.mipmap.main2_fun06,"原神","",""));
        return list;
    }
}
