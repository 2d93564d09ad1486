package mx.lannolin.metro;

/**
 * Class containing all application resources, organized by type.
 */
public final class R {
    private R() {}
    /**
     * Animation resources.
     */
    public static final class anim {
        private anim() {}

        /**
         * Animation resource: slide_in_left
         */
        public static int slide_in_left=2130772014;
        /**
         * Animation resource: slide_in_right
         */
        public static int slide_in_right=2130772015;
        /**
         * Animation resource: slide_out_left
         */
        public static int slide_out_left=2130772016;
        /**
         * Animation resource: slide_out_right
         */
        public static int slide_out_right=2130772017;
    }
    /**
     * Array resources.
     */
    public static final class array {
        private array() {}

        /**
         * Array or string array resource: news_incidents_array
         */
        public static int news_incidents_array=2130903040;
    }
    /**
     * Color resources.
     */
    public static final class color {
        private color() {}

        /**
         * Color resource: alert_background_color
         */
        public static int alert_background_color=2131099675;
        /**
         * Color resource: colorAccent
         */
        public static int colorAccent=2131099700;
        /**
         * Color resource: colorBuses
         */
        public static int colorBuses=2131099701;
        /**
         * Color resource: colorCC
         */
        public static int colorCC=2131099702;
        /**
         * Color resource: colorCable
         */
        public static int colorCable=2131099703;
        /**
         * Color resource: colorEcobici
         */
        public static int colorEcobici=2131099704;
        /**
         * Color resource: colorMetro
         */
        public static int colorMetro=2131099705;
        /**
         * Color resource: colorMetroBus
         */
        public static int colorMetroBus=2131099706;
        /**
         * Color resource: colorMexibus
         */
        public static int colorMexibus=2131099707;
        /**
         * Color resource: colorMexicable
         */
        public static int colorMexicable=2131099708;
        /**
         * Color resource: colorNews
         */
        public static int colorNews=2131099709;
        /**
         * Color resource: colorPMB
         */
        public static int colorPMB=2131099710;
        /**
         * Color resource: colorPrimary
         */
        public static int colorPrimary=2131099711;
        /**
         * Color resource: colorPrimaryDark
         */
        public static int colorPrimaryDark=2131099712;
        /**
         * Color resource: colorRTP
         */
        public static int colorRTP=2131099713;
        /**
         * Color resource: colorSuburbano
         */
        public static int colorSuburbano=2131099714;
        /**
         * Color resource: colorTerminal
         */
        public static int colorTerminal=2131099715;
        /**
         * Color resource: colorTrenLigero
         */
        public static int colorTrenLigero=2131099716;
        /**
         * Color resource: colorTrolebus
         */
        public static int colorTrolebus=2131099717;
        /**
         * Color resource: color_alert
         */
        public static int color_alert=2131099718;
        /**
         * Color resource: color_background_bikes
         */
        public static int color_background_bikes=2131099719;
        /**
         * Color resource: color_button_background
         */
        public static int color_button_background=2131099720;
        /**
         * Color resource: color_close
         */
        public static int color_close=2131099721;
        /**
         * Color resource: color_red_dark
         */
        public static int color_red_dark=2131099722;
        /**
         * Color resource: ic_launcher_background
         */
        public static int ic_launcher_background=2131099782;
    }
    /**
     * Dimension resources.
     */
    public static final class dimen {
        private dimen() {}

        /**
         * Dimension resource: activity_horizontal_margin
         */
        public static int activity_horizontal_margin=2131165265;
        /**
         * Dimension resource: activity_vertical_margin
         */
        public static int activity_vertical_margin=2131165266;
        /**
         * Dimension resource: dimen_32_sp
         */
        public static int dimen_32_sp=2131165330;
        /**
         * Dimension resource: fab_margin
         */
        public static int fab_margin=2131165333;
        /**
         * Dimension resource: height_8_dp
         */
        public static int height_8_dp=2131165337;
        /**
         * Dimension resource: margin_8_dp
         */
        public static int margin_8_dp=2131165710;
        /**
         * Dimension resource: nav_header_height
         */
        public static int nav_header_height=2131165944;
        /**
         * Dimension resource: nav_header_vertical_spacing
         */
        public static int nav_header_vertical_spacing=2131165945;
    }
    /**
     * Drawable resources.
     */
    public static final class drawable {
        private drawable() {}

        /**
         * Drawable resource: background_station_shape
         */
        public static int background_station_shape=2131230843;
        /**
         * Drawable resource: ic_add_circle
         */
        public static int ic_add_circle=2131230878;
        /**
         * Drawable resource: ic_app_logo
         */
        public static int ic_app_logo=2131230879;
        /**
         * Drawable resource: ic_arrow_back_black_24dp
         */
        public static int ic_arrow_back_black_24dp=2131230881;
        /**
         * Drawable resource: ic_arrow_back_black_48dp
         */
        public static int ic_arrow_back_black_48dp=2131230882;
        /**
         * Drawable resource: ic_commute_black_48dp
         */
        public static int ic_commute_black_48dp=2131230891;
        /**
         * Drawable resource: ic_directions_black_48dp
         */
        public static int ic_directions_black_48dp=2131230892;
        /**
         * Drawable resource: ic_double_arrow_black
         */
        public static int ic_double_arrow_black=2131230893;
        /**
         * Drawable resource: ic_info_black
         */
        public static int ic_info_black=2131230894;
        /**
         * Drawable resource: ic_launcher_background
         */
        public static int ic_launcher_background=2131230896;
        /**
         * Drawable resource: ic_launcher_foreground
         */
        public static int ic_launcher_foreground=2131230897;
        /**
         * Drawable resource: ic_map_black
         */
        public static int ic_map_black=2131230901;
        /**
         * Drawable resource: ic_menu_camera
         */
        public static int ic_menu_camera=2131230902;
        /**
         * Drawable resource: ic_menu_gallery
         */
        public static int ic_menu_gallery=2131230903;
        /**
         * Drawable resource: ic_menu_manage
         */
        public static int ic_menu_manage=2131230904;
        /**
         * Drawable resource: ic_menu_send
         */
        public static int ic_menu_send=2131230905;
        /**
         * Drawable resource: ic_menu_share
         */
        public static int ic_menu_share=2131230906;
        /**
         * Drawable resource: ic_menu_slideshow
         */
        public static int ic_menu_slideshow=2131230907;
        /**
         * Drawable resource: ic_near_me_black_48dp
         */
        public static int ic_near_me_black_48dp=2131230912;
        /**
         * Drawable resource: ic_query_builder_black_48dp
         */
        public static int ic_query_builder_black_48dp=2131230913;
        /**
         * Drawable resource: ic_remove_circle
         */
        public static int ic_remove_circle=2131230914;
        /**
         * Drawable resource: ic_report_problem_black_48dp
         */
        public static int ic_report_problem_black_48dp=2131230915;
        /**
         * Drawable resource: ic_supervised_user_circle_black_48dp
         */
        public static int ic_supervised_user_circle_black_48dp=2131230917;
        /**
         * Drawable resource: ic_twitter
         */
        public static int ic_twitter=2131230918;
        /**
         * Drawable resource: ic_twitter_menu
         */
        public static int ic_twitter_menu=2131230919;
        /**
         * Drawable resource: ic_view_list_black_48dp
         */
        public static int ic_view_list_black_48dp=2131230920;
        /**
         * Drawable resource: ic_view_module_black_48dp
         */
        public static int ic_view_module_black_48dp=2131230921;
        /**
         * Drawable resource: ic_zoom_in_black_48dp
         */
        public static int ic_zoom_in_black_48dp=2131230922;
        /**
         * Drawable resource: ic_zoom_out_black_48dp
         */
        public static int ic_zoom_out_black_48dp=2131230923;
        /**
         * Drawable resource: route_logo_shape
         */
        public static int route_logo_shape=2131230996;
        /**
         * Drawable resource: side_nav_bar
         */
        public static int side_nav_bar=2131230997;
        /**
         * Drawable resource: triangle
         */
        public static int triangle=2131231001;
    }
    /**
     * Id resources.
     */
    public static final class id {
        private id() {}

