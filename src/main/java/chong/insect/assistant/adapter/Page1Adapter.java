package chong.insect.assistant.adapter;

/**
 * Home-page feed and game-slice rows (same rows as ArticleAdapter).
 */
public class Page1Adapter extends ArticleAdapter {
}
