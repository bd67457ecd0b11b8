/*
 * Runs a multiple-choice quiz. initViews reads a bank type from the launching intent, then loads
 * and shuffles that bank and shows the first question. An option tap stores the picked letter per
 * question ID, updates the right/wrong counters, colours the correct and wrong options and locks
 * the choices. Moving to an already answered question replays the stored pick without scoring it
 * again. Next/previous buttons, the base class's loadNext hook and an answer-hint dialog all move
 * or redraw the current question through showCurrentQuestion.
 */
package chong.insect.assistant.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdActivity;
import chong.insect.assistant.model.Question;
import chong.insect.assistant.view.DialogAdd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class AskActivity extends AdActivity {


    @BindView
    TextView tvQuestion;


    @BindView
    QMUIAlphaTextView optionA;


    @BindView
    QMUIAlphaTextView optionB;


    @BindView
    QMUIAlphaTextView optionC;


    @BindView
    QMUIAlphaTextView optionD;


    @BindView
    ImageView img;


    @BindView
    TextView update_right;


    @BindView
    TextView update_wrong;

    @BindView
    FrameLayout bannerView;

    @BindView
    FrameLayout bannerView2;

    @BindView
    ConstraintLayout cl;

    @BindView
    QMUIAlphaImageButton qibBack;


    private Question currentQuestion; // 当前题目
    /**
     * Replaced by loadQuestions. Types 0 to 5 each select a bank, and any other type leaves this
     * initial empty list in place.
     */
    private List<Question> questions = new ArrayList<>();// 题库
    private int currentIndex = 0;    // 当前题目索引
    private int questionType = -1; // 当前题库种类
    /**
     * Maps a question's ID to the letter chosen for it. showCurrentQuestion uses it to restore the
     * answered state when the user navigates back to that question.
     */
    private final Map<Integer, String> answerRecords = new HashMap<>(); // 作答记录
    /**
     * Only first answers change the two counters, because restored answers call showAnswer with
     * count false.
     */
    private int wrongCount = 0; // 当前错误次数
    private int rightCount = 0; // 当前正确次数

    private void bindOptionClicks() {
        optionA.setOnClickListener(this::onOptionAClick);
        optionB.setOnClickListener(this::onOptionBClick);
        optionC.setOnClickListener(this::onOptionCClick);
        optionD.setOnClickListener(this::onOptionDClick);
    }

    /**
     * Records the pick and compares it case-insensitively with the correct letter. It scores only
     * when count is true and locks the options. The correct option always gets the selected
     * background, and a wrong pick gets the other background. For example, with the answer "B" and
     * the pick "D", B is highlighted, D is marked and wrongCount rises by one.
     */
    private void showAnswer(String seleted, boolean count) {
        answerRecords.put(currentQuestion.ID, seleted);
        boolean true_ = currentQuestion.AnswerTrue.equalsIgnoreCase(seleted);
        if (count)
            updateScore(true_);
        setOptionsEnabled(false);
        switch (currentQuestion.AnswerTrue) {
            case "A":
                optionA.setBackgroundResource(R.mipmap.ask_item_double_sel);
                break;
            case "B":
                optionB.setBackgroundResource(R.mipmap.ask_item_double_sel);
                break;
            case "C":
                optionC.setBackgroundResource(R.mipmap.ask_item_double_sel);
                break;
            case "D":
                optionD.setBackgroundResource(R.mipmap.ask_item_double_sel);
                break;
        }
        // A correct pick is the highlighted option itself, so it is only re-marked when it differs
        // from the answer.
        if (!true_) {
            switch (seleted) {
                case "A":
                    optionA.setBackgroundResource(R.mipmap.ask_item_double_nor);
                    break;
                case "B":
                    optionB.setBackgroundResource(R.mipmap.ask_item_double_nor);
                    break;
                case "C":
                    optionC.setBackgroundResource(R.mipmap.ask_item_double_nor);
                    break;
                case "D":
                    optionD.setBackgroundResource(R.mipmap.ask_item_double_nor);
                    break;
            }
        }
    }

    private void onOptionAClick(View view) {
        showAnswer("A", true);
        setOptionsEnabled(false);
    }

    private void onOptionBClick(View view) {
        showAnswer("B", true);
        setOptionsEnabled(false);
    }

    private void onOptionCClick(View view) {
        showAnswer("C", true);
        setOptionsEnabled(false);
    }

    private void onOptionDClick(View view) {
        showAnswer("D", true);
        setOptionsEnabled(false);
    }

    private void onBackClick(View view) {
        finish();
    }

    // 开始载入题库
    private void loadQuestions(int questionType) {
        switch (questionType) {
            case 0:
                questions = Question.getData();
                break;
            case 1:
                questions = Question.getData1();
                break;
            case 2:
                questions = Question.getData2();
                break;
            case 3:
                questions = Question.getData3();
                break;
            case 4:
                questions = Question.getData4();
                break;
            case 5:
                questions = Question.getData5();
                break;
        }
        // Shuffling before the first display means index 0 is a random question, and the order
        // differs on each launch.
        Collections.shuffle(questions);
        showCurrentQuestion();
    }


    // 是否允许点击答案
    private void setOptionsEnabled(boolean enable) {
        optionA.setEnabled(enable);
        optionB.setEnabled(enable);
        optionC.setEnabled(enable);
        optionD.setEnabled(enable);
    }

    /**
     * The "type" extra is the key that initViews reads back as the bank type.
     */
    public static void start(Context con, int type) {
        Intent intent = new Intent(con, AskActivity.class);
        intent.putExtra("type", type);
        con.startActivity(intent);
    }


    @SuppressLint("SetTextI18n")
    private void updateScore(boolean isRight) { // 更新正确错误分数
        if (isRight) {
            rightCount++;
            update_right.setText(rightCount + "");
        } else {
            wrongCount++;
            update_wrong.setText(wrongCount + "");
        }
    }

    /**
     * Html.fromHtml needs a Drawable at once, so the getter returns an empty level-list drawable
     * immediately. Glide fills it in later with the downloaded bitmap.
     */
    private class HtmlImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            LevelListDrawable levelDrawable = new LevelListDrawable();
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
            request.load(source);
            request.into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(Drawable placeholder) {

                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        BitmapDrawable data = new BitmapDrawable(getResources(), resource);
                        levelDrawable.addLevel(1, 1, data);
                        // Fixed square bounds of 100dp; the real image size is
                        // ignored.
                        levelDrawable.setBounds(0, 0, QMUIDisplayHelper.dp2px(context, 100), QMUIDisplayHelper.dp2px(context, 100));
                        levelDrawable.setLevel(1);
                        // Setting the same text again makes the TextView lay out the span with the
                        // drawable's new bounds. Without it the image would keep its earlier empty
                        // size.
                        tvQuestion.invalidate();
                        TextView tv = tvQuestion;
                        tv.setText(tv.getText());
                    }
                }
            });

            return levelDrawable;
        }
    }

    private void showQuestionText() {
        tvQuestion.setText(currentQuestion.Question);
        // A new getter is created on every display, so each img tag in the question starts its own
        // Glide load.
        tvQuestion.setText(Html.fromHtml(currentQuestion.Question, new HtmlImageGetter(), null));

    }

    @SuppressLint("SetTextI18n")
    private void showCurrentQuestion() {
        // currentIndex must already be within the list's bounds; the callers clamp or check it
        // before calling.
        currentQuestion = questions.get(currentIndex);
        if (TextUtils.isEmpty(currentQuestion.img)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            Glide.with(context).load(currentQuestion.img).placeholder(R.mipmap.ic_launcher).into(img);
        }
        // 重置选项
        optionA.setBackgroundResource(R.mipmap.ask_option);
        optionB.setBackgroundResource(R.mipmap.ask_option);
        optionC.setBackgroundResource(R.mipmap.ask_option);
        optionD.setBackgroundResource(R.mipmap.ask_option);
        optionA.setSelected(false);
        optionB.setSelected(false);
        optionC.setSelected(false);
        optionD.setSelected(false);

        // 查看当前题目是否有作答记录，有的话就直接显示选择对错结果
        if (answerRecords.containsKey(currentQuestion.ID)) {
            // count is false here, so revisiting an answered question redraws its result without
            // changing the scores.
            showAnswer(answerRecords.get(currentQuestion.ID), false);
            setOptionsEnabled(false);
        } else {
            // Only unanswered questions accept a tap.
            setOptionsEnabled(true);
        }

        // 设置题目文字
        showQuestionText();

        optionA.setText("A : " + currentQuestion.An1);
        optionB.setText("B : " + currentQuestion.An2);
        optionC.setText("C : " + currentQuestion.An3);
        // C is always shown. D is hidden when An4 is empty, which allows three-option questions.
        optionC.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(currentQuestion.An4)) {
            optionD.setText("D : " + currentQuestion.An4);
            optionD.setVisibility(View.VISIBLE);
        } else {
            optionD.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // -1 is used when the extra is missing, and loadQuestions maps it to no bank.
        questionType = intent.getIntExtra("type", -1); // 获取题库类型
        qibBack.setOnClickListener(this::onBackClick);
        bindOptionClicks();
        loadQuestions(questionType);
        showBanner(bannerView, bannerView2);
    }

    @Override
    protected void loadNext() {
        super.loadNext();
        currentIndex = Math.min(currentIndex + 1, questions.size() - 1);
        showCurrentQuestion();
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:  // 下一题
                // At either end of the list a tip is shown instead of moving, which keeps
                // currentIndex in range.
                if (currentIndex == questions.size() - 1) {
                    showTip(img, "已经是最后一题了");
                } else {
                    currentIndex++;
                    showCurrentQuestion();
                }
                break;
            case R.id.ll_right:   // 上一题
                if (currentIndex == 0) {
                    showTip(img, "已经是第一题了");
                } else {
                    currentIndex--;
                    showCurrentQuestion();
                }
                break;
            case R.id.ll_tip:   // 显示答案提示
                // The dialog gets the current question's answer. Action 0 closes the quiz, and
                // action 1 redraws the current question, which restores any recorded pick.
                final DialogAdd dialog = new DialogAdd(context, questions.get(currentIndex).getAnswerTrue());
                dialog.setOnActionListener((int type) -> {
                    switch (type) {
                        case 0:
                            finish();
                            break;
                        case 1:
                            showCurrentQuestion();
                            break;
                    }
                });
                dialog.show();
                break;
        }
    }
}
