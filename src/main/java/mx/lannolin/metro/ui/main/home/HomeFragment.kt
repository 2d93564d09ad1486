/*
 * Shows the fragment_home layout as a screen. When its view is created, it gets a HomeViewModel
 * for App.region through HomeViewModelFactory and logs the screen by its class name.
 */
package mx.lannolin.metro.ui.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.utils.helpers.AnalitycsHelper

class HomeFragment : Fragment() {

    private lateinit var homeViewModel: HomeViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The provider scoped to this fragment returns the stored model after recreation, so the
        // factory only builds one when none exists yet.
        homeViewModel =
                ViewModelProviders.of(this, HomeViewModelFactory(requireContext(), App
                        .region)).get(HomeViewModel::class.java)
        AnalitycsHelper.logScreen(this::class.java.simpleName, context)
        return inflater.inflate(R.layout.fragment_home, container, false)
    }
}
