package mx.lannolin.metro.ui.news

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import mx.lannolin.metro.data.rest.twitter.TwitterRepositoryImpl
import mx.lannolin.metro.domain.entities.NewsRow
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.extensions.entities.hashtagLine
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.ui.base.BaseSearchViewModel

/**
* View Model class for handle the request from the NewsFragment class
* @property context Context used to get resources
* @property region Region enum mandatory parameter required for the super class [BaseSearchViewModel]
**/
class NewsViewModel(private val context: Context, private val region: Region) : BaseSearchViewModel(context, region) {
    var stationSelected: Station? = null
    val twitterImpl = TwitterRepositoryImpl(region)

    /**
     * Each call returns a new LiveData. Its block runs once an observer is active and emits the
     * single list from timeline().
     */
    fun loadTweet(): LiveData<List<NewsRow>> = liveData {
        emit(twitterImpl.timeline())
    }

    /**
     * @param tweet String parameter with the text to pot on the timeline
     * @param context Context used to extract the desired resource
     * @return LiveData<Boolean> result of the API call, or false when no station is selected
     */
    fun createReport(tweet: String, context: Context): LiveData<Boolean> = stationSelected?.let {
        // The prefix is the station name, the line hashtag and "#" plus agencyId, joined by
        // spaces. The tweet text follows after " - ".
        val st = "${it.name()} ${it.hashtagLine(it.agencyId, it.routeShortName, context)} #${it.agencyId}"
        liveData {
            emit(twitterImpl.post("$st - $tweet"))
        }
    } ?: liveData {
        emit(false)
    }
}
