package articles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.soldevex.jp.R
import zendesk.support.Article

/** Fills a help-article row: its title; a tap hands the article to [onArticleClicked]. */
class ArticleItemBinder(private val onArticleClicked: (Article) -> Unit) : (View, Article) -> Unit {
    override fun invoke(view: View, article: Article) {
        view.findViewById<TextView>(R.id.article_title).text = article.title
        view.setOnClickListener { onArticleClicked(article) }
    }
}

/** Inflates a help-article row (layout item_article) under its list. */
object ArticleItemInflater : (LayoutInflater, ViewGroup) -> View {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.item_article, parent, false)
}

/** Articles are the same row when their ids match, and unchanged when their titles match too. */
object ArticleItemDiff : DiffUtil.ItemCallback<Article>() {
    override fun areItemsTheSame(oldItem: Article, newItem: Article): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Article, newItem: Article): Boolean =
        oldItem.id == newItem.id && oldItem.title == newItem.title
}
