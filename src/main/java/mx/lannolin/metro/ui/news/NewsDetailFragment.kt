/*
 * Shows one news entry that arrives as a serialized NewsRow argument. newInstance stores the row
 * in the argument bundle, onCreateView inflates the binding, and onActivityCreated reads the row
 * back and fills the title, the HTML message with tappable links, the formatted time and the
 * images. How the logo and content image are loaded depends on the row's source code: Twitter
 * logos are loaded from a URL through Glide, while RSS and push logos are read from the region's
 * resources folder, with the app logo as a fallback. The binding is cleared in onDestroyView, so
 * every view access goes through a nullable reference.
 */
package mx.lannolin.metro.ui.news

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.data.socket.Sources
import mx.lannolin.metro.databinding.NewsDetailFragmentBinding
import mx.lannolin.metro.domain.entities.NewsRow
import mx.lannolin.metro.domain.utils.Utils
import mx.lannolin.metro.ui.helpers.ImageUtils
import mx.lannolin.metro.utils.helpers.AnalitycsHelper

class NewsDetailFragment : Fragment() {
    private var viewModel: NewsViewModel? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that span it is null, and the safe
     * calls below then do nothing.
     */
    private var _binding: NewsDetailFragmentBinding? = null

    companion object {
        fun newInstance(news: NewsRow): NewsDetailFragment {
            val fragment = NewsDetailFragment()
            val args = Bundle()
            // The row is stored as Serializable under paramItem and read back with the same key in
            // onActivityCreated, so NewsRow must stay serializable.
            args.putSerializable(paramItem, news)
            fragment.arguments = args
            return fragment
        }

        private const val paramItem = "PARAM_ITEM"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = NewsDetailFragmentBinding.inflate(layoutInflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // The ViewModel is scoped to the activity, so this screen and the news list get the
            // same NewsViewModel instance when they share an activity.
            viewModel = ViewModelProviders.of(it, NewsViewModelFactory(requireContext(), App.region)).get(NewsViewModel::class.java)
        }
        ?: throw Exception("Invalid Activity")
        AnalitycsHelper.Events.logScreen(this::class.java.simpleName, context)
        // A missing argument, or one that is not a NewsRow, becomes null through the safe cast.
        // The method then returns before touching any view, which leaves the progress bar visible.
        val item: NewsRow? = arguments?.getSerializable(paramItem) as? NewsRow

        if(item == null)
            return

        val context : Context = context ?: return

        _binding?.txtTitle?.text = item.title
        // Utils.tweetToHTML converts the message and the result is parsed as HTML;
        // LinkMovementMethod on the next line makes the resulting links respond to taps.
        _binding?.txtMessage?.text = Html.fromHtml(Utils.tweetToHTML(item.message))
        _binding?.txtMessage?.movementMethod = LinkMovementMethod.getInstance()
        _binding?.txtDateTime?.text = Utils.timeHumanReadable(context, item.dateInMillis)

        // Only the three source codes handled below set images; for any other source, the logo and
        // content image keep their layout defaults.
        if(item.source == Sources.TWITTER.code){
            item.logoUrl?.let {
                context.let { ctx ->
                    _binding?.imgLogo?.let { imgLogo ->
                        Glide.with(ctx)
                            .load(it)
                            .into(imgLogo)
                    }
                } }
            item.imageUrl?.let {
                context.let { ctx ->
                    _binding?.imgContent?.let { imgContent ->
                        Glide.with(ctx).load(it).into(imgContent)
                        // The content image is made visible only when imageUrl is non-null;
                        // otherwise it keeps the visibility set in the layout.
                        imgContent.visibility = View.VISIBLE
                    }
                }
            }
        } else if(item.source == Sources.RSS.code){
            // For example, a logoUrl of "x.png" gives the region's resources folder followed by
            // "/x.png". If ImageUtils.getImage returns null for that path, R.drawable.ic_app_logo
            // is shown instead.
            val pathResource = "${App.region.getResourcesFolder(context)}/${item.logoUrl}"
            val drawable = ImageUtils.getImage(pathResource) ?: resources.getDrawable(
                R.drawable.ic_app_logo
            )
            _binding?.imgLogo?.setImageDrawable(drawable)

            //Image
            item.imageUrl?.let {
                context.let { ctx ->
                    _binding?.imgContent?.let { imgContent ->
                        Glide.with(ctx).load(it).into(imgContent)
                        imgContent.visibility = View.VISIBLE
                    }
                }
            }
        } else if(item.source == Sources.PUSH.code){
            // Same logo and image handling as the RSS branch.
            val pathResource = "${App.region.getResourcesFolder(context)}/${item.logoUrl}"
            val drawable = ImageUtils.getImage(pathResource) ?: resources.getDrawable(
                R.drawable.ic_app_logo
            )
            _binding?.imgLogo?.setImageDrawable(drawable)

            //Image
            item.imageUrl?.let {
                context.let { ctx ->
                    _binding?.imgContent?.let { imgContent ->
                        Glide.with(ctx).load(it).into(imgContent)
                        imgContent.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Hidden after the branches run, whatever the source; Glide image loads started above may
        // still be in progress.
        _binding?.progressBar?.visibility = View.GONE
    }
}
