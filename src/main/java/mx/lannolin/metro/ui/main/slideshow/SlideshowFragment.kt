/*
 * Displays one text view whose content tracks SlideshowViewModel.text. onCreateView gets the
 * fragment-scoped view model, inflates fragment_slideshow, and copies each LiveData value into
 * text_slideshow.
 */
package mx.lannolin.metro.ui.main.slideshow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import mx.lannolin.metro.R

class SlideshowFragment : Fragment() {

    private lateinit var slideshowViewModel: SlideshowViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so the same instance comes back after a configuration change.
        slideshowViewModel =
                ViewModelProviders.of(this).get(SlideshowViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_slideshow, container, false)
        val textView: TextView = root.findViewById(R.id.text_slideshow)
        // Tied to the view lifecycle, so updates stop reaching textView once the view is
        // destroyed.
        slideshowViewModel.text.observe(viewLifecycleOwner, {
            textView.text = it
        })
        return root
    }
}
