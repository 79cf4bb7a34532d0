package ir.norvizo.app.ui.main

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Adds nothing to ActionBarDrawerToggle; it only ties the toggle to MainActivity.
 */
class MainDrawerToggle(activity: MainActivity, layout: DrawerLayout) :
        ActionBarDrawerToggle(activity, layout)
