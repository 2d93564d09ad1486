package mx.lannolin.metro.ui.bikes

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.databinding.MainBikesFragmentBinding
import mx.lannolin.metro.device.adapters.LatLng
import mx.lannolin.metro.device.adapters.MapAdapter
import mx.lannolin.metro.device.adapters.factories.AdsFactory
import mx.lannolin.metro.device.adapters.factories.MapFactory
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.ui.nearest.NearestFragment
import mx.lannolin.metro.utils.helpers.AnalitycsHelper

/**
 *
 * ## BikesFragment
 * @see Fragment
 *
 * Esta clase funciona como controlador para poder navegar en el catálogo de estaciones de bicicletas.
 * En esencia, solo despliega un mapa y en base al catálogo dibuja las estaciones en el mapa.
 */
class BikesFragment : Fragment() {

    companion object {
        /**
         * Inside the companion object, javaClass is the companion's own class, so the tag is that
         * class's simple name.
         */
        private val TAG = javaClass.simpleName
        // Marca que indica que una estación está abierta
        const val OPEN = "OPN"
    }

    // Para poder hacer referencia a la interface del layout
    var  _binding: MainBikesFragmentBinding?= null

    // ViewModel de Bikes, abstrae las operaciones con el repositorio
    private lateinit var viewModel: BikesViewModel

    // Adaptador que realiza las operaciones con el mapa
    private var map : MapAdapter?= null

    // Clase que representa a la agencia que se está consultando
    private var agency : Agency ?= null

    /**
     * Metodo para inflar el layout que está en main_bikes_fragment.xml
     * @param inflater es un LayoutInflater que está bindeado a este Fragmento
     * @param container es el contenedor que se mostrará en el Fragmento
     * @param savedInstanceState es el estado que recuperó el Activity durante el ciclo de vida
     * @return la vista del layout
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Recuperar la interfaz de usuario
        val binding = MainBikesFragmentBinding.inflate(layoutInflater, container, false)
        // The binding is kept so the map and click callbacks can reach the views later; every use
        // goes through ?. so calls made after onDestroyView do nothing.
        _binding = binding
        // Obtener el root para mostrarlo
        return binding.root
    }

    /**
     * Metodo para destruir el layout del Fragmento que depende del ciclo de vida de la vista
     */
    override fun onDestroyView() {
        // The fragment can outlive its view, so the reference is dropped here to avoid holding the
        // destroyed view hierarchy.
        super.onDestroyView()
        // _binding es una propiedad custom que no depende directamente del ciclo de vida de fragment
        _binding = null
    }

    /**
     * Cada vez que la vista haya sido creada hacemos las configuraciones necesarias
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Obtener la agencia que el usuario eligió
        agency = this.activity?.intent?.extras?.get(BikesActivity.PARAM_AGENCY) as Agency
        // Requires the activity intent to carry extras, or !! throws; a missing PARAM_LOCATION
        // reads as 0, and the value must be a valid index into Region.values().
        val location = this.activity?.intent?.extras?.getInt(BikesActivity.PARAM_LOCATION)!!.let  {
            Region.values()[it]
        }
        // Guardar analítica que ha visitado esta pantalla
        AnalitycsHelper.Events.logScreen(this::class.java.simpleName, context)

        // Inicializamos el ViewModel
        viewModel = ViewModelProviders.of(this,
            BikesViewModelFactory(requireContext(), location)).get(BikesViewModel::class.java)

        // Puede que esta linea se ejecute cuando el Fragment deje de estar activo hasta aquí
        activity?.let {
             // Cargar el banner de anuncios
            _binding?.containerAdd?.let { adContainer ->
                AdsFactory(it).adapter.loadBannerAd(adContainer)
            }

            // Cargar la representación gráfica del mapa
            val mapSdk = MapFactory(it, MapFactory.BIKES)
            // Cargamos el adaptador
            map = mapSdk.adapter
            // Cargar el Fragmento del mapa
            mapSdk.supportMap?.let {
                // The child fragment manager ties the map fragment to this fragment's lifecycle;
                // replace keeps a recreated view from stacking a second map.
                childFragmentManager.beginTransaction()
                    .replace(R.id.map_container_bikes, it)
                    .commit()
            }
            // Equivalente a un callback EntryPoint
            map?.getMapAsync(it) {
                // Permission and stations are requested only once the map is ready, so
                // setMapLocation and drawStations always have a map to act on. A map that gets
                // ready after the view is gone has nothing to observe for.
                RTWWLog.d(TAG, ">>>>> Termine de cargar el callback bikes")
                if (_binding == null) return@getMapAsync

                // Al terminar de cargar el mapa, validamos el permiso de GPS
                requestPermission()
                // Cargamos las estaciones
                agency?.let {it ->
                    viewModel.stations(it, requireContext()).observe(viewLifecycleOwner, {
                        RTWWLog.d(TAG, "Retorne del servidor")
                        RTWWLog.d(TAG, it.toString())
                        // Mostrar los puntos en el mapa
                        map?.drawStations(it) { st : String ->
                            // Callback del click en una estación del mapa
                            RTWWLog.d(TAG, "Click en bike station = $st")
                            // Agregar la tarjeta en el mapa
                            _binding?.containerInfoBikes?.visibility = View.VISIBLE
                            // The card and its background are shown on every click and then
                            // overwritten, so the last station clicked wins.
                            _binding?.containerInfoBikesBackground?.visibility = View.VISIBLE

                            // The station string holds fields split by "<<": title, bikes, spaces.
                            // For example "Centro<<5<<3<<OPN" shows Centro, 5 bikes and 3 spaces.
                            val items = st.split("<<")
                            // An open string must hold at least three fields or items[1] and
                            // items[2] throw. split always returns at least one item, so the
                            // closed branch works on any string.
                            if(st.contains(OPEN)){
                                _binding?.title?.text = items[0]
                                _binding?.bikesValue?.text = items[1]
                                _binding?.spacesValue?.text = items[2]
                            }else{
                                _binding?.title?.text = items[0]
                                _binding?.bikesValue?.text = getString(R.string.bikes_station_closed)
                                _binding?.spacesValue?.text = ""
                            }
                        }
                    })
                }
            }
        }
    }


    /**
     * Validar si el permiso ha sido aceptado, el permiso de acceder a la ubicación
     */
    private fun requestPermission() {
        //Verificamos si el permiso de ubicación ya fué aceptado
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //Validamos si no hay que mostrar la explicación del permiso
            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                //Le pedimos al usuario que acepte el permiso
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), NearestFragment.PERMISSION_REQUEST_LOCATION_CODE)
            }
        }
        //Si el permiso ya fué aceptado
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            //La ubicación actual del usuario la obtedremos con nuestro ViewModel
            requestLocation()
        }
    }

    /**
     *
     * Solicitar la ubicación del usuario
     *
     */
    private fun requestLocation() {
        // Skipped when the fragment is detached and has no context.
        context?.let{
            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
            // Each call adds another observer.
            viewModel.getLocation().observe(viewLifecycleOwner, {
                RTWWLog.d(TAG, it.toString())
                // Mover el mapa a la ubicación del usuario
                it?.let { latLng -> map?.setMapLocation(LatLng(latLng.latitude, latLng.longitude)) }
            })
        }
    }

    /**
     *
     * Si el usuario acepto los permisos de ubicación
     *
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        //Si los permisos fueron aceptados
        if (requestCode == NearestFragment.PERMISSION_REQUEST_LOCATION_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //Obtenemos la ubicación del usuario
            requestLocation()
        }
    }

}
