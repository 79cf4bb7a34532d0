/*
 * Drawer toggle linking MainActivity to a DrawerLayout, using the drawer_open and drawer_close
 * strings as its accessibility descriptions.
 */
package ir.norvizo.app.ui.main

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import ir.norvizo.R

class MainDrawerToggle(activity: MainActivity, layout: DrawerLayout) :
        ActionBarDrawerToggle(activity, layout, R.string.drawer_open, R.string.drawer_close)
