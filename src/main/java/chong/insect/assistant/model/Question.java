/*
 * Holds a quiz question as a LitePal-backed record and supplies six fixed banks of them, each
 * built by its own static method. Each getData method creates a new list, fills it through the
 * eight-argument constructor and returns it, so a caller can change one list without affecting a
 * later call. The constructor leaves Type unset, and Type is what isMulti and isSingle read, while
 * isJudge decides only from whether the third and fourth options are blank. Extending
 * LitePalSupport lets an instance be saved and queried through the LitePal library.
 */
package chong.insect.assistant.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class Question extends LitePalSupport {

    /**
     * Numeric question identifier; the six banks below assign 1 to 62 with no overlap between
     * them, so an ID identifies one question across all banks.
     */
    public int ID;
    /**
     * Category code compared by isMulti (3) and isSingle (2); the constructor never writes it, so
     * every question built here keeps the int default 0 and both checks return false for it.
     */
    public int Type;
    /**
     * Image reference; every question in the banks passes an empty string here.
     */
    public String img;
    public String Question;
    public String An1;
    public String An2;
    public String An3;
    public String An4;
    /**
     * Correct choice stored as a letter; the bank entries use only A, B, C or D.
     */
    public String AnswerTrue;

    /**
     * Copies each argument into the field of the same name; Type is not among the parameters, so
     * it stays 0 unless set directly afterwards.
     */
    public Question(int ID, String img, String question, String an1, String an2, String an3, String an4, String answerTrue) {
        this.ID = ID;
        this.img = img;
        this.Question = question;
        this.An1 = an1;
        this.An2 = an2;
        this.An3 = an3;
        this.An4 = an4;
        this.AnswerTrue = answerTrue;
    }

    /**
     * 题库
     */
    public static List<Question> getData() {
        // A new list is created on every call, so repeated calls return separate lists holding
        // separate Question objects.
        List<Question> questionList = new ArrayList<>();
        // Arguments follow constructor order: ID, image, question text, the four options, then the
        // answer letter.
        questionList.add(new Question(1, "", "在《王者荣耀》中，以下哪位英雄定位是法师？",
                "韩信", "李白", "妲己", "赵云", "C"));
        questionList.add(new Question(2, "", "在《王者荣耀》中，以下哪位英雄定位为辅助？",
                "孙悟空", "韩信", "扁鹊", "赵云", "C"));
        questionList.add(new Question(3, "", "第一届王者荣耀TGA女子赛冠军是？",
                "aGirl", "QG女队", "LGD女队", "安徽vC", "A"));
        questionList.add(new Question(4, "", "在《王者荣耀》中，哪个装备可以提供高额的物理防御？",
                "破甲弓 ", "红玛瑙", "不祥征兆", "破魔刀", "C"));
        questionList.add(new Question(5, "", "王者荣耀中，蔡文姬的二技能发射出的音波最多可在同一英雄弹射几次？",
                "1次", "2次", "3次", "6次", "B"));
        questionList.add(new Question(6, "", "王者荣耀中，妲己的被动是什么？",
                "持续灼烧", "减少法术抗性", "提升普攻伤害", "使用技能后移速增加", "B"));
        questionList.add(new Question(7, "", "王者荣耀中，程咬金三技能基础回复生命为每秒多少？",
                " 8%", "7%", "6%", "5%", "A"));
        questionList.add(new Question(8, "", "以下英雄中，谁是射手？",
                "公孙离", "甄姬", "米莱狄", "弈星", "A"));
        questionList.add(new Question(9, "", "修竹墨客是以下哪位英雄的皮肤？",
                "王昭君", "上官婉儿", "虞姬", "瑶", "B"));
        questionList.add(new Question(10, "", "王者荣耀中，以下哪个英雄属于法师类型？",
                "李白", "刘备", "孙尚香", "张良", "D"));
        return questionList;
    }

    /**
     * 题库
     */
    public static List<Question> getData1() {
        // Second bank, IDs 11 to 20, built the same way as getData.
        List<Question> questionList = new ArrayList<>();
        questionList.add(new Question(11, "", "DNF下列固伤职业中，哪一个与其他三个不同？",
                "帝血弑天","龙神","混沌行者","风暴女皇", "D"));
        questionList.add(new Question(12, "", "亡者峡谷地下城中，哪一个地图共45层？",
                "迷妄之塔", "死亡之塔","绝望之塔","悲叹之塔", "D"));
        questionList.add(new Question(13, "", "在所有地下城中怪物中，哪一种种类最多？",
                "史莱姆","哥布林","章鱼","蜘蛛", "B"));
        questionList.add(new Question(14, "", "城镇NPC数量最多的是哪一个？",
                "分解修理机","阿尔伯特","使命公告栏","臭水沟公主", "A"));
        questionList.add(new Question(15, "", "地下城与勇士的官方小说名字是什么？",
                "勇士的荣耀", "最后的勇士", "最后一个使徒","勇士的传说", "C"));
        questionList.add(new Question(16, "", "DNF下列哪一个职业不可以为队友提供25%技能攻击力？",
                "神龙天女","铁血统帅","破晓女神", "念帝","A"));
        questionList.add(new Question(17, "", "DNF下列哪一个称号与其他三个不是同一节日礼包可以获得的？",
                "继承者 ", "权贵者", "荣耀贵族", "哥特绮梦","D"));
        questionList.add(new Question(18, "", "DNF手游中，哪个职业不能为队友提供25%技能攻击力？",
                "神龙天女", "铁血统帅", "破晓女神", "念帝","D"));
        questionList.add(new Question(19, "", "商城道具“自动修理”，每个角色每天限制用几次？", "3次", "5次", "6次", "8次","C"));
        questionList.add(new Question(20, "", "在DNF中，以下哪一把武器自带冰属性？",
                "杰诺的灵魂之剑", "王之悲鸣", "天魔斩", "名刀-观世正宗","A"));
        return questionList;
    }

    /**
     * 题库
     */
    public static List<Question> getData2() {
        // Third bank, IDs 21 to 30; each entry sits on one line but uses the same argument order
        // as the other banks.
        List<Question> questionList = new ArrayList<>();
        questionList.add(new Question(21, "", "在《和平精英》中，哪种武器是狙击步枪？","AKM ","Kar98k","Uzi","SCAR-L", "B"));
        questionList.add(new Question(22, "", "在《和平精英》中，哪个地图以城市战斗和高楼狙击为特色？","雨林","雪地","沙漠","都市", "D"));
        questionList.add(new Question(23, "", "在《和平精英》中，哪个配件可以增加武器的瞄准镜放大倍数？","红点镜","四倍镜","消音器","扩容弹夹", "B"));
        questionList.add(new Question(24, "", "在《和平精英》中，哪个地图以山地和丛林为主要地形？","沙漠地图", "雪地地图","雨林地图","都市地图", "C"));
        questionList.add(new Question(25, "", "在《和平精英》中，哪个地图以山地和丛林为主要地形？","沙漠地图","雪地地图","雨林地图","都市地图", "C"));
        questionList.add(new Question(26, "", "以下哪个选项是和平精英中常见的枪支？","冲锋枪", "工兵铲", "水瓶", "锅铲", "A"));
        questionList.add(new Question(27, "", "以下哪个选项是和平精英中的游戏模式？","单人模式","对战模式", "逃亡模式", "破坏模式","B"));
        questionList.add(new Question(28, "", "以下哪个选项是和平精英中的特殊道具？","红包","护身符","香蕉","气泡", "B"));
        questionList.add(new Question(29, "", "以下哪个选项是和平精英中的地图名称？","米拉玛尔 ","茄子峡谷","西瓜坪","苹果村", "A"));
        questionList.add(new Question(30, "", "以下哪个选项是和平精英中常见的载具？","摩托车","卡牌","笔记本电脑", "睡袋","A"));
        return questionList;
    }

    /**
     * 题库
     */
    public static List<Question> getData3() {
        // Fourth bank, IDs 31 to 40.
        List<Question> questionList = new ArrayList<>();
        questionList.add(new Question(31, "", "火影忍者手游中，最初的神器是什么？","幌金绳","红葫芦","芭蕉扇","七星剑", "A"));
        questionList.add(new Question(32, "", "在火影忍者手游中，以下哪个不是宇智波鼬的三神器？","草雉剑", "八尺琼勾玉","八尺镜","十拳剑", "A"));
        questionList.add(new Question(33, "", "在火影忍者手游中，再不斩的武器是什么？","镰刀","斩首大刀","鲛肌","草雉剑", "B"));
        questionList.add(new Question(34, "", "火影忍者手游中，神器强化10次需要消耗多少忍玉？","1000个","100个","1个","10个", "B"));
        questionList.add(new Question(35, "", "火影忍者手游中，鲛肌70级后可以解锁哪个神器？","缝针","斩首大刀","琥珀净瓶","兜割", "A"));
        questionList.add(new Question(36, "", "火影忍者手游中，哪个通灵兽可以增加移动速度？","蛤蟆仙人","蜃","猿魔","忍龟", "C"));
        questionList.add(new Question(37, "", "在火影忍者手游中，迪达拉的发型是怎样的？","短发","长发","冲天辫","波浪发", "C"));
        questionList.add(new Question(38, "", "以下哪个不是三忍之一？","纲手", "自来也","大蛇丸","樟脑丸", "D"));
        questionList.add(new Question(39, "", "壹的技能____咬，会使用手臂上的蛇向前方持续发射蛇刺攻击敌人？","蛇刺","羽翼轰炸","熔岩笋","雷遁", "A"));
        questionList.add(new Question(40, "", "以下哪个技能不是A级忍者迈特凯的？","蛇刺","朝孔雀", "木叶旋风","动力前奏曲", "A"));
        return questionList;
    }

    /**
     * 题库
     */
    public static List<Question> getData4() {
        // Fifth bank, IDs 41 to 50.
        List<Question> questionList = new ArrayList<>();
        questionList.add(new Question(41, "", "在《英雄联盟》中，哪个英雄以高爆发和位移技能著称？","瑞兹","凯特琳","艾瑞莉娅","劫", "D"));
        questionList.add(new Question(42, "", "在《英雄联盟》中，哪个英雄的定位是辅助？", "劫", "厄运小姐", "娜美", "瑞兹","C"));
        questionList.add(new Question(43, "", "在《英雄联盟》中，哪个位置主要负责控制和保护队友？", "上单", "打野", "中单", "辅助","D"));
        questionList.add(new Question(44, "", "英雄联盟中，输出主要靠普通攻击，物理输出为核心，输出距离远的这一类英雄简称是什么？", "APC", "ADC", "ABC", "KFC","B"));
        questionList.add(new Question(45, "", "在LOL游戏当中，下列哪一个英雄可以多次更改其他玩家的名称？", "艾维尼亚", "未来守护者", "仙灵女巫", "龙血武姬","C"));
        questionList.add(new Question(46, "", "LOL游戏里面的英雄许许多多，哪一个才是稻草人真正的名字？", "费德提克", "费德提撕","费德提亚", "费德使者","A"));
        questionList.add(new Question(47, "", "英雄联盟中最高的段位名称是？", "最强王者", "超凡王者","璀璨钻石", "峡谷之巅","A"));
        questionList.add(new Question(48, "", "以下英雄中，初始普通攻击距离最短的是？", "卢锡安", "女警", "EZ", "艾希","C"));
        questionList.add(new Question(49, "", "英雄联盟中哪一个不是小龙的简称？", "风龙", "土龙", "水龙", "木龙","D"));
        questionList.add(new Question(50, "", "当我方处于较大劣势时，史诗级野怪、敌方外塔会成为战略点，我方拿下战略点会有什么额外收益？", "额外经验值", "额外法力值", "额外金币", "额外生命值","C"));
        return questionList;
    }

    /**
     * 题库
     */
    public static List<Question> getData5() {
        // Sixth bank and the only one with more than ten entries: twelve questions with IDs 51 to
        // 62, so callers must not assume a fixed bank size.
        List<Question> questionList = new ArrayList<>();
        questionList.add(new Question(51, "", "在《原神》中，哪个元素反应可以产生爆炸效果？","火与草","雷与冰","水与火","风与土", "A"));
        questionList.add(new Question(52, "", "在《原神》中，以下哪项不是角色的元素属性？", "火", "水", "风", "光","D"));
        questionList.add(new Question(53, "", "在《原神》中，以下哪个元素反应可以引发爆炸效果？", "火 + 水", "火 + 雷", "风 + 水", "冰 + 火","B"));
        questionList.add(new Question(54, "", "以下哪个是原神中的五星角色？", "丽莎","安柏", "刻晴", "诺艾尔","C"));
        questionList.add(new Question(55, "", "原神中，哪个元素反应是火与水结合产生的？", "扩散", "蒸发", "结晶", "冰冻","B"));
        questionList.add(new Question(56, "", "以下哪个是原神中的五星武器？", "笛剑", "狼的末路", "祭礼剑", "钟剑","B"));
        questionList.add(new Question(57, "", "在原神中，以下哪个不是五星角色的别称？", "炎之魔女", "疾风剑豪", "苍蓝星尘", "雷电将军","C"));

        questionList.add(new Question(58, "", "原神中，五星角色钟离是第几次复刻的？", "2次", "3次", "4次", "5次","B"));
        questionList.add(new Question(59, "", "以下哪个是原神中五星角色的特点？", "拥有较高的基础属性和成长潜力", "只能使用特定的武器类型", "无法与其他角色进行元素反应", "初始就拥有所有技能","A"));
        questionList.add(new Question(60, "", "以下哪个物品不能用来强化武器或圣遗物？", "摩拉", "矿石", "武器原胚", "蔬菜","D"));

        questionList.add(new Question(61, "", "以下哪个角色不是来自蒙德地区的？", "琴", "迪卢克", "刻晴", "安柏","C"));
        questionList.add(new Question(62, "", "原神中，元素精通属性主要影响什么？", "角色的基础攻击力", "角色的暴击率", "角色的生命值", "角色的元素反应效果","D"));

        return questionList;
    }

    /**
     * Plain accessor for the answer letter; reading the public field directly gives the same
     * value.
     */
    public String getAnswerTrue() {
        return AnswerTrue;
    }

    /**
     * Replaces the answer letter as given; nothing here checks that the new value is one of A to
     * D, and null is stored as is.
     */
    public void setAnswerTrue(String answerTrue) {
        AnswerTrue = answerTrue;
    }

    /**
     * True only when Type equals 3; for a question made by the constructor Type is 0, so this
     * returns false.
     */
    public boolean isMulti(){
        return 3 == Type;
    }

    /**
     * True when the third and fourth options are both null or empty, since TextUtils.isEmpty
     * treats both alike; question 1, for example, has a non-empty third option, so it returns
     * false, and every bank entry here fills all four options.
     */
    public boolean isJudge(){
        return TextUtils.isEmpty(An3) && TextUtils.isEmpty(An4);
    }

    /**
     * True only when Type equals 2; it does not consult isJudge, so both can report true together
     * if a question has Type 2 and blank third and fourth options.
     */
    public boolean isSingle(){
        return 2 == Type;
    }
}