        /**
         * Id resource: First2Fragment
         */
        public static int First2Fragment=2131296261;
        /**
         * Id resource: Second2Fragment
         */
        public static int Second2Fragment=2131296269;
        /**
         * Id resource: action_First2Fragment_to_Second2Fragment
         */
        public static int action_First2Fragment_to_Second2Fragment=2131296310;
        /**
         * Id resource: action_Second2Fragment_to_First2Fragment
         */
        public static int action_Second2Fragment_to_First2Fragment=2131296311;
        /**
         * Id resource: action_bottomSheet_to_station_screen
         */
        public static int action_bottomSheet_to_station_screen=2131296319;
        /**
         * Id resource: action_create_route_find_station
         */
        public static int action_create_route_find_station=2131296322;
        /**
         * Id resource: action_initial_screen_to_bikes_screen
         */
        public static int action_initial_screen_to_bikes_screen=2131296325;
        /**
         * Id resource: action_initial_screen_to_trips_screen
         */
        public static int action_initial_screen_to_trips_screen=2131296326;
        /**
         * Id resource: action_nav_home
         */
        public static int action_nav_home=2131296332;
        /**
         * Id resource: action_nav_home_cdmx
         */
        public static int action_nav_home_cdmx=2131296333;
        /**
         * Id resource: action_nav_route_select_stations
         */
        public static int action_nav_route_select_stations=2131296334;
        /**
         * Id resource: action_nav_route_show_route_fragment_to_nav_route_show_route_map_fragment
         */
        public static int action_nav_route_show_route_fragment_to_nav_route_show_route_map_fragment=2131296335;
        /**
         * Id resource: action_route_show_route_fragment
         */
        public static int action_route_show_route_fragment=2131296336;
        /**
         * Id resource: action_search
         */
        public static int action_search=2131296337;
        /**
         * Id resource: action_station_screen_to_station_map_screen
         */
        public static int action_station_screen_to_station_map_screen=2131296338;
        /**
         * Id resource: action_trips_bottom_sheet
         */
        public static int action_trips_bottom_sheet=2131296340;
        /**
         * Id resource: action_trips_screen_to_station_screen
         */
        public static int action_trips_screen_to_station_screen=2131296341;
        /**
         * Id resource: activity_indicator
         */
        public static int activity_indicator=2131296344;
        /**
         * Id resource: activity_title
         */
        public static int activity_title=2131296345;
        /**
         * Id resource: agency_button
         */
        public static int agency_button=2131296349;
        /**
         * Id resource: agency_extras_details
         */
        public static int agency_extras_details=2131296350;
        /**
         * Id resource: agency_extras_title
         */
        public static int agency_extras_title=2131296351;
        /**
         * Id resource: agency_free_service_details
         */
        public static int agency_free_service_details=2131296352;
        /**
         * Id resource: agency_free_service_title
         */
        public static int agency_free_service_title=2131296353;
        /**
         * Id resource: agency_info_lines
         */
        public static int agency_info_lines=2131296354;
        /**
         * Id resource: agency_info_price_details
         */
        public static int agency_info_price_details=2131296355;
        /**
         * Id resource: agency_info_price_title
         */
        public static int agency_info_price_title=2131296356;
        /**
         * Id resource: agency_info_schedule_details
         */
        public static int agency_info_schedule_details=2131296357;
        /**
         * Id resource: agency_info_schedule_title
         */
        public static int agency_info_schedule_title=2131296358;
        /**
         * Id resource: agency_website_details
         */
        public static int agency_website_details=2131296359;
        /**
         * Id resource: agency_website_title
         */
        public static int agency_website_title=2131296360;
        /**
         * Id resource: appBarLayout
         */
        public static int appBarLayout=2131296370;
        /**
         * Id resource: appBarLayout2
         */
        public static int appBarLayout2=2131296371;
        /**
         * Id resource: app_logo
         */
        public static int app_logo=2131296372;
        /**
         * Id resource: bikes_navigation
         */
        public static int bikes_navigation=2131296385;
        /**
         * Id resource: bikes_screen
         */
        public static int bikes_screen=2131296386;
        /**
         * Id resource: bikes_title
         */
        public static int bikes_title=2131296387;
        /**
         * Id resource: bikes_value
         */
        public static int bikes_value=2131296388;
        /**
         * Id resource: bottomSheet
         */
        public static int bottomSheet=2131296391;
        /**
         * Id resource: bottom_nav
         */
        public static int bottom_nav=2131296392;
        /**
         * Id resource: btn_agencies_available
         */
        public static int btn_agencies_available=2131296404;
        /**
         * Id resource: btn_available_modes
         */
        public static int btn_available_modes=2131296405;
        /**
         * Id resource: btn_find_route
         */
        public static int btn_find_route=2131296406;
        /**
         * Id resource: btn_show_details
         */
        public static int btn_show_details=2131296407;
        /**
         * Id resource: btn_show_in_maps
         */
        public static int btn_show_in_maps=2131296408;
        /**
         * Id resource: button_first
         */
        public static int button_first=2131296410;
        /**
         * Id resource: button_second
         */
        public static int button_second=2131296411;
        /**
         * Id resource: calculate_route_activity
         */
        public static int calculate_route_activity=2131296413;
        /**
         * Id resource: card_container
         */
        public static int card_container=2131296417;
        /**
         * Id resource: container
         */
        public static int container=2131296440;
        /**
         * Id resource: container_add
         */
        public static int container_add=2131296441;
        /**
         * Id resource: container_cable
         */
        public static int container_cable=2131296442;
        /**
         * Id resource: container_cc
         */
        public static int container_cc=2131296443;
        /**
         * Id resource: container_disabled
         */
        public static int container_disabled=2131296444;
        /**
         * Id resource: container_eco
         */
        public static int container_eco=2131296445;
        /**
         * Id resource: container_header
         */
        public static int container_header=2131296446;
        /**
         * Id resource: container_info_bikes
         */
        public static int container_info_bikes=2131296447;
        /**
         * Id resource: container_info_bikes_background
         */
        public static int container_info_bikes_background=2131296448;
        /**
         * Id resource: container_information
         */
        public static int container_information=2131296449;
        /**
         * Id resource: container_load_stations
         */
        public static int container_load_stations=2131296450;
        /**
         * Id resource: container_logo
         */
        public static int container_logo=2131296451;
        /**
         * Id resource: container_mb
         */
        public static int container_mb=2131296452;
        /**
         * Id resource: container_metro
         */
        public static int container_metro=2131296453;
        /**
         * Id resource: container_mexibus
         */
        public static int container_mexibus=2131296454;
        /**
         * Id resource: container_mexicable
         */
        public static int container_mexicable=2131296455;
        /**
         * Id resource: container_news
         */
        public static int container_news=2131296456;
        /**
         * Id resource: container_pumabus
         */
        public static int container_pumabus=2131296457;
        /**
         * Id resource: container_row
         */
        public static int container_row=2131296458;
        /**
         * Id resource: container_rtp
         */
        public static int container_rtp=2131296459;
        /**
         * Id resource: container_sub
         */
        public static int container_sub=2131296460;
        /**
         * Id resource: container_terminal
         */
        public static int container_terminal=2131296461;
        /**
         * Id resource: container_tl
         */
        public static int container_tl=2131296462;
        /**
         * Id resource: container_trole
         */
        public static int container_trole=2131296463;
        /**
         * Id resource: content_text
         */
        public static int content_text=2131296466;
        /**
         * Id resource: create_new
         */
        public static int create_new=2131296473;
        /**
         * Id resource: database_status
         */
        public static int database_status=2131296479;
        /**
         * Id resource: extra_information
         */
        public static int extra_information=2131296526;
        /**
         * Id resource: fab_prefered_view
         */
        public static int fab_prefered_view=2131296527;
        /**
         * Id resource: fab_zoom_in
         */
        public static int fab_zoom_in=2131296528;
        /**
         * Id resource: fab_zoom_out
         */
        public static int fab_zoom_out=2131296529;
        /**
         * Id resource: form_create_new_container
         */
        public static int form_create_new_container=2131296544;
        /**
         * Id resource: frameLayout
         */
        public static int frameLayout=2131296546;
        /**
         * Id resource: guideline
         */
        public static int guideline=2131296558;
        /**
         * Id resource: guideline_center
         */
        public static int guideline_center=2131296559;
        /**
         * Id resource: guideline_center_1
         */
        public static int guideline_center_1=2131296560;
        /**
         * Id resource: guideline_left
         */
        public static int guideline_left=2131296561;
        /**
         * Id resource: guideline_right
         */
        public static int guideline_right=2131296562;
        /**
         * Id resource: guideline_rigth
         */
        public static int guideline_rigth=2131296563;
        /**
         * Id resource: home_lines
         */
        public static int home_lines=2131296569;
        /**
         * Id resource: im_action_left
         */
        public static int im_action_left=2131296579;
        /**
         * Id resource: imageView
         */
        public static int imageView=2131296581;
        /**
         * Id resource: imageView2
         */
        public static int imageView2=2131296582;
        /**
         * Id resource: img_autobuses
         */
        public static int img_autobuses=2131296583;
        /**
         * Id resource: img_cable
         */
        public static int img_cable=2131296584;
        /**
         * Id resource: img_content
         */
        public static int img_content=2131296585;
        /**
         * Id resource: img_destination_station
         */
        public static int img_destination_station=2131296586;
        /**
         * Id resource: img_ecobici
         */
        public static int img_ecobici=2131296587;
        /**
         * Id resource: img_logo
         */
        public static int img_logo=2131296588;
        /**
         * Id resource: img_metro
         */
        public static int img_metro=2131296589;
        /**
         * Id resource: img_metrobus
         */
        public static int img_metrobus=2131296590;
        /**
         * Id resource: img_mexibus
         */
        public static int img_mexibus=2131296591;
        /**
         * Id resource: img_mexicable
         */
        public static int img_mexicable=2131296592;
        /**
         * Id resource: img_new_station
         */
        public static int img_new_station=2131296593;
        /**
         * Id resource: img_news
         */
        public static int img_news=2131296594;
        /**
         * Id resource: img_origin_station
         */
        public static int img_origin_station=2131296595;
        /**
         * Id resource: img_pumabus
         */
        public static int img_pumabus=2131296596;
        /**
         * Id resource: img_rtp
         */
        public static int img_rtp=2131296597;
        /**
         * Id resource: img_station
         */
        public static int img_station=2131296598;
        /**
         * Id resource: img_station_agency_destination
         */
        public static int img_station_agency_destination=2131296599;
        /**
         * Id resource: img_station_agency_origin
         */
        public static int img_station_agency_origin=2131296600;
        /**
         * Id resource: img_station_destination
         */
        public static int img_station_destination=2131296601;
        /**
         * Id resource: img_station_destination_indicator
         */
        public static int img_station_destination_indicator=2131296602;
        /**
         * Id resource: img_station_origin_indicator
         */
        public static int img_station_origin_indicator=2131296603;
        /**
         * Id resource: img_suburbano
         */
        public static int img_suburbano=2131296604;
        /**
         * Id resource: img_terminal
         */
        public static int img_terminal=2131296605;
        /**
         * Id resource: img_tren_ligero
         */
        public static int img_tren_ligero=2131296606;
        /**
         * Id resource: img_trolebus
         */
        public static int img_trolebus=2131296607;
        /**
         * Id resource: incident_type
         */
        public static int incident_type=2131296609;
        /**
         * Id resource: initial_screen
         */
        public static int initial_screen=2131296613;
        /**
         * Id resource: initial_screen_bikes
         */
        public static int initial_screen_bikes=2131296614;
        /**
         * Id resource: initial_screen_lines
         */
        public static int initial_screen_lines=2131296615;
        /**
         * Id resource: inner_container
         */
        public static int inner_container=2131296616;
        /**
         * Id resource: issues_container
         */
        public static int issues_container=2131296619;
        /**
         * Id resource: issues_image
         */
        public static int issues_image=2131296620;
        /**
         * Id resource: line_image
         */
        public static int line_image=2131296634;
        /**
         * Id resource: lines
         */
        public static int lines=2131296636;
        /**
         * Id resource: long_name
         */
        public static int long_name=2131296639;
        /**
         * Id resource: map
         */
        public static int map=2131296641;
        /**
         * Id resource: mapWebView
         */
        public static int mapWebView=2131296642;
        /**
         * Id resource: map_container
         */
        public static int map_container=2131296643;
        /**
         * Id resource: map_container_bikes
         */
        public static int map_container_bikes=2131296644;
        /**
         * Id resource: map_lines
         */
        public static int map_lines=2131296645;
        /**
         * Id resource: mobile_action_trips_bottom_sheet
         */
        public static int mobile_action_trips_bottom_sheet=2131296675;
        /**
         * Id resource: mobile_navigation
         */
        public static int mobile_navigation=2131296676;
        /**
         * Id resource: name_app
         */
        public static int name_app=2131296708;
        /**
         * Id resource: nav_about
         */
        public static int nav_about=2131296709;
        /**
         * Id resource: nav_create_route
         */
        public static int nav_create_route=2131296711;
        /**
         * Id resource: nav_create_route_find_station
         */
        public static int nav_create_route_find_station=2131296712;
        /**
         * Id resource: nav_gallery
         */
        public static int nav_gallery=2131296713;
        /**
         * Id resource: nav_graph
         */
        public static int nav_graph=2131296714;
        /**
         * Id resource: nav_home
         */
        public static int nav_home=2131296715;
        /**
         * Id resource: nav_home_cdmx
         */
        public static int nav_home_cdmx=2131296716;
        /**
         * Id resource: nav_home_nyc
         */
        public static int nav_home_nyc=2131296717;
        /**
         * Id resource: nav_host_container
         */
        public static int nav_host_container=2131296718;
        /**
         * Id resource: nav_news_route
         */
        public static int nav_news_route=2131296720;
        /**
         * Id resource: nav_route_select_stations_fragment
         */
        public static int nav_route_select_stations_fragment=2131296721;
        /**
         * Id resource: nav_route_show_route_fragment
         */
        public static int nav_route_show_route_fragment=2131296722;
        /**
         * Id resource: nav_route_show_route_map_fragment
         */
        public static int nav_route_show_route_map_fragment=2131296723;
        /**
         * Id resource: nav_slideshow
         */
        public static int nav_slideshow=2131296724;
        /**
         * Id resource: nav_view
         */
        public static int nav_view=2131296725;
        /**
         * Id resource: near_lines
         */
        public static int near_lines=2131296733;
        /**
         * Id resource: nestedScrollView
         */
        public static int nestedScrollView=2131296734;
        /**
         * Id resource: news
         */
        public static int news=2131296738;
        /**
         * Id resource: news_recycler_view
         */
        public static int news_recycler_view=2131296739;
        /**
         * Id resource: other_agency_transfers
         */
        public static int other_agency_transfers=2131296751;
        /**
         * Id resource: progress
         */
        public static int progress=2131296771;
        /**
         * Id resource: progressBar
         */
        public static int progressBar=2131296772;
        /**
         * Id resource: recycler_availables_agencies
         */
        public static int recycler_availables_agencies=2131296779;
        /**
         * Id resource: recycler_lines
         */
        public static int recycler_lines=2131296780;
        /**
         * Id resource: recycler_search_stations
         */
        public static int recycler_search_stations=2131296781;
        /**
         * Id resource: recycler_station_trips
         */
        public static int recycler_station_trips=2131296782;
        /**
         * Id resource: recycler_stations
         */
        public static int recycler_stations=2131296783;
        /**
         * Id resource: recycler_stations_create_new
         */
        public static int recycler_stations_create_new=2131296784;
        /**
         * Id resource: recycler_stations_route_result
         */
        public static int recycler_stations_route_result=2131296785;
        /**
         * Id resource: recycler_stations_route_search
         */
        public static int recycler_stations_route_search=2131296786;
        /**
         * Id resource: recycler_sub_routes
         */
        public static int recycler_sub_routes=2131296787;
        /**
         * Id resource: root_container
         */
        public static int root_container=2131296796;
        /**
         * Id resource: route_information
         */
        public static int route_information=2131296798;
        /**
         * Id resource: route_point
         */
        public static int route_point=2131296799;
        /**
         * Id resource: search_station
         */
        public static int search_station=2131296823;
        /**
         * Id resource: search_station_container
         */
        public static int search_station_container=2131296824;
        /**
         * Id resource: sendNews
         */
        public static int sendNews=2131296842;
        /**
         * Id resource: shimmer_view_container
         */
        public static int shimmer_view_container=2131296845;
        /**
         * Id resource: short_name
         */
        public static int short_name=2131296846;
        /**
         * Id resource: snack_constraint
         */
        public static int snack_constraint=2131296855;
        /**
         * Id resource: spaces_title
         */
        public static int spaces_title=2131296862;
        /**
         * Id resource: spaces_value
         */
        public static int spaces_value=2131296863;
        /**
         * Id resource: station_image
         */
        public static int station_image=2131296881;
        /**
         * Id resource: station_image_content
         */
        public static int station_image_content=2131296882;
        /**
         * Id resource: station_logo
         */
        public static int station_logo=2131296883;
        /**
         * Id resource: station_map_screen
         */
        public static int station_map_screen=2131296884;
        /**
         * Id resource: station_name
         */
        public static int station_name=2131296885;
        /**
         * Id resource: station_screen
         */
        public static int station_screen=2131296886;
        /**
         * Id resource: station_trips_bottom_sheet
         */
        public static int station_trips_bottom_sheet=2131296887;
        /**
         * Id resource: textView
         */
        public static int textView=2131296916;
        /**
         * Id resource: textView10
         */
        public static int textView10=2131296917;
        /**
         * Id resource: textView11
         */
        public static int textView11=2131296918;
        /**
         * Id resource: textView12
         */
        public static int textView12=2131296919;
        /**
         * Id resource: textView13
         */
        public static int textView13=2131296920;
        /**
         * Id resource: textView14
         */
        public static int textView14=2131296921;
        /**
         * Id resource: textView15
         */
        public static int textView15=2131296922;
        /**
         * Id resource: textView16
         */
        public static int textView16=2131296923;
        /**
         * Id resource: textView17
         */
        public static int textView17=2131296924;
        /**
         * Id resource: textView2
         */
        public static int textView2=2131296925;
        /**
         * Id resource: textView3
         */
        public static int textView3=2131296926;
        /**
         * Id resource: textView4
         */
        public static int textView4=2131296927;
        /**
         * Id resource: textView5
         */
        public static int textView5=2131296928;
        /**
         * Id resource: textView6
         */
        public static int textView6=2131296929;
        /**
         * Id resource: textView8
         */
        public static int textView8=2131296930;
        /**
         * Id resource: textView9
         */
        public static int textView9=2131296931;
        /**
         * Id resource: textViewCable
         */
        public static int textViewCable=2131296932;
        /**
         * Id resource: textViewTerminal
         */
        public static int textViewTerminal=2131296933;
        /**
         * Id resource: text_gallery
         */
        public static int text_gallery=2131296934;
        /**
         * Id resource: text_home
         */
        public static int text_home=2131296935;
        /**
         * Id resource: text_slideshow
         */
        public static int text_slideshow=2131296939;
        /**
         * Id resource: text_transfer_instructions
         */
        public static int text_transfer_instructions=2131296940;
        /**
         * Id resource: textview_first
         */
        public static int textview_first=2131296947;
        /**
         * Id resource: textview_second
         */
        public static int textview_second=2131296948;
        /**
         * Id resource: title
         */
        public static int title=2131296950;
        /**
         * Id resource: toolbar
         */
        public static int toolbar=2131296954;
        /**
         * Id resource: transfer_same_agency
         */
        public static int transfer_same_agency=2131296959;
        /**
         * Id resource: tripsBottomSheet
         */
        public static int tripsBottomSheet=2131296968;
        /**
         * Id resource: trips_screen
         */
        public static int trips_screen=2131296969;
        /**
         * Id resource: tv_action_info
         */
        public static int tv_action_info=2131296975;
        /**
         * Id resource: tv_action_skip
         */
        public static int tv_action_skip=2131296976;
        /**
         * Id resource: tv_date
         */
        public static int tv_date=2131296977;
        /**
         * Id resource: tv_message
         */
        public static int tv_message=2131296978;
        /**
         * Id resource: tv_title
         */
        public static int tv_title=2131296979;
        /**
         * Id resource: txt_current_station
         */
        public static int txt_current_station=2131296980;
        /**
         * Id resource: txt_current_station_help
         */
        public static int txt_current_station_help=2131296981;
        /**
         * Id resource: txt_date_time
         */
        public static int txt_date_time=2131296982;
        /**
         * Id resource: txt_incident
         */
        public static int txt_incident=2131296983;
        /**
         * Id resource: txt_is_quickest
         */
        public static int txt_is_quickest=2131296984;
        /**
         * Id resource: txt_message
         */
        public static int txt_message=2131296985;
        /**
         * Id resource: txt_new_station
         */
        public static int txt_new_station=2131296986;
        /**
         * Id resource: txt_route_number
         */
        public static int txt_route_number=2131296987;
        /**
         * Id resource: txt_search_destination
         */
        public static int txt_search_destination=2131296988;
        /**
         * Id resource: txt_station_destination
         */
        public static int txt_station_destination=2131296989;
        /**
         * Id resource: txt_station_origin
         */
        public static int txt_station_origin=2131296990;
        /**
         * Id resource: txt_title
         */
        public static int txt_title=2131296991;
    }
    /**
     * Layout resources.
     */
    public static final class layout {
        private layout() {}

