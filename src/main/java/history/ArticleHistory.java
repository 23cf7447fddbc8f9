package history;

import java.util.ArrayList;
import java.util.List;

import article.SavedArticle;

/** The photo editor's history of pictures, oldest first; the editor keeps the current index. */
public final class ArticleHistory {
    public final int kind;
    public List<SavedArticle> articles = new ArrayList<>();

    public ArticleHistory(int kind) {
        this.kind = kind;
    }
}
