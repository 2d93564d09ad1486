/*
 * Home-screen view model that only passes context and region to BaseViewModel.
 */
package mx.lannolin.metro.ui.main.home

import android.content.Context

import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.ui.base.BaseViewModel

class HomeViewModel(context: Context, region:Region) : BaseViewModel(context, region)
