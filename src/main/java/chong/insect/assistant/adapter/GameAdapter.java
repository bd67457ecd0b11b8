package chong.insect.assistant.adapter;

/**
 * Game list rows (same rows as ArticleAdapter).
 */
public class GameAdapter extends ArticleAdapter {
}