        /**
         * Layout resource: activity_about
         */
        public static int activity_about=2131492892;
        /**
         * Layout resource: activity_create_route
         */
        public static int activity_create_route=2131492893;
        /**
         * Layout resource: activity_lines
         */
        public static int activity_lines=2131492894;
        /**
         * Layout resource: activity_main
         */
        public static int activity_main=2131492895;
        /**
         * Layout resource: activity_splash
         */
        public static int activity_splash=2131492896;
        /**
         * Layout resource: app_bar_main
         */
        public static int app_bar_main=2131492898;
        /**
         * Layout resource: bikes_activity
         */
        public static int bikes_activity=2131492899;
        /**
         * Layout resource: bikes_fragment
         */
        public static int bikes_fragment=2131492900;
        /**
         * Layout resource: cdmx_fragment
         */
        public static int cdmx_fragment=2131492903;
        /**
         * Layout resource: content_about
         */
        public static int content_about=2131492909;
        /**
         * Layout resource: content_main
         */
        public static int content_main=2131492910;
        /**
         * Layout resource: create_route_fragment
         */
        public static int create_route_fragment=2131492911;
        /**
         * Layout resource: fragment_agency_details
         */
        public static int fragment_agency_details=2131492928;
        /**
         * Layout resource: fragment_create_new
         */
        public static int fragment_create_new=2131492929;
        /**
         * Layout resource: fragment_create_route_search_station
         */
        public static int fragment_create_route_search_station=2131492930;
        /**
         * Layout resource: fragment_first
         */
        public static int fragment_first=2131492931;
        /**
         * Layout resource: fragment_gallery
         */
        public static int fragment_gallery=2131492932;
        /**
         * Layout resource: fragment_home
         */
        public static int fragment_home=2131492933;
        /**
         * Layout resource: fragment_lines
         */
        public static int fragment_lines=2131492934;
        /**
         * Layout resource: fragment_maps
         */
        public static int fragment_maps=2131492935;
        /**
         * Layout resource: fragment_nearest
         */
        public static int fragment_nearest=2131492936;
        /**
         * Layout resource: fragment_offline_map
         */
        public static int fragment_offline_map=2131492937;
        /**
         * Layout resource: fragment_routes
         */
        public static int fragment_routes=2131492938;
        /**
         * Layout resource: fragment_second
         */
        public static int fragment_second=2131492939;
        /**
         * Layout resource: fragment_show_route_created
         */
        public static int fragment_show_route_created=2131492940;
        /**
         * Layout resource: fragment_slideshow
         */
        public static int fragment_slideshow=2131492941;
        /**
         * Layout resource: fragment_station_map
         */
        public static int fragment_station_map=2131492942;
        /**
         * Layout resource: fragment_stations
         */
        public static int fragment_stations=2131492943;
        /**
         * Layout resource: layout_simple_custom_snackbar
         */
        public static int layout_simple_custom_snackbar=2131492946;
        /**
         * Layout resource: main_bikes_fragment
         */
        public static int main_bikes_fragment=2131492952;
        /**
         * Layout resource: nav_header_main
         */
        public static int nav_header_main=2131492999;
        /**
         * Layout resource: news_activity
         */
        public static int news_activity=2131493000;
        /**
         * Layout resource: news_detail_fragment
         */
        public static int news_detail_fragment=2131493001;
        /**
         * Layout resource: news_main_fragment
         */
        public static int news_main_fragment=2131493002;
        /**
         * Layout resource: nyc_fragment
         */
        public static int nyc_fragment=2131493018;
        /**
         * Layout resource: row_issues
         */
        public static int row_issues=2131493019;
        /**
         * Layout resource: row_line
         */
        public static int row_line=2131493020;
        /**
         * Layout resource: row_news_twitter
         */
        public static int row_news_twitter=2131493021;
        /**
         * Layout resource: row_search_available_agencies
         */
        public static int row_search_available_agencies=2131493022;
        /**
         * Layout resource: row_search_path_header
         */
        public static int row_search_path_header=2131493023;
        /**
         * Layout resource: row_search_path_item
         */
        public static int row_search_path_item=2131493024;
        /**
         * Layout resource: row_search_path_tail
         */
        public static int row_search_path_tail=2131493025;
        /**
         * Layout resource: row_search_path_transfers
         */
        public static int row_search_path_transfers=2131493026;
        /**
         * Layout resource: row_search_stations
         */
        public static int row_search_stations=2131493027;
        /**
         * Layout resource: row_stations
         */
        public static int row_stations=2131493028;
        /**
         * Layout resource: row_trips
         */
        public static int row_trips=2131493029;
        /**
         * Layout resource: station_trips_bottom_sheet
         */
        public static int station_trips_bottom_sheet=2131493033;
        /**
         * Layout resource: view_snackbar_news
         */
        public static int view_snackbar_news=2131493035;
    }
    /**
     * Menu resources.
     */
    public static final class menu {
        private menu() {}

