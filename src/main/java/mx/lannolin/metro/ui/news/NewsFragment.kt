/*
 * Lists news rows in a RecyclerView and opens a detail screen when a row is tapped.
 * onActivityCreated gets the activity-scoped NewsViewModel, builds the adapter with a click
 * handler, attaches it to the recycler view, then observes the LiveData returned by loadTweet and
 * hands each emitted list to the adapter. The binding exists only between onCreateView and
 * onDestroyView.
 */
package mx.lannolin.metro.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.databinding.NewsMainFragmentBinding
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.NewsRow
import mx.lannolin.metro.utils.helpers.AnalitycsHelper

class NewsFragment : Fragment(R.layout.news_main_fragment) {


    /**
     * Assigned in onActivityCreated before loadTweet is called; reading it earlier throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: NewsViewModel

    private var _binding: NewsMainFragmentBinding? = null

    companion object {
        fun newInstance() : NewsFragment {
            return NewsFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = NewsMainFragmentBinding.inflate(layoutInflater, container, false)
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
            viewModel = ViewModelProviders.of(it, NewsViewModelFactory(requireContext(), App.region)).get(NewsViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        AnalitycsHelper.Events.logScreen(this::class.java.simpleName, context)

        // Starts empty; rows reach the adapter only through setItems when the LiveData emits.
        val items: MutableList<NewsRow> = mutableListOf()
        val adapter = NewsAdapter(items) { timelineEntry ->
            RTWWLog.d("Router", "Click on item in the timeline")
            // The detail fragment is added on top of R.id.container rather than replacing the
            // list, and addToBackStack lets Back remove it so the list shows again.
            parentFragmentManager.beginTransaction()
                .add(R.id.container, NewsDetailFragment.newInstance(timelineEntry), "news")
                .addToBackStack(null)
                .commit()
        }

        _binding?.newsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        val newsRow : LiveData<List<NewsRow>> = viewModel.loadTweet()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Each
        // emission hides the progress bar and passes the whole list to setItems.
        newsRow.observe(viewLifecycleOwner, { items ->
            _binding?.progressBar?.visibility = View.GONE
            adapter.setItems(items)
        })
        // Logged once per onActivityCreated call, right after observation starts, not once per
        // emission.
        AnalitycsHelper.Events.logNews(App.region, context)
    }

}
