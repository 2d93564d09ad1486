/*
 * Shows news rows as cards in a RecyclerView. Each card has a title, a message rendered as HTML,
 * an optional logo and content image loaded with Glide, and a relative time. onBindViewHolder
 * always clears a holder's images before binding the new row, so a recycled card never keeps the
 * previous row's picture or pending load. Tapping a card passes its NewsRow to the callback given
 * to the constructor.
 */
package mx.lannolin.metro.ui.news

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mx.lannolin.metro.R
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.NewsRow
import mx.lannolin.metro.domain.utils.Utils

/**
 * The adapter owns this list, and setItems changes its contents in place.
 */
class NewsAdapter(
    private val items: MutableList<NewsRow>,
    private val onClickListener: (NewsRow) -> Unit
) : RecyclerView.Adapter<NewsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_news_twitter, parent, false)
        return ViewHolder(view, onClickListener)
    }

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.clean()
        holder.bindCell(items[position])
    }

    /**
     * Replaces all contents and redraws every row, because no diff is computed.
     */
    fun setItems(items: List<NewsRow>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    class ViewHolder(
        private val view: View,
        private val onClickListener: (NewsRow) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        fun clean() {
            // Clearing cancels a load still pending for the row this holder showed before.
            view.findViewById<ImageView>(R.id.img_logo)
                .apply { Glide.with(view.context).clear(this) }
                .setImageDrawable(null)
            // The content image starts hidden, and bindCell shows it only when the row has an
            // imageUrl.
            view.findViewById<ImageView>(R.id.img_content).apply {
                Glide.with(view.context).clear(this)
                setImageDrawable(null)
                visibility = View.GONE
            }
        }

        fun bindCell(news: NewsRow) {
            val imgLogo = view.findViewById<ImageView>(R.id.img_logo)
            val txtTitle = view.findViewById<TextView>(R.id.txt_title)
            val txtMessage = view.findViewById<TextView>(R.id.txt_message)
            val imgContent = view.findViewById<ImageView>(R.id.img_content)
            val txtDateTime = view.findViewById<TextView>(R.id.txt_date_time)
            val cardContainer = view.findViewById<CardView>(R.id.card_container)
            txtTitle.text = news.title
            println(news.message)
            // The message is first converted to HTML by Utils.tweetToHTML and then parsed, so its
            // markup shows as styled text.
            val htmlString = Html.fromHtml(Utils.tweetToHTML(news.message))
            txtMessage.text = htmlString
            news.imageUrl?.let {
                Glide.with(view.context).load(it).into(imgContent)
                imgContent.visibility = View.VISIBLE
            }
            // When logoUrl is null, the logo stays empty as clean left it.
            news.logoUrl?.let {
                Glide.with(view.context).load(it).into(imgLogo)
            }
            txtDateTime.text = Utils.timeHumanReadable(view.context, news.dateInMillis)
            // The listener is set again on every bind, so it always captures the row currently
            // shown.
            cardContainer.setOnClickListener {
                RTWWLog.d("Router", "Click in the view")
                onClickListener(news)
            }
        }
    }
}
