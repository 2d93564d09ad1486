/*
 * Shows a splash screen that decides at startup whether the region's bundled data must be
 * installed. It compares the database version stored in PreferencesManager with
 * App.region.version. If they differ, it asks SplashViewModel to load the database, with the
 * progress bar following the view model's percentage LiveData, then to extract resources, and only
 * after that opens the main screen. If they match, it skips loading and opens the main screen
 * straight away. A failed database load leaves the user on the splash screen with an alert.
 */
package mx.lannolin.metro.ui.splash

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.databinding.ActivitySplashBinding
import mx.lannolin.metro.device.preferences.PreferencesManager
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.usecases.unzip.CreateTransfer
import mx.lannolin.metro.ui.extensions.openMainActivity

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    private lateinit var splashViewModel: SplashViewModel

    /**
     * Built on first access inside onCreate, when the activity can already act as a Context.
     */
    private val preferences: PreferencesManager by lazy {
        PreferencesManager(this)
    }

    companion object {
        private const val TAG = "SplashActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val fullName = getString(
            R.string.fullname_app,
            getString(R.string.app_name),
            getString(R.string.app_city)
        )
        binding.nameApp.text = fullName

        // The factory gives the view model this activity and App.region, since SplashViewModel has
        // no no-argument constructor.
        splashViewModel = ViewModelProviders.of(
            this,
            SplashViewModelFactory(this, App.region)
        ).get(SplashViewModel::class.java)

        // Progress arrives as a Double, and toInt truncates it, so 42.9 shows as 42.
        splashViewModel.percentage.observe(this) { percentage ->
            binding.progressBar.progress = percentage.toInt()
        }

        // Any difference, whether the stored version is older or newer, triggers a full reload;
        // for example, stored 3 against region 4 reloads.
        if (preferences.dbVersion != App.region.version) {
            RTWWLog.d(
                TAG,
                "Version de DB local ${preferences.dbVersion} diferente a la nueva ${App.region.version}"
            )
            RTWWLog.d(TAG, "Antes de cargar la bd")

            // Each call returns a new liveData, and observing it with this activity as owner
            // starts the load and delivers one Boolean.
            splashViewModel.loadDataBase(this).observe(this) { ready ->
                RTWWLog.d(TAG, "Retorne de terminar de cargar la bd")
                if (ready) {
                    // Resources are extracted only after the database reports ready. Either value
                    // opens the main screen, but only a successful extraction saves the version, so
                    // a failed one is repeated on the next launch.
                    splashViewModel.loadResources(this).observe(this) {
                        RTWWLog.d(TAG, "Retorne de expandir los resources")

                        if (it) preferences.saveDBVersion(App.region.version)

                        openMainActivity()
                    }
                } else {
                    // The version is not saved and the main screen is not opened, so the next
                    // launch tries the load again.
                    showAlert(
                        getString(R.string.common_error),
                        getString(R.string.splash_loaded_database_error)
                    )
                }
            }
        } else {
            binding.databaseStatus.text = getString(R.string.splash_loaded_database)
            RTWWLog.d(TAG, "Se tiene base de datos, no se carga la siguiente")
            runBlocking {
                openMainActivity()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    private suspend fun createTransfersFile() {
        CreateTransfer(App.region).createTransfersFile(this)
    }

    /**
     * The dialog's only button just closes it, and nothing here finishes the activity afterwards.
     */
    private fun showAlert(title: String, message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.common_close) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }
}
