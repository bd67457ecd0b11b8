/*
 * Runs a multiple-choice quiz: the launch type picks one question set, which is shuffled and shown
 * one question at a time with up to four options. A tap on an option records it by question ID,
 * marks the right answer and any wrong pick, updates the right and wrong counters and locks the
 * options. The navigation buttons move through the shuffled list, and a question already answered
 * is redrawn locked, with its marks, and is not scored again. A CountModel row read through
 * LitePal holds a change count and a tip count; the change count gates navigation, the tip button
 * raises the tip count, and some exits reset both.
 */
package chong.insect.assistant.ui.second;

import android.annotation.SuppressLint;
import android.content.ContentValues;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdActivity;
import chong.insect.assistant.model.CountModel;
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

import org.litepal.LitePal;

/**
 * 问答页
 */
@SuppressLint("NonConstantResourceId")
public class AskActivity extends AdActivity {

    @BindView(R.id.cl)
    ConstraintLayout cl;

    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.optionA)
    QMUIAlphaTextView optionA;
    @BindView(R.id.optionB)
    QMUIAlphaTextView optionB;
    @BindView(R.id.optionC)
    QMUIAlphaTextView optionC;
    @BindView(R.id.optionD)
    QMUIAlphaTextView optionD;
    @BindView(R.id.img)
    ImageView img;


    @BindView(R.id.update_right)
    TextView update_right;
    @BindView(R.id.update_wrong)
    TextView update_wrong;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    @BindView(R.id.qibBack)
    QMUIAlphaImageButton qibBack;

    private List<Question> questions = new ArrayList<>();
    private int questionIndex = 0;
    /**
     * Set only by showQuestion; showAnswer and showQuestionTitle read it, so showQuestion must run
     * before either.
     */
    private Question currentQuestion;

    /**
     * Holds the launch extra, or -1 when the intent carries no type, in which case loadQuestions
     * picks no set.
     */
    private int questionType = -1;

    /**
     * Maps question ID to the option letter picked. An entry makes showQuestion redraw that
     * question locked and marked instead of open, and it lasts for the life of this activity.
     */
    private final Map<Integer, String> userAnswers = new HashMap<>();
    private int wrongCount = 0;
    private int rightCount = 0;

    // 绑定点击事件
    private void bindOptionClicks() {
        optionA.setOnClickListener(this::onOptionAClick);
        optionB.setOnClickListener(this::onOptionBClick);
        optionC.setOnClickListener(this::onOptionCClick);
        optionD.setOnClickListener(this::onOptionDClick);
    }

    /**
     * Stores the pick, compares it to AnswerTrue ignoring case, scores only when asked and
     * disables all options. Callers pass true for a fresh tap and false when showQuestion replays
     * a stored answer, so a revisited question never counts twice.
     */
    private void showAnswer(String selectedOption, boolean shouldUpdateScore) {
        // 记录用户的回答
        userAnswers.put(currentQuestion.ID, selectedOption);

        boolean isCorrect = currentQuestion.AnswerTrue.equalsIgnoreCase(selectedOption);
        if (shouldUpdateScore) {
            updateScore(isCorrect);
        }
        setOptionsEnabled(false);

        // 显示正确答案，答错时再标出所选项
        switch (currentQuestion.AnswerTrue) {
            case "A":
                optionA.setBackgroundResource(2131492889);
                break;
            case "B":
                optionB.setBackgroundResource(2131492889);
                break;
            case "C":
                optionC.setBackgroundResource(2131492889);
                break;
            case "D":
                optionD.setBackgroundResource(2131492889);
                break;
        }
        // On a right pick both switches land on the same option, so it keeps only the right-answer
        // background; e.g. answer B and pick D gives B the right-answer background and D the
        // wrong-pick one.
        if (!isCorrect) {
            switch (selectedOption) {
                case "A":
                    optionA.setBackgroundResource(2131492888);
                    break;
                case "B":
                    optionB.setBackgroundResource(2131492888);
                    break;
                case "C":
                    optionC.setBackgroundResource(2131492888);
                    break;
                case "D":
                    optionD.setBackgroundResource(2131492888);
                    break;
            }
        }
    }


    /**
     * When the stored change count has reached 0, it is restored to 3 and the tip count is cleared
     * before the page closes; any other count is left as it is. Expects a CountModel row to exist.
     */
    private void onBackExit(View view) {
        CountModel firstData = LitePal.findFirst(CountModel.class);
        if (firstData.getChangeCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("changeCount", 3);
            values.put("tipTime", 0);
            LitePal.update(CountModel.class, values, firstData.getId());
            showToast("次数已重置");
        }
        finish();
    }

    // 点击事件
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


    // 加载问题数据
    private void loadQuestions(int type) {
        // Types 0 to 5 each pick one Question set; any other value leaves questions as the empty
        // list it started as, while showQuestion below needs an entry at index 0.
        if (type == 0) {
            questions = Question.getData();
        } else if (type == 1) {
            questions = Question.getData1();
        } else if (type == 2) {
            questions = Question.getData2();
        } else if (type == 3) {
            questions = Question.getData3();
        } else if (type == 4) {
            questions = Question.getData4();
        } else if (type == 5) {
            questions = Question.getData5();
        }
        // Shuffling happens once per launch, so the order stays fixed while moving back and forth,
        // and index 0 shows a random first question.
        Collections.shuffle(questions);
        showQuestion();
    }

    // 启用或禁用选项按钮
    private void setOptionsEnabled(boolean enabled) {
        optionA.setEnabled(enabled);
        optionB.setEnabled(enabled);
        optionC.setEnabled(enabled);
        optionD.setEnabled(enabled);
    }

    /**
     * The int goes into the "type" extra that initViews reads to choose the question set.
     */
    public static void start(Context context, int i) {
        Intent it = new Intent(context, AskActivity.class);
        it.putExtra("type", i);
        context.startActivity(it);
    }

    /**
     * Adds one to the right or wrong counter and writes the new total to its label as plain text,
     * e.g. a third wrong answer shows "3".
     */
    @SuppressLint("SetTextI18n")
    private void updateScore(boolean isRight) {
        if (isRight) {
            rightCount++;
            update_right.setText(rightCount + "");
        } else {
            wrongCount++;
            update_wrong.setText(wrongCount + "");
        }
    }

    /**
     * The text is parsed as HTML so that img tags inside it load through QuestionImageGetter; the
     * plain setText is replaced at once by the HTML one.
     */
    private void showQuestionTitle() {
        tvQuestion.setText(currentQuestion.Question);
        tvQuestion.setText(Html.fromHtml(currentQuestion.Question, new QuestionImageGetter(), null));

    }

    /**
     * Html.fromHtml needs a drawable for each image source straight away, so this returns an empty
     * LevelListDrawable with no levels and no bounds, which takes no space, and fills it when
     * Glide delivers the bitmap.
     */
    private class QuestionImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            final LevelListDrawable levelDrawable = new LevelListDrawable();
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
            requestBuilder.load(source);
            requestBuilder.into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource == null) return;
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
                    levelDrawable.addLevel(1, 1, bitmapDrawable);
                    // The bounds fix the image at 100dp square whatever the bitmap size, and
                    // switching to level 1 shows the bitmap just added at that level.
                    levelDrawable.setBounds(0, 0, QMUIDisplayHelper.dp2px(context, 100), QMUIDisplayHelper.dp2px(context, 100));
                    levelDrawable.setLevel(1);
                    tvQuestion.invalidate();
                    tvQuestion.setText(tvQuestion.getText());
                    //再次赋值，进行重绘
                }
            });
            return levelDrawable;
        }
    }

    /**
     * Draws the question at questionIndex in order: the image (hidden when img is empty), reset
     * backgrounds and selection, then either a replay of the stored answer or open options, and
     * last the text. The reset comes before the replay so marks from the previous question never
     * carry over.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestion() {
        currentQuestion = questions.get(questionIndex);
        if (TextUtils.isEmpty(currentQuestion.img)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(currentQuestion.img)
                    .placeholder(2131492915)
                    .into(img);
        }

        // 重置选项按钮的样式和状态
        optionA.setBackgroundResource(2131492890);
        optionB.setBackgroundResource(2131492890);
        optionC.setBackgroundResource(2131492890);
        optionD.setBackgroundResource(2131492890);

        optionA.setSelected(false);
        optionB.setSelected(false);
        optionC.setSelected(false);
        optionD.setSelected(false);

        // 如果当前问题已经被完成，禁用选项按钮
        if (userAnswers.containsKey(currentQuestion.ID)) {
            String selectedOption = userAnswers.get(currentQuestion.ID);
            showAnswer(selectedOption, false);
            setOptionsEnabled(false);
        } else {
            // 否则，启用选项按钮
            setOptionsEnabled(true);
        }
        // 显示当前问题和选项
        showQuestionTitle();

        // 设置选项文本，加上A: B: C: D:
        optionA.setText("A : " + currentQuestion.An1);
        optionB.setText("B : " + currentQuestion.An2);
        optionC.setText("C : " + currentQuestion.An3);
        // D is shown only when An4 has text, so a three-option question hides it; C is always made
        // visible.
        optionC.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(currentQuestion.An4)) {
            optionD.setText("D : " + currentQuestion.An4);
            optionD.setVisibility(View.VISIBLE);
        } else {
            optionD.setVisibility(View.GONE);
        }
    }

    /**
     * ll_left steps forward and ll_right steps back. Both are blocked while the stored change
     * count is 0 and at their end of the list; e.g. with 20 questions, ll_left stops at index 19
     * and ll_right stops at 0.
     */
    @OnClick({R.id.ll_left, R.id.ll_right, R.id.ll_tip})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                if (LitePal.findFirst(CountModel.class).getChangeCount() == 0) {
                    showTip(img, "挑战次数已经用完，返回重置");
                    return;
                }
                if (questionIndex == questions.size() - 1) {
                    showTip(img, "已经是最后一题了");
                    return;
                }
                questionIndex++;
                showQuestion();
                break;
            case R.id.ll_right:
                if (LitePal.findFirst(CountModel.class).getChangeCount() == 0) {
                    showTip(img, "挑战次数已经用完，返回重置");
                    return;
                }
                if (questionIndex == 0) {
                    showTip(img, "已经是第一题了");
                    return;
                }
                questionIndex--;
                showQuestion();
                break;
            // Records one more tip in CountModel, then opens DialogAdd with the current answer.
            // Button 0 closes the page, first writing the change count back as 3 and clearing the
            // tip count when that count is 3. Button 1 redraws the current question.
            case R.id.ll_tip:
                CountModel firstData = LitePal.findFirst(CountModel.class);
                ContentValues values = new ContentValues();
                values.put("tipTime", firstData.getTipTime() + 1);
                LitePal.update(CountModel.class, values, firstData.getId());
                DialogAdd add = new DialogAdd(context, questions.get(questionIndex).getAnswerTrue());
                add.setChoiceListener(new DialogAdd.DialogChoiceListener() {
                    @Override
                    public void onChoice(int whichButton) {
                        if (whichButton == 0) {
                            CountModel firstData = LitePal.findFirst(CountModel.class);
                            if (firstData.getChangeCount() == 3) {
                                ContentValues values = new ContentValues();
                                values.put("changeCount", 3);
                                values.put("tipTime", 0);
                                LitePal.update(CountModel.class, values, firstData.getId());
                                showToast("次数已重置");
                            }
                            finish();
                        } else if (whichButton == 1) {
                            showQuestion();
                        }
                    }
                });
                add.show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427357;
    }

    @Override
    protected void initViews() {
        // The type must be read first because it picks the set, and the listeners are attached
        // before loadQuestions draws the first question.
        questionType = getIntent().getIntExtra("type", -1);
        qibBack.setOnClickListener(this::onBackExit);
        bindOptionClicks();
        loadQuestions(questionType);
        showBanner(bannerView, bannerView2);
    }

    @Override
    protected void loadNext() {
        super.loadNext();
        // Runs after an ad; it moves forward, staying on the last question.
        questionIndex = Math.min(questionIndex + 1, questions.size() - 1);
        // With 10 questions, index 4 becomes 5 and index 9 stays 9. Redrawing restores any stored
        // answer, so stepping onto an answered question shows it locked.
        showQuestion();
    }
}