        /**
         * Menu resource: activity_main_drawer
         */
        public static int activity_main_drawer=2131623936;
        /**
         * Menu resource: bottom_lines
         */
        public static int bottom_lines=2131623937;
        /**
         * Menu resource: main
         */
        public static int main=2131623938;
        /**
         * Menu resource: news_menu
         */
        public static int news_menu=2131623939;
    }
    /**
     * Mipmap resources.
     */
    public static final class mipmap {
        private mipmap() {}

        /**
         * Mipmap resource: ic_launcher
         */
        public static int ic_launcher=2131689472;
        /**
         * Mipmap resource: ic_launcher_round
         */
        public static int ic_launcher_round=2131689473;
    }
    /**
     * Navigation resources.
     */
    public static final class navigation {
        private navigation() {}

        /**
         * Navigation resource: agency_info_navigation
         */
        public static int agency_info_navigation=2131755008;
        /**
         * Navigation resource: bikes_navigation
         */
        public static int bikes_navigation=2131755009;
        /**
         * Navigation resource: create_route_graph
         */
        public static int create_route_graph=2131755010;
        /**
         * Navigation resource: lines_navigation
         */
        public static int lines_navigation=2131755011;
        /**
         * Navigation resource: map_navigation
         */
        public static int map_navigation=2131755012;
        /**
         * Navigation resource: mobile_navigation
         */
        public static int mobile_navigation=2131755013;
        /**
         * Navigation resource: nav_graph
         */
        public static int nav_graph=2131755014;
        /**
         * Navigation resource: near_navigation
         */
        public static int near_navigation=2131755015;
    }
    /**
     * Raw resources.
     */
    public static final class raw {
        private raw() {}

