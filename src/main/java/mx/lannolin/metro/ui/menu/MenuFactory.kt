/*
 * Fills an Android Menu with one of three fixed item sets, chosen by the linesMenu string of an
 * AgencyAppConfig. createMenu is the only public entry point. It clears the menu first and then
 * hands off to a private builder, so calling it again on the same menu replaces the items instead
 * of appending to them. MENU_1 gives list, map and nearby entries, MENU_2 drops the map, and
 * MENU_3 adds an agency info entry after the three.
 */
package mx.lannolin.metro.ui.menu

import android.view.Menu
import android.view.MenuItem
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.AgencyAppConfig

class MenuFactory {


    companion object {
        private val TAG = MenuFactory::class.java.simpleName

        /**
         * These values are compared against AgencyAppConfig.linesMenu; any other string, or a null
         * config, falls back to the MENU_1 layout.
         */
        const val MENU_1 = "menu_1"
        const val MENU_2 = "menu_2"
        const val MENU_3 = "menu_3"

        /*Source retention: the annotation is discarded by the compiler and only used for checks in code */
        @Retention(AnnotationRetention.SOURCE)
        annotation class MenuType

        /*Functions*/
        fun createMenu(menu: Menu, menuType: AgencyAppConfig?) {

            // Each builder only adds items, so clearing first keeps repeated calls from
            // duplicating entries.
            menu.clear()

            // With the ?. call, a null config gives a null subject that matches no constant and
            // lands in else; for example, linesMenu "menu_4" also gets the three-item menu.
            when (menuType?.linesMenu) {
                MENU_1 -> buildMenu1(menu)
                MENU_2 -> buildMenu2(menu)
                MENU_3 -> buildMenu3(menu)
                else -> buildMenu1(menu)
            }
        }

        private fun buildMenu1(menu: Menu) {
            // Every item uses group 0 and order 0, so with equal order values their placement
            // follows the sequence of these add calls.
            val homeItem: MenuItem =
                menu.add(0, R.id.home_lines, 0, R.string.menu_line_line)
            val mapsItem = menu.add(0, R.id.map_lines, 0, R.string.menu_line_map)
            val nearestItem = menu.add(0, R.id.near_lines, 0, R.string.menu_line_near)

            homeItem.setTitle(R.string.menu_line_line)
            mapsItem.setTitle(R.string.menu_line_map)
            nearestItem.setTitle(R.string.menu_line_near)

            homeItem.setIcon(R.drawable.ic_view_list_black_48dp)
            mapsItem.setIcon(R.drawable.ic_map_black)
            nearestItem.setIcon(R.drawable.ic_near_me_black_48dp)
        }

        /**
         * This is the same as buildMenu1 without the map_lines entry, so that id never appears
         * under MENU_2.
         */
        private fun buildMenu2(menu: Menu) {
            val homeItem: MenuItem =
                menu.add(0, R.id.home_lines, 0, R.string.menu_line_line)
            val nearestItem = menu.add(0, R.id.near_lines, 0, R.string.menu_line_near)

            homeItem.setTitle(R.string.menu_line_line)
            nearestItem.setTitle(R.string.menu_line_near)

            homeItem.setIcon(R.drawable.ic_view_list_black_48dp)
            nearestItem.setIcon(R.drawable.ic_near_me_black_48dp)
        }

        /**
         * This holds the same three items as buildMenu1, followed by agency_info_lines with its
         * own title and icon.
         */
        private fun buildMenu3(menu: Menu) {
            val homeItem: MenuItem =
                menu.add(0, R.id.home_lines, 0, R.string.menu_line_line)
            val mapsItem = menu.add(0, R.id.map_lines, 0, R.string.menu_line_map)
            val nearestItem = menu.add(0, R.id.near_lines, 0, R.string.menu_line_near)
            val infoItem = menu.add(0, R.id.agency_info_lines, 0, R.string.menu_line_info)

            homeItem.setTitle(R.string.menu_line_line)
            mapsItem.setTitle(R.string.menu_line_map)
            nearestItem.setTitle(R.string.menu_line_near)
            infoItem.setTitle(R.string.menu_line_info)

            homeItem.setIcon(R.drawable.ic_view_list_black_48dp)
            mapsItem.setIcon(R.drawable.ic_map_black)
            nearestItem.setIcon(R.drawable.ic_near_me_black_48dp)
            infoItem.setIcon(R.drawable.ic_info_black)
        }
    }
}