        /**
         * Raw resource: cdmx_gtfs
         */
        public static int cdmx_gtfs=2131886080;
        /**
         * Raw resource: cdmx_gtfs_extensions
         */
        public static int cdmx_gtfs_extensions=2131886081;
        /**
         * Raw resource: cdmx_icons
         */
        public static int cdmx_icons=2131886082;
        /**
         * Raw resource: cdmx_maps
         */
        public static int cdmx_maps=2131886083;
        /**
         * Raw resource: changelog
         */
        public static int changelog=2131886084;
    }
    /**
     * String resources.
     */
    public static final class string {
        private string() {}

        /**
         * String resource: action_search
         */
        public static int action_search=2131951643;
        /**
         * String resource: action_search_accesibility
         */
        public static int action_search_accesibility=2131951644;
        /**
         * String resource: action_settings
         */
        public static int action_settings=2131951645;
        /**
         * String resource: ads_key
         */
        public static int ads_key=2131951646;
        /**
         * String resource: agency_extras_service_details
         */
        public static int agency_extras_service_details=2131951647;
        /**
         * String resource: agency_free_service_details
         */
        public static int agency_free_service_details=2131951648;
        /**
         * String resource: agency_info_error
         */
        public static int agency_info_error=2131951649;
        /**
         * String resource: agency_info_price_details
         */
        public static int agency_info_price_details=2131951650;
        /**
         * String resource: agency_info_schedule_details
         */
        public static int agency_info_schedule_details=2131951651;
        /**
         * String resource: agency_website_title
         */
        public static int agency_website_title=2131951652;
        /**
         * String resource: app_city
         */
        public static int app_city=2131951654;
        /**
         * String resource: app_name
         */
        public static int app_name=2131951655;
        /**
         * String resource: banner_ad_unit_id
         */
        public static int banner_ad_unit_id=2131951657;
        /**
         * String resource: bikes_availables
         */
        public static int bikes_availables=2131951658;
        /**
         * String resource: bikes_spaces
         */
        public static int bikes_spaces=2131951659;
        /**
         * String resource: bikes_station_closed
         */
        public static int bikes_station_closed=2131951660;
        /**
         * String resource: bikes_title
         */
        public static int bikes_title=2131951661;
        /**
         * String resource: cdmx_cable
         */
        public static int cdmx_cable=2131951675;
        /**
         * String resource: cdmx_cable_accesibility
         */
        public static int cdmx_cable_accesibility=2131951676;
        /**
         * String resource: cdmx_cable_free_service_details
         */
        public static int cdmx_cable_free_service_details=2131951677;
        /**
         * String resource: cdmx_cable_price_details
         */
        public static int cdmx_cable_price_details=2131951678;
        /**
         * String resource: cdmx_cable_schedule_details
         */
        public static int cdmx_cable_schedule_details=2131951679;
        /**
         * String resource: cdmx_cc
         */
        public static int cdmx_cc=2131951680;
        /**
         * String resource: cdmx_cc_accesibility
         */
        public static int cdmx_cc_accesibility=2131951681;
        /**
         * String resource: cdmx_ecobici
         */
        public static int cdmx_ecobici=2131951682;
        /**
         * String resource: cdmx_ecobici_accesibility
         */
        public static int cdmx_ecobici_accesibility=2131951683;
        /**
         * String resource: cdmx_mb_free_service_details
         */
        public static int cdmx_mb_free_service_details=2131951684;
        /**
         * String resource: cdmx_mb_price_details
         */
        public static int cdmx_mb_price_details=2131951685;
        /**
         * String resource: cdmx_mb_schedule_details
         */
        public static int cdmx_mb_schedule_details=2131951686;
        /**
         * String resource: cdmx_metro
         */
        public static int cdmx_metro=2131951687;
        /**
         * String resource: cdmx_metro_accesibility
         */
        public static int cdmx_metro_accesibility=2131951688;
        /**
         * String resource: cdmx_metro_free_service_details
         */
        public static int cdmx_metro_free_service_details=2131951689;
        /**
         * String resource: cdmx_metro_price_details
         */
        public static int cdmx_metro_price_details=2131951690;
        /**
         * String resource: cdmx_metro_schedule_details
         */
        public static int cdmx_metro_schedule_details=2131951691;
        /**
         * String resource: cdmx_metrobus
         */
        public static int cdmx_metrobus=2131951692;
        /**
         * String resource: cdmx_metrobus_accesibility
         */
        public static int cdmx_metrobus_accesibility=2131951693;
        /**
         * String resource: cdmx_mexibus
         */
        public static int cdmx_mexibus=2131951694;
        /**
         * String resource: cdmx_mexibus_accesibility
         */
        public static int cdmx_mexibus_accesibility=2131951695;
        /**
         * String resource: cdmx_mexicable
         */
        public static int cdmx_mexicable=2131951696;
        /**
         * String resource: cdmx_mexicable_accesibility
         */
        public static int cdmx_mexicable_accesibility=2131951697;
        /**
         * String resource: cdmx_mxb_price_details
         */
        public static int cdmx_mxb_price_details=2131951698;
        /**
         * String resource: cdmx_mxb_schedule_details
         */
        public static int cdmx_mxb_schedule_details=2131951699;
        /**
         * String resource: cdmx_mxc_free_service_details
         */
        public static int cdmx_mxc_free_service_details=2131951700;
        /**
         * String resource: cdmx_mxc_price_details
         */
        public static int cdmx_mxc_price_details=2131951701;
        /**
         * String resource: cdmx_mxc_schedule_details
         */
        public static int cdmx_mxc_schedule_details=2131951702;
        /**
         * String resource: cdmx_mxc_service_extra_details
         */
        public static int cdmx_mxc_service_extra_details=2131951703;
        /**
         * String resource: cdmx_pmb_free_service_details
         */
        public static int cdmx_pmb_free_service_details=2131951704;
        /**
         * String resource: cdmx_pmb_schedule_details
         */
        public static int cdmx_pmb_schedule_details=2131951705;
        /**
         * String resource: cdmx_pumabus
         */
        public static int cdmx_pumabus=2131951706;
        /**
         * String resource: cdmx_pumabus_accesibility
         */
        public static int cdmx_pumabus_accesibility=2131951707;
        /**
         * String resource: cdmx_rtp
         */
        public static int cdmx_rtp=2131951708;
        /**
         * String resource: cdmx_rtp_accesibility
         */
        public static int cdmx_rtp_accesibility=2131951709;
        /**
         * String resource: cdmx_sub_price_details
         */
        public static int cdmx_sub_price_details=2131951710;
        /**
         * String resource: cdmx_sub_schedule_details
         */
        public static int cdmx_sub_schedule_details=2131951711;
        /**
         * String resource: cdmx_suburbano
         */
        public static int cdmx_suburbano=2131951712;
        /**
         * String resource: cdmx_suburbano_accesibility
         */
        public static int cdmx_suburbano_accesibility=2131951713;
        /**
         * String resource: cdmx_terminal
         */
        public static int cdmx_terminal=2131951714;
        /**
         * String resource: cdmx_terminal_accesibility
         */
        public static int cdmx_terminal_accesibility=2131951715;
        /**
         * String resource: cdmx_tl_free_service_details
         */
        public static int cdmx_tl_free_service_details=2131951716;
        /**
         * String resource: cdmx_tl_price_details
         */
        public static int cdmx_tl_price_details=2131951717;
        /**
         * String resource: cdmx_tl_schedule_details
         */
        public static int cdmx_tl_schedule_details=2131951718;
        /**
         * String resource: cdmx_tren_ligero
         */
        public static int cdmx_tren_ligero=2131951719;
        /**
         * String resource: cdmx_tren_ligero_accesibility
         */
        public static int cdmx_tren_ligero_accesibility=2131951720;
        /**
         * String resource: cdmx_trole_price_details
         */
        public static int cdmx_trole_price_details=2131951721;
        /**
         * String resource: cdmx_trole_schedule_details
         */
        public static int cdmx_trole_schedule_details=2131951722;
        /**
         * String resource: cdmx_trolebus
         */
        public static int cdmx_trolebus=2131951723;
        /**
         * String resource: cdmx_trolebus_accesibility
         */
        public static int cdmx_trolebus_accesibility=2131951724;
        /**
         * String resource: changelog_bug_improvement
         */
        public static int changelog_bug_improvement=2131951725;
        /**
         * String resource: changelog_bug_prefix
         */
        public static int changelog_bug_prefix=2131951726;
        /**
         * String resource: channel_description
         */
        public static int channel_description=2131951733;
        /**
         * String resource: channel_name
         */
        public static int channel_name=2131951734;
        /**
         * String resource: com_crashlytics_android_build_id
         */
        public static int com_crashlytics_android_build_id=2131951739;
        /**
         * String resource: com_google_firebase_crashlytics_mapping_file_id
         */
        public static int com_google_firebase_crashlytics_mapping_file_id=2131951740;
        /**
         * String resource: common_OK
         */
        public static int common_OK=2131951741;
        /**
         * String resource: common_back
         */
        public static int common_back=2131951742;
        /**
         * String resource: common_changelog
         */
        public static int common_changelog=2131951743;
        /**
         * String resource: common_close
         */
        public static int common_close=2131951744;
        /**
         * String resource: common_continue
         */
        public static int common_continue=2131951745;
        /**
         * String resource: common_destination_station
         */
        public static int common_destination_station=2131951746;
        /**
         * String resource: common_error
         */
        public static int common_error=2131951747;
        /**
         * String resource: common_ok
         */
        public static int common_ok=2131951763;
        /**
         * String resource: common_ops
         */
        public static int common_ops=2131951765;
        /**
         * String resource: common_origin_station
         */
        public static int common_origin_station=2131951766;
        /**
         * String resource: common_rate
         */
        public static int common_rate=2131951767;
        /**
         * String resource: common_see_more
         */
        public static int common_see_more=2131951768;
        /**
         * String resource: common_since_days
         */
        public static int common_since_days=2131951771;
        /**
         * String resource: common_since_days_plural
         */
        public static int common_since_days_plural=2131951772;
        /**
         * String resource: common_since_hours
         */
        public static int common_since_hours=2131951773;
        /**
         * String resource: common_since_hours_plural
         */
        public static int common_since_hours_plural=2131951774;
        /**
         * String resource: common_since_minutes
         */
        public static int common_since_minutes=2131951775;
        /**
         * String resource: common_since_minutes_plural
         */
        public static int common_since_minutes_plural=2131951776;
        /**
         * String resource: common_skip
         */
        public static int common_skip=2131951777;
        /**
         * String resource: common_station
         */
        public static int common_station=2131951778;
        /**
         * String resource: common_success
         */
        public static int common_success=2131951779;
        /**
         * String resource: common_this_moment
         */
        public static int common_this_moment=2131951780;
        /**
         * String resource: create_new
         */
        public static int create_new=2131951782;
        /**
         * String resource: database_inconsistency_detected
         */
        public static int database_inconsistency_detected=2131951783;
        /**
         * String resource: default_web_client_id
         */
        public static int default_web_client_id=2131951784;
        /**
         * String resource: error_generate_route_no_station
         */
        public static int error_generate_route_no_station=2131951786;
        /**
         * String resource: firebase_database_url
         */
        public static int firebase_database_url=2131951795;
        /**
         * String resource: first_fragment_label
         */
        public static int first_fragment_label=2131951796;
        /**
         * String resource: fullname_app
         */
        public static int fullname_app=2131951797;
        /**
         * String resource: gcm_defaultSenderId
         */
        public static int gcm_defaultSenderId=2131951798;
        /**
         * String resource: google_api_key
         */
        public static int google_api_key=2131951800;
        /**
         * String resource: google_app_id
         */
        public static int google_app_id=2131951801;
        /**
         * String resource: google_crash_reporting_api_key
         */
        public static int google_crash_reporting_api_key=2131951802;
        /**
         * String resource: google_maps_key
         */
        public static int google_maps_key=2131951803;
        /**
         * String resource: google_storage_bucket
         */
        public static int google_storage_bucket=2131951804;
        /**
         * String resource: hello_blank_fragment
         */
        public static int hello_blank_fragment=2131951805;
        /**
         * String resource: hello_first_fragment
         */
        public static int hello_first_fragment=2131951806;
        /**
         * String resource: hello_second_fragment
         */
        public static int hello_second_fragment=2131951807;
        /**
         * String resource: issues_close
         */
        public static int issues_close=2131951810;
        /**
         * String resource: issues_delay
         */
        public static int issues_delay=2131951811;
        /**
         * String resource: issues_full
         */
        public static int issues_full=2131951812;
        /**
         * String resource: issues_hazard
         */
        public static int issues_hazard=2131951813;
        /**
         * String resource: lines_hashtag_name
         */
        public static int lines_hashtag_name=2131951815;
        /**
         * String resource: lines_line_name
         */
        public static int lines_line_name=2131951816;
        /**
         * String resource: menu_about
         */
        public static int menu_about=2131951854;
        /**
         * String resource: menu_create_route
         */
        public static int menu_create_route=2131951855;
        /**
         * String resource: menu_create_route_origin
         */
        public static int menu_create_route_origin=2131951856;
        /**
         * String resource: menu_home
         */
        public static int menu_home=2131951857;
        /**
         * String resource: menu_line_create_route
         */
        public static int menu_line_create_route=2131951858;
        /**
         * String resource: menu_line_info
         */
        public static int menu_line_info=2131951859;
        /**
         * String resource: menu_line_info_accesibility
         */
        public static int menu_line_info_accesibility=2131951860;
        /**
         * String resource: menu_line_line
         */
        public static int menu_line_line=2131951861;
        /**
         * String resource: menu_line_line_accesibility
         */
        public static int menu_line_line_accesibility=2131951862;
        /**
         * String resource: menu_line_map
         */
        public static int menu_line_map=2131951863;
        /**
         * String resource: menu_line_map_accesibility
         */
        public static int menu_line_map_accesibility=2131951864;
        /**
         * String resource: menu_line_near
         */
        public static int menu_line_near=2131951865;
        /**
         * String resource: menu_line_near_accesibility
         */
        public static int menu_line_near_accesibility=2131951866;
        /**
         * String resource: menu_news
         */
        public static int menu_news=2131951867;
        /**
         * String resource: nav_header_desc
         */
        public static int nav_header_desc=2131951935;
        /**
         * String resource: nav_header_subtitle
         */
        public static int nav_header_subtitle=2131951936;
        /**
         * String resource: nav_header_title
         */
        public static int nav_header_title=2131951937;
        /**
         * String resource: navigation_drawer_close
         */
        public static int navigation_drawer_close=2131951938;
        /**
         * String resource: navigation_drawer_open
         */
        public static int navigation_drawer_open=2131951939;
        /**
         * String resource: news_incident
         */
        public static int news_incident=2131951940;
        /**
         * String resource: news_send
         */
        public static int news_send=2131951941;
        /**
         * String resource: news_send_message
         */
        public static int news_send_message=2131951942;
        /**
         * String resource: next
         */
        public static int next=2131951943;
        /**
         * String resource: nyc_hr
         */
        public static int nyc_hr=2131951947;
        /**
         * String resource: nyc_li
         */
        public static int nyc_li=2131951948;
        /**
         * String resource: nyc_mnr
         */
        public static int nyc_mnr=2131951949;
        /**
         * String resource: nyc_mta
         */
        public static int nyc_mta=2131951950;
        /**
         * String resource: nyc_nyw
         */
        public static int nyc_nyw=2131951951;
        /**
         * String resource: nyc_sle
         */
        public static int nyc_sle=2131951952;
        /**
         * String resource: previous
         */
        public static int previous=2131951965;
        /**
         * String resource: project_id
         */
        public static int project_id=2131951966;
        /**
         * String resource: route_find_is_not_quickest
         */
        public static int route_find_is_not_quickest=2131951967;
        /**
         * String resource: route_find_pre_route_details_item
         */
        public static int route_find_pre_route_details_item=2131951968;
        /**
         * String resource: route_find_route
         */
        public static int route_find_route=2131951969;
        /**
         * String resource: route_find_route_cost
         */
        public static int route_find_route_cost=2131951970;
        /**
         * String resource: route_find_route_details
         */
        public static int route_find_route_details=2131951971;
        /**
         * String resource: route_find_route_details_header
         */
        public static int route_find_route_details_header=2131951972;
        /**
         * String resource: route_find_route_details_item
         */
        public static int route_find_route_details_item=2131951973;
        /**
         * String resource: route_find_route_details_tail
         */
        public static int route_find_route_details_tail=2131951974;
        /**
         * String resource: route_find_route_details_transfers
         */
        public static int route_find_route_details_transfers=2131951975;
        /**
         * String resource: route_find_route_distance
         */
        public static int route_find_route_distance=2131951976;
        /**
         * String resource: route_find_route_error_message
         */
        public static int route_find_route_error_message=2131951977;
        /**
         * String resource: route_find_route_hours
         */
        public static int route_find_route_hours=2131951978;
        /**
         * String resource: route_find_route_hours_plural
         */
        public static int route_find_route_hours_plural=2131951979;
        /**
         * String resource: route_find_route_map
         */
        public static int route_find_route_map=2131951980;
        /**
         * String resource: route_find_route_minutes
         */
        public static int route_find_route_minutes=2131951981;
        /**
         * String resource: route_find_route_minutes_plural
         */
        public static int route_find_route_minutes_plural=2131951982;
        /**
         * String resource: route_find_route_seconds_plural
         */
        public static int route_find_route_seconds_plural=2131951983;
        /**
         * String resource: route_find_route_stations_numbers
         */
        public static int route_find_route_stations_numbers=2131951984;
        /**
         * String resource: route_find_route_time
         */
        public static int route_find_route_time=2131951985;
        /**
         * String resource: route_find_route_transfer_direction
         */
        public static int route_find_route_transfer_direction=2131951986;
        /**
         * String resource: route_find_route_transfer_numbers
         */
        public static int route_find_route_transfer_numbers=2131951987;
        /**
         * String resource: route_find_route_travels_without_price
         */
        public static int route_find_route_travels_without_price=2131951988;
        /**
         * String resource: route_mode_less_price
         */
        public static int route_mode_less_price=2131951989;
        /**
         * String resource: route_mode_less_transfers
         */
        public static int route_mode_less_transfers=2131951990;
        /**
         * String resource: route_mode_standar
         */
        public static int route_mode_standar=2131951991;
        /**
         * String resource: route_search_available_agencies
         */
        public static int route_search_available_agencies=2131951992;
        /**
         * String resource: route_search_available_modes
         */
        public static int route_search_available_modes=2131951993;
        /**
         * String resource: route_search_destination
         */
        public static int route_search_destination=2131951994;
        /**
         * String resource: route_search_origin
         */
        public static int route_search_origin=2131951995;
        /**
         * String resource: route_search_stations_waiting
         */
        public static int route_search_stations_waiting=2131951996;
        /**
         * String resource: search_station_hint
         */
        public static int search_station_hint=2131952005;
        /**
         * String resource: search_stations_bottom_sheet_title
         */
        public static int search_stations_bottom_sheet_title=2131952006;
        /**
         * String resource: second_fragment_label
         */
        public static int second_fragment_label=2131952010;
        /**
         * String resource: splash_loaded_database
         */
        public static int splash_loaded_database=2131952013;
        /**
         * String resource: splash_loaded_database_error
         */
        public static int splash_loaded_database_error=2131952014;
        /**
         * String resource: splash_loading_database
         */
        public static int splash_loading_database=2131952015;
        /**
         * String resource: station_another_transfers_title
         */
        public static int station_another_transfers_title=2131952016;
        /**
         * String resource: station_incident_title
         */
        public static int station_incident_title=2131952017;
        /**
         * String resource: station_option_view_on_google
         */
        public static int station_option_view_on_google=2131952018;
        /**
         * String resource: station_option_view_on_huawei
         */
        public static int station_option_view_on_huawei=2131952019;
        /**
         * String resource: station_options_title
         */
        public static int station_options_title=2131952020;
        /**
         * String resource: title_activity_about
         */
        public static int title_activity_about=2131952022;
        /**
         * String resource: title_activity_about_text
         */
        public static int title_activity_about_text=2131952023;
        /**
         * String resource: title_activity_create_route
         */
        public static int title_activity_create_route=2131952024;
        /**
         * String resource: title_activity_find_route
         */
        public static int title_activity_find_route=2131952025;
        /**
         * String resource: trips_number_stations
         */
        public static int trips_number_stations=2131952026;
    }
    /**
     * Style resources.
     */
    public static final class style {
        private style() {}

        /**
         * Style resource: AppTheme
         */
        public static int AppTheme=2132017161;
        /**
         * Style resource: AppTheme_AppBarOverlay
         */
        public static int AppTheme_AppBarOverlay=2132017162;
        /**
         * Style resource: AppTheme_NoActionBar
         */
        public static int AppTheme_NoActionBar=2132017163;
        /**
         * Style resource: AppTheme_PopupOverlay
         */
        public static int AppTheme_PopupOverlay=2132017164;
        /**
         * Style resource: CustomActivityAnimation
         */
        public static int CustomActivityAnimation=2132017447;
        /**
         * Style resource: MyCustomSearchView
         */
        public static int MyCustomSearchView=2132017468;
    }
    /**
     * Xml resources.
     */
    public static final class xml {
        private xml() {}

        /**
         * Xml resource: network_security_config
         */
        public static int network_security_config=2132148226;
    }
}
